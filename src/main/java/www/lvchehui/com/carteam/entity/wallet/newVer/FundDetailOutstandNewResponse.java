/*
 * Holds one record made of a total amount, an id, an int quotation type and a nested
 * DemandInfoBean describing the demand it belongs to. Both classes are plain mutable holders:
 * every field has a getter and setter that only read or write it, with no checks, so setters may
 * be called in any order and fields may stay unset. Reading goes from the outer object through
 * getDemand_info into the bean. getDemand_info returns null until setDemand_info has been called,
 * so callers must check it before going further.
 */
package www.lvchehui.com.carteam.entity.wallet.newVer;

import java.util.List;

public class FundDetailOutstandNewResponse {

    /**
     * Boxed Double, so it is null until set, and unboxing an unset total throws
     * NullPointerException.
     */
    private Double all_money;
    private DemandInfoBean demand_info;
    private String gid;
    /**
     * An int, so it reads 0 when never set.
     */
    private int quotation_type;

    public Double getAll_money() {
        return all_money;
    }

    public DemandInfoBean getDemand_info() {
        return demand_info;
    }

    public String getGid() {
        return gid;
    }

    public int getQuotation_type() {
        return quotation_type;
    }

    public void setAll_money(Double all_money) {
        this.all_money = all_money;
    }

    public void setDemand_info(DemandInfoBean demand_info) {
        this.demand_info = demand_info;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setQuotation_type(int quotation_type) {
        this.quotation_type = quotation_type;
    }

    /**
     * Static nested, so it can be created without an outer instance and set on any
     * FundDetailOutstandNewResponse.
     */
    public static class DemandInfoBean {

        /**
         * add_time and begin_time are int while end_time is a String, so the start and end times
         * cannot be compared without converting one of them first.
         */
        private int add_time;
        private String begin_address;
        private int begin_time;
        /**
         * Public, unlike the other fields, so it can be read or replaced directly as well as
         * through its getter and setter; it is null until set.
         */
        public List<String> car_model;
        private int car_num;
        private int chartered_type;
        private String contacts_name;
        private String demand_other_gid;
        private int demand_type;
        private String end_address;
        private String end_time;
        private String gid;
        private String manage_name;
        private int pepole_num;
        private String request_order;
        private String request_start_city_name;
        /**
         * Boxed Double, so it is null until set, like all_money in the outer class.
         */
        private Double security_deposit;
        /**
         * A String here, so it holds text rather than a numeric code.
         */
        private String source_type;
        private int use_type;

        public int getAdd_time() {
            return add_time;
        }

        public String getBegin_address() {
            return begin_address;
        }

        public int getBegin_time() {
            return begin_time;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through the returned
         * list show up in this bean.
         */
        public List<String> getCar_model() {
            return car_model;
        }

        public int getCar_num() {
            return car_num;
        }

        public int getChartered_type() {
            return chartered_type;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        public String getDemand_other_gid() {
            return demand_other_gid;
        }

        public int getDemand_type() {
            return demand_type;
        }

        public String getEnd_address() {
            return end_address;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGid() {
            return gid;
        }

        public String getManage_name() {
            return manage_name;
        }

        public int getPepole_num() {
            return pepole_num;
        }

        public String getRequest_order() {
            return request_order;
        }

        public String getRequest_start_city_name() {
            return request_start_city_name;
        }

        public Double getSecurity_deposit() {
            return security_deposit;
        }

        public String getSource_type() {
            return source_type;
        }

        public int getUse_type() {
            return use_type;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setBegin_address(String begin_address) {
            this.begin_address = begin_address;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list are seen here too.
         */
        public void setCar_model(List<String> car_model) {
            this.car_model = car_model;
        }

        public void setCar_num(int car_num) {
            this.car_num = car_num;
        }

        public void setChartered_type(int chartered_type) {
            this.chartered_type = chartered_type;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        public void setDemand_other_gid(String demand_other_gid) {
            this.demand_other_gid = demand_other_gid;
        }

        public void setDemand_type(int demand_type) {
            this.demand_type = demand_type;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setManage_name(String manage_name) {
            this.manage_name = manage_name;
        }

        public void setPepole_num(int pepole_num) {
            this.pepole_num = pepole_num;
        }

        public void setRequest_order(String request_order) {
            this.request_order = request_order;
        }

        public void setRequest_start_city_name(String request_start_city_name) {
            this.request_start_city_name = request_start_city_name;
        }

        public void setSecurity_deposit(Double security_deposit) {
            this.security_deposit = security_deposit;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }
    }
}
