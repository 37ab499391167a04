/*
 * Single-method callback that is notified once debugging has been injected.
 */
package www.lvchehui.com.carteam.tools.anti;

public interface IAntiDebugCallback {

    /**
     * 当被注入调试后的回调
     */
    void beInjectedDebug();
}
