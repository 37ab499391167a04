/*
 * Holds one vehicle with its identifiers, seat count, model, colour, status, and creation and
 * update fields, plus a list of DriversListBean entries for its drivers. Values move only through
 * the setters and come back unchanged from the getters; nothing is validated or derived.
 */
package www.lvchehui.com.carteam.entity.carManage.ov;

import java.util.List;

public class OvGetOutFleetCarListResponse {

    private int add_time;
    private int buy_time;
    /**
     * condition_star is a boxed Integer here, so it can be null. Assigning a null
     * getCondition_star() to an int throws NullPointerException. The driver's condition_star, by
     * contrast, is a plain int that reads 0.
     */
    private Integer condition_star;
    private int create_user;
    private int demand_nums;
    private String gid;
    private String motorcade_gid;
    private String plate_number;
    private Object remark;
    private int seat_number_just;
    /**
     * status is a String here, while OvChooseCarResponse.ListBean uses an int, so the two status
     * values can't be compared without converting one of them.
     */
    private String status;
    private int update_time;
    private int update_user;
    private String vehicle_color;
    private String vehicle_model;
    /**
     * Stays null until setDrivers_list is called, and a for-each over null throws
     * NullPointerException, so check for null before iterating.
     */
    private List<DriversListBean> drivers_list;

    public int getAdd_time() {
        return add_time;
    }

    public int getBuy_time() {
        return buy_time;
    }

    public Integer getCondition_star() {
        return condition_star;
    }

    public int getCreate_user() {
        return create_user;
    }

    public int getDemand_nums() {
        return demand_nums;
    }

    /**
     * Returns the stored list itself, so adding or removing drivers through it changes this
     * object.
     */
    public List<DriversListBean> getDrivers_list() {
        return drivers_list;
    }

    public String getGid() {
        return gid;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public Object getRemark() {
        return remark;
    }

    public int getSeat_number_just() {
        return seat_number_just;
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

    public String getVehicle_color() {
        return vehicle_color;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setBuy_time(int buy_time) {
        this.buy_time = buy_time;
    }

    /**
     * Accepts null, which the int-typed setters can't take.
     */
    public void setCondition_star(Integer condition_star) {
        this.condition_star = condition_star;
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

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public void setSeat_number_just(int seat_number_just) {
        this.seat_number_just = seat_number_just;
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

    public void setVehicle_color(String vehicle_color) {
        this.vehicle_color = vehicle_color;
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    /**
     * Has the same field names and types as OvGetOutFleetListResponse.DriversListBean but is a
     * separate class. An instance of one can't be assigned to the other, so moving data between
     * them means copying it field by field.
     */
    public static class DriversListBean {

        private int add_time;
        private int condition_star;
        private int create_user;
        private String gid;
        private String motorcade_gid;
        private String name;
        private String phone;
        /**
         * remark is an Object that reads null until set, so check its runtime type before casting
         * it.
         */
        private Object remark;
        private int sex;
        private String status;
        private int update_time;
        private int update_user;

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
         * None of the driver setters check input; null status, null phone or a negative sex code
         * are stored and later returned unchanged.
         */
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
         * The update fields keep whatever int the caller passes, including 0.
         */
        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }
    }
}
