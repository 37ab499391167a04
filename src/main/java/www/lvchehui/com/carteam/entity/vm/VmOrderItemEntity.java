/*
 * Summarises one order for a list row: identity, addresses, times, contact data, counts and
 * amounts, plus its demands in detail_list. request_status drives both getStatusType, which maps
 * it to a VmOrderStatusType, and getItemType, which picks one of four row layouts for a multi-type
 * adapter. use_type is mapped the same way to a UseType. Both lookups fall back to an UNKNOWN
 * constant, so neither returns null.
 */
package www.lvchehui.com.carteam.entity.vm;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;

public class VmOrderItemEntity implements Serializable, MultiItemEntity {
    public String gid;
    public String tmp_begin_address;
    public int source;
    /**
     * add_time, begin_time and end_time are longs here, while VmOrderDetailEntity holds its times
     * as ints.
     */
    public long add_time;
    public String request_order;
    public int request_status;
    public int contact_type;
    public int is_need_invoice;
    public String begin_address;
    public String pepole_note_all;
    public int pepole_num;
    public int use_type;
    public int quotation_type;
    public String end_address;
    public long begin_time;
    public long end_time;
    public String contact_name;
    public String contact_phone;
    public int first_is_confirm;
    public int cars_status;
    public int drivers_status;
    public int contact_confirm_status;
    public String no_confirm_driver_count;
    public int all_cars;
    public String drivers_pay_money_noconfirm;
    public String other_pay_money_noconfirm;
    public int notice_status;
    public int all_driver_status;
    public int online_pay_finish_status;
    public int hidden_notice_drivers_bt;
    public String confirm_driver_count;
    public String no_notice_driver_count;
    public String no_notice_contact_count;
    public String no_flow_money;
    public String motor_no_tell_money;
    public String no_tell_money;
    public String no_settle_contact_money;
    public String no_settle_motorcade_money;
    public int first_pay_type;
    public String first_pay_money;
    public String quote_money;
    public String profit;
    public int pay_type;//0未支付定金,1线上,2线下，3已支付定金
    public String pay_str;
    public int all_drivers;
    public String all_plate_numbers;
    public String all_drivers_pay_money;
    public String all_other_pay_money;
    public int days;
    public int day_status;
    public int follow_status; //是否已完成 0为正常状态 1为已完成 2已取消
    public int is_latest; //是否需要显示New new new 1是 0否
    public String impression; //未跟进标签
    public DemandNew demand;
    public int demand_status;//需求完成情况 0：没有结束 1 是只剩尾款未付 2是已经付完尾款 3已经回款 4服务结束 -1需求取消，若需求取消，则将需求和报价全部终止。任何地方都不能修改
    public int notice_contact_status;//通知客户状态
    public List<VmOrderItemDemandEntity> detail_list;//需求列表

    public VmOrderStatusType getStatusType() {
        // Looks request_status up among all VmOrderStatusType values via ItemTypeFinder; a code
        // that matches none, e.g. one absent from the enum, yields UNKNOWN instead of null.
        VmOrderStatusType statusType = ItemTypeFinder.findByType(VmOrderStatusType.values(), request_status);
        return statusType == null ? VmOrderStatusType.UNKNOWN : statusType;
    }

    /**
     * 获取当前用车类型
     *
     * @return
     */
    public UseType getUseType() {
        // Same lookup as getStatusType, but on use_type against UseType, with UseType.UNKNOWN as
        // the fallback.
        UseType useType = ItemTypeFinder.findByType(UseType.values(), use_type);
        return useType == null ? UseType.UNKNOWN : useType;
    }

    /**
     * Row types returned by getItemType; they follow request_status 0, 1, 2 and every other value,
     * in that order.
     */
    public static final int ITEM_TYPE_CRAFT = 0;
    public static final int ITEM_TYPE_UN_SCHEDULE = 1;
    public static final int ITEM_TYPE_SCHEDULED = 2;
    public static final int ITEM_TYPE_FINISHED = 3;

    /**
     * Checks request_status in order: 0 gives ITEM_TYPE_CRAFT, 1 ITEM_TYPE_UN_SCHEDULE, 2
     * ITEM_TYPE_SCHEDULED; any other value, such as 3 or -1, gives ITEM_TYPE_FINISHED, so unknown
     * codes land in the finished layout rather than failing.
     */
    @Override
    public int getItemType() {
        if (request_status == 0) {
            return ITEM_TYPE_CRAFT;
        } else if (request_status == 1) {
            return ITEM_TYPE_UN_SCHEDULE;
        } else if (request_status == 2) {
            return ITEM_TYPE_SCHEDULED;
        }
        return ITEM_TYPE_FINISHED;
    }
}
