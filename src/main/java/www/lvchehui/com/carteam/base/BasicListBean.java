/*
 * Response wrapper like BasicBean, but resData is a list of T; toString prints the code, message
 * and list.
 */
package www.lvchehui.com.carteam.base;

import java.util.List;

/**
 * @desc: 最最基本的bean 只带有一个集合的信息
 */

public class BasicListBean<T> {

    public int errCode;
    public String resMsg;
    public List<T> resData;

    @Override
    public String toString() {
        return "BasicListBean{" +
                "errCode=" + errCode +
                ", resMsg='" + resMsg + '\'' +
                ", resData=" + resData +
                '}';
    }

}
