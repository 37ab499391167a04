/*
 * Shows the drivers and vehicles recorded against one quote as a single list with no paging, with
 * a copy action and a call action on each row. newInstance stores the quote gid in the arguments,
 * initData reads it back, and loadData sends it to the server with the observer from
 * getRefreshObserver. When the result is empty, handleEmpty replaces the refresh layout with a
 * separate empty-driver panel. onViewCreated fills a hint above the list that highlights the
 * suggested contact window.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.VehicleDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class QuotedVehicleDriversListFragment extends BaseListFragment<VehicleDriverItemEntity> {

    private static final String ARG_QUOTE_GID = "ARG_QUOTE_GID";

    private String quoteGid;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.fl_empty_driver)
    FrameLayout fl_empty_driver;

    /**
     * gId may be null; it is stored unchanged and later becomes the gid that loadData sends.
     */
    public static QuotedVehicleDriversListFragment newInstance(String gId) {
        QuotedVehicleDriversListFragment fragment = new QuotedVehicleDriversListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_QUOTE_GID, gId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, quoteGid stays null and loadData sends its request with a null gid.
        if (arguments != null) {
            quoteGid = arguments.getString(ARG_QUOTE_GID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The highlighted fragment is placed inside the sentence before Html.fromHtml parses the
        // whole string, so its markup only takes effect after the concatenation.
        String hintUseDay = EditTextUtils.highlight("用车的前一天17点至21点时间段");
        mTvHint.setText(Html.fromHtml("车队可能随时更换司机，建议您在 " + hintUseDay + " 联系司机"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quoted_vehicles_list;
    }

    @Override
    protected void loadData() {
        // Progress goes through the in-page loading view; isLoadMoreEnabled returns false, so one page loads.
        XbcClient.xbcPOrderQuotedVehicleDriversList(quoteGid, getRefreshObserver());
    }

    /**
     * Turns off paging, so the one response to loadData is the whole list.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * Events are ignored here; the list changes only when it is reloaded.
     */
    @Override
    protected void onEventGot(EventType eventType) {
    }

    @Override
    protected BaseAdapter<VehicleDriverItemEntity, BaseViewHolder> createAdapter() {
        return new VehicleDriverAdapter();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
    }

    /**
     * Runs the base empty handling first, then hides the whole refresh layout, not just the list,
     * and shows fl_empty_driver in its place.
     */
    @Override
    protected void handleEmpty(String message, int stateCode) {
        super.handleEmpty(message, stateCode);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        fl_empty_driver.setVisibility(View.VISIBLE);
    }

    /**
     * Row adapter that also handles clicks on its own child views; the copy and call actions
     * rebuild their text from the item at the clicked position.
     */
    private class VehicleDriverAdapter extends BaseAdapter<VehicleDriverItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        VehicleDriverAdapter() {
            super(R.layout.item_all_quoted_vehicles);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, VehicleDriverItemEntity item) {
            super.convert(helper, item);

            // For a null row, only the base convert runs and every row field is left as it was.
            if (item == null) {
                return;
            }

            TextView tv_use = helper.getView(R.id.tv_use);
            String driverInfo = OrderDisplayHelper.joinWithSpace(item.true_name, item.phone);
            String vehicleInfo = OrderDisplayHelper.seatPlateLabel(item.seat_number_just, null, item.plate_number);
            // The virtual-number line shows only when phone_x is non-empty. Both branches set
            // visibility because rows are reused, and a previous row's state would otherwise carry
            // over.
            if (TextUtils.isEmpty(item.phone_x)) {
                tv_use.setVisibility(View.GONE);
            } else {
                tv_use.setVisibility(View.VISIBLE);
                tv_use.setText("虚拟号：" + item.phone_x);
            }

            helper.setText(R.id.tv_driver_info, driverInfo);
            helper.setText(R.id.tv_vehicle_info, vehicleInfo);
            // Registers the copy and call views so taps on them reach onItemChildClick rather than
            // the row itself.
            helper.addOnClickListener(R.id.tv_copy_info_who);
            helper.addOnClickListener(R.id.iv_call);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            VehicleDriverItemEntity item = getData().get(position);
            if (item == null) return;

            // Uses the same formatting as convert, so the copied text matches what the row shows.
            String driverInfo = OrderDisplayHelper.joinWithSpace(item.true_name, item.phone);
            String vehicleInfo = OrderDisplayHelper.seatPlateLabel(item.seat_number_just, null, item.plate_number);
            switch (view.getId()) {
                case R.id.tv_copy_info_who:
                    // The clipboard gets the driver line, a newline, then the vehicle line.
                    // requireNonNull throws if the fragment has no context at that moment.
                    SystemUtils.copyToClipboard(Objects.requireNonNull(QuotedVehicleDriversListFragment.this.getContext()),
                            driverInfo + "\n" + vehicleInfo);
                    break;
                case R.id.iv_call:
                    String phone = item.phone;
                    // If the phone is empty, the click ends without a call request.
                    if (TextUtils.isEmpty(phone)) return;
                    requestCall(phone);
                    break;
                default:
                    break;
            }
        }
    }
}
