/*
 * Holds a list of items of type T together with a totalcount number; toString prints both fields.
 */
package www.lvchehui.com.carteam.base;

import java.util.List;

/**
 * @desc: 带有总数的一个集合的bean
 */

public class BasicListCountBean<T> {
    public int      totalcount;
    public List<T> list;

    @Override
    public String toString() {
        return "BasicListCountBean{" +
                "totalcount=" + totalcount +
                ", list=" + list +
                '}';
    }
}
