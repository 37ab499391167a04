/*
 * Ties one demand detail to a motorcade, a car and a driver, with the motorcade's money, the
 * driver's pay and the quote car type. The _info fields hold each party's details as plain
 * strings.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmFlowMotorcadeVehicleDriverEntity {

    public String gid;
    public String vehicle_demand_detail_gid;
    public String vehicle_demand_gid;
    public String motorcade_gid;
    public String cars_gid;
    public String drivers_gid;
    public int drivers_type;
    public String motorcade_money;
    public String motorcade_info;
    public String cars_info;
    public String drivers_info;
    public String drivers_pay_money;
    public int quote_car_type;
}
