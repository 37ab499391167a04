/*
 * Shows a searchable, paged list of vehicles that can be related to an order and reports a tapped
 * vehicle to the host. The ids arrive through newInstance arguments and are read in
 * initEventAndData. loadData and nextPage issue the same request, with the keyword, page and page
 * size supplied by the base class. A row tap looks up a VehicleSelectListener host and passes it
 * the row's entity. An empty result shows a confirmation dialog, and confirming it closes the host
 * activity.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.search.BaseSearchWithoutCountsListFragment;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.QuotationDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class RelatedVehiclesListFragment extends BaseSearchWithoutCountsListFragment<RelatedVehicleItemEntity> implements QuotationDialogFragment.AffirmListener {

    private String demandGid;
    private String choiceOrderGid;

    /**
     * Called when the empty-list dialog is confirmed; it closes the whole host activity, not just
     * this fragment.
     */
    @Override
    public void onAffirm(int requestCode, Bundle bundle) {
        getActivity().finish();
    }

    public interface VehicleSelectListener {
        void onVehicleSelected(RelatedVehicleItemEntity relatedVehicleItemEntity);
    }

    /**
     * The dialog is shown each time the base class asks for the empty hint. This fragment is
     * registered as its affirm listener, while the parent fragment is set as its target with
     * request code 101.
     */
    @Override
    protected String getEmptyHintMsg() {
        QuotationDialogFragment dialogFragment = QuotationDialogFragment.newInstance(101, "该订单无自有车辆无法关联", null);
        dialogFragment.setTargetFragment(getParentFragment(),101);
        dialogFragment.setAffirmListener(this);
        DialogHelper.showDialogFragment(dialogFragment, Objects.requireNonNull(getFragmentManager()), QuotationDialogFragment.TAG);
        return this.getString(R.string.hint_reload_list_empty_again_type2);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            demandGid = getArguments().getString("ARG_VEHICLE_DEMAND_GID");
            choiceOrderGid = getArguments().getString("ARG_VEHICLE_DEMAND_GID_CHOICE_ORDER");
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The choice order id takes priority: if choiceOrderGid is null or empty the request uses
        // demandGid, otherwise it uses choiceOrderGid, e.g. ("D1", "") queries D1 and ("D1", "C1")
        // queries C1.
        XbcClient.relatedVehiclesList(TextUtils.isEmpty(choiceOrderGid)?demandGid:choiceOrderGid, getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // The first load uses the refresh observer, while later pages use the load-more observer.
        XbcClient.relatedVehiclesList(TextUtils.isEmpty(choiceOrderGid)?demandGid:choiceOrderGid, getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * Either id may be null; the list query falls back to the demand id only when the choice order
     * id is empty.
     */
    public static RelatedVehiclesListFragment newInstance(String vehicleDemandGid,String choiceOrderGid) {
        Bundle args = new Bundle();
        args.putString("ARG_VEHICLE_DEMAND_GID", vehicleDemandGid);
        args.putString("ARG_VEHICLE_DEMAND_GID_CHOICE_ORDER",choiceOrderGid);
        RelatedVehiclesListFragment fragment = new RelatedVehiclesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter<RelatedVehicleItemEntity, BaseViewHolder> createAdapter() {
        return new RelatedVehiclesListAdapter();
    }

    public class RelatedVehiclesListAdapter extends BaseAdapter<RelatedVehicleItemEntity, BaseViewHolder> {

        RelatedVehiclesListAdapter() {
            super(R.layout.vm_flip_related_vehicles_list_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, final RelatedVehicleItemEntity entity) {
            helper.setText(R.id.seat_plate_label,
                    OrderDisplayHelper.seatPlateLabel(entity.getSeat_number_just(), entity.getVehicle_model(), entity.getPlate_number()));
            LinearLayout rowLayout = helper.getView(R.id.rowLayout);
            // The listener is looked up on every click, and if no host implements
            // VehicleSelectListener the tap does nothing. RelatedVehiclesListActivity is one such
            // host.
            rowLayout.setOnClickListener(v -> {
                VehicleSelectListener listener = FragmentHostFinder.findHost(RelatedVehiclesListFragment.this, VehicleSelectListener.class);
                if (listener != null) {
                    listener.onVehicleSelected(entity);
                }
            });
        }
    }

    @Override
    protected String getSearchHint() {
        return "请输入车型、车牌号";
    }

}
