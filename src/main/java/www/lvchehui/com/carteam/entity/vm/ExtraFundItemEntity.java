/*
 * Extra fund list row for the com.chad.library multi-item adapter, which picks a layout per row
 * from getItemType. Only order_gid has a setter, so the other private fields can be filled only by
 * direct field writes; they are read through getters. getItemType turns is_confirm into one of the
 * five ITEM_TYPE constants, so the adapter's layout registrations must use those constants, not
 * raw is_confirm values. Unlike ExtraFundDetailEntity, this class is not Serializable and keeps
 * times as long and total_money as a String.
 */
package www.lvchehui.com.carteam.entity.vm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * @类描述：额外入账实体(订单)
 */
public class ExtraFundItemEntity implements MultiItemEntity {

    /**
     * View-type ids returned by getItemType. They run from 0 to 4 and do not equal the is_confirm
     * codes they are derived from.
     */
    public static final int ITEM_TYPE_UN_APPROVE = 0; // 未审批
    public static final int ITEM_TYPE_UN_CONFIRM = 1; // 待商家确认
    public static final int ITEM_TYPE_REJECT = 2; // 驳回
    public static final int ITEM_TYPE_ROLLBACK = 3; // 回退
    public static final int ITEM_TYPE_CONFIRMED = 4; // 确认完成
    private long add_time;
    private String remarks;
    private String confirmname;
    private String check_remark;
    private String confirm_remark;
    private String nickname;
    private String checkname;
    private String plate_number;
    private List<String> img_attachment;
    private String driver_info;
    /**
     * order_gid also appears inside order_data; setOrder_gid updates only this top-level copy.
     */
    private String order_gid;
    private String request_order;
    private long check_time;
    private String flow_id;
    private int is_confirm;
    private int out_type;
    private int is_need_check;
    private String number_type;
    private List<VehicleOutputItemEntity> other_info;
    private String number;
    private String number_name;
    private String number_remarks;
    private int flow_type;
    private String total_money;
    private int notice_status;
    private int channel_type;
    private long confirm_time;
    private ExtraFundItemOrderDataEntity order_data;
    private String out_type_str;
    private String channel_type_str;
    private String flow_type_str;
    public VmDriversInfoEntity related_driver;
    /**
     * cancel_time is a String, unlike the long add_time, check_time and confirm_time.
     */
    private String cancel_time;
    private String level_type;

    public long getAdd_time() {
        return add_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public int getChannel_type() {
        return channel_type;
    }

    public String getChannel_type_str() {
        return channel_type_str;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public long getCheck_time() {
        return check_time;
    }

    public String getCheckname() {
        return checkname;
    }

    public String getConfirm_remark() {
        return confirm_remark;
    }

    public long getConfirm_time() {
        return confirm_time;
    }

    public String getConfirmname() {
        return confirmname;
    }

    public String getDriver_info() {
        return driver_info;
    }

    public String getFlow_id() {
        return flow_id;
    }

    public int getFlow_type() {
        return flow_type;
    }

    public String getFlow_type_str() {
        return flow_type_str;
    }

    public List<String> getImg_attachment() {
        return img_attachment;
    }

    public int getIs_confirm() {
        return is_confirm;
    }

    public int getIs_need_check() {
        return is_need_check;
    }

    /**
     * Maps is_confirm to a view type for the multi-item adapter. Worked cases: 0 gives UN_APPROVE
     * (0), 1 gives UN_CONFIRM (1), 3 gives REJECT (2), 4 gives ROLLBACK (3), and 2 or 5 give
     * CONFIRMED (4).
     */
    @Override
    public int getItemType() {
        if (is_confirm == 0) {
            return ITEM_TYPE_UN_APPROVE;
        } else if (is_confirm == 1) {
            return ITEM_TYPE_UN_CONFIRM;
        } else if (is_confirm == 3) {
            return ITEM_TYPE_REJECT;
        } else if (is_confirm == 4) {
            return ITEM_TYPE_ROLLBACK;
        } else if (is_confirm == 2||is_confirm == 5){
            return ITEM_TYPE_CONFIRMED;
        }

        // Any other code, such as 6 or -1, falls back to UN_APPROVE, so an unknown status renders
        // as an unapproved row instead of failing.
        return ITEM_TYPE_UN_APPROVE;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public ExtraFundItemOrderDataEntity getOrder_data() {
        return order_data;
    }

    public String getOrder_gid() {
        return order_gid;
    }

    public List<VehicleOutputItemEntity> getOther_info() {
        return other_info;
    }

    public int getOut_type() {
        return out_type;
    }

    public String getOut_type_str() {
        return out_type_str;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRequest_order() {
        return request_order;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setOrder_gid(String order_gid) {
        this.order_gid = order_gid;
    }
}
