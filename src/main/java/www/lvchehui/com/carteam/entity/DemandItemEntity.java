/*
 * Holds one row of a demand list as public fields. It nests the quote in DemandItemQuoteEntity,
 * the order in DemandItemOrderEntity, gendan staff in CustomerServiceItemEntity, adjustments as
 * QuoteAdjustmentEntity lists and any cancellation in XbcPOrderCancelEntity.
 */
package www.lvchehui.com.carteam.entity;

import java.util.List;

import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelEntity;

/**
 * 需求接单列表项
 * area/Map/motorcade_demand_list
 */
public class DemandItemEntity {
    /**
     * quotation 表gid
     */
    public String quotation_gid;
    /**预估结束时间*/
    public String end_time;
    /**评价gid*/
    public String assess_gid;
    /**评价数量*/
    public int assess_count;
    /**客户类型*/
    public int use_type;
    /**需求创建订单编号*/
    public String request_order;
    /**包车时间*/
    public long begin_time;
    /**出发地市名称*/
    public String start_city;
    /**车类别*/
    public List<String> car_model;
    /**是否需要发票*/
    public int is_need_invoice;
    /**Demand表gid*/
    public String demand_gid;
    /**状态*/
    public int request_status;
    /**跟单信息*/
    public CustomerServiceItemEntity gendan_info;
    /**Order表gid*/
    public String order_gid;
    /**报价详情*/
    public DemandItemQuoteEntity quotation;
    /**车队主补价信息*/
    public List<QuoteAdjustmentEntity> QuotationAdjuestment;
    /**
     * Same element type as QuotationAdjuestment but held as a separate list, so each must be read
     * on its own.
     */
    public List<QuoteAdjustmentEntity> QuotationAdjuestment2;
    /**车队主已报价未包车数量*/
    public int QuotationedCount;
    /**
     * Holds the order ids and amounts. Like every reference field here, it stays null when not
     * filled, so check it before reading its fields.
     */
    public DemandItemOrderEntity order;
    /**服务结束时间*/
    public long request_end_time;
    /**取消的需求*/
    public XbcPOrderCancelEntity demand_cancel;
}
