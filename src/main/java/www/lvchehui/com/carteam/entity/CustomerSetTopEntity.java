/*
 * Carries the pin state of a customer as a String, while CustomerUnitEntity keeps is_top as an
 * int.
 */
package www.lvchehui.com.carteam.entity;

/**
 * Description:客户置顶
 */

public class CustomerSetTopEntity {
    public String gid;
    public long update_user;
    public long update_time;
    public String is_top; //是否置顶(1是,0否)
}
