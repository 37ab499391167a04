/*
 * Represents one list row as public fields and reports its view type through MultiItemEntity. The
 * multi-item adapter of the BaseRecyclerViewAdapterHelper library reads that type to choose a
 * layout. getItemType maps request_status onto four constants. All other fields, including the
 * nested quote, cancellation and follow-up objects, are plain data with no behaviour.
 */
package www.lvchehui.com.carteam.entity.vm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.CustomerServiceItemEntity;
import www.lvchehui.com.carteam.entity.DemandItemQuoteEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;

/**
 * Description: 需求订单列表实体类,item是根据需求状态进行区分的
 */
public class XbcPOrderItemEntity implements MultiItemEntity, Serializable {

    /**
     * Type codes 0 to 3 returned by getItemType. The first three equal the request_status values
     * that select them.
     */
    public static final int ITEM_TYPE_WAIT_SELECT = 0;
    public static final int ITEM_TYPE_INDEX_BOOKED = 1;
    public static final int ITEM_TYPE_INDEX_DRIVING = 2;
    public static final   int ITEM_INDEX_FINISHED = 3;

    public
    QuoteAdjustmentEntity QuotationAdjuestment_new;
    public int QuotationedCount;
    public List<String> car_model;
    public String begin_time;
    public String end_time;
    public String demand_gid;
    public String order_gid;
    public String quotation_gid;
    public String request_order;
    public String request_start_city_name;
    public int request_status;
    public String request_status_name;
    public int use_type;
    public String vehicle_demand_gid;
    public long request_end_time;
    public String motorcade_quotation_money;

    public String vehicle_security_money;
    public int pepole_num;

    /**
     * 是否需要开票
     */
    public int is_need_invoice;

    public DemandItemQuoteEntity quotation;
    public int quotation_type; // 此需求当前报价 1:运管平台报价 2:平台车辆直通车报价 3:预订车报价 4:接机 5:包车 0:预定车

    @Override
    public int getItemType() {
        // 0, 1 and 2 map to the matching constant. Every other value, negatives included, falls to
        // ITEM_INDEX_FINISHED, so a request_status of 5 yields 3.
        if (request_status == 0) {
            return ITEM_TYPE_WAIT_SELECT;
        } else if (request_status == 1) {
            return ITEM_TYPE_INDEX_BOOKED;
        } else if (request_status == 2) {
            return ITEM_TYPE_INDEX_DRIVING;
        } else
            return ITEM_INDEX_FINISHED;
    }

    public XbcPOrderCancelEntity demand_cancel;

    // 跟单信息
    public CustomerServiceItemEntity motor_gendan_info;

    public XbcPOrderItemMotorcadeInfoEntity motorcade_info;

    public XbcReceiptGendanInfo receipt_gendan_info;  //分配到运营之后的跟单信息

}
