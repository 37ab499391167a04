/*
 * Holds one vehicle row from the vehicle audit list: registration data, document numbers and image
 * URLs, audit and running status, and the fleet it belongs to. Unlike CarItemEntity it does not
 * extend CheckItemEntity, so check_status is declared here with its own code range, and
 * registration_first is a long rather than an int. Each field is public and filled straight from
 * the response. toString prints every field for logging and nests the text of car_photos_url and
 * motocade.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆管理-车辆审核(/cars/get/list)
 */

public class CarsGetListEntity implements Serializable {

    public String cars_gid;//字符	车辆Gid
    public String plate_number;//字符	车牌号码
    public String vehicle_model;//字符	车辆型号
    public String vehicle_color;//字符	车辆颜色
    public int seat_number_just;//整型	核载人数
    public int seat_number_sum_as;//整型	等效座位数
    public long registration_first;//整型	初次登记
    public String passanger_premium;//字符	客运证
    /**
     * This is one comma-separated String, while drive_licence_url below already arrives as a List.
     */
    public String passanger_premium_url;//字符	客运证图片数组，英文,分割
    public String drive_licence_number;//字	行驶证号码
    public List<String> drive_licence_url;//数组	行驶证图片数组
    public String road_transport_number;//字	道路运输证
    public String road_transport_url;//字	道路运输图片数组，英文,分割
    public int manage_scope;//	整型	经营范围（1小包2中包3大包9网约车）
    public CarPhotosUrlEntity car_photos_url;//	数组	车辆照片数组
    public String car_describe;//	字符	车辆描述
    public String motorcade_gid;//	字符	车队Gid
    public int check_status;//	整性	审核状态（-1,车审核失败， 0 审核中， 1 审核成功）
    public int runing_status;//	整型	运行状态0，待审核1，空闲2，代报价3，已报价4，已预约/已接定金5，已接全款6，司机出行，应该是跟订单走7，卸载 8,待收单
    /**
     * Typed as Object, so any JSON value fits here, and toString prints it through its own
     * toString or as null.
     */
    public Object check_reason;//	字符	审核原因
    public MotorcadeBean motocade;
    public String Car_use;
    public String car_xingxiang_img;//有无车图片

    @Override
    public String toString() {
        return "CarsGetListEntity{" +
                "cars_gid='" + cars_gid + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", vehicle_color='" + vehicle_color + '\'' +
                ", seat_number_just=" + seat_number_just +
                ", seat_number_sum_as=" + seat_number_sum_as +
                ", registration_first=" + registration_first +
                ", passanger_premium='" + passanger_premium + '\'' +
                ", passanger_premium_url='" + passanger_premium_url + '\'' +
                ", drive_licence_number='" + drive_licence_number + '\'' +
                ", drive_licence_url=" + drive_licence_url +
                ", road_transport_number='" + road_transport_number + '\'' +
                ", road_transport_url='" + road_transport_url + '\'' +
                ", manage_scope=" + manage_scope +
                ", car_photos_url=" + car_photos_url +
                ", car_describe='" + car_describe + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", check_status=" + check_status +
                ", runing_status=" + runing_status +
                ", check_reason=" + check_reason +
                ", motocade=" + motocade +
                ", Car_use='" + Car_use + '\'' +
                ", car_xingxiang_img='" + car_xingxiang_img + '\'' +
                '}';
    }

    /**
     * Nested fleet summary kept in the motocade field. It is Serializable too, so a
     * CarsGetListEntity that holds one can still be serialized.
     */
    public static class MotorcadeBean implements Serializable{
        public int type;
        public String name;

        @Override
        public String toString() {
            return "MotorcadeBean{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
