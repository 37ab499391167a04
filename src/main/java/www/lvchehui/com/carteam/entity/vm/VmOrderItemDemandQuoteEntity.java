/*
 * Describes one quote of a demand and tells a multi-type list adapter which row layout to use
 * through getItemType. The quote kind in quote_car_type, and for kind 2 whether cars_info carries
 * a car gid, picks one of four view types; the other fields are status codes, amounts kept as
 * Strings, and nested car, driver, flow and Xbc records.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class VmOrderItemDemandQuoteEntity implements Serializable, MultiItemEntity {
    /**
     * View type codes that getItemType yields; that method returns the literal numbers rather than
     * these names, so changing a value here does not change what it returns.
     */
    public static final int ITEM_TYPE_PRE_TEAM = 3;
    public static final int ITEM_TYPE_VEHICLE_INNER = 0;
    public static final int ITEM_TYPE_VEHICLE_OUTER = 1;
    public static final int ITEM_TYPE_VEHICLE_XBC = 2;
    public String gid;
    public int quote_car_type;//报价类型1车辆 2车队 3携程车调单
    public String motorcade_money;
    public String quotation_min_price;
    public String drivers_pay_money;//自有车驾驶员金额
    public String drivers_salary;
    public int notice_driver_status;
    public int notice_contact_status;
    public int notice_motor_status;
    public int detail_status;//报价收齐状态 2已收齐 3未收齐
    public VmCarsInfoEntity cars_info;
    public VmDriversInfoEntity drivers_info;
    public VmDriversFlowInfoEntity drivers_flow_info;//自有车驾驶员未日结流单
    public VmOtherFlowListEntity other_flow_list;//自有车其他费用流单信息
    public String flow_status;//2已结 3未结
    public String xbc_status;//携程车司机收齐状态 0否 1是
    public VmOrderItemDemandQuoteXbcEntity xbc_info;
    public int hidden_notice_drivers_bt;
    public int quote_dypls_status;//0 否 1是
    public String quote_dypls_phone;//零散司机手机号

    /**
     * Mapping, e.g.: quote_car_type 1 gives 0 (VEHICLE_INNER); 2 with a non-empty
     * cars_info.cars_gid gives 1 (VEHICLE_OUTER), 2 with an empty or null gid gives 3 (PRE_TEAM);
     * 3 gives 2 (VEHICLE_XBC); any other value, including 0, falls back to 0. Type 2 reads
     * cars_info, so cars_info must be non-null for such quotes.
     */
    @Override
    public int getItemType() {
        if (quote_car_type == 1) {
            return 0;
        } else if (quote_car_type == 2) {
            if (!TextUtils.isEmpty(cars_info.cars_gid)) {
                return 1;
            } else {
                return 3;
            }
        } else if (quote_car_type == 3) {
            return 2;
        }
        return 0;

    }

    @Override
    public String toString() {
        // Lists every field; nested records print through their own toString and unset strings
        // appear as 'null'.
        return "VmOrderItemDemandQuoteEntity{" +
                "gid='" + gid + '\'' +
                ", quote_car_type=" + quote_car_type +
                ", motorcade_money='" + motorcade_money + '\'' +
                ", quotation_min_price='" + quotation_min_price + '\'' +
                ", drivers_pay_money='" + drivers_pay_money + '\'' +
                ", drivers_salary='" + drivers_salary + '\'' +
                ", notice_driver_status=" + notice_driver_status +
                ", notice_contact_status=" + notice_contact_status +
                ", notice_motor_status=" + notice_motor_status +
                ", detail_status=" + detail_status +
                ", cars_info=" + cars_info +
                ", drivers_info=" + drivers_info +
                ", drivers_flow_info=" + drivers_flow_info +
                ", other_flow_list=" + other_flow_list +
                ", flow_status='" + flow_status + '\'' +
                ", xbc_status='" + xbc_status + '\'' +
                ", xbc_info=" + xbc_info +
                ", hidden_notice_drivers_bt=" + hidden_notice_drivers_bt +
                ", quote_dypls_status=" + quote_dypls_status +
                ", quote_dypls_phone='" + quote_dypls_phone + '\'' +
                '}';
    }
}
