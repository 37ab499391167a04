/*
 * Two public String fields with no behaviour; both start null.
 */
package www.lvchehui.com.carteam.entity.vm;

/**
 * Description: 从需求列表获取后台的车队相关信息
 */
public class XbcPOrderItemMotorcadeInfoEntity {
    public String users_gid;    //车队的GID
    public String name;

}
