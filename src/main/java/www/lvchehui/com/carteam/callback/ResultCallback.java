/*
 * Single-method callback that hands back a result of type T.
 */
package www.lvchehui.com.carteam.callback;

public interface ResultCallback<T> {
    void onResult(T result);
}
