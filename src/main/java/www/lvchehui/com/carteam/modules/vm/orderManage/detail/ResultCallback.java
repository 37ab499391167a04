/*
 * Single-method callback that delivers one String result to its listener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

public interface ResultCallback {
    void onResult(String res);
}
