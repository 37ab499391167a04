/*
 * Hosts the order-cancel form and submits it. The intent carries the demand and order ids, which
 * setupViews stores and createFragment hands to XbcPOrderCancelFragment. The base class must call
 * setupViews before createFragment, or the fragment receives null ids. The filled-in parameters
 * arrive through onCancel, which posts them to the server behind a loading indicator and answers
 * with a modal dialog.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.XbcPOrderCancelParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class XbcPOrderCancelActivity extends BaseFragmentActivity implements OrderCancelListener {
    private String demandGid,orderGid;
    private static final String TAG = XbcPOrderCancelActivity.class.getSimpleName();

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.vm_order_cancel);
    }

    /**
     * Success and failure end the same way: a non-cancelable dialog whose single confirm button
     * posts ORDER_CANCEL and closes the activity. Success shows a fixed note that the cancel still
     * needs approval; failure shows the server's message.
     */
    @Override
    public void onCancel(XbcPOrderCancelParams params) {
        displayLoading();
        XbcClient.xbcPOrderOrderCancel(params, new EntityObserver<Object>() {

            @Override
            protected void onGot(Object entity, String msg, int code) {
                LogUtils.logDebug(TAG, "xbcPOrderOrderCancel: " + msg);
                CommonDialog.CommonDialogBuilder tipDialog = new CommonDialog.CommonDialogBuilder(XbcPOrderCancelActivity.this);
                tipDialog.setTitle("温馨提示").setMessage("提交成功,跟单员审核通过才能正式取消");
                tipDialog.setSingleButton(R.string.confirm, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	postEvent(EventType.ORDER_CANCEL);
                    	finish();
                    }
                }).setCancelable(false).create().show();
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                CommonDialog.CommonDialogBuilder tipDialog = new CommonDialog.CommonDialogBuilder(XbcPOrderCancelActivity.this);
                tipDialog.setTitle("温馨提示").setMessage(errorMsg);
                tipDialog.setSingleButton(R.string.confirm, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    	postEvent(EventType.ORDER_CANCEL);
                        finish();
                    }
                }).setCancelable(false).create().show();
            }

            // Hides the indicator shown by displayLoading at the start of onCancel.
            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    @Override
    protected Fragment createFragment() {
        return XbcPOrderCancelFragment.newInstance(demandGid,orderGid);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        demandGid = getIntent().getStringExtra("DEMAND_GID");
        orderGid = getIntent().getStringExtra("ORDER_GID");
    }
    
    
    /**
     * The extra keys written here must match the ones read in setupViews.
     */
    public static Intent newIntent(Context context,String demandGid,String orderGid) {
        Intent intent = new Intent(context, XbcPOrderCancelActivity.class);
        intent.putExtra("DEMAND_GID", demandGid);
        intent.putExtra("ORDER_GID", orderGid);
        return intent;
    }
}
