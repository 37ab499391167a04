/*
 * Serializable payment flow record that also works as a multi-type list item. getItemType reads
 * first_status and then the types code to pick one of the ITEM_TYPE constants, and a multi-item
 * adapter uses that number to choose the row layout. The other public fields carry the amount, two
 * separate confirmation states (plain and gendan_ prefixed), driver and account details,
 * linked-flow info and timestamps. toString lists most fields, but not number, number_type or
 * motorcade_name.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.item.VmFlowType;

public class VmFlowItemEntity implements Serializable, MultiItemEntity {
    public static final int ITEM_TYPE_ADVANCE_GATHER = 0;
    public static final int ITEM_TYPE_DRIVER_GATHER = 1;
    public static final int ITEM_TYPE_INSTEAD_DRIVER_GATHER = 2;
    public static final int ITEM_TYPE_FROM_CUSTOMER = 3;
    public static final int ITEM_TYPE_TO_CUSTOMER = 4;
    public static final int ITEM_TYPE_FROM_MOTORCADE = 5;
    public static final int ITEM_TYPE_TO_MOTORCADE = 6;

    public static final int ITEM_TYPE_CUSTOMER_REBATE = 7;
    public static final int ITEM_TYPE_REBATE_TO_CUSTOMERS = 8; // 给客户返佣

    /**
     * first_status is tested before types, so any flow with first_status 1 is ADVANCE_GATHER
     * whatever its types code. For example, first_status 1 with types equal to the
     * FLOW_TO_CUSTOMER code still returns 0. Otherwise the first matching type code in the chain
     * wins.
     */
    @Override
    public int getItemType() {
        if (first_status == 1) { // 预收款
            return ITEM_TYPE_ADVANCE_GATHER;
        } else if (TextUtils.equals(types, VmFlowType.FLOW_FROM_CUSTOMER.getTypeCode())) {
            return ITEM_TYPE_FROM_CUSTOMER; // 客收
        } else if (TextUtils.equals(types, VmFlowType.FLOW_FROM_MOTORCADE.getTypeCode())) {
            return ITEM_TYPE_FROM_MOTORCADE;
        } else if (TextUtils.equals(types, VmFlowType.FLOW_TO_CUSTOMER.getTypeCode())) {
            return ITEM_TYPE_TO_CUSTOMER; // 客付
        } else if (TextUtils.equals(types, VmFlowType.FLOW_TO_MOTORCADE.getTypeCode())) {
            return ITEM_TYPE_TO_MOTORCADE;
        } else if (TextUtils.equals(types, VmFlowType.FLOW_DRIVER_GATHER.getTypeCode())) {
            return ITEM_TYPE_DRIVER_GATHER; // 司机收款
        } else if (TextUtils.equals(types, VmFlowType.FLOW_DISPATCHER_INSTEAD_DRIVER_GATHER.getTypeCode())) {
            return ITEM_TYPE_INSTEAD_DRIVER_GATHER; // 跟单代收
        } else if (TextUtils.equals(types, VmFlowType.FLOW_REBATE_CUSTOMERS.getTypeCode())) {
            return ITEM_TYPE_REBATE_TO_CUSTOMERS; // 给客户返佣
        }
        // Reached when types matches none of the listed codes. -1 equals none of the ITEM_TYPE
        // constants, which run from 0 to 8.
        return -1;
    }

    public String gid;
    public String status;
    public String vehicle_demand_gid;
    /**
     * Money values here, such as money, drivers_back_money and begin_money, are Strings, not
     * numbers.
     */
    public String money;
    public String types;
    public int is_settle;
    public String remarks;
    public List<String> img_attachment;
    public int confirm_type;
    public int is_confirm;
    public String confirm_vehicle_users_gid;
    public String confirm_remarks;
    public List<String> confirm_attachment;
    public String confirm_time;
    public String vehicle_motorcade_gid;
    public String cars_gid;
    public String drivers_gid;
    public int drivers_type;
    public int drivers_back_type;
    public String drivers_back_money;
    public String receivables_type;
    public String receivables_account;
    public String receivables_account_gid;
    public int back_type;
    public String begin_money;
    /**
     * Only the value 1 makes getItemType return ADVANCE_GATHER; any other value falls through to
     * the types checks.
     */
    public int first_status; //是否预收款 ,0,1
    public String account_remark; // 账户备注
    public String number; // 收款账号
    public String number_type; // bank, wx or ali
    public String motorcade_name;

    /**
     * The gendan_ fields mirror is_confirm, confirm_vehicle_users_gid, confirm_remarks and
     * confirm_time for a second confirming party, so one flow can hold two separate confirmations.
     */
    public int gendan_type;
    public int gendan_is_confirm;
    public String gendan_confirm_vehicle_users_gid;
    public String gendan_confirm_remarks;
    public String gendan_confirm_time;
    public String nickname;
    public String confirm_nickname;
    public String gendan_nickname;
    /**
     * add_time and expect_settle_time are longs, while confirm_time and gendan_confirm_time are
     * Strings, so times here come in two forms.
     */
    public long add_time;
    public String remark;
    public String vehicle_quotation_car_gid;
    public int drivers_confirm_status;
    /**
     * Printed through its own toString; VmFlowItemRelateInfoEntity does not override it, so it
     * appears as the class name and a hash code.
     */
    public VmFlowItemRelateInfoEntity relate_info;
    public long expect_settle_time;//  预计核销时间

    public VmFlowItemEntity() {
    }

    @Override
    public String toString() {
        // Leaves out number, number_type and motorcade_name, so log lines do not show account
        // numbers.
        return "VmFlowItemEntity{" +
                "gid='" + gid + '\'' +
                ", status='" + status + '\'' +
                ", vehicle_demand_gid='" + vehicle_demand_gid + '\'' +
                ", money='" + money + '\'' +
                ", types='" + types + '\'' +
                ", is_settle=" + is_settle +
                ", remarks='" + remarks + '\'' +
                ", img_attachment=" + img_attachment +
                ", confirm_type=" + confirm_type +
                ", is_confirm=" + is_confirm +
                ", confirm_vehicle_users_gid='" + confirm_vehicle_users_gid + '\'' +
                ", confirm_remarks='" + confirm_remarks + '\'' +
                ", confirm_attachment=" + confirm_attachment +
                ", confirm_time='" + confirm_time + '\'' +
                ", vehicle_motorcade_gid='" + vehicle_motorcade_gid + '\'' +
                ", cars_gid='" + cars_gid + '\'' +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", drivers_type=" + drivers_type +
                ", drivers_back_type=" + drivers_back_type +
                ", drivers_back_money='" + drivers_back_money + '\'' +
                ", receivables_type='" + receivables_type + '\'' +
                ", receivables_account='" + receivables_account + '\'' +
                ", receivables_account_gid='" + receivables_account_gid + '\'' +
                ", back_type=" + back_type +
                ", begin_money='" + begin_money + '\'' +
                ", first_status=" + first_status +
                ", account_remark='" + account_remark + '\'' +
                ", gendan_type=" + gendan_type +
                ", gendan_is_confirm=" + gendan_is_confirm +
                ", gendan_confirm_vehicle_users_gid='" + gendan_confirm_vehicle_users_gid + '\'' +
                ", gendan_confirm_remarks='" + gendan_confirm_remarks + '\'' +
                ", gendan_confirm_time='" + gendan_confirm_time + '\'' +
                ", nickname='" + nickname + '\'' +
                ", confirm_nickname='" + confirm_nickname + '\'' +
                ", gendan_nickname='" + gendan_nickname + '\'' +
                ", add_time=" + add_time +
                ", remark='" + remark + '\'' +
                ", vehicle_quotation_car_gid='" + vehicle_quotation_car_gid + '\'' +
                ", drivers_confirm_status=" + drivers_confirm_status +
                ", relate_info=" + relate_info +
                ", expect_settle_time=" + expect_settle_time +
                '}';
    }
}
