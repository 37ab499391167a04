/*
 * Serializable notice for one order request. It holds the contact and car-user details, the
 * request status, use type, the hidden_notice_drivers_bt flag and the order's demand details.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

public class VmNoticeItemEntity implements Serializable {

    public String gid;
    public int notice_contact_status;
    public String request_order;
    public int contact_type;
    public String contact_name;
    public String contact_phone;
    public String car_users_phone;
    public String car_users_name;

    public int request_status;
    public int use_type;
    public int hidden_notice_drivers_bt;
    public List<VmOrderItemDemandEntity> detail_list;

    public VmNoticeItemEntity() {
    }
}
