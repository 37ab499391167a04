/*
 * Receives WeChat Pay results. The WeChat SDK handle created in onCreate parses each incoming
 * intent, whether it came at launch or through onNewIntent, and calls back onResp. For result
 * codes 0, -1 and -2, onResp shows a toast, asks the server for the pay status keyed by the
 * response's extData, and finishes the activity. The success screen opens only when the code was 0
 * and the server query reports success.
 */
package www.lvchehui.com.carteam.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.SuccessOrFailActivitity;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created once in onCreate. onNewIntent reuses it for later results.
     */
    private IWXAPI api;

    /**
     * The observer captures errorCode. onGot never reads the server data; it branches only on the
     * WeChat code.
     */
    private void checkPayStatus(String extData, int errorCode) {
        XbcClient.queryPayStatus(extData, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                if (errorCode == 0) {
                    startActivity(SuccessOrFailActivitity.buildIntentWithMoney(WXPayEntryActivity.this, true, "ALIPAY", ""));
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This makes later getIntent calls return the newest result rather than the launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    // errCode: 0 = paid, -1 = failed, -2 = cancelled by the user
    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        // The cast assumes every response here is a PayResp; any other type throws
        // ClassCastException.
        PayResp payResp = (PayResp) resp;
        // Any other code gets no toast, no query and no finish.
        if (errCode == 0) {
            ToastUtils.showShortToast("支付成功");
            checkPayStatus(payResp.extData, errCode);
            finish();
        } else if (errCode == -1) {
            ToastUtils.showShortToast("支付失败");
            checkPayStatus(payResp.extData, errCode);
            finish();
        } else if (errCode == -2) {
            ToastUtils.showShortToast("取消支付");
            checkPayStatus(payResp.extData, errCode);
            finish();
        }
    }


}
