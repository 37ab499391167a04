package www.lvchehui.com.carteam.entity;

/**
 * 车队列表返回的实体类
 */
public class MotorcadeEntity {
    /**
     * Test bits with AND: type 3 has both bit 1 and bit 2 set.
     */
    public int type;            // 按位判断: 1控制后台权限显示 2控制后台权限显示   旧逻辑:1:标准车队,2:个人车队
    public String name;         // 车队名称
    public String legal_person_name;   // 法人姓名
    public String address;      // 注册地址
    public String users_gid;     // 车队id
    public String city;         // 市
    public String province;      //省
    public int volume;          // 销量
    public int fake_volume;     // 车队陪跑销量
    public int update_time;         // 申请日期
    public int add_time;             // 成立日期
}
