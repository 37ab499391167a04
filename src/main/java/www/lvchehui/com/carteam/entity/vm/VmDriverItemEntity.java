/*
 * Serializable driver record for lists. It holds name, phone, sex, rating, working status, type,
 * demand count and id, and can turn itself into the entity used to bind a driver to an outer
 * vehicle.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmDriverItemEntity implements Serializable{

    public String name;
    public String phone;
    public int sex;
    public String condition_star;
    public String working_status;
    public String drivers_type;
    public int demand_count;
    public String drivers_gid;

    /**
     * VmDriversInfoEntity.toDriver writes the driver's name into name, not into true_name, and
     * toString leaves true_name out.
     */
    public String true_name;

    public VmDriverItemEntity() {
    }

    @Override
    public String toString() {
        // Prints every field except true_name.
        return "VmDriverItemEntity{" +
                "name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", condition_star='" + condition_star + '\'' +
                ", working_status='" + working_status + '\'' +
                ", drivers_type='" + drivers_type + '\'' +
                ", demand_count=" + demand_count +
                ", drivers_gid='" + drivers_gid + '\'' +
                '}';
    }

    /**
     * name and phone go to the target's drivers_name and drivers_phone. Sex, rating, working
     * status and demand count are not carried over.
     */
    public OuterVehicleBindDriverEntity toOuterVehicleBindDriverEntity() {
        OuterVehicleBindDriverEntity entity = new OuterVehicleBindDriverEntity();
        entity.drivers_gid = drivers_gid;
        entity.drivers_name = name;
        entity.drivers_phone = phone;
        entity.drivers_type = drivers_type;
        return entity;
    }
}
