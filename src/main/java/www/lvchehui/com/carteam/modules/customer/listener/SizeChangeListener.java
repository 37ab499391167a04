/*
 * Callback that receives a new width and height, in that order.
 */
package www.lvchehui.com.carteam.modules.customer.listener;

public interface SizeChangeListener {
    void onSizeChanged(int w, int h);
}
