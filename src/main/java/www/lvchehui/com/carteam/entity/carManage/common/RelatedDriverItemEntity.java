package www.lvchehui.com.carteam.entity.carManage.common;

import java.io.Serializable;

/**
 * A driver that can be tied to an extra fund. type is a DriverType code, sex a GenderType code,
 * condition_star the rating in stars.
 */
public class RelatedDriverItemEntity implements Serializable {
    private String gid;
    private int type;
    private String name;
    private String phone;
    private Integer sex;
    private int condition_star;

    public String getGid() {
        return gid;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSex() {
        return sex;
    }

    public int getCondition_star() {
        return condition_star;
    }
}
