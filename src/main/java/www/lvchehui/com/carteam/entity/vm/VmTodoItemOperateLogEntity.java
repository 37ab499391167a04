/*
 * Holds one entry of a to-do item's operation log as public fields with getters and setters.
 * VmTodoItemEntity.getOperateLogs reads only users_name and do_status from it to build its summary
 * text.
 */
package www.lvchehui.com.carteam.entity.vm;

public class VmTodoItemOperateLogEntity {

    public String gid;
    public String vehicle_todo_gid;
    public String do_users_gid;
    public String remark;
    public String status;
    public String create_user;
    public String update_user;
    /**
     * add_time and update_time are Strings here, whereas VmTodoItemDetailEntity holds its times as
     * ints.
     */
    public String add_time;
    public String update_time;
    public String users_name;
    /**
     * VmTodoItemEntity.getOperateStr shows 1 as 删除 and 2 as 恢复 and adds no verb for other values.
     * Being an int, it is 0 until set, which also adds no verb.
     */
    public int do_status;

    public String getAdd_time() {
        return add_time;
    }

    public String getCreate_user() {
        return create_user;
    }

    public int getDo_status() {
        return do_status;
    }

    public String getDo_users_gid() {
        return do_users_gid;
    }

    public String getGid() {
        return gid;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUpdate_user() {
        return update_user;
    }

    /**
     * getOperateStr skips a null or empty name through TextUtils.isEmpty, leaving only the verb.
     */
    public String getUsers_name() {
        return users_name;
    }

    public String getVehicle_todo_gid() {
        return vehicle_todo_gid;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public void setDo_status(int do_status) {
        this.do_status = do_status;
    }

    public void setDo_users_gid(String do_users_gid) {
        this.do_users_gid = do_users_gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public void setUsers_name(String users_name) {
        this.users_name = users_name;
    }

    public void setVehicle_todo_gid(String vehicle_todo_gid) {
        this.vehicle_todo_gid = vehicle_todo_gid;
    }
}
