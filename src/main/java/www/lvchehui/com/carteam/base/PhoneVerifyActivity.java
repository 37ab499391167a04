/*
 * Runs a two-step captcha check and then asks the server to send an SMS code to a phone number.
 * startVerify builds a fresh config and starts the SDK's custom flow. When the user taps the SDK
 * button, requestVerifyInfo fetches the first-step JSON from the server and hands it back to the
 * SDK. The dialog result is parsed and passed with the phone number to sendCaptcha. The server
 * reply then drives the success or failure dialog and the subclass hooks. geetestUtils is created
 * in onCreate and released in onDestroy, so startVerify must run between them.
 */
package www.lvchehui.com.carteam.base;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;

import org.json.JSONObject;

import www.lvchehui.com.carteam.build.AppConfig;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.entity.VerifyResultEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.JsonUtils2;

public abstract class PhoneVerifyActivity extends SimpleActivity {

    /**
     * Created in onCreate; startVerify and onConfigurationChanged rely on that having run.
     */
    private GT3GeetestUtils geetestUtils;
    /**
     * Rebuilt on every startVerify; requestVerifyInfo writes the server JSON into the config from
     * the latest call.
     */
    private GT3ConfigBean configBean;

    /**
     * If reading or parsing the body throws, the stack trace is printed and null is passed to
     * setApi1Json; getGeetest then continues the SDK flow either way.
     */
    @SuppressLint("CheckResult")
    private void requestVerifyInfo() {
        XbcClient.verifyInfo(responseBody -> {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseBody.string());
            } catch (Exception e) {
                e.printStackTrace();
            }
            configBean.setApi1Json(jsonObject);
            geetestUtils.getGeetest();
        });
    }
    protected void startVerify(String phone) {
        configBean = new GT3ConfigBean();
        // Pattern 1, no fixed language, and 10000 ms (10 s) timeouts for both the request and the
        // web view.
        configBean.setPattern(1);
        configBean.setCanceledOnTouchOutside(false);
        configBean.setLang(null);
        configBean.setTimeout(10000);
        configBean.setWebviewTimeout(10000);
        configBean.setListener(new GT3Listener() {
            @Override
            public void onButtonClick() {
                requestVerifyInfo();
            }

            @Override
            public void onDialogResult(String result) {
                String msg = "GT3BaseListener-->onDialogResult-->" + result;
                // When parsing gives null, the failed dialog is shown and no SMS request is sent.
                VerifyResultEntity verifyResultEntity = JsonUtils2.fromJson(result, VerifyResultEntity.class);
                if (verifyResultEntity != null) {
                    sendCaptcha(verifyResultEntity, phone);
                } else {
                    geetestUtils.showFailedDialog();
                }
            }

            @Override
            public void onStatistics(String result) {
                String msg = "GT3BaseListener-->onStatistics-->" + result;
            }

            @Override
            public void onClosed(int type) {
                String msg = "GT3BaseListener-->onClosed-->" + type;
                // Passes the close type to the subclass hook.
                onGeetestClosed(type);
            }

            @Override
            public void onSuccess(String result) {
                String msg = "GT3BaseListener-->onSuccess-->" + result;
            }

            @Override
            public void onFailed(GT3ErrorBean error) {
                String msg = "GT3BaseListener-->onFailed-->" + error.toString();
            }

            @Override
            public void onDialogReady(String result) {
                String msg = "GT3BaseListener-->onDialogReady-->" + result;
            }

            @Override
            public void onReceiveCaptchaCode(int result) {
                String msg = "GT3BaseListener-->onReceiveCaptchaCode-->" + result;
            }
        });
        // init must come before startCustomFlow so the flow uses this config and listener.
        geetestUtils.init(configBean);
        geetestUtils.startCustomFlow();
    }

    @Override
    public void onBackPressed() {
        System.exit(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        geetestUtils.changeDialogLayout();  // 屏幕宽或者高发生变化时，调用该方法
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        geetestUtils = new GT3GeetestUtils(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        geetestUtils.destory();
    }

    /**
     * 获取短信验证码
     */
    private void sendCaptcha(VerifyResultEntity verifyResult, String phone) {
        XbcClient.sendCaptcha(verifyResult, phone, new EntityObserver<CaptchaEntity>() {
            @Override
            protected void onGot(CaptchaEntity entity, String message, int code) {
                // Code 101 takes the success branch: success dialog, the code shown as a toast in
                // debug builds, then onCaptchaVerified. Any other code shows the failed dialog,
                // toasts the server message and calls onVerifyFailed.
                if (code == 101) {
                    geetestUtils.showSuccessDialog();
                    if (AppConfig.debugEnv) {
                        showToast(entity.code);
                    }
                    onCaptchaVerified(entity);
                } else {
                    geetestUtils.showFailedDialog();
                    showToast(message);
                    onVerifyFailed(message);
                }
            }
            @Override
            protected void onFailed(String message) {
                // Request failure: the message goes into an error dialog rather than a toast, and
                // the failure hook still runs.
                super.onFailed(message);
                geetestUtils.showFailedDialog();
                showErrorDialog(message);
                onVerifyFailed(message);
            }
            @Override
            protected void onFinished() {
                super.onFinished();
                // Runs from the observer's finish callback, so subclasses can clear busy state
                // here.
                onVerifyFinished();
            }
        });
    }
    protected abstract void onCaptchaVerified(CaptchaEntity entity);
    protected abstract void onVerifyFinished();
    /**
     * Default failure and close hooks do nothing; subclasses override them as needed.
     */
    protected void onVerifyFailed(String message) {}
    protected void onGeetestClosed(int type) {}
}
