/*
 * Describes one fleet entry: owner identity name, phone and user gid, an address, motorcade name,
 * status, and creation and update fields. It also holds the list of its drivers as nested
 * DriversListBean items. All access goes through plain getters and setters that store and return
 * values unchanged.
 */
package www.lvchehui.com.carteam.entity.carManage.ov;

import java.util.List;

/**
 * 调取车队列表字段
 */
public class OvGetOutFleetListResponse {
// ------------------------------ FIELDS ------------------------------

    private int add_time;
    private String address;
    private int create_user;
    private int demand_nums;
    private String gid;
    private String identity_name;
    private String identity_phone;
    private String identity_users_gid;
    private String motorcade_name;
    /**
     * remark is typed Object, so reading it as text needs an instanceof check or String.valueOf,
     * which turns null into "null".
     */
    private Object remark;
    /**
     * status is held as a String, so checks must use equals rather than ==. For example,
     * "1".equals(getStatus()) stays false for a null status instead of throwing.
     */
    private String status;
    private int update_time;
    private int update_user;
    /**
     * Holds the fleet's drivers. It is null until set, and the getter hands out this same list,
     * not a copy.
     */
    private List<DriversListBean> drivers_list;

// --------------------- GETTER / SETTER METHODS ---------------------

    public int getAdd_time() {
        return add_time;
    }

    public String getAddress() {
        return address;
    }

    public int getCreate_user() {
        return create_user;
    }

    public int getDemand_nums() {
        return demand_nums;
    }

    public List<DriversListBean> getDrivers_list() {
        return drivers_list;
    }

    public String getGid() {
        return gid;
    }

    public String getIdentity_name() {
        return identity_name;
    }

    public String getIdentity_phone() {
        return identity_phone;
    }

    public String getIdentity_users_gid() {
        return identity_users_gid;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public Object getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public int getUpdate_user() {
        return update_user;
    }

    /**
     * None of the setters check input, so nulls and negative numbers are stored as given and later
     * returned by the getters.
     */
    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDemand_nums(int demand_nums) {
        this.demand_nums = demand_nums;
    }

    public void setDrivers_list(List<DriversListBean> drivers_list) {
        this.drivers_list = drivers_list;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIdentity_name(String identity_name) {
        this.identity_name = identity_name;
    }

    public void setIdentity_phone(String identity_phone) {
        this.identity_phone = identity_phone;
    }

    public void setIdentity_users_gid(String identity_users_gid) {
        this.identity_users_gid = identity_users_gid;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user(int update_user) {
        this.update_user = update_user;
    }

// -------------------------- INNER CLASSES --------------------------

    public static class DriversListBean {

        /**
         * As a static nested class, a driver keeps no link to its fleet. Only fields such as
         * motorcade_gid can relate the two, and nothing here checks that it matches the fleet's
         * gid.
         */
        private int add_time;
        /**
         * condition_star is a plain int here, so a missing value reads 0 rather than null.
         */
        private int condition_star;
        private int create_user;
        private String gid;
        private String motorcade_gid;
        private String name;
        private String phone;
        private Object remark;
        /**
         * sex is a bare int code, and this class defines no constants for its values.
         */
        private int sex;
        private String status;
        private int update_time;
        private int update_user;

// --------------------- GETTER / SETTER METHODS ---------------------

        public int getAdd_time() {
            return add_time;
        }

        public int getCondition_star() {
            return condition_star;
        }

        public int getCreate_user() {
            return create_user;
        }

        public String getGid() {
            return gid;
        }

        public String getMotorcade_gid() {
            return motorcade_gid;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public Object getRemark() {
            return remark;
        }

        public int getSex() {
            return sex;
        }

        /**
         * Returns status as a String; compare it with equals, since == compares references.
         */
        public String getStatus() {
            return status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setCondition_star(int condition_star) {
            this.condition_star = condition_star;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setMotorcade_gid(String motorcade_gid) {
            this.motorcade_gid = motorcade_gid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        /**
         * Stores any int, with no range check.
         */
        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        /**
         * Setters store values unchanged; update_time and update_user keep whatever int the caller
         * passes.
         */
        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }
    }
}
