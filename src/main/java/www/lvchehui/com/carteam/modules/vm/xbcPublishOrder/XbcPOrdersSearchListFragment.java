/*
 * Shows a paged list of orders as search results. The base list fragment drives paging. loadData
 * fetches the current page with the refresh observer and posts REFRESH_LIST so listeners can
 * recount. nextPage fetches the following page with the load-more observer. OrderAdapter fills
 * each row from a VmOrderItemEntity and sends taps on the row's three buttons to cancelOrder,
 * startTripFeeChange and changeDemand.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.xbcTripFeeChange.VmXbcTripFeeChangeAddActivity;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class XbcPOrdersSearchListFragment extends BaseListFragment<VmOrderItemEntity> {

    public static XbcPOrdersSearchListFragment newInstance() {
        // An empty arguments bundle; the fragment takes no parameters.
        Bundle args = new Bundle();
        XbcPOrdersSearchListFragment fragment = new XbcPOrdersSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getEmptyHintMsg() {
        // Text the base list shows when a search returns no rows.
        return "抱歉查无您搜索的订单！";
    }


    //<editor-fold desc="重写 父类的生命周期">

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    /**
     * Later pages use getLoadMoreObserver instead of the refresh observer used by loadData.
     */
    @Override
    protected void nextPage() {
        super.nextPage();
        // The base nextPage runs first, and the request then uses whatever getPage() returns at
        // that point.
        XbcClient.vmOrdersListFromVmUser(getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // 通知 Activity刷新列表上报的数据
        postEvent(EventType.REFRESH_LIST);
        // REFRESH_LIST is posted before this request, so the count refresh starts whether or not
        // the page loads.
        XbcClient.vmOrdersListFromVmUser(getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<VmOrderItemEntity, BaseViewHolder> createAdapter() {
        return new OrderAdapter();
    }

    private class OrderAdapter extends BaseAdapter<VmOrderItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        OrderAdapter() {
            // The row layout; every view id used in convert and onItemChildClick must exist in it.
            super(R.layout.item_x_publish_order_s3);
            // The adapter is its own child-click listener, so only views registered with
            // addOnClickListener in convert reach onItemChildClick.
            this.setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VmOrderItemEntity vmOrderItemEntity) {
            super.convert(baseViewHolder, vmOrderItemEntity);

            // A null entity leaves the row as the base convert set it.
            if (vmOrderItemEntity == null) {
                return;
            }

            //  核算模式
            baseViewHolder.setText(R.id.tv_charter_type, UseType.getTypeByCode(vmOrderItemEntity.use_type).getDes());

            //  定价模式
            baseViewHolder.setText(R.id.tv_quote_type, QuoteType.getTypeByCode(vmOrderItemEntity.quotation_type).getDes());

            //  车型
            baseViewHolder.setText(R.id.tv_car_info,
                    OrderDisplayHelper.charterHeaderLabel(null, CharteredType.PEER, vmOrderItemEntity.request_order));

            //  行程
            baseViewHolder.setText(R.id.tv_trip_distance,
                    OrderDisplayHelper.demandCountText(
                            vmOrderItemEntity.begin_address,
                            Arrays.asList("34", "56"),
                            vmOrderItemEntity.pepole_num));

            // 用车时间
            baseViewHolder.setText(R.id.tv_begin_time,
                    TimeUtils.formatYearMonthDayTimeSeconds(vmOrderItemEntity.begin_time));

            // 结束时间
            baseViewHolder.setText(R.id.tv_end_time,
                    TimeUtils.formatYearMonthDayTimeSeconds(vmOrderItemEntity.end_time));

            // 车费结算
            baseViewHolder.setText(R.id.tv_trip_fee, "车费结算：2400.00元");

            // 状态提示
            LinearLayout mLlStatusHint = baseViewHolder.getView(R.id.ll_status_hint);
            TextView mTvStatusInfo = baseViewHolder.getView(R.id.tv_status_info);

            // The status hint and the go-deal button are shown for every row, whatever the entity
            // holds.
            mLlStatusHint.setVisibility(View.VISIBLE);
            mTvStatusInfo.setText("您发起的行程/费用变更已通过");
            baseViewHolder.setVisible(R.id.btn_go_deal, true);
            // Only ids registered here send taps to onItemChildClick; a button left out of these
            // calls would not respond.
            baseViewHolder.addOnClickListener(R.id.btn_go_deal);
            baseViewHolder.addOnClickListener(R.id.btn_change_requirement);
            baseViewHolder.addOnClickListener(R.id.btn_cancel_order);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
            // pos indexes the adapter's data list, and a null entry at that position stops the
            // handling.
            VmOrderItemEntity item = getData().get(pos);
            if (item == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.btn_cancel_order:
                    //取消订单
                    cancelOrder();
                    break;
                case R.id.btn_go_deal:
                    // 去处理 行程变更
                    startTripFeeChange("", "");
                    break;
                case R.id.btn_change_requirement:
                    // 需求变更
                    changeDemand();
                    break;
                default:
                    break;

            }

        }
    }

    private void changeDemand() {

    }

    private void cancelOrder() {

    }

    //</editor-fold>

    @Override
    protected void onEventGot(EventType receivedEventType) {

    }

    //<editor-fold desc="跳转 VmXbcTripFeeChangeActivity">


    /**
     * 跳转到 单行程/费变更界面
     *
     * @param useType        核算方式
     * @param quoteTypeCodes 计价方式
     */
    private void startTripFeeChange(String useType, String quoteTypeCodes) {
        // Builds the change screen's intent from the accounting-type and pricing-type arguments
        // and starts it from the host activity.
        startActivity(VmXbcTripFeeChangeAddActivity.createIntent(getActivity(), useType, quoteTypeCodes));
    }
    //</editor-fold>


}
