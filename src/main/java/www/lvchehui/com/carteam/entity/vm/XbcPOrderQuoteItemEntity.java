/*
 * Public-field holder for one quote plus two lists, cars_info and motorcade_info. Either list
 * stays null when not filled. Unlike most entities here, it does not implement Serializable.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

import www.lvchehui.com.carteam.entity.CarEntity;
import www.lvchehui.com.carteam.entity.MotorcadeEntity;

/**
 * Description: 获取报价时返回的数据的实体类，包括报价的基本信息，以及小巴的基本信息和可用车辆信息
 */
public class XbcPOrderQuoteItemEntity {

    public String belong_users_gid;
    public String brokerage_money;
    public long end_booking_time;
    public String invoice_money;
    public String quotation_gid;
    public String gid;
    public String motorcade_quotation_money;
    public List<CarEntity> cars_info;   //当用户选择满车租用的时候，小巴返回的可用车辆信息，
    public List<MotorcadeEntity> motorcade_info;     //当用户选择整xxInfo.json包、一口价的时候，小巴的相关信息

}
