/*
 * Twelve public String fields, all null until set. It is Serializable so that XbcPOrderItemEntity,
 * which holds one in receipt_gendan_info, can be serialized with it.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class XbcReceiptGendanInfo implements Serializable {
    public String avatar;
    public String avatar_circul;
    public String job_number;
    public String note;
    public String phone;
    public String qq;
    public String service_proclaim;
    public String sub_title;
    public String title;
    public String true_name;
    public String weixin_id;
    public String weixin_img;

}
