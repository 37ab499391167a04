package www.lvchehui.com.carteam.callback;

/**
 * 状态改变回调
 */
public interface StateCallback {
    /**
     * 开始执行的回调
     */
    void onStart();

    /**
     * 执行完毕的回调
     */
    void onFinish();
}
