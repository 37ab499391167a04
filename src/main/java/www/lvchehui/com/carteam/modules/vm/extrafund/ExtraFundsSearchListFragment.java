/*
 * Search list of extra funds, filtered by a keyword and, when launched with an order demand, by
 * that demand's driver and car ids. Arguments are read in onViewCreated: the approval flag hides
 * the search title bar, and the demand supplies the driver and car ids. A request order, if given,
 * becomes the keyword and is searched at once. loadData and nextPage query XbcClient with the
 * current ids, keyword, page and page size, using the refresh and load-more observers. Row taps
 * and detail taps both open the fund detail, and order taps open the order detail.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.search.BaseSearchListFragment;

public class ExtraFundsSearchListFragment extends BaseSearchListFragment<ExtraFundItemEntity, ExtraFundsListEntity<ExtraFundItemEntity>> {
    private boolean fromApprove;
    private VmOrderItemDemandQuoteEntity demandOrder;
    private String driversGid;
    private String carsGid;

    /**
     * No order demand is stored here, so the driver and car ids stay null and only the keyword
     * filters the search.
     */
    public static ExtraFundsSearchListFragment newInstance(String requestOrder, boolean fromApprove) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_REQUEST_ORDER", requestOrder);
        bundle.putBoolean("EXTRA_IS_FROMAPPROVE", fromApprove);
        ExtraFundsSearchListFragment fragment = new ExtraFundsSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<ExtraFundItemEntity, BaseViewHolder> createAdapter() {
        // A null filter is passed in, so every listener call here receives null as its filter.
        return new ExtraFundsListAdapter(getContext(), null, new ExtraFundsListAdapter.ItemActionListener() {

            @Override
            public void onItemClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {
                startActivity(ExtraFundDetailActivity.newIntent(getActivity(), entity.getFlow_id()));
            }

            @Override
            public void onOrderClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {
                startActivity(VmOrderDetailActivity.createIntent(getContext(), entity.getOrder_gid()));
            }

            @Override
            public void onDetailClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity) {
                startActivity(ExtraFundDetailActivity.newIntent(getActivity(), entity.getFlow_id()));
            }
        });
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Only this event reloads the results, and every other event is ignored.
        if (eventType == EventType.CHOICE_NO_CONFIRM) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void initExtra() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String extraFundRequestOrder = null;
        // With no arguments, every field keeps its default and no search starts automatically.
        if (getArguments() != null) {
            extraFundRequestOrder = getArguments().getString("ARG_REQUEST_ORDER");
            fromApprove = getArguments().getBoolean("EXTRA_IS_FROMAPPROVE");
            // This value is absent under the two-argument newInstance, which leaves demandOrder
            // null.
            demandOrder = (VmOrderItemDemandQuoteEntity) getArguments().getSerializable("EXTRA_ORDER_DEMAND");
            if (fromApprove) {
                ll_search_title.setVisibility(View.GONE);
            } else {
                ll_search_title.setVisibility(View.VISIBLE);
            }
            // Each id is taken only when the demand and its nested info both exist. Otherwise the
            // id stays null and is sent as null to the search call.
            if (demandOrder != null && demandOrder.drivers_info != null) {
                driversGid = demandOrder.drivers_info.drivers_gid;
            }
            if (demandOrder != null && demandOrder.cars_info != null) {
                carsGid = demandOrder.cars_info.cars_gid;
            }
            // A request order starts a search right away, using the order as the keyword.
            if (extraFundRequestOrder != null) {
                setKeywordsAndSearch(extraFundRequestOrder);
            }
        }
    }

    @Override
    protected void nextPage() {
        // The base step runs first, so the request uses the page value as it stands after
        // super.nextPage().
        super.nextPage();
        XbcClient.extraFundsSearchList(driversGid, carsGid, getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.extraFundsSearchList(driversGid, carsGid, getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected String getSearchHint() {
        return getString(R.string.text_loading_3);
    }

    /**
     * Works like the two-argument factory and also stores the order demand, whose driver and car
     * ids narrow the search. The demand is stored as a Serializable.
     */
    public static ExtraFundsSearchListFragment newInstance(String requestOrder, boolean fromApprove, VmOrderItemDemandQuoteEntity demandOrder) {
        Bundle bundle = new Bundle();
        bundle.putString("ARG_REQUEST_ORDER", requestOrder);
        bundle.putBoolean("EXTRA_IS_FROMAPPROVE", fromApprove);
        bundle.putSerializable("EXTRA_ORDER_DEMAND", demandOrder);
        ExtraFundsSearchListFragment fragment = new ExtraFundsSearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
