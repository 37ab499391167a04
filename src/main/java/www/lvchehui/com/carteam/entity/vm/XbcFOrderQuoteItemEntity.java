/*
 * Serializable record of one quoted order. It holds the quotation, demand and order ids; the
 * start, end, booking and driver time fields; and the deposit, security and invoice amounts as
 * Strings. It also nests records for the scheduler demand, crowdsourced demand, offline demand,
 * customer, assessment, price adjustment, cancel permission and follow-up info.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.AssessEntity;
import www.lvchehui.com.carteam.entity.AssessInfoEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandCancelEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyMotorcadeEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.GendanInfoEntity;
import www.lvchehui.com.carteam.entity.offlineBooking.MoneyInfoEntity;

public class XbcFOrderQuoteItemEntity implements Serializable {

    public String quotation_gid; // 调度gid

    public String demand_gid; // 调度需求gid  demand_gid

    public String vehicle_demand_gid;//众包报价gid  demand_gid

    public String begin_address;// 开始说明

    public String tmp_begin_address;

    // 开始时间
    public long begin_time;

    public int is_change_car;

    /**
     * Unlike begin_time, which is a long, end_time below is a String, so the two need different
     * parsing.
     */
    public int use_type;
    //结束时间
    public String end_time;

    /**
     * Pairs with confessmoney_note and with the confessmoney_motorcade list of
     * CollectionMoneyMotorcadeEntity records below.
     */
    public CollectionMoneyEntity confessmoney;

    /**
     * An int, while begin_time is a long; no unit is stated here.
     */
    public int end_booking_time;
    public String confessmoney_note;
    public List<CollectionMoneyMotorcadeEntity> confessmoney_motorcade;

    public int driver_status;

    public MoneyInfoEntity money_info; // 成交的钱
    public int is_daily;

    public String motorcade_quotation_money;

    public int chartered_type;

    public String vehicle_security_money;
    public String deposit;
    public String quotation_other_gid;


    public String order_gid;

    public String driver_time;
    //发票金额
    public String invoice_money;

    // 来自调度请求
    public XbcFOrderItemDemandEntity Demand;
    // 来自众包请求
    public XbcFOrderItemVmDemandEntity vehicle_demand;

    /**
     * Holds the offline side of the order, alongside Demand for scheduler requests and
     * vehicle_demand for crowdsourced ones.
     */
    public XbcFOrderItemOfflineDemandEntity underline_demand;
    // 客户信息
    public XbcFOrderItemPsgerEntity passenger_users_info;

    public AssessEntity assess;
    public AssessInfoEntity assess_info;
    /**
     * Field name is used exactly as declared, including its capital letter.
     */
    public QuoteAdjustmentEntity QuotationAdjuestment_new;
    // 有取消权限
    public OrderItemDemandCancelEntity demand_cancel;
    public GendanInfoEntity gendan_info;


}
