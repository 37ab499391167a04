package www.lvchehui.com.carteam.entity;

/**
 * Status codes differ per field, so check each field against its own listed values.
 */
public class LeaderQualityEntity {

    public int car_status;      //车辆认证   是否已认证 11未添加车辆  0 未审核 1已认证 2未通过

    public int identity_status; //身份认证 1已认证 其他未认证

    public int driver_status;   //驾驶认证 1 已认证 2 未通过 11 未添加驾驶员

    public int motor_status; //车队信息 0 未提交 10已提交 20 已认证 30 未通过

    public int vehicle_status; // 车辆绑定 0 未绑定 1绑定 2取消绑定
}
