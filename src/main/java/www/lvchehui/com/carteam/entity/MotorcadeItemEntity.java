/*
 * Registration form for a fleet, extending CheckItemEntity with company identity, region names and
 * ids, licence numbers and image URLs, bank account details and franchise-only fields. All fields
 * are public and unvalidated, so whoever fills them decides which are required for a given type or
 * out_type. toString renders the fields declared in this class, for inspection.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

/**
 * 车队入驻注册车队
 */
public class MotorcadeItemEntity extends CheckItemEntity{

    public String motorcade_gid;     //车队id
    public String name;              //车队名称
    /**
     * Type chooses which other fields apply, since previous_gid and intergral only carry meaning
     * for franchise fleets.
     */
    public int type;                 // 注册类型 1=标准车队, 2=个人车队
    public String legal_person_name;            // 法人姓名
    public String address;              // 注册地址
    public String province;           // 省
    public String city;                // 市
    public String area;                  // 区
    public String business_licence_number;  // 营业执照【 内容实体类中字段命名错误】
    public String business_licence_url;   // 营业执照
    public String road_manage_licence_url;  // 道路运输许可证
    public String road_manage_license_number;  // 道路运输许可证号 [ 因前后台不统一, 属性命名错误 ]
    public String bank;                              // 银行名称
    public String bank_area;                         // 所在支行
    public String bank_card;                         // 银行卡号
    public int bank_type;                            // 账户类型  1：对公，2：对私
    public String holder;                            // 开户名
    public String users_gid;                         // 用户id
    public String previous_gid;                           // 原车队gid, 适用与加盟车队
    public int intergral;                                 // 积分, 适用与加盟车队
    /**
     * A list so that several agreement links can be kept; it stays null until something assigns
     * it.
     */
    public List<String> protocol_url;                    // 入驻协议链接
    /**
     * Region ids are strings kept next to the region names above, so the two sets have to be
     * updated together.
     */
    public String province_id;                        //省ID
    public String city_id;                            //市ID
    public String area_id;                          //区ID
    public String brand_pic;                          // 品牌名称
    public int out_type;                           // 车队类型 1 政府, 2 车队支持政府, 3 非政府
    /**
     * Only fields declared here are printed; anything inherited from CheckItemEntity is left out
     * because super.toString is never called. String fields are wrapped in single quotes and a
     * null prints as null, protocol_url goes through List.toString, for example [a, b], and
     * out_type is wrapped in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "MotorcadeItemEntity{" +
                "motorcade_gid='" + motorcade_gid + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", legal_person_name='" + legal_person_name + '\'' +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", business_licence_url='" + business_licence_url + '\'' +
                ", business_licence_number='" + business_licence_number + '\'' +
                ", road_manage_licence_url='" + road_manage_licence_url + '\'' +
                ", road_manage_license_number='" + road_manage_license_number + '\'' +
                ", bank='" + bank + '\'' +
                ", bank_area='" + bank_area + '\'' +
                ", bank_card='" + bank_card + '\'' +
                ", bank_type=" + bank_type +
                ", holder='" + holder + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", previous_gid='" + previous_gid + '\'' +
                ", intergral=" + intergral +
                ", protocol_url=" + protocol_url +
                ", brand_pic='" + brand_pic + '\'' +
                ", province_id='" + province_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", area_id='" + area_id + '\'' +
                ", out_type='" + out_type + '\'' +
                '}';
    }
}
