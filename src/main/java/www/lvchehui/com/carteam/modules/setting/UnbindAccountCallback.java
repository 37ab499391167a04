/*
 * Receives the result of unbinding the push account during logout; both success and failure are
 * ignored, so logout carries on either way.
 */
package www.lvchehui.com.carteam.modules.setting;

import com.alibaba.sdk.android.push.CommonCallback;

class UnbindAccountCallback implements CommonCallback {
    final SettingActivity activity;

    UnbindAccountCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        //阿里云取消绑定成功
    }

    @Override
    public void onFailed(String s, String s1) {
        //阿里云取消绑定失败
    }
}
