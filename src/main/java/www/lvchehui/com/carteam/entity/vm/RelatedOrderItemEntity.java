/*
 * Serializable record of a related order with its detail list and invoice info. Java serialization
 * also writes the nested detail_list elements and invoice_info, so those types must be
 * Serializable when non-null.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.RelatedOrderDetailItemEntity;
import www.lvchehui.com.carteam.entity.invoice.InvoiceInfoEntity;

public class RelatedOrderItemEntity implements Serializable {
    public String begin_time;
    public String company_name;
    public String contact_name;
    public String contact_phone;
    public List<RelatedOrderDetailItemEntity> detail_list;
    public String end_time;
    public String gid;
    public InvoiceInfoEntity invoice_info;
    /**
     * An int flag, so it defaults to 0 when not set.
     */
    public int is_need_invoice;
    public String order_gid;
    public String plate_number_out;
    public String plate_number_owner;
    public String quote_money;
    public String request_order;
    public String result_money;
    public String title;
    public String use_type_str;

    public RelatedOrderItemEntity() {
    }
}
