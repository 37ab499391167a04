package www.lvchehui.com.carteam.entity;

import java.util.List;

/**
 * 车队详情
 */
public class MotorcadeDetailEntity {
    public String users_gid;
    public String motorcade_gid;
    /**
     * An int cannot hold a millisecond epoch, so this value is in seconds. Multiply by 1000 for
     * Date, e.g. 1500000000 becomes 1500000000000.
     */
    public int add_time;                    // 时间戳 他只报非零数字
    public String name;                     // 车队名称
    public String legal_person_name;        // 法人
    public String address;                  // 成立地址
    public String province;                 // 省
    public String city;                     // 市
    public String area;                     // 区
    public String province_id;          // 省ID
    public String city_id;              // 市ID
    public String area_id;              // 区ID
    public String business_licence_url;     // 营业执照
    public String business_licence_number;  // 营业执照编号
    public String road_manage_licence_url;  // 道路运输许可证url
    public String road_manage_license_number;   // 道路运输许可证编号
    public String icopic;                       // 车队logo
    public String show_pic;                     //欢迎展示页
    public int type;                        // 1.标准车队，2.加盟车队
    public String bank;                     // 银行名称
    public String bank_area;                // 开户地
    public String bank_card;                // 银行帐号
    public int bank_type;                   // 账户类型  1：对公，2：对私
    public String holder;                   // 开户名
    public int out_type;                   // 入驻类型  1 政府, 2:政府支持, 3:非政府
    public String previous_gid;    // 原车队id
    public String brand_pic;        //品牌名称
    public int intergral;       //积分  2 =加入品牌 3创建品牌
    /**
     * ver is a string, so compare it with "20", not the int 20.
     */
    public String ver;        //审核状态 2 审核不通过, 10提交待审核, 20通过
    public int check_status;    // 1停用，2启用(无审核通过字段)
    public int fake_volume;     // 销量陪跑
    public String gendan_manage_gid;        // 接入跟单id
    public List<String> protocol_url;       // 入驻协议链接
}
