/*
 * Serializable driver entry that can be converted into the driver type used elsewhere.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class OutVehicleDriverItemEntity implements Serializable {
    public String drivers_gid;
    public String drivers_type;
    public String name;
    public String phone;

    public OutVehicleDriverItemEntity() {
    }

    /**
     * Copies the four fields one-to-one into a new VmDriverItemEntity. The two objects then share
     * the same String references.
     */
    public VmDriverItemEntity toDriverEntity() {
        VmDriverItemEntity entity = new VmDriverItemEntity();
        entity.drivers_gid = this.drivers_gid;
        entity.name = this.name;
        entity.phone = this.phone;
        entity.drivers_type = this.drivers_type;
        return entity;
    }
}
