/*
 * Carries the Xbc quote data attached to a demand quote: gids linking it to quotation, demand and
 * detail rows, quote status and counts, car, dispatch and receipt records, and contact pairs. It
 * has no behaviour; everything is public fields, including a nested DiaoduInfo holding a name and
 * a phone.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;

public class VmOrderItemDemandQuoteXbcEntity implements Serializable {
    // 对应quotation表gid 关联查询携程车报价相关信息
    public String quotation_gid;
    // 对应vehicle_demand表的gid
    public String vehicle_demand_gid;
    public String demand_gid;
    // 对应vehicle_demand_detail表的gid
    public String vehicle_demand_detail_gid;
    // 1:线上 2:线下 3:携程
    public int quotation_type;
    // 0未报价 1已报价 2 报价失败
    public int quotation_status;
    public String quotation_min_price;
    // 需求需要车辆数量
    public int all_cars_nums;
    // 需求一共乘车人数
    public int pepole_num;
    // 携程车辆信息
    public List<VmXbcCarInfoItemEntity> cars_info;
    // 跟单调单信息
    public CustomerServiceItemEntity dispatch_gendan_info;
    // 跟单接单信息
    public XbcReceiptGendanInfo receipt_gendan_info;
    // 最新创建的携程车调整价格信息
    public QuoteAdjustmentEntity QuotationAdjuestment_new;
    // 携程车取消订单信息
    public XbcPOrderCancelEntity demand_cancel;

    // 车辆数量
    public int car_num;
    public List<Integer> car_model;
    // 携程车报价表gid
    public String gid;
    // 报价次数
    public int quotation_nums;
    // 携程车经纪人电话
    public String phone_x;
    // 0服务中 1已取消 2已完成 3携程退款
    public int request_status;
    /**
     * request_end_time is a long, unlike the int time fields of VmOrderDetailEntity.
     */
    public long request_end_time;
    public String users_gid;
    public String trip_remark;
    public DiaoduInfo diaodu_info;
    public VmXbcMotorcadeInfo motorcade_info;


    /**
     * As a non-static inner class, each instance holds a reference to an enclosing
     * VmOrderItemDemandQuoteXbcEntity, needs one to be created, and serializing it also serializes
     * that outer object.
     */
    public class DiaoduInfo implements Serializable {
        public String name;
        public String phone;
    }


}
