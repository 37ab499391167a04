package www.lvchehui.com.carteam.http;

import org.xutils.common.Callback;

import www.lvchehui.com.carteam.tools.LogUtils;

/**
 * xUtils callback for ServerApi. xUtils parses the body into T (read from the subclass's type
 * argument), so use it as an anonymous class or a subclass with a concrete T. The base methods
 * only log; overrides call super first.
 */
public abstract class ResponseCallback<T> implements Callback.CommonCallback<T> {

    private static final String TAG = "ResponseCallback";

    @Override
    public void onSuccess(T result) {
        LogUtils.logDebug(TAG, "onSuccess: " + result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtils.logDebug(TAG, "onError: " + ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
