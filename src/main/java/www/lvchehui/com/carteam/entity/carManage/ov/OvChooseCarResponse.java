/*
 * Models a car-choice result: a total count plus a list of ListBean cars, each carrying one nested
 * DriversInfoBean driver. All three classes are plain holders with private fields and matching
 * getters and setters, and there is no logic or checking between them. The nested classes are
 * static, so each can be created on its own without an outer instance.
 */
package www.lvchehui.com.carteam.entity.carManage.ov;

import java.util.List;

public class OvChooseCarResponse {

    /**
     * Nothing ties totalcount to list.size(), so the two can differ, for example a count of 40
     * beside a list of 10 entries. Take the list length from the list itself.
     */
    private int totalcount;
    private List<ListBean> list;

    /**
     * Returns null until setList is called, and after that returns the stored list itself rather
     * than a copy.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public static class ListBean {

        /**
         * The time and user fields are ints that read 0 when unset, so an unset value looks the
         * same as a received 0.
         */
        private int add_time;
        private int buy_time;
        private int condition_star;
        private int create_user;
        private int demand_count;
        private DriversInfoBean drivers_info;
        private String gid;
        private String identity_users_gid;
        private int motorcade_count;
        /**
         * motorcade_money is a String, so sums or comparisons need it parsed first and must handle
         * null.
         */
        private String motorcade_money;
        private String plate_number;
        /**
         * remark is typed Object, so callers must check its runtime type before casting; getRemark
         * returns it exactly as stored.
         */
        private Object remark;
        private int seat_number_just;
        private int status;
        private int update_time;
        private int update_user;
        private String vehicle_model;

        public int getAdd_time() {
            return add_time;
        }

        public int getBuy_time() {
            return buy_time;
        }

        public int getCondition_star() {
            return condition_star;
        }

        public int getCreate_user() {
            return create_user;
        }

        public int getDemand_count() {
            return demand_count;
        }

        /**
         * Returns null when no driver was set, so callers must check before reading any driver
         * field.
         */
        public DriversInfoBean getDrivers_info() {
            return drivers_info;
        }

        public String getGid() {
            return gid;
        }

        public String getIdentity_users_gid() {
            return identity_users_gid;
        }

        public int getMotorcade_count() {
            return motorcade_count;
        }

        public String getMotorcade_money() {
            return motorcade_money;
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

        public int getStatus() {
            return status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public String getVehicle_model() {
            return vehicle_model;
        }

        /**
         * None of these setters validate: negative counts, null strings and a null drivers_info
         * are all stored as given.
         */
        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setBuy_time(int buy_time) {
            this.buy_time = buy_time;
        }

        public void setCondition_star(int condition_star) {
            this.condition_star = condition_star;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public void setDemand_count(int demand_count) {
            this.demand_count = demand_count;
        }

        public void setDrivers_info(DriversInfoBean drivers_info) {
            this.drivers_info = drivers_info;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setIdentity_users_gid(String identity_users_gid) {
            this.identity_users_gid = identity_users_gid;
        }

        public void setMotorcade_count(int motorcade_count) {
            this.motorcade_count = motorcade_count;
        }

        public void setMotorcade_money(String motorcade_money) {
            this.motorcade_money = motorcade_money;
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

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public void setVehicle_model(String vehicle_model) {
            this.vehicle_model = vehicle_model;
        }

        /**
         * Holds a single driver, unlike the drivers_list collections in the fleet responses, so a
         * car here exposes at most one driver.
         */
        public static class DriversInfoBean {

            private String drivers_gid;
            private String drivers_name;
            private String drivers_phone;
            private int drivers_type;

            public String getDrivers_gid() {
                return drivers_gid;
            }

            public String getDrivers_name() {
                return drivers_name;
            }

            public String getDrivers_phone() {
                return drivers_phone;
            }

            public int getDrivers_type() {
                return drivers_type;
            }

            /**
             * The DriversInfoBean setters store values as given; drivers_phone is a String, so
             * leading zeros or a plus sign are kept.
             */
            public void setDrivers_gid(String drivers_gid) {
                this.drivers_gid = drivers_gid;
            }

            public void setDrivers_name(String drivers_name) {
                this.drivers_name = drivers_name;
            }

            public void setDrivers_phone(String drivers_phone) {
                this.drivers_phone = drivers_phone;
            }

            public void setDrivers_type(int drivers_type) {
                this.drivers_type = drivers_type;
            }
        }
    }
}
