package www.lvchehui.com.carteam.entity.vm;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.lvchehui.com.carteam.tools.CollectionUtils;

public class VmTodoItemEntity implements MultiItemEntity {
    public static final int ITEM_TYPE_FROM_SCHEDULER = 0;  // 调度发起的订单
    public static final int ITEM_TYPE_FROM_CUSTOMER = 1;       // 客户报价的订单

    public String gid;
    public int is_read;
    public String add_time;
    public int update_time;
    public String content;
    public int type;
    public String vehicle_demand_gid;
    public String users_name;
    public String do_users_gid;
    public String do_users_name;
    public int order_type;
    public VmTodoItemDemandEntity demand;
    public VmTodoItemTodoDemandEntity todo_demand;
    public List<VmTodoItemAudioEntity> todo_voice;
    public List<VmTodoItemOperateLogEntity> todo_log;

    @Override
    public int getItemType() {
        // Types 1 and 2 map to the scheduler layout and 3 to the customer layout. Any other value
        // also falls back to the scheduler layout, so the adapter only ever receives 0 or 1.
        if (type == 1 || type == 2) {
            return ITEM_TYPE_FROM_SCHEDULER;
        }
        if (type == 3) {
            return ITEM_TYPE_FROM_CUSTOMER;
        }
        return ITEM_TYPE_FROM_SCHEDULER;
    }

    /**
     * 获取若干条订单操作 拼成若干条字符串
     */
    private String getOperateStr(VmTodoItemOperateLogEntity logEntityList) {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(logEntityList.getUsers_name())) {
            sb.append(logEntityList.getUsers_name());
        }

        // Only do_status 1 and 2 add a verb. Any other status leaves just the user name, or an
        // empty string when the name is empty too.
        if (logEntityList.getDo_status() == 1) {
            // 1：删除
            sb.append("删除");
        } else if (logEntityList.getDo_status() == 2) {
            sb.append("恢复");
        }
        return sb.toString();
    }

    /**
     * 获取订单操作记录
     */
    public String getOperateLogs() {
        List<VmTodoItemOperateLogEntity> logEntityList = todo_log;
        // When CollectionUtils.isEmpty reports the log empty, the method returns an empty string
        // rather than bare brackets.
        if (CollectionUtils.isEmpty(logEntityList)) return "";
        StringBuilder sb = new StringBuilder();
        sb.append("（订单被");
        logEntityList = new ArrayList<>(logEntityList);
        Collections.reverse(logEntityList);
        for (int i = 0; i < logEntityList.size(); i++) {
            if (!TextUtils.isEmpty(getOperateStr(logEntityList.get(i)))) {
                sb.append(getOperateStr(logEntityList.get(i)));
            }
            // A separator follows every entry but the last, even when that entry's text is empty.
            // For example, a reversed list of [name X with status 1, no name with status 3] gives
            // （订单被X删除，）.
            if (i != logEntityList.size() - 1) {
                sb.append("，");
            }
        }
        sb.append("）");
        return sb.toString();
    }

    public void setContent(String content) {
        this.content = content;
    }

}
