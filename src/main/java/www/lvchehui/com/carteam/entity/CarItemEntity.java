/*
 * Holds one vehicle record of a fleet, with registration, document and photo data, and inherits
 * audit times, audit status and part of its text output from CheckItemEntity. Registration and
 * document data sit in public fields that callers read and write directly. The quote data for
 * independent rental sits in private fields behind getters and setters. The class and the types it
 * embeds implement Serializable, so an instance can go through Java serialization as long as the
 * list put into drive_licence_url is serializable too.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆信息
 *
 * @see CheckItemEntity
 */

public class CarItemEntity extends CheckItemEntity implements Serializable {


    public String motorcade_gid;
    public String cars_gid;
    public int runing_status;//0待审核1审核通过2审核失败4禁用
    public String previous_gid;//上一Gid（最后一条记录这个字段为空）
    public String plate_number;//车牌号码
    public String vehicle_model;//车辆型号
    public String vehicle_color;//车辆颜色
    public int seat_number_just;//核载人数
    public int seat_number_sum_as;//等效座位数
    public int registration_first;//初次登记
    public String passanger_premium;//客运证
    /**
     * Held as one String, not a List like drive_licence_url, so splitting it into separate image
     * URLs is left to the code that reads it.
     */
    public String passanger_premium_url;//客运证图片数组，英文, 分割
    public String drive_licence_number;//行驶证号码
    public List<String> drive_licence_url;//行驶证图片数组
    public String road_transport_number;//道路运输证
    public String road_transport_url;//道路运输图片数组
    public int manage_scope;//经营范围1小包2中包3大包9网约车
    public CarPhotosUrlEntity car_photos_url;//车辆照片
    public String car_describe;//车辆描述
    public int edit_status;//1,可修改，0不可修改
    public String car_xingxiang_img;//有无车图片

    //报价相关信息 独立租用车要用
    private int useType;//使用类型1独立租用2捆绑车辆3公司用车
    private String price;//独立租用车辆报价
    private String overTimeMoney;//独立租用车辆超时费率单位（元/小时）
    private String overKiloMoney;//独立租用车辆超公里费率单位（元/公里）

    /**
     * These are boxed Boolean and Integer, so both getters return null until a setter has run, and
     * unboxing that null into boolean or int throws NullPointerException.
     */
    private Boolean isChangeFlag;//true表示修改了要报价的信息
    private Integer onlineStatus;//车辆是否在线

    public Boolean getChangeFlag() {
        return isChangeFlag;
    }

    public Integer getOnlineStatus() {
        return onlineStatus;
    }

    public String getOverKiloMoney() {
        return overKiloMoney;
    }

    public String getOverTimeMoney() {
        return overTimeMoney;
    }

    public String getPrice() {
        return price;
    }

    public int getUseType() {
        return useType;
    }

    public void setChangeFlag(Boolean changeFlag) {
        isChangeFlag = changeFlag;
    }

    public void setOnlineStatus(Integer onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public void setOverKiloMoney(String overKiloMoney) {
        this.overKiloMoney = overKiloMoney;
    }

    public void setOverTimeMoney(String overTimeMoney) {
        this.overTimeMoney = overTimeMoney;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    @Override
    public String toString() {
        // Builds a one-line text of the public registration fields, then appends the inherited
        // add_time, update_time and check_status through super.toString().
        return "CarItemEntity{" +
                "motorcade_gid='" + motorcade_gid + '\'' +
                ", cars_gid='" + cars_gid + '\'' +
                ", runing_status=" + runing_status +
                ", previous_gid='" + previous_gid + '\'' +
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
                ", car_xingxiang_img='" + car_xingxiang_img + '\'' +
                "} " + super.toString();
    }


}
