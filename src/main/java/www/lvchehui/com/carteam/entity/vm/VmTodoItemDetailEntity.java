package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class VmTodoItemDetailEntity {
    public String gid;
    public int add_time;
    public int update_time;
    public int create_user;
    public int update_user;
    /**
     * Declared as Object rather than String, so toString prints it without the quotes that wrap
     * the string fields.
     */
    public Object remark;
    public String status;
    public String content;
    public int is_read;
    public String identity_users_gid;
    public String users_gid;
    public String do_users_gid;
    public String vehicle_demand_gid;
    public int type;
    public String vehicle_todo_demand_gid;
    public String motorcade_users_gid;
    public String motorcade_gid;
    public int order_type; // 1代表线上  2线下
    public int is_del; // 0未删除  1删除
    public VmTodoItemDemandEntity demand;
    public VmTodoItemTodoDemandEntity todo_demand;
    public String do_users_name;
    /**
     * Both lists are printed through List.toString, so a null list shows as null and each clip
     * uses Object's default form.
     */
    public List<VmTodoItemAudioEntity> todo_voice;
    public List<VmTodoItemOperateLogEntity> todo_log;//操作日志

    @Override
    public String toString() {
        return "VmTodoItemDetailEntity{" +
                "gid='" + gid + '\'' +
                ", add_time=" + add_time +
                ", update_time=" + update_time +
                ", create_user=" + create_user +
                ", update_user=" + update_user +
                ", remark=" + remark +
                ", status='" + status + '\'' +
                ", content='" + content + '\'' +
                ", is_read=" + is_read +
                ", identity_users_gid='" + identity_users_gid + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", do_users_gid='" + do_users_gid + '\'' +
                ", vehicle_demand_gid='" + vehicle_demand_gid + '\'' +
                ", type=" + type +
                ", vehicle_todo_demand_gid='" + vehicle_todo_demand_gid + '\'' +
                ", motorcade_users_gid='" + motorcade_users_gid + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", order_type=" + order_type +
                ", is_del=" + is_del +
                ", demand=" + demand +
                ", todo_demand=" + todo_demand +
                ", do_users_name='" + do_users_name + '\'' +
                ", todo_voice=" + todo_voice +
                ", todo_log=" + todo_log +
                '}';
    }

    /**
     * Declared after toString and left out of its output.
     */
    public String do_users_tip;
}
