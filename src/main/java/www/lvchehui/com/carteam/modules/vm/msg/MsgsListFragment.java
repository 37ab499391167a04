/*
 * Shows one tab of the message center as a paged list filtered by a push status, which comes from
 * the fragment arguments and defaults to unread. loadData and nextPage both call
 * XbcClient.msgsList with that status, and each load of the unread list passes the unread and read
 * counts to the host through UnreadCountListener. Tapping a row's item area or button opens a
 * page: messages already read open at once, while others are first marked read on the server, then
 * opened, then the list reloads. The page comes from relate_info when related_gid is set, and
 * otherwise from the code after the first underscore of content.scene.
 */
package www.lvchehui.com.carteam.modules.vm.msg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.ContentEntity;
import www.lvchehui.com.carteam.entity.MsgItemEntity;
import www.lvchehui.com.carteam.entity.RelateInfoEntity;
import www.lvchehui.com.carteam.entity.item.PushOtherType;
import www.lvchehui.com.carteam.entity.item.PushStatusType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.MsgsIncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.clues.CluesMsgActivity;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.finance.FinanceManageActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.CircuitCharteredCarActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.indriving.OrdersDrivingActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote.RealTimeQuoteActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.wallet.FundsDetailActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WillfulCharteredCarActivity;
import www.lvchehui.com.carteam.modules.order.OrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.extrafund.ExtraFundDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.OrdersManageVmActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.todoitem.VmTodoItemDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersAfterBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.XbcFOrdersBeforeBookedManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderDetailActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class MsgsListFragment
        extends BaseIncludeCountListFragment<MsgItemEntity, MsgsIncludeCountListEntity<MsgItemEntity>> {

    /**
     * Bundle key under which newInstance stores the push status and initEventAndData reads it
     * back.
     */
    private static final String ARG_PUSH_STATUS = "ARG_PUSH_STATUS";

    /**
     * Keeps the unread type when the fragment has no arguments; when arguments exist it is
     * replaced, and Bundle.getInt gives 0 if the key is missing.
     */
    private int pushStatus = PushStatusType.PUSH_UN_READ.getType();

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            pushStatus = getArguments().getInt(ARG_PUSH_STATUS);
        }
    }

    /**
     * Use this factory rather than the constructor, because the status travels in the arguments
     * Bundle and is read only from there in initEventAndData.
     */
    public static MsgsListFragment newInstance(int pushStatus) {
        Bundle args = new Bundle();
        args.putInt(ARG_PUSH_STATUS, pushStatus);
        MsgsListFragment fragment = new MsgsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Same request as loadData, but the result goes to the load-more observer instead of the
        // refresh observer.
        XbcClient.msgsList(pushStatus,getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.msgsList(pushStatus,getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<MsgItemEntity, BaseViewHolder> createAdapter() {
        return new MsgsListAdapter();
    }

    @Override
    protected void onEntityLoaded(MsgsIncludeCountListEntity<MsgItemEntity> entity) {
        super.onEntityLoaded(entity);
        // Only the unread tab reports counts, so the host hears once per unread-list load; the
        // read tab never calls back, which keeps the host's reload of that tab from looping.
        if (pushStatus == PushStatusType.PUSH_UN_READ.getType() && entity != null) {
            // If no host implementing UnreadCountListener is found, the counts are dropped.
            final UnreadCountListener listener = FragmentHostFinder.findHost(this, UnreadCountListener.class);
            if (listener != null) {
                // Counts go in the order unread then read, the same order as the host's tabs.
                listener.onUnreadCountsChanged(Arrays.asList(entity.no_ready_count, entity.ready_count));
            }
        }
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    public class MsgsListAdapter extends BaseAdapter<MsgItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        public MsgsListAdapter() {
            super(R.layout.item_for_msgs);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, MsgItemEntity item) {
            super.convert(helper, item);
            if (item == null) {
                return;
            }
            final ContentEntity content = item.content;
            // A row with no content returns before any view is set or any click id is registered.
            if (content == null) {
                return;
            }
            // Empty titles and summaries are written as empty text rather than skipped, because
            // recycled row views would otherwise keep a previous message's text.
            if (!TextUtils.isEmpty(content.title)) {
                helper.setText(R.id.title_tv, content.title);
            } else {
                helper.setText(R.id.title_tv, "");
            }
            TextView timeTV = helper.getView(R.id.time_tv);
            timeTV.setText(TimeUtils.formatYearMonthDayTimeSeconds(content.update_time));
            // The time's right-hand drawable is the red point unless push_status is 3, in which
            // case no drawable is set.
            timeTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.push_status == 3 ? 0 : R.drawable.red_point, 0);
            if (!TextUtils.isEmpty(content.summary)) {
                helper.setText(R.id.des_tv, content.summary);
            } else {
                helper.setText(R.id.des_tv, "");
            }
            // Both labels are hidden only when related_gid is non-empty, relate_info exists and
            // its push_other_type is 3. Every other row shows them, and both branches set
            // visibility so that recycled rows do not keep the old state.
            if (TextUtils.isEmpty(item.related_gid) == false && item.relate_info != null && item.relate_info.push_other_type == 3) {
                helper.getView(R.id.expired_tv).setVisibility(View.GONE);
                helper.getView(R.id.extra_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.expired_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.extra_tv).setVisibility(View.VISIBLE);
            }
            // 子条目点击需在此注册 id，否则不触发 onItemChildClick
            helper.addOnClickListener(R.id.parent_item_clicl);//添加点击的id
            helper.addOnClickListener(R.id.button);//添加点击的id
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            final MsgItemEntity item = getData().get(position);
            if (item == null) {
                return;
            }
            final ContentEntity content = item.content;
            if (content == null) {
                return;
            }
            final RelateInfoEntity relateInfo = item.relate_info;
            // Any push_status that does not map to PUSH_ALREADY_READ, including one with no
            // matching constant, takes the mark-read path below.
            PushStatusType pushStatusType = ItemTypeFinder.findByType(PushStatusType.values(), item.push_status);
            // Both registered ids lead to the same action, so the button and the rest of the item
            // behave alike.
            if (view.getId() == R.id.parent_item_clicl || view.getId() == R.id.button) {
                //子条目真实点击事件
                if (pushStatusType == PushStatusType.PUSH_ALREADY_READ) {
                    // Read messages skip the server call: an empty related_gid sends the scene
                    // code on, and otherwise relate_info picks the page.
                    if (TextUtils.isEmpty(item.related_gid)) {
                        dispatchScene(content.scene);
                    } else {
                        openRelatedPage(relateInfo, item.vehicle_demand_gid);
                    }
                } else {
                    markReadAndOpen(item.gid, item);
                }
            }
        }
    }

    /**
     * Reads the text after the first underscore of scene and opens the page mapped to it; a scene
     * with no underscore opens nothing. For example, "abc_205" gives code "205" and opens the
     * before-booked list with type 1.
     */
    private void dispatchScene(String scene) {
        if (TextUtils.isEmpty(scene)){
            return;
        }
        /*若有分隔符就截取*/
        if (scene.contains("_")) {
            int position = scene.indexOf("_");
            String code = scene.substring(position + 1);
            LogUtils.logDebug("场景状态码：" + code);
            if (TextUtils.isEmpty(code)) {
                // An underscore with nothing after it becomes "0", which opens nothing, the same
                // as any unmatched code.
                code = "0";
            }
            switch (code) {
                case "0":
                    break;
                case "201":
                    openFleetManage();
                    break;
                case "202":
                    openCreditValue();
                    break;
                case "203":
                    openXLevel();
                    break;
                // The split happens only at the first underscore, so these cases match only when
                // the name itself follows another underscore, as in "x_PullDemandToPassenger_204".
                // A scene of just "PullDemandToPassenger_204" gives code "204" and takes the last
                // case.
                case "PullDemandToPassenger_204":
                    openRealTimeQuote();
                    break;
                case "PullDemandOtherToPassenger_204":
                    openCircuitCharteredCar();
                    break;
                case "PullDemandOtherThreePassenger_204":
                    openWillfulCharteredCar();
                    break;
                case "205":
                    openBeforeBookedOrdersType1();
                    break;
                case "206":
                    openAfterBookedOrdersType2();
                    break;
                case "207":
                    openAfterBookedOrdersType0();
                    break;
                case "208":
                    openDrivingOrders();
                    break;
                case "209":
                    openFinanceManage();
                    break;
                case "204":
                    openBeforeBookedOrdersType0();
                    break;
                default:
                    break;
            }
        }
    }

    private void openFleetManage() {
        startActivity(FleetManageActivity.newIntent(getContext()));
    }

    /**
     * The before-booked and after-booked helpers differ only in the list type passed to newIntent:
     * 0 and 1 before booking, 0 and 2 after.
     */
    private void openBeforeBookedOrdersType0() {
        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(getContext(), 0));
    }

    private void openBeforeBookedOrdersType1() {
        startActivity(XbcFOrdersBeforeBookedManageActivity.newIntent(getContext(), 1));
    }

    private void openAfterBookedOrdersType0() {
        startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(getContext(), 0));
    }

    private void openAfterBookedOrdersType2() {
        startActivity(XbcFOrdersAfterBookedManageActivity.newIntent(getContext(), 2));
    }

    /**
     * 行驶中订单
     */
    private void openDrivingOrders() {
        startActivity(OrdersDrivingActivity.newIntent(getContext()));
    }

    /**
     * 实时报价
     */
    private void openRealTimeQuote() {
        startActivity(RealTimeQuoteActivity.newIntent(getContext()));
    }

    /**
     * 账务管理
     */
    private void openFinanceManage() {
        startActivity(FinanceManageActivity.createIntent(getContext(), 1));
    }

    private void openWillfulCharteredCar() {
        startActivity(WillfulCharteredCarActivity.createIntent(getContext()));
    }

    /**
     * 线路包车
     */
    private void openCircuitCharteredCar() {
        startActivity(CircuitCharteredCarActivity.createIntent(getContext()));
    }

    /**
     * 信用评分
     */
    private void openCreditValue() {
        startActivity(CreditValueActivity.createIntent(getContext()));
    }

    /**
     * X等级
     */
    private void openXLevel() {
        startActivity(XLevelActivity.newIntent(getContext()));
    }

    /**
     * Picks the page from relate_info.push_other_type; a null relate_info, or a null result from
     * the finder, opens nothing.
     */
    private void openRelatedPage(RelateInfoEntity relateInfo, String vehicleDemandGid) {
        final PushOtherType type = relateInfo == null ? null : ItemTypeFinder.findByType(PushOtherType.values(), relateInfo.push_other_type);
        if (type == null) {
            return;
        }
        switch (type) {
            case DISPATCH_DETAIL:
                // Opens the published-order detail in the COMPLETED category with the demand and
                // quotation gids.
                startActivity(XbcPOrderDetailActivity.createIntent(getContext(), RequestCategoryType.COMPLETED, relateInfo.demand_gid, relateInfo.quotation_gid));
                break;
            case ORDER_DETAIL:
                final int charteredType = relateInfo.chartered_type;
                final String url;
                // A chartered_type of 5 opens an offline order detail built from the booked quote
                // bill URL. Any other value opens the fetched-order detail with a driver bill URL
                // that carries the same chartered_type.
                if (charteredType == 5) {
                    url = UrlBuilder.quoteOrderBillUrl(QuoteStatusType.QUOTE_BOOKED, relateInfo.demand_gid);
                    getContext().startActivity(OrderDetailActivity.newOfflineIntent(getContext(), url, true));
                } else {
                    url = UrlBuilder.driverBillUrl(relateInfo.demand_gid, 3, relateInfo.quotation_gid, charteredType);
                    getContext().startActivity(XbcFOrderDetailActivity.createIntent(getContext(), url));
                }
                break;
            case MY_WALLET:
                startActivity(FundsDetailActivity.newIntent(getContext(), 0));
                break;
            case TODO_DETAIL:
                // The filter passed is whichever VmTodoItemFilterType has type 1, paired with the
                // message's vehicle_todo_gid.
                startActivity(VmTodoItemDetailActivity.newIntent(getContext(), ItemTypeFinder.findByType(VmTodoItemFilterType.values(), 1), relateInfo.vehicle_todo_gid));
                break;
            case FEE_REPORT:
                startActivity(ExtraFundDetailActivity.newIntent(getContext(), relateInfo.flow_gid));
                break;
            case UNSCHEDUE:
                startActivity(OrdersManageVmActivity.newIntentWithTomorrow(getContext(), 0, true));
                break;
            case ORDER_RELATE:
                // Unlike the other cases, this one uses the message's own vehicle_demand_gid
                // rather than a relate_info field.
                startActivity(VmOrderDetailActivity.createIntent(getContext(), vehicleDemandGid));
                break;
            //直客信息
            case CLUES_MSG:
                startActivity(CluesMsgActivity.newIntent(getContext(), 0));
            default:
                break;

        }
    }

    /**
     * Sends setMsgRead for messageGid and leaves every follow-up step to onFinished; onGot does
     * not inspect the response.
     */
    private void markReadAndOpen(String messageGid, MsgItemEntity item) {
        XbcClient.setMsgRead(messageGid, new EntityObserver<Object>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                //相关订单Id是空执行场景状态分发
                if (TextUtils.isEmpty(item.related_gid)){
                    // item.content is non-null here, because onItemChildClick returns before
                    // calling this method when content is null.
                    dispatchScene(item.content.scene);
                }else {
                    openRelatedPage(item.relate_info, item.vehicle_demand_gid);
                }
                // Reloading this list makes the new read state visible. On the unread tab, that
                // load also reports counts to the host, which then reloads the read tab.
                onRefresh();
            }

            @Override
            protected void onGot(Object keyValueEntity, String message, int code) {

            }
        });
    }
}
