/*
 * Serializable row for a quoted car's driver notice. It holds the car's id, plate, model and seat
 * count, the driver's name, phone and id, the outside motorcade name, and the notice status flags.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmNoticeDriverItemEntity implements Serializable{

    public String qcar_gid;
    public int quote_car_type;
    public String plate_number;
    public String vehicle_model;
    public String driver_name;
    public String driver_phone;

    public String driver_gid;

    public String out_moto_name;
    public int seat_number_just;
    public int notice_driver_status;
    public int is_modity_detail;

    public int notice_contact_status;

    public VmNoticeDriverItemEntity() {
    }
}
