/*
 * Lists push messages twenty per page and reloads them each time the screen resumes. initRequest
 * asks the server for a page, convertToBeanList hands that page's items to the base list, and
 * MsgAdapter draws each item's text and time. Tapping a row opens the screen named by the
 * message's scene, first marking the message read on the server unless its status is 3 or it has
 * no id. A title-bar action asks for confirmation and then marks all messages read.
 */
package www.lvchehui.com.carteam.modules;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListAct;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.PushDetailGetListBean;
import www.lvchehui.com.carteam.bean.SetReadBean;
import www.lvchehui.com.carteam.entity.ContentEntity;
import www.lvchehui.com.carteam.entity.MsgItemEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.creditvalue.CreditValueActivity;
import www.lvchehui.com.carteam.modules.finance.FinanceManageActivity;
import www.lvchehui.com.carteam.modules.fleet.FleetManageActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.booked.BookedActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car.CircuitCharteredCarActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.completed.CompletedActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.indriving.OrdersDrivingActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.real_time_quote.RealTimeQuoteActivity;
import www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car.WillfulCharteredCarActivity;
import www.lvchehui.com.carteam.modules.xlevel.XLevelActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TextHelper;

public class MsgCenterActivity extends BaseListAct<PushDetailGetListBean> {

    /**
     * Rows come from the base adapter's items list, and each entry is cast to MsgItemEntity.
     */
    class MsgAdapter extends BasePageAdapter {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_center_rv, parent, false);
            return new MsgViewHolder(view);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MsgViewHolder) {
                MsgViewHolder viewHolder = (MsgViewHolder) holder;
                // A null item or null content clears the row and returns before the click listener is set.
                final MsgItemEntity item = ((MsgItemEntity) items.get(position));
                if (item == null) {
                    clearRow(viewHolder);
                    return;
                }
                final ContentEntity content = item.content;
                if (content == null) {
                    clearRow(viewHolder);
                    return;
                }

                // The summary is preferred, then the title. If both are empty, the text view is
                // cleared.
                if (!TextUtils.isEmpty(content.summary)) {
                    viewHolder.contentView.setText(content.summary);
                } else if (!TextUtils.isEmpty(content.title)) {
                    viewHolder.contentView.setText(content.title);
                } else {
                    viewHolder.contentView.setText("");
                }
                // update_time is in seconds. Multiplying by the long 1000L keeps the arithmetic in
                // long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms without overflowing
                // an int.
                String strTime = TextHelper.formatDate(content.update_time*1000L, "yyyy年MM月dd日 HH:mm");
                viewHolder.timeView.setText(strTime);

                // The listener captures item, content, position and this status at bind time.
                // Status 3 or a missing id opens the scene directly; otherwise the read call runs
                // first and the scene opens only after it succeeds.
                final int pushStatus=item.push_status;
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(pushStatus==3||TextUtils.isEmpty(item.push_detail_gid)){
                        openScene(content.scene);
                    }else{
                        markReadThenOpen(item.push_detail_gid, position, content.scene);
                    }
                }
            });
            }
        }

        /**
         * Rows are recycled, so the listener is removed as well. Otherwise a row reused for an
         * empty item would keep the previous item's click action.
         */
        private void clearRow(MsgViewHolder viewHolder) {
            viewHolder.contentView.setText("");
            viewHolder.timeView.setText("");
            viewHolder.itemLayout.setOnClickListener(null);
        }

        class MsgViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(R.id.tv_content)
            private TextView contentView;
            @ViewInject(R.id.tv_date)
            private TextView timeView;
            @ViewInject(R.id.ll_item)
            private LinearLayout itemLayout;

            /**
             * xUtils fills the three annotated fields from itemView, and they stay null until
             * inject runs.
             */
            public MsgViewHolder(View itemView) {
                super(itemView);
                x.view().inject(this, itemView);
            }
        }
    }

    @Override
    protected org.xutils.common.Callback.Cancelable initRequest(int page) {
        // Requests the given page at the configured page size with the fixed argument 2. This
        // activity is passed as the callback, so the results return through the base class.
        return ServerApi.getInstance().getPushDetailList(page, getSizeInPage(), 2, this);
    }

    @Override
    protected BasePageAdapter initAdapter() {
        return new MsgAdapter();
    }

    @Override
    protected List convertToBeanList(PushDetailGetListBean pushDetailGetListBean) {
        // An errCode of -1 yields null in place of the page's items.
        return pushDetailGetListBean.errCode == -1 ? null : pushDetailGetListBean.resData;
    }

    @Override
    protected int getSizeInPage() {
        return 20;
    }

    @Override
    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected boolean isSwipeRefreshLayoutEnabled() {
        return true;
    }

    @Override
    protected boolean isDataGot() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title bar gets the message-center title and a right-hand clear label. The default
        // submit view is hidden, and the label's text view receives the clear-all click.
        setTitleV(mTitleView,getString(R.string.msg_center),getString(R.string.clear));
        m_tv_submit_ok.setVisibility(View.GONE);
        TextView clearText=(TextView) mTitleView.findViewById(R.id.m_tv_navi_right_text);
        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsgDialog(getString(R.string.clear_all_is_read),new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtils.logDebug("确定");
                        // A toast appears only when the code is 1. The list is not reloaded here, so
                        // it refreshes on the next reload.
                        XbcClient.setAllMsgRead(new EntityObserver<Object>() {
                            @Override
                            protected void onGot(Object o, String msg, int code) {
                                if(code==1){
                                    MsgCenterActivity.this.showToast(msg);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes read states after the user returns from a scene
        // screen.
        reloadData();
    }

    /**
     * The scene opens only from onSuccess, and an errCode of -1 returns before that. A message the
     * server refuses to mark read therefore leaves the user on the list.
     */
    private void markReadThenOpen(String msgId, final int pos, final String scene) {
        ServerApi.getInstance().setPushDetailRead(msgId, new ResponseCallback<SetReadBean>() {
            @Override
            public void onSuccess(SetReadBean setReadBean) {
                super.onSuccess(setReadBean);
                if (setReadBean.errCode == -1) {
                    return;
                }
                getAdapter();
                openScene(scene);
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MsgCenterActivity.class);
    }

    /**
     * An empty scene opens nothing, and so does a scene without an underscore, because the whole
     * switch sits inside the underscore check.
     */
    private void openScene(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return;
        }
        if (scene.contains("_")) {
            int underscoreIndex = scene.indexOf("_");
            // The status is everything after the first underscore. For example, "Order_201" gives
            // "201" and opens fleet management, while "X_PullDemandToPassenger_204" gives
            // "PullDemandToPassenger_204" and opens the real-time quote screen. A trailing
            // underscore gives an empty status, which stays "0" and returns.
            String statusStr = scene.substring(underscoreIndex + 1, scene.length());
            LogUtils.logDebug("场景状态码：" + statusStr);
            String status = "0";
            if (!TextUtils.isEmpty(statusStr)) {
                status = String.valueOf(statusStr);
            }
            if (status.equals("0")) {
                return;
            }
            switch (status) {
                case "201":
                    openFleetManage();
                    break;
                case "202":
                    openCreditValue();
                    break;
                case "203":
                    openXLevel();
                    break;
                case "PullDemandToPassenger_204":
                    openRealTimeQuote();
                    break;
                case "PullDemandOtherToPassenger_204":
                    openCircuitCharteredCar();
                    break;
                case "PullDemandOtherThreePassenger_204":
                    openWillfulCharteredCar();
                    break;

                // This opens the same real-time quote screen as the first 204 case.
                case "205":
                    openRealTimeQuoteAgain();
                    break;
                case "206":
                    openCompleted();
                    break;

                case "207":
                    openBookedActivity();
                    break;
                case "208":
                    openOrdersDriving();
                    break;
                case "209":
                    openFinanceManage();
                    break;
                // Unrecognised statuses open nothing.
                default:
                    break;
            }
        }
    }
    /**
     * Each open method below starts one activity from that activity's intent factory; this one
     * passes the fixed argument 1.
     */
    private void openFinanceManage(){
        startActivity(FinanceManageActivity.createIntent(this, 1));
    }
    private void openOrdersDriving (){
        startActivity(OrdersDrivingActivity.newIntent(this));
    }
    //订单完成
    private void openCompleted(){
        startActivity(CompletedActivity.newIntent(this));
    }
    //实时报价
    private void openRealTimeQuote(){
        startActivity(RealTimeQuoteActivity.newIntent(this));
    }
    private void openRealTimeQuoteAgain(){
        startActivity(RealTimeQuoteActivity.newIntent(this));
    }
    //线路包车
    private void openCircuitCharteredCar(){
        startActivity(CircuitCharteredCarActivity.createIntent(this));
    }
    //定向包车
    private void openWillfulCharteredCar(){
        startActivity(WillfulCharteredCarActivity.createIntent(this));
    }
    //已预约页
    private void openBookedActivity(){
        startActivity(BookedActivity.newIntent(this));
    }
    private void openFleetManage(){
        startActivity(FleetManageActivity.newIntent(this));
    }
    private void openCreditValue(){
        startActivity(CreditValueActivity.createIntent(this));
    }
    private void openXLevel(){
        startActivity(XLevelActivity.newIntent(this));
    }
}
