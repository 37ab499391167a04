/*
 * Serializable detail record for one extra fund entry, holding approval, confirmation and
 * payment-account data. Most fields are private and exposed only through getters. Only cars_gid,
 * driver_gid and order_gid have setters, so the rest can be filled only by code that writes fields
 * directly, such as reflection-based mapping. Compared with ExtraFundItemEntity, the times here
 * are int rather than long and total_money is a float rather than a String, so moving values
 * between the two needs conversion.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

public class ExtraFundDetailEntity implements Serializable {

    private int add_time;
    private String remarks;
    private String cars_gid;
    private String driver_gid;
    private String confirmname;
    private String check_remark;
    private String confirm_remark;
    private int back_type;
    private String nickname;
    /**
     * related_driver, receivables_account_gid and the account fields below are public, so callers
     * may assign them directly without a setter.
     */
    public VmDriversInfoEntity related_driver;
    private String checkname;
    private String plate_number;
    private String driver_info;
    private long expect_settle_time;
    public String receivables_account_gid;
    private String order_gid; //订单Id，如果为商家入账，该字段是流水号
    private int check_time;
    private String flow_id;
    private List<String> img_attachment;
    private int is_confirm;
    private int out_type;
    private int is_need_check;
    private String number_type;
    /**
     * other_info and img_attachment stay null when absent, so callers iterating them should check
     * for null first.
     */
    private List<VehicleOutputItemEntity> other_info;
    private String number;
    private String number_name;
    private String number_remarks;
    private int flow_type;
    private float total_money;
    private int notice_status;
    private int channel_type;
    private int confirm_time;
    /**
     * order_data nests an ExtraFundItemOrderDataEntity that carries its own order_gid;
     * setOrder_gid on this class changes only the top-level field.
     */
    private ExtraFundItemOrderDataEntity order_data;
    private String out_type_str;
    private String channel_type_str;
    private String flow_type_str;
    public AccountDetailEntity account_info;
    public String account_str;
    public String receivables_account_type;
    public String receivables_account_type_str;
    /**
     * Public and also returned by getLevel_type, so direct writes and the getter always agree.
     */
    public String level_type;

    public int getAdd_time() {
        return add_time;
    }

    public int getBack_type() {
        return back_type;
    }

    public String getCars_gid() {
        return cars_gid;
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

    public int getCheck_time() {
        return check_time;
    }

    public String getCheckname() {
        return checkname;
    }

    public String getConfirm_remark() {
        return confirm_remark;
    }

    public int getConfirm_time() {
        return confirm_time;
    }

    public String getConfirmname() {
        return confirmname;
    }

    public String getDriver_gid() {
        return driver_gid;
    }

    public String getDriver_info() {
        return driver_info;
    }

    public long getExpect_settle_time() {
        return expect_settle_time;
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

    public String getLevel_type() {
        return level_type;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNotice_status() {
        return notice_status;
    }

    public String getNumber() {
        return number;
    }

    public String getNumber_name() {
        return number_name;
    }

    public String getNumber_remarks() {
        return number_remarks;
    }

    public String getNumber_type() {
        return number_type;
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

    public float getTotal_money() {
        return total_money;
    }

    /**
     * These three setters are the only public setters in this class. Each stores its argument
     * unchanged, null included.
     */
    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setDriver_gid(String driver_gid) {
        this.driver_gid = driver_gid;
    }

    public void setOrder_gid(String order_gid) {
        this.order_gid = order_gid;
    }
}
