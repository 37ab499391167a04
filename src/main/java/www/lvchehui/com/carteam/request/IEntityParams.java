/*
 * Lets a document part report whether it is complete and whether another object differs from it.
 */
package www.lvchehui.com.carteam.request;

import java.io.Serializable;

/**
 * 实体参数
 */

public interface IEntityParams extends Serializable{

    /**
     * 实体参数是否非空
     */
    boolean isNoEmpty();
    boolean noEquals(Object o);
}
