/*
 * Serializable record of one vehicle: its gid, plate number and motorcade quote, kept as a String.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmVehicleItemEntity implements Serializable {
    public String cars_gid; // 车辆gid
    public String plate_number; // 车牌号
    public String motorcade_money;// 车队报价
}
