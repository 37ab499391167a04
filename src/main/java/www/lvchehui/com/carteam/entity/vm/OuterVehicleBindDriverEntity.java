/*
 * Serializable driver bound to an outside vehicle, with a conversion to VmDriverItemEntity.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class OuterVehicleBindDriverEntity implements Serializable {
    public String drivers_gid;
    public String drivers_name;
    public String drivers_phone;
    public String drivers_type;

    public OuterVehicleBindDriverEntity() {
    }

    /**
     * Renames while copying, from drivers_name to name and from drivers_phone to phone.
     * drivers_gid and drivers_type keep their names.
     */
    public VmDriverItemEntity toDriverEntity() {
        VmDriverItemEntity entity = new VmDriverItemEntity();
        entity.drivers_gid = this.drivers_gid;
        entity.name = this.drivers_name;
        entity.phone = this.drivers_phone;
        entity.drivers_type = this.drivers_type;
        return entity;
    }
}
