/*
 * Generic response wrapper holding an error code, a message and one resData payload of type T;
 * toString prints all three.
 */
package www.lvchehui.com.carteam.base;

/**
 * @desc: 最基本的bean  只带有一个对象的信息
 */

public class BasicBean<T> {
    public int errCode;
    public String resMsg;
    public T      resData;

    @Override
    public String toString() {
        return "BasicBean{" +
                "errCode=" + errCode +
                ", resMsg='" + resMsg + '\'' +
                ", resData=" + resData +
                '}';
    }
}
