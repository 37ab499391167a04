/*
 * Serializable car record that bundles car, motorcade and contact fields and turns itself into
 * three smaller entities. toInnerVehicleItemEntity and toOuterVehicleItemEntity both copy the car
 * gid, model, plate and seat count; only the inner form also carries motorcade_gid.
 * toOuterMotorcadeItemEntity takes just the motorcade name and gid. Each conversion builds a new
 * target object, so later changes to the target leave this record as it was.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class VmCarsInfoEntity implements Serializable {

    public String cars_gid;
    public String motorcade_gid;
    public String identity_name;
    public String identity_phone;
    public String motorcade_name;
    public String quotation_min_price;
    /**
     * Held as a String; both vehicle converters turn it into an int through
     * NumberUtils.parseIntOrDefault.
     */
    public String seat_number_just;
    public String vehicle_model;
    public String plate_number;
    public int quote_car_type;
    public String motorcade_money;

    public InnerVehicleItemEntity toInnerVehicleItemEntity() {
        InnerVehicleItemEntity entity = new InnerVehicleItemEntity();
        entity.motorcade_gid = motorcade_gid;
        // The String seat count goes through NumberUtils.parseIntOrDefault rather than
        // Integer.parseInt before it is stored as an int.
        entity.seat_number_just = NumberUtils.parseIntOrDefault(seat_number_just);
        entity.vehicle_model = vehicle_model;
        entity.plate_number = plate_number;
        // cars_gid becomes the target's gid, so the vehicle entity is keyed by the car id, not the
        // motorcade id.
        entity.gid = cars_gid;
        return entity;
    }

    public OuterMotorcadeItemEntity toOuterMotorcadeItemEntity() {
        OuterMotorcadeItemEntity entity = new OuterMotorcadeItemEntity();
        entity.motorcade_name = motorcade_name;
        // Here gid receives motorcade_gid, whereas in the vehicle converters gid holds the car id.
        entity.gid = motorcade_gid;
        return entity;
    }

    public OuterVehicleItemEntity toOuterVehicleItemEntity() {
        OuterVehicleItemEntity entity = new OuterVehicleItemEntity();
        entity.seat_number_just = NumberUtils.parseIntOrDefault(seat_number_just);
        entity.vehicle_model = vehicle_model;
        entity.plate_number = plate_number;
        entity.gid = cars_gid;
        return entity;
    }
}
