/*
 * Serializable summary of one motorcade: its money totals as Strings, its name and id, the quote
 * car type and the vehicles it supplies.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

public class VmMotorcadeEntity implements Serializable{

    public String all_drivers_pay_money;
    public String all_motorcade_money;
    public String motor_no_tell_money;
    public String motorcade_gid;
    public String no_confirm_money;
    public String motorcade_name;
    public String no_settle_money;
    public List<VmVehicleItemEntity> cars_list;
    public int quote_car_type;
}
