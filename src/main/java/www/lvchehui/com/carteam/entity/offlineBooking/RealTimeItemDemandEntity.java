/*
 * Mirrors one demand record as plain fields: public ones can be read or written directly, private
 * ones only through the getters and setters below. Counts and codes are int and start at 0, while
 * addresses, identifiers and status codes are strings or plain Object values that stay null until
 * filled in. No method does more than read or write one field, so nothing here checks values or
 * keeps fields consistent with one another.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.util.List;

public class RealTimeItemDemandEntity {


    /**
     * Held as int, as are begin_time and update_time, while end_time is a String, so comparing the
     * start and end of use needs end_time parsed first.
     */
    public int add_time;//": 1508403979,
    private String begin_address;
    public int begin_time;//": 1509414000,
    /**
     * Null until set or when absent from the source, so readers must check it before iterating.
     */
    public List<String> car_model;
    public int car_num;//": 1,
    public int chartered_type;//": 1,
    public String contacts_name;
    private String contacts_phone;
    private int create_user;//": 14033,
    private String demand_other_gid;//": "43b6caf5a82f18d88da26e82970ead41",
    public String demand_type;//": "order_demand",
    /**
     * Typed Object, so it may hold a string or any other parsed shape; readers must check its
     * runtime type before use.
     */
    private Object end_address;//": null,
    public String end_time;//": 1509605940,
    private String gid;//": "e18c7a59f6741bce79a6f437f3635476",
    private String order_gid;//": null,
    public int pepole_num;//": 1,
    private String quotation_gid;//": "fd377af5c84c537d6dfbbda99ac2108e",
    private String quotation_min_money;//": "194.00",
    /**
     * Object rather than String, so it may be an empty string, null or another value; convert it
     * only after checking.
     */
    public Object remark;//": "",
    /**
     * An int cannot hold null, so a missing value reads as 0, which callers cannot tell apart from
     * a real 0.
     */
    public int request_end_time;//": null,
    public String request_order;//": "165786",
    public String request_start_city_name;
    private int request_start_time;//": null,
    private int request_status;//": 1,
    /**
     * Kept as free text; nothing in this class limits which status strings appear.
     */
    public String status;//": "driver_over",
    public String tmp_begin_address;
    public String tmp_end_address;//": null,
    private int update_time;//": 1508211748,
    public String use_remark;//": "",
    public int use_type;//": 1,
    private String users_gid;//": "6bf8bead4a6e700fc6d4844bd6743e72"


    public int getAdd_time() {
        return add_time;
    }

    public String getBegin_address() {
        return begin_address;
    }

    public int getBegin_time() {
        return begin_time;
    }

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

    public int getCreate_user() {
        return create_user;
    }

    public String getDemand_other_gid() {
        return demand_other_gid;
    }

    public String getDemand_type() {
        return demand_type;
    }

    /**
     * Returns the raw Object; a caller expecting text must check for null and cast or call
     * toString itself.
     */
    public Object getEnd_address() {
        return end_address;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getGid() {
        return gid;
    }

    public String getOrder_gid() {
        return order_gid;
    }

    public int getPepole_num() {
        return pepole_num;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public Object getRemark() {
        return remark;
    }

    public String getRequest_order() {
        return request_order;
    }

    public String getRequest_start_city_name() {
        return request_start_city_name;
    }

    /**
     * request_status has no setter here, so apart from reflective filling such as JSON binding it
     * keeps its default 0.
     */
    public int getRequest_status() {
        return request_status;
    }

    public String getStatus() {
        return status;
    }

    public String getTmp_begin_address() {
        return tmp_begin_address;
    }

    public String getTmp_end_address() {
        return tmp_end_address;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public String getUse_remark() {
        return use_remark;
    }

    public int getUse_type() {
        return use_type;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    /**
     * Setters cover only part of the fields: public ones such as car_num, demand_type and status
     * have none and are assigned directly.
     */
    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setBegin_address(String begin_address) {
        this.begin_address = begin_address;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setCar_model(List<String> car_model) {
        this.car_model = car_model;
    }

    public void setChartered_type(int chartered_type) {
        this.chartered_type = chartered_type;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setDemand_other_gid(String demand_other_gid) {
        this.demand_other_gid = demand_other_gid;
    }

    /**
     * Accepts any Object, so whatever is stored here is exactly what getEnd_address hands back,
     * with no type check.
     */
    public void setEnd_address(Object end_address) {
        this.end_address = end_address;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setOrder_gid(String order_gid) {
        this.order_gid = order_gid;
    }

    public void setPepole_num(int pepole_num) {
        this.pepole_num = pepole_num;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setRequest_order(String request_order) {
        this.request_order = request_order;
    }

    public void setRequest_start_city_name(String request_start_city_name) {
        this.request_start_city_name = request_start_city_name;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }
}
