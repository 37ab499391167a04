/*
 * Serializable demand fragment with contact details, a cancel remark, a quotation adjustment
 * remark and the int chartered_type code.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class DemandNew implements Serializable{
    public String contacts_phone;//	联系人电话
    public String contacts_name	;//联系人
    public String demand_cancel_remark;//取消原因
    public int chartered_type;// 本地租车是：1， 包车是：5
    public String quotation_adjuestment_remark;
}
