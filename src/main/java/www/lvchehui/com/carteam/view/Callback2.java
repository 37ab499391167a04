/*
 * A generic callback with one method that receives a value of type T and returns nothing.
 */
package www.lvchehui.com.carteam.view;

public interface Callback2<T> {

    void accept(T value);

}
