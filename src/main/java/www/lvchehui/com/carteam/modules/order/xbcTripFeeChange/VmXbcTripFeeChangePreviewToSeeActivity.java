/*
 * Read-only preview of a trip fee adjustment, hosting a VmXbcTripFeeChangePreviewFragment with its
 * submit bar hidden. setupViews reads the adjustment gid and a source flag from the launch Intent.
 * initPage then fetches the adjustment detail by that gid. fillDetail copies the original demand
 * into demandDetail, and the adjusted trip and money into tripParams. Both are handed to the
 * fragment in display mode. The source flag decides whether displayed amounts include brokerage.
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.ToseeFeeChangeDetail;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.XbcDemandDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;

public class VmXbcTripFeeChangePreviewToSeeActivity extends BaseFragmentActivity {

    private String gid;
    private String moneyText;
    private int source;


    @Override
    protected Fragment createFragment() {
        return new VmXbcTripFeeChangePreviewFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vm_xbc_trip_fee_change_preview;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_adjust_fee_append);
    }

    @BindView(R.id.rl_bottom)
    RelativeLayout mRlSubmit;

    @Override
    protected void setupViews() {
        super.setupViews();
        // This screen is view-only, so the bottom submit bar bound from rl_bottom is hidden.
        mRlSubmit.setVisibility(View.GONE);
        gid = getIntent().getStringExtra(EXTRA_QUOTATION_ADJUESTMENT_GID);
        // With no EXTRA_SOURCE extra, source is 0, which takes the quotation-only branch in
        // fillDetail.
        source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
    }

    @Override
    protected void initPage() {
        super.initPage();
        // The fragment is refreshed even when entity is null. It then gets the default-constructed
        // demandDetail and tripParams and a null moneyText.
        XbcClient.vmXbcTripQuotationDetail(gid, new EntityObserver<ToseeFeeChangeDetail>() {
            @Override
            protected void onGot(ToseeFeeChangeDetail entity, String msg, int code) {
                if (entity != null) {
                    fillDetail(entity);
                }
                // The fragment is checked by type before the cast, so a different current fragment
                // is skipped and nothing is shown.
                if (getCurrentFragment() instanceof VmXbcTripFeeChangePreviewFragment) {
                    ((VmXbcTripFeeChangePreviewFragment) getCurrentFragment()).showTripDetails(demandDetail, tripParams, moneyText, true);
                }
            }
        });
    }

    private static final String EXTRA_QUOTATION_ADJUESTMENT_GID = "EXTRA_QUOTATION_ADJUESTMENT_GID";
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    /**
     * Callers launch the screen through this factory so the extra keys read in setupViews always
     * match.
     */
    public static Intent newIntent(Context context, String gid, int source) {
        Intent intent = new Intent(context, VmXbcTripFeeChangePreviewToSeeActivity.class);
        intent.putExtra(EXTRA_QUOTATION_ADJUESTMENT_GID, gid);
        intent.putExtra(EXTRA_SOURCE, source);
        return intent;
    }

    /**
     * Both holders are created once and mutated in place by fillDetail. Repeated fetches overwrite
     * fields instead of building new objects.
     */
    private VmTripFeeChangeParams tripParams = new VmTripFeeChangeParams();
    private XbcDemandDetailEntity demandDetail = new XbcDemandDetailEntity();
    /**
     * Fills demandDetail from demand_info, the original trip, plus the adjustment status and
     * remark, and fills tripParams from adjuestment_demand_info, the proposed trip. It also
     * formats both amounts. The Double.valueOf calls throw if a money string is null or not
     * numeric.
     */
    public void fillDetail(ToseeFeeChangeDetail info) {
        demandDetail.begin_time = info.demand_info.getBegin_time();
        demandDetail.end_time = String.valueOf(info.demand_info.getEnd_time());
        demandDetail.begin_address = info.demand_info.getBegin_address();
        demandDetail.start_province = info.demand_info.getStart_province();
        demandDetail.start_city = info.demand_info.getStart_city();
        demandDetail.start_area = info.demand_info.getStart_area();
        demandDetail.end_province = info.demand_info.getEnd_province();
        demandDetail.end_city = info.demand_info.getEnd_city();
        demandDetail.end_area = info.demand_info.getEnd_area();
        demandDetail.end_address = info.demand_info.getEnd_address();
        demandDetail.pepole_num = info.demand_info.getPepole_num();
        demandDetail.adjuestment_status = info.getAdjuestment_status();
        demandDetail.adjuestment_remark = info.getAdjuestment_remark();
        // This later assignment replaces the start_city set a few lines above, so demandDetail
        // keeps the requested start city.
        demandDetail.start_city = info.demand_info.getRequest_start_city();
        demandDetail.use_remark = info.demand_info.getUse_remark();
        demandDetail.use_type = info.demand_info.getUse_type();
        demandDetail.use_trip = info.demand_info.getUse_trip();


        double totalMoney;
        double quoateMoney = Double.valueOf(info.getMotorcade_quotation_money());
        double brokerage = Double.valueOf(info.getBrokerage_money());
        Double.valueOf(info.getInvoice_money());
        // With source 1, a quotation of "100" plus brokerage of "5.5" gives moneyText "105.50".
        // Any other source shows only "100.00".
        if (source == 1) {
            totalMoney = quoateMoney + brokerage;
            moneyText = String.format("%.2f", totalMoney);
        } else {
            moneyText = String.format("%.2f", quoateMoney);
        }

        VmSingleTripParams trip = new VmSingleTripParams();
        trip.setBegin_time(info.adjuestment_demand_info.getBegin_time());
        trip.setEnd_time(info.adjuestment_demand_info.getEnd_time());
        trip.setBegin_address(info.adjuestment_demand_info.getBegin_address());
        trip.setStart_province(info.adjuestment_demand_info.getStart_province());
        trip.setStart_city(info.adjuestment_demand_info.getStart_city());
        trip.setStart_area(info.adjuestment_demand_info.getStart_area());
        trip.setEnd_province(info.adjuestment_demand_info.getEnd_province());
        trip.setEnd_city(info.adjuestment_demand_info.getEnd_city());
        trip.setEnd_area(info.adjuestment_demand_info.getEnd_area());
        trip.setEnd_address(info.adjuestment_demand_info.getEnd_address());
        // A pepole_num of 0 in the adjustment is treated as unchanged, so the original demand's
        // passenger count is used instead.
        if (info.adjuestment_demand_info.getPepole_num() == 0) {
            trip.setPepole_num(info.demand_info.getPepole_num());
        } else {
            trip.setPepole_num(info.adjuestment_demand_info.getPepole_num());
        }
        // This overrides the start_city set from getStart_city earlier, mirroring the same order
        // used for demandDetail.
        trip.setStart_city(info.adjuestment_demand_info.getRequest_start_city());
        trip.setUse_remark(info.adjuestment_demand_info.getUse_remark());
        trip.setUse_trip(info.adjuestment_demand_info.getUse_trip());
        trip.setUse_trip_new(info.adjuestment_demand_info.getUse_trip_new());

        // The ids are converted to strings with String.valueOf, so a null boxed id becomes the
        // text "null".
        trip.setStart_city_id(String.valueOf(info.adjuestment_demand_info.getStart_city_id()));
        trip.setStart_province_id(String.valueOf(info.adjuestment_demand_info.getStart_province_id()));
        trip.setStart_area_id(String.valueOf(info.adjuestment_demand_info.getStart_area_id()));


        this.tripParams.setUse_type(info.adjuestment_demand_info.getUse_type());
        this.tripParams.setQuotation_gid(info.adjuestment_demand_info.getQuotation_gid());
        this.tripParams.setType(info.adjuestment_demand_info.getType());
        this.tripParams.setAdjuestment_reason(info.adjuestment_demand_info.getAdjuestment_reason());

        // The adjusted amounts follow the same source rule as moneyText. The result goes into
        // tripParams as the quote shown for the new trip.
        double moneyTotal,quoMoney,broker;
        quoMoney = Double.valueOf(info.adjuestment_motorcade_quotation_money);
        broker = Double.valueOf(info.adjuestment_brokerage_money);
        if (source == 1) {
            moneyTotal = quoMoney + broker;
            tripParams.setQuote_money(String.format("%.2f", moneyTotal));
        } else {
            tripParams.setQuote_money(String.format("%.2f", quoMoney));
        }
        // The single trip is attached last, after all of its fields are set.
        tripParams.setTripParams(trip);
    }
}
