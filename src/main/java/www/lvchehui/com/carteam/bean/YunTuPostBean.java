package www.lvchehui.com.carteam.bean;

public class YunTuPostBean {


    /**
     * order_gid : 订单id
     * _name : 车机名称
     * _address : 车机当前所在的地址信息
     * _location : 车机当前的经纬度
     * plate_number : 车牌号
     * driver_gid : 司机id
     * driver_name : 司机名称
     * driver_phone : 司机电话
     */

    public String _id;
    public String order_gid;
    public String _name;
    public String _address;
    public String _location;
    public String plate_number;
    public String driver_gid;
    public String driver_name;
    public String driver_phone;
}
