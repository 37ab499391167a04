/*
 * Serializable driver entry for the dispatch driver lists. It is created only through two static
 * factories, which map one of two driver entity types onto the same four fields. The private
 * constructor presets drivers_type to 0, and a factory then overwrites it.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriversInfoEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 表单/参数：车调，司机列表参数，用在内、外调里
 */
public class GenericDriverParams implements Serializable {
    private String driver_gid;
    private Integer drivers_type;
    private String name;
    private String phone;

    /**
     * Presets drivers_type to 0; both factories then replace it with a value taken from the
     * entity.
     */
    private GenericDriverParams() {
        drivers_type = 0;
    }

    /**
     * Reads every value through the entity's getters and stores drivers_type exactly as getType
     * returns it.
     */
    public static GenericDriverParams newInstance(RelatedDriverItemEntity entity) {
        GenericDriverParams params = new GenericDriverParams();
        params.driver_gid = entity.getGid();
        params.drivers_type = entity.getType();
        params.name = entity.getName();
        params.phone = entity.getPhone();
        return params;
    }

    /**
     * Here drivers_type arrives on the entity as text and is converted through
     * NumberUtils.parseIntOrDefault, and the name is taken from true_name.
     */
    public static GenericDriverParams newInstance(VmDriversInfoEntity entity) {
        GenericDriverParams params = new GenericDriverParams();
        params.driver_gid = entity.drivers_gid;
        params.drivers_type = NumberUtils.parseIntOrDefault(entity.drivers_type);
        params.name = entity.true_name;
        params.phone = entity.phone;
        return params;
    }

    public String getDriver_gid() {
        return driver_gid;
    }

    public Integer getDrivers_type() {
        return drivers_type;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setDriver_gid(String driver_gid) {
        this.driver_gid = driver_gid;
    }

    public void setDrivers_type(Integer drivers_type) {
        this.drivers_type = drivers_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
