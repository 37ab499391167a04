/*
 * Push SDK callback held by HomeVmActivity; onSuccess and onFailed both have empty bodies, so any
 * push result causes no action here.
 */
package www.lvchehui.com.carteam.modules.vm;

import com.alibaba.sdk.android.push.CommonCallback;

class HomeVmPushCallback implements CommonCallback {

    final HomeVmActivity activity;

    HomeVmPushCallback(HomeVmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailed(String s, String s1) {

    }

}
