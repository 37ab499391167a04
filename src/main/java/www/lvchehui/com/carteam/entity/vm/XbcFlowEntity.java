/*
 * Holds one flow record as plain mutable data: a top-level object with a few String fields plus
 * two lists, one of CarsInfoBean rows and one of FlowListBean rows. Nothing here computes or
 * validates anything. Each getter returns its field as stored and each setter replaces it, so
 * callers fill an instance through the setters and read it back later in any order. The outer
 * class and both nested classes implement Serializable, so a whole instance, lists included, can
 * go through Java serialization as long as the list objects themselves are serializable. No field
 * has an initial value: reference fields start null and numeric ones start at 0.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

/**
 * Description:需求流程信息实体
 */
public class XbcFlowEntity implements Serializable {


    /**
     * Rows of car data. It is null until setCars_info is called and may also be empty, so readers
     * must handle both cases before iterating.
     */
    private List<CarsInfoBean> cars_info;
    /**
     * Rows of flow entries, held the same way as cars_info: the list object passed to the setter
     * is stored as it is.
     */
    private List<FlowListBean> flow_list;
    private String motorcade_gid;
    private String motorcade_name;
    /**
     * Amount kept as text rather than a number, so any sum or comparison has to parse it first and
     * decide what to do with null or non-numeric values.
     */
    private String motorcade_quotation_money;
    private String quotation_gid;
    private String request_status_name;

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this entity too.
     */
    public List<CarsInfoBean> getCars_info() {
        return cars_info;
    }

    public List<FlowListBean> getFlow_list() {
        return flow_list;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public String getMotorcade_quotation_money() {
        return motorcade_quotation_money;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public String getRequest_status_name() {
        return request_status_name;
    }

    /**
     * Stores the caller's list reference without copying. Later changes the caller makes to that
     * list show up here, and passing null clears the field.
     */
    public void setCars_info(List<CarsInfoBean> cars_info) {
        this.cars_info = cars_info;
    }

    public void setFlow_list(List<FlowListBean> flow_list) {
        this.flow_list = flow_list;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    public void setMotorcade_quotation_money(String motorcade_quotation_money) {
        this.motorcade_quotation_money = motorcade_quotation_money;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setRequest_status_name(String request_status_name) {
        this.request_status_name = request_status_name;
    }

    /**
     * Element type of cars_info. It implements Serializable so that an XbcFlowEntity holding a
     * non-empty cars_info can be serialized; a non-serializable element would make that fail with
     * NotSerializableException.
     */
    public static class CarsInfoBean implements Serializable {

        /**
         * Held as long, so values beyond the int range fit. 0 is both the unset default and a
         * storable value.
         */
        private long add_time;
        /**
         * Plain int with no range check in this class, so any code stored here is taken as given.
         */
        private int car_type;
        private String cars_gid;
        private int create_user;
        private String drivers_gid;
        private String drivers_tmp_gid;
        private int drivers_type;
        private String gid;
        private String isuse;
        /**
         * Same name as the outer motorcade_gid but a separate field; nothing here keeps the two in
         * step.
         */
        private String motorcade_gid;
        private String phone;
        private String plate_number;
        /**
         * Independent of the outer quotation_gid in the same way; setting one never touches the
         * other.
         */
        private String quotation_gid;
        /**
         * Defaults to 0, so an unset value cannot be told apart from a real zero.
         */
        private int seat_number_just;
        private String status;
        private String true_name;
        /**
         * Long like add_time; no ordering between the two values is enforced anywhere in this
         * class.
         */
        private long update_time;
        private int update_user;
        private String vehicle_model;
        private String ver;

        public long getAdd_time() {
            return add_time;
        }

        public int getCar_type() {
            return car_type;
        }

        public String getCars_gid() {
            return cars_gid;
        }

        public int getCreate_user() {
            return create_user;
        }

        public String getDrivers_gid() {
            return drivers_gid;
        }

        public String getDrivers_tmp_gid() {
            return drivers_tmp_gid;
        }

        public int getDrivers_type() {
            return drivers_type;
        }

        public String getGid() {
            return gid;
        }

        public String getIsuse() {
            return isuse;
        }

        public String getMotorcade_gid() {
            return motorcade_gid;
        }

        public String getPhone() {
            return phone;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public String getQuotation_gid() {
            return quotation_gid;
        }

        public int getSeat_number_just() {
            return seat_number_just;
        }

        public String getStatus() {
            return status;
        }

        public String getTrue_name() {
            return true_name;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        public String getVer() {
            return ver;
        }

        /**
         * Like every setter in this file, it assigns without validation, so negative or
         * out-of-order values are stored unchanged.
         */
        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public void setCar_type(int car_type) {
            this.car_type = car_type;
        }

        public void setCars_gid(String cars_gid) {
            this.cars_gid = cars_gid;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public void setDrivers_gid(String drivers_gid) {
            this.drivers_gid = drivers_gid;
        }

        public void setDrivers_tmp_gid(String drivers_tmp_gid) {
            this.drivers_tmp_gid = drivers_tmp_gid;
        }

        public void setDrivers_type(int drivers_type) {
            this.drivers_type = drivers_type;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setIsuse(String isuse) {
            this.isuse = isuse;
        }

        public void setMotorcade_gid(String motorcade_gid) {
            this.motorcade_gid = motorcade_gid;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public void setQuotation_gid(String quotation_gid) {
            this.quotation_gid = quotation_gid;
        }

        public void setSeat_number_just(int seat_number_just) {
            this.seat_number_just = seat_number_just;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public void setVehicle_model(String vehicle_model) {
            this.vehicle_model = vehicle_model;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }

    /**
     * Element type of flow_list, Serializable for the same reason as CarsInfoBean.
     */
    public static class FlowListBean implements Serializable {

        private long add_time;
        private String belong_users_gid;
        private int create_user;
        private String demand_gid;
        private String description;
        /**
         * flow_status and status are two separate String fields, and this class does not relate
         * them to each other.
         */
        private String flow_status;
        private String gid;
        private String identity_users_gid;
        /**
         * Money kept as text again, so parsing it and handling null are left to the reader.
         */
        private String money;
        private String status;
        /**
         * An int with no named constants here. 0 is both the default and a possible stored value.
         */
        private int type;
        private long update_time;
        private int update_user;
        private String users_gid;
        private String vehicle_demand_detail_gid;
        /**
         * Set separately from vehicle_demand_detail_gid; writing one leaves the other unchanged.
         */
        private String vehicle_demand_gid;

        public long getAdd_time() {
            return add_time;
        }

        public String getBelong_users_gid() {
            return belong_users_gid;
        }

        public int getCreate_user() {
            return create_user;
        }

        public String getDemand_gid() {
            return demand_gid;
        }

        public String getDescription() {
            return description;
        }

        public String getFlow_status() {
            return flow_status;
        }

        public String getGid() {
            return gid;
        }

        public String getIdentity_users_gid() {
            return identity_users_gid;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public String getUsers_gid() {
            return users_gid;
        }

        public String getVehicle_demand_detail_gid() {
            return vehicle_demand_detail_gid;
        }

        public String getVehicle_demand_gid() {
            return vehicle_demand_gid;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public void setBelong_users_gid(String belong_users_gid) {
            this.belong_users_gid = belong_users_gid;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public void setDemand_gid(String demand_gid) {
            this.demand_gid = demand_gid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFlow_status(String flow_status) {
            this.flow_status = flow_status;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setIdentity_users_gid(String identity_users_gid) {
            this.identity_users_gid = identity_users_gid;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public void setUsers_gid(String users_gid) {
            this.users_gid = users_gid;
        }

        public void setVehicle_demand_detail_gid(String vehicle_demand_detail_gid) {
            this.vehicle_demand_detail_gid = vehicle_demand_detail_gid;
        }

        public void setVehicle_demand_gid(String vehicle_demand_gid) {
            this.vehicle_demand_gid = vehicle_demand_gid;
        }
    }
}
