/*
 * Supplies the shared order-list actions for fragments that list VmOrderItemEntity rows. These
 * cover server calls that delete orders and dispatch orders or send contact-pay and one-key
 * notices, plus navigation to logs, flows, details, quote lists and a quotation web page. Server
 * calls go through XbcClient with an EntityObserver whose onGot toasts the server message or shows
 * a result dialog and then calls onRefresh to reload the list. Calls that block the UI pair
 * showLoading with dismissLoading in onFinished. handleQuoteClick picks a screen or dialog from
 * the quote type, countdown state, quote count and fleet info, and screens started with request
 * code 100 cause a reload when they return RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.RequestCategoryType;
import www.lvchehui.com.carteam.entity.item.RequestStatusType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.vm.notice.NoticeCallbackDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.flow.VmFlowsActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderDemandCancelActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrderQuotesListActivity;
import www.lvchehui.com.carteam.modules.vm.xbcPublishOrder.XbcPOrdersManageActivity;
import www.lvchehui.com.carteam.modules.vm.xbcorder.TracerDialogFragment;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public abstract class VmOrdersAbstractListFragment extends BaseIncludeCountListFragment<VmOrderItemEntity,IncludeCountListEntity<VmOrderItemEntity>>{
    private static final String TAG = VmOrdersAbstractListFragment.class.getSimpleName();

    /**
     * Deletes an order after showing the loading indicator; success toasts the reply text and
     * reloads the list, and failure toasts the error. It is reached through confirmDeleteOrder,
     * which asks first.
     */
    protected void deleteVmOrder(String orderGid){
        showLoading();
        XbcClient.vmOrderDel(orderGid,new EntityObserver<Object>(){
            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
                onRefresh();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Opens the change-log screen for one order.
     */
    protected void openOrderLogs(String orderGid) {
        startActivity(VmOrderLogsListActivity.createIntent(getContext(),orderGid));
    }

    protected void openPOrdersManage(String orderGid) {
        startActivity(XbcPOrdersManageActivity.newIntent(getContext(),0));
    }

    /**
     * Sends the contact-pay notice without a loading indicator; success toasts the reply text and
     * reloads the list, and failure toasts the error.
     */
    protected void sendContactPayNotice(String orderGid){
        XbcClient.noticeContactPay(orderGid,new EntityObserver<Object>(){

            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
                onRefresh();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * Sends a one-key notice to the full notice range; success only reloads the list, with no
     * message, while failure toasts the error. sendOneKeyNoticeAndShowResult reports both outcomes
     * in a dialog instead.
     */
    protected void sendOneKeyNotice(String orderGid){
        XbcClient.noticeOneKey(orderGid,NoticeRangeType.NOTICE_RANGE_ALL,new EntityObserver<Object>(){

            @Override
            protected void onGot(Object data, String msg, int code) {
                onRefresh();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    protected void sendOneKeyNoticeAndShowResult(String orderGid){
        XbcClient.noticeOneKey(orderGid,NoticeRangeType.NOTICE_RANGE_ALL,new EntityObserver<Object>(){

            @Override
            protected void onGot(Object data, String msg, int code) {
                LogUtils.logDebug(TAG,"oneKeyNotice: "+msg);
                // A reply code of 1 counts as success; any other code that still reaches onGot is
                // shown as a failed notice, e.g. code 0 with message m gives
                // showNoticeResult(false, m). The list reloads in both cases.
                if(code == 1){
                    showNoticeResult(true,msg);
                }else{
                    showNoticeResult(false,msg);
                }
                onRefresh();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                LogUtils.logDebug(TAG,"oneKeyNotice: "+msg);
                // A failed call also ends in the failure dialog, but without a reload.
                showNoticeResult(false,msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }


    /**
     * Only the confirm button of the dialog runs deleteVmOrder; dismissing it leaves the order
     * untouched.
     */
    protected void confirmDeleteOrder(String orderGid){
        DialogHelper.showConfirmDialogText(getContext(), "您确认删除吗？删除可在PC端“已删除”里恢复", view -> deleteVmOrder(orderGid));
    }

    /**
     * In this two-button dialog the cancel button has no action and the confirm button runs
     * deleteXbcPOrder.
     */
    protected void confirmDeletePOrder(String orderGid){
        DialogHelper.showTwoButtonMessageDialog(getContext(), null, "确定删除派单？此操作无法撤回", "取消", null, "确定", view -> deleteXbcPOrder(orderGid));
    }

    /**
     * Deletes a dispatch order through the dispatch-order endpoint, with the same loading, toast
     * and reload handling as deleteVmOrder.
     */
    private void deleteXbcPOrder(String orderGid){
        showLoading();
        XbcClient.xbcPOrderDel(orderGid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
                onRefresh();
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    /**
     * Shown while bidding is still open and no fleet has quoted; the first button starts the
     * cancel screen and the second just closes the dialog.
     */
    private void showWaitingForFleetQuote(String demandGid,long endTime,int quotationNum) {
        DialogHelper.showTwoButtonMessageDialog(getContext(), "等待车队报价", "报价进行中，车队正赶来报价", "取消派单",
                v -> startDemandCancel(demandGid,endTime,quotationNum), "继续等待", null);
    }

    /**
     * Request code 100 makes onActivityResult reload the list once the cancel screen returns
     * RESULT_OK.
     */
    private void startDemandCancel(String demandGid,long endTime,int quotationNum) {
        startActivityForResult(XbcPOrderDemandCancelActivity.createIntent(getContext(), demandGid,endTime,quotationNum), 100);
    }

    /**
     * Fixed-price counterpart of showWaitingForFleetQuote, offering the same choice between
     * cancelling and waiting.
     */
    private void showWaitingForFleetAccept(String demandGid, long endTime, int quotationNums) {
        DialogHelper.showTwoButtonMessageDialog(getContext(), "等待车队接单", "需求已发布，等待车队承接中，请耐心等待", "取消派单",
                v -> startDemandCancel(demandGid,endTime,quotationNums), "继续等待", null);
    }

    /**
     * For BIDDING, a quote count above zero opens the quotes list whether or not the countdown is
     * over. With zero quotes, fleet info in motorcade_info opens the booked web page; otherwise a
     * running countdown shows the waiting dialog and a finished one shows the no-fleet dialog. For
     * IMMUTABLE, fleet info is checked before the countdown, and any other quote type does
     * nothing. Example: BIDDING, countdown running, quotation_nums 0 and motorcade_info null lead
     * to showWaitingForFleetQuote.
     */
    protected void handleQuoteClick(VmOrderItemDemandQuoteXbcEntity order){
        RequestStatusType statusType = RequestStatusType.getTypeByCode(order.request_status);
        QuoteType quoteType = QuoteType.getTypeByCode(order.quotation_type);
        // isCancel is whatever VmOrderHelper.isCountdownDone decides from the request end time and
        // the quote count; it is true once the waiting period counts as over.
        boolean isCancel = VmOrderHelper.isCountdownDone(order.request_end_time,order.quotation_nums);
        int quoteNum = order.quotation_nums;
        if(quoteType == QuoteType.BIDDING){
            if(!isCancel){
                if(quoteNum == 0){
                    if(order.motorcade_info!=null){
                        openBookedH5Page(order.demand_gid,RequestCategoryType.BOOKED,order.quotation_gid, UserSession.getIdentityUsersGid());
                    }else{
                        showWaitingForFleetQuote(order.demand_gid,order.request_end_time,quoteNum);
                    }
                }else{
                    openQuotesList(order.demand_gid,order.request_end_time);
                }
            }else{
                if(quoteNum == 0){
                    if(order.motorcade_info!=null){
                        openBookedH5Page(order.demand_gid,RequestCategoryType.BOOKED,order.quotation_gid, UserSession.getIdentityUsersGid());
                    }else{
                        XbcReceiptGendanInfo receiptXbcReceiptGendanInfo = order.receipt_gendan_info;
                        // Without receipt info, or if title or sub_title is empty, the message
                        // leaves out the contact wording.
                        if(receiptXbcReceiptGendanInfo!= null){
                            if(TextUtils.isEmpty(receiptXbcReceiptGendanInfo.title) || TextUtils.isEmpty(order.receipt_gendan_info.sub_title)){
                                showNoFleetQuoteDialog(order.demand_gid,VmOrderHelper.receiptToCustomerService(order.receipt_gendan_info),"很抱歉！您的订单未有车队参与报价，您可删除派单后重新发布","确定");
                            }else{
                                // With both title and sub_title present, the message names the
                                // receipt title, but in this bidding branch the second button
                                // keeps a fixed contact label instead of sub_title.
                                showNoFleetQuoteDialog(order.demand_gid,VmOrderHelper.receiptToCustomerService(order.receipt_gendan_info),
                                        "很抱歉！您的订单未有车队参与报价，您可删除派单后重新发布，也可联系" + order.receipt_gendan_info.title + "咨询","联系找顾问");
                            }
                        }else{
                            // Receipt info is null here, so receiptToCustomerService receives
                            // null, and showTracerDialog acts only if that conversion still yields
                            // a non-null contact.
                            showNoFleetQuoteDialog(order.demand_gid,VmOrderHelper.receiptToCustomerService(receiptXbcReceiptGendanInfo),"很抱歉！您的订单未有车队参与报价，您可删除派单后重新发布","确定");
                        }
                    }
                }else{
                    openQuotesList(order.demand_gid,order.request_end_time);
                }
            }
        }else if(quoteType == QuoteType.IMMUTABLE){
            // An attached fleet takes priority over the countdown, so the booked page opens even
            // after the waiting period ends.
            if(order.motorcade_info!=null){
                openBookedH5Page(order.demand_gid,RequestCategoryType.BOOKED,order.quotation_gid, UserSession.getIdentityUsersGid());
            }else{
                if(!isCancel){
                    showWaitingForFleetAccept(order.demand_gid,order.request_end_time,quoteNum);
                }else{
                    XbcReceiptGendanInfo receiptXbcReceiptGendanInfo = order.receipt_gendan_info;
                    if(receiptXbcReceiptGendanInfo != null){
                        // With both title and sub_title, sub_title becomes the second button label;
                        // otherwise the message leaves out the contact wording.
                        if(!TextUtils.isEmpty(receiptXbcReceiptGendanInfo.title) && !TextUtils.isEmpty(order.receipt_gendan_info.sub_title)){
                            showNoFleetQuoteDialog(order.demand_gid,VmOrderHelper.receiptToCustomerService(order.receipt_gendan_info),
                                    "很抱歉！您的订单未有车队接单，您可删除派单后重新发布，也可联系" + order.receipt_gendan_info.title + "咨询",
                                    order.receipt_gendan_info.sub_title);
                        }else{
                            showNoFleetQuoteDialog(order.demand_gid,VmOrderHelper.receiptToCustomerService(order.receipt_gendan_info),"很抱歉！您的订单未有车队接单，您可删除派单后重新发布","确定");
                        }
                    }else{
                        showNoFleetQuoteDialog(order.demand_gid,VmOrderHelper.receiptToCustomerService(receiptXbcReceiptGendanInfo),"很抱歉！您的订单未有车队接单，您可删除派单后重新发布","确定");

                    }
                }
            }
        }
    }

    /**
     * The first button leads to confirmDeletePOrder and then the dispatch-order delete; the
     * second, labelled altText, opens the tracer contact dialog for tracerInfo.
     */
    private void showNoFleetQuoteDialog(String orderGid,CustomerServiceItemEntity tracerInfo, String description,String altText) {
        DialogHelper.showTwoButtonMessageDialog(getContext(), "无车队报价", description, "删除派单", v -> confirmDeletePOrder(orderGid), altText, v -> showTracerDialog(tracerInfo));
    }

    /**
     * Skips silently when there is no contact or the fragment has no FragmentManager, as happens
     * when it is not attached to an activity.
     */
    protected void showTracerDialog(CustomerServiceItemEntity tracer){
        if(tracer != null && null != getFragmentManager()) {
            DialogHelper.showDialogFragment(TracerDialogFragment.newInstance(tracer), getFragmentManager(), TracerDialogFragment.TAG);
        }
    }


    /**
     * Records the entry point in UserSession before launching the quotes list for this demand and
     * its end time.
     */
    protected void openQuotesList(String demandGid,long endTime){
        UserSession.setFromWhereQuote("From_main");
        startActivity(XbcPOrderQuotesListActivity.createIntent(getContext(),demandGid,endTime));
    }

    protected void openOrderDetail(String orderGid, int type) {
        startActivity(VmOrderDetailActivity.createIntent(getContext(), orderGid));
    }

    /**
     * Maps the raw request status to a VmOrderStatusType before handing it to the flows screen.
     */
    protected void openFlows(String orderGid, int status) {
        startActivity(VmFlowsActivity.createIntent(getContext(),orderGid, VmOrderStatusType.getTypeByRequestStatus(status)));
    }

    /**
     * Builds the quotation web URL from the user gid, demand gid and quote gid and opens it in
     * H5PageActivity under the order-log title string.
     */
    private void openBookedH5Page(String demandGid,RequestCategoryType categoryType,String quoteGid,String vmUserGid){
        String url;
        url = UrlBuilder.usersDemandQuotationUrl(vmUserGid,demandGid,quoteGid);
        getContext().startActivity(H5PageActivity.newIntent(getContext(), url, getContext().getString(R.string.title_order_log)));
    }

    /**
     * Does nothing when the fragment has no FragmentManager.
     */
    public void showNoticeResult(boolean succeed,String text){
        if(null != getFragmentManager()) {
            NoticeCallbackDialogFragment.newInstance(NoticeRangeType.NOTICE_RANGE_ALL,succeed,text).showDialog(getFragmentManager(), NoticeCallbackDialogFragment.TAG);
        }
    }


    /**
     * Same as showNoticeResult, but also passes isCancelOrder to the result dialog.
     */
    public void showNoticeResultWithFlag(boolean succeed,String text,boolean isCancelOrder){
        if(null != getFragmentManager()) {
            NoticeCallbackDialogFragment.newInstance(NoticeRangeType.NOTICE_RANGE_ALL,succeed,text,isCancelOrder).showDialog(getFragmentManager(), NoticeCallbackDialogFragment.TAG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 comes from the demand-cancel screen; only a RESULT_OK return reloads
        // the list, so backing out leaves it as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            LogUtils.logDebug(TAG, "取消派单成功");
            onRefresh();
        }
    }
}
