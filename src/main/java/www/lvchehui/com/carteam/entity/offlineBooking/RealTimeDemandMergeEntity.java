/*
 * Holds one demand record and one quotation record side by side as plain mutable beans, with no
 * logic beyond storing and returning values. The outer type carries a DemandBean and a
 * QuotationBean, each filled through setters (or, for DemandBean, also by writing its public
 * fields) and read back through getters. Nothing in the code links the two beans, so any
 * consistency between them, such as a demand and quotation id that should agree, is left to
 * whoever fills them. All three types implement Serializable, so an instance can go whole through
 * Java serialization as long as every object held in its fields is serializable too.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.FeesDetailEntity;

/**
 * No constructor fills the two fields, so a new instance returns null from both getters until the
 * setters run. No serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that id, and copies serialized before the change
 * then fail to deserialize.
 */
public class RealTimeDemandMergeEntity implements Serializable {

    /**
     * Null until setDemand is called. Callers reading nested values must check it first, because
     * getDemand returns the stored reference with no default object.
     */
    private DemandBean demand;
    /**
     * Null until setQuotation is called. The quotation is stored apart from the demand, so
     * replacing one leaves the other as it was.
     */
    private QuotationBean quotation;

    /**
     * Returns the stored bean itself, not a copy. A change made through the returned object is
     * seen by every later caller of this getter.
     */
    public DemandBean getDemand() {
        return demand;
    }

    /**
     * Returns the same shared reference that setQuotation stored, or null if it was never set.
     */
    public QuotationBean getQuotation() {
        return quotation;
    }

    /**
     * Accepts null and replaces any earlier bean without changing that bean, so other holders of
     * the old reference keep it intact.
     */
    public void setDemand(DemandBean demand) {
        this.demand = demand;
    }

    /**
     * Stores the caller's object directly, so later edits the caller makes to that QuotationBean
     * also show through this entity.
     */
    public void setQuotation(QuotationBean quotation) {
        this.quotation = quotation;
    }

    /**
     * Every field is private, so the accessors are the only way in, and each setter stores its
     * argument as given with no check, conversion or copy. The class is a static nested class, so
     * it holds no hidden reference to an enclosing RealTimeDemandMergeEntity. It can be built and
     * serialized on its own without pulling an outer instance along.
     */
    public static class QuotationBean implements Serializable {

        /**
         * Ids in this bean are plain Strings, so compare them with equals rather than ==; two
         * equal ids read from separate sources are usually distinct String objects.
         */
        private String quotation_gid;
        private String manage_gid;
        /**
         * Amounts in this bean are kept as text, so any arithmetic must parse them first. For
         * example, new BigDecimal("300.00").add(new BigDecimal("50.50")) gives 350.50 exactly,
         * while a null value here makes the BigDecimal constructor throw.
         */
        private String deposit;
        /**
         * Typed Object, so whatever value is stored is kept as is. A reader must test its runtime
         * type with instanceof before casting, or a cast to the wrong type throws
         * ClassCastException.
         */
        private Object quotation_remark;
        /**
         * Flag-style fields are plain ints rather than booleans, so any integer is accepted. A
         * field that was never set reads as 0, which cannot be told apart from an explicit 0.
         */
        private int is_change_car;
        private String belong_users_gid;
        private int chartered_type;
        /**
         * Kept as a String like the other amounts, so comparing two amounts as text is not
         * numeric: "9" sorts after "10" because the comparison goes character by character.
         */
        private String changes_motorcade_quotation_money;
        private String changes_invoice_money;
        private String extra_profit;
        private String motor_manage_gid;
        /**
         * A primitive int with no range check in its setter. An unset bean reports 0 here, so code
         * that switches on this value sees 0 for a missing status.
         */
        private int quotation_status;
        private String over_time_money;
        private int cancel_type;
        /**
         * Time-like values in this bean are ints. An int holds at most 2,147,483,647, so a value
         * larger than that cannot be stored here without overflow and needs a long field such as
         * end_booking_time.
         */
        private int cancel_time;
        private String over_kilo_money;
        /**
         * The only boxed number in this bean. Unlike the int fields it can be null, and assigning
         * a null Long to a long variable throws NullPointerException during unboxing.
         */
        private Long end_booking_time;
        private int end_time;
        private String brokerage_money;
        private int is_lodging;
        private int is_road_and_bridge;
        /**
         * Stored as an int, so only whole numbers are kept. A fractional value must be rounded
         * before it is set: casting 12.5 to int stores 12.
         */
        private int loss_percent;
        private String motorcade_money;
        /**
         * Object-typed like the other reason fields. Null means nothing was stored, and any other
         * value keeps the runtime type it was given.
         */
        private Object cancel_reason;
        private int is_table;
        private Object quotation_changes_gid;
        private int booked_time;
        private String invoice_money;
        private int is_parking;
        private int go_time;
        private int is_daily;
        private int overtime_status;
        private String changes_brokerage_money;
        private int use_type;
        private Object quotation_other_gid;
        private int is_driver_service_cost;
        private int finish_time;
        private Object check_reason;
        private String belong_users_account_gid;
        private String demand_gid;
        private String motorcade_quotation_money;
        private int display_status;
        private String users_gid;
        private String users_account_gid;
        private int is_gasoline;
        /**
         * This field name begins with a capital letter, while its accessors are getOrder and
         * setOrder. A tool that maps by field name sees the key Order, but one that maps by bean
         * property sees order.
         */
        private Object Order;
        private int follow_status;
        private String history_money;
        private int is_car_use_cost;
        private int lock_time;
        private int begin_time;
        private String end_address;
        /**
         * Typed Object here but String in DemandBean. Copying the value from this bean into
         * DemandBean needs a type check or a conversion such as String.valueOf, which turns null
         * into the text "null".
         */
        private Object midway_address;
        private int start_booking_time;
        private int update_time;
        /**
         * The list is held by reference and may be null. For Java serialization, both the list and
         * each CarQuoteEntity in it must be serializable, or writing the bean throws
         * NotSerializableException.
         */
        private List<CarQuoteEntity> cars_info;
        private String begin_address;
        private int add_time;
        /**
         * Declared with a wildcard element type, so nothing but null can be added through this
         * reference. Elements read from it come back as Object and must be cast by the caller.
         */
        private List<?> day_detail;
        /**
         * Same wildcard typing as day_detail: readers get Object elements, and writers must
         * replace the whole list through setAddress instead of adding to it.
         */
        private List<?> address;

        public String getQuotation_gid() {
            return quotation_gid;
        }

        public String getManage_gid() {
            return manage_gid;
        }

        public String getDeposit() {
            return deposit;
        }

        public Object getQuotation_remark() {
            return quotation_remark;
        }

        public int getIs_change_car() {
            return is_change_car;
        }

        public String getBelong_users_gid() {
            return belong_users_gid;
        }

        public int getChartered_type() {
            return chartered_type;
        }

        public String getChanges_motorcade_quotation_money() {
            return changes_motorcade_quotation_money;
        }

        public String getChanges_invoice_money() {
            return changes_invoice_money;
        }

        public String getExtra_profit() {
            return extra_profit;
        }

        public String getMotor_manage_gid() {
            return motor_manage_gid;
        }

        public int getQuotation_status() {
            return quotation_status;
        }

        public String getOver_time_money() {
            return over_time_money;
        }

        public int getCancel_type() {
            return cancel_type;
        }

        public int getCancel_time() {
            return cancel_time;
        }

        public String getOver_kilo_money() {
            return over_kilo_money;
        }

        /**
         * Returns the boxed value, possibly null. Unbox it only after a null check.
         */
        public Long getEnd_booking_time() {
            return end_booking_time;
        }

        public int getEnd_time() {
            return end_time;
        }

        public String getBrokerage_money() {
            return brokerage_money;
        }

        public int getIs_lodging() {
            return is_lodging;
        }

        public int getIs_road_and_bridge() {
            return is_road_and_bridge;
        }

        public int getLoss_percent() {
            return loss_percent;
        }

        public String getMotorcade_money() {
            return motorcade_money;
        }

        public Object getCancel_reason() {
            return cancel_reason;
        }

        public int getIs_table() {
            return is_table;
        }

        public Object getQuotation_changes_gid() {
            return quotation_changes_gid;
        }

        public int getBooked_time() {
            return booked_time;
        }

        public String getInvoice_money() {
            return invoice_money;
        }

        public int getIs_parking() {
            return is_parking;
        }

        public int getGo_time() {
            return go_time;
        }

        public int getIs_daily() {
            return is_daily;
        }

        public int getOvertime_status() {
            return overtime_status;
        }

        public String getChanges_brokerage_money() {
            return changes_brokerage_money;
        }

        public int getUse_type() {
            return use_type;
        }

        public Object getQuotation_other_gid() {
            return quotation_other_gid;
        }

        public int getIs_driver_service_cost() {
            return is_driver_service_cost;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public Object getCheck_reason() {
            return check_reason;
        }

        public String getBelong_users_account_gid() {
            return belong_users_account_gid;
        }

        public String getDemand_gid() {
            return demand_gid;
        }

        public String getMotorcade_quotation_money() {
            return motorcade_quotation_money;
        }

        public int getDisplay_status() {
            return display_status;
        }

        public String getUsers_gid() {
            return users_gid;
        }

        public String getUsers_account_gid() {
            return users_account_gid;
        }

        public int getIs_gasoline() {
            return is_gasoline;
        }

        /**
         * Returns the value held in the capitalized Order field. Its runtime type depends entirely
         * on what was stored.
         */
        public Object getOrder() {
            return Order;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public String getHistory_money() {
            return history_money;
        }

        public int getIs_car_use_cost() {
            return is_car_use_cost;
        }

        public int getLock_time() {
            return lock_time;
        }

        public int getBegin_time() {
            return begin_time;
        }

        public String getEnd_address() {
            return end_address;
        }

        public Object getMidway_address() {
            return midway_address;
        }

        public int getStart_booking_time() {
            return start_booking_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        /**
         * Returns the stored list itself. Adding to or removing from the result changes this
         * bean's contents, and the result is null if the list was never set.
         */
        public List<CarQuoteEntity> getCars_info() {
            return cars_info;
        }

        public String getBegin_address() {
            return begin_address;
        }

        public int getAdd_time() {
            return add_time;
        }

        public List<?> getDay_detail() {
            return day_detail;
        }

        public List<?> getAddress() {
            return address;
        }

        public void setQuotation_gid(String quotation_gid) {
            this.quotation_gid = quotation_gid;
        }

        public void setManage_gid(String manage_gid) {
            this.manage_gid = manage_gid;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setQuotation_remark(Object quotation_remark) {
            this.quotation_remark = quotation_remark;
        }

        public void setIs_change_car(int is_change_car) {
            this.is_change_car = is_change_car;
        }

        public void setBelong_users_gid(String belong_users_gid) {
            this.belong_users_gid = belong_users_gid;
        }

        public void setChartered_type(int chartered_type) {
            this.chartered_type = chartered_type;
        }

        public void setChanges_motorcade_quotation_money(String changes_motorcade_quotation_money) {
            this.changes_motorcade_quotation_money = changes_motorcade_quotation_money;
        }

        public void setChanges_invoice_money(String changes_invoice_money) {
            this.changes_invoice_money = changes_invoice_money;
        }

        public void setExtra_profit(String extra_profit) {
            this.extra_profit = extra_profit;
        }

        public void setMotor_manage_gid(String motor_manage_gid) {
            this.motor_manage_gid = motor_manage_gid;
        }

        public void setQuotation_status(int quotation_status) {
            this.quotation_status = quotation_status;
        }

        public void setOver_time_money(String over_time_money) {
            this.over_time_money = over_time_money;
        }

        public void setCancel_type(int cancel_type) {
            this.cancel_type = cancel_type;
        }

        public void setCancel_time(int cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setOver_kilo_money(String over_kilo_money) {
            this.over_kilo_money = over_kilo_money;
        }

        /**
         * Accepts null, which is the only way in this bean to mark a time value as absent rather
         * than 0.
         */
        public void setEnd_booking_time(Long end_booking_time) {
            this.end_booking_time = end_booking_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public void setBrokerage_money(String brokerage_money) {
            this.brokerage_money = brokerage_money;
        }

        public void setIs_lodging(int is_lodging) {
            this.is_lodging = is_lodging;
        }

        public void setIs_road_and_bridge(int is_road_and_bridge) {
            this.is_road_and_bridge = is_road_and_bridge;
        }

        public void setLoss_percent(int loss_percent) {
            this.loss_percent = loss_percent;
        }

        public void setMotorcade_money(String motorcade_money) {
            this.motorcade_money = motorcade_money;
        }

        public void setCancel_reason(Object cancel_reason) {
            this.cancel_reason = cancel_reason;
        }

        public void setIs_table(int is_table) {
            this.is_table = is_table;
        }

        public void setQuotation_changes_gid(Object quotation_changes_gid) {
            this.quotation_changes_gid = quotation_changes_gid;
        }

        public void setBooked_time(int booked_time) {
            this.booked_time = booked_time;
        }

        public void setInvoice_money(String invoice_money) {
            this.invoice_money = invoice_money;
        }

        public void setIs_parking(int is_parking) {
            this.is_parking = is_parking;
        }

        public void setGo_time(int go_time) {
            this.go_time = go_time;
        }

        public void setIs_daily(int is_daily) {
            this.is_daily = is_daily;
        }

        public void setOvertime_status(int overtime_status) {
            this.overtime_status = overtime_status;
        }

        public void setChanges_brokerage_money(String changes_brokerage_money) {
            this.changes_brokerage_money = changes_brokerage_money;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public void setQuotation_other_gid(Object quotation_other_gid) {
            this.quotation_other_gid = quotation_other_gid;
        }

        public void setIs_driver_service_cost(int is_driver_service_cost) {
            this.is_driver_service_cost = is_driver_service_cost;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public void setCheck_reason(Object check_reason) {
            this.check_reason = check_reason;
        }

        public void setBelong_users_account_gid(String belong_users_account_gid) {
            this.belong_users_account_gid = belong_users_account_gid;
        }

        public void setDemand_gid(String demand_gid) {
            this.demand_gid = demand_gid;
        }

        public void setMotorcade_quotation_money(String motorcade_quotation_money) {
            this.motorcade_quotation_money = motorcade_quotation_money;
        }

        public void setDisplay_status(int display_status) {
            this.display_status = display_status;
        }

        public void setUsers_gid(String users_gid) {
            this.users_gid = users_gid;
        }

        public void setUsers_account_gid(String users_account_gid) {
            this.users_account_gid = users_account_gid;
        }

        public void setIs_gasoline(int is_gasoline) {
            this.is_gasoline = is_gasoline;
        }

        /**
         * The parameter has the same name as the field, so the this qualifier is what makes the
         * assignment reach the field; without it the parameter would only be assigned to itself.
         */
        public void setOrder(Object Order) {
            this.Order = Order;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public void setHistory_money(String history_money) {
            this.history_money = history_money;
        }

        public void setIs_car_use_cost(int is_car_use_cost) {
            this.is_car_use_cost = is_car_use_cost;
        }

        public void setLock_time(int lock_time) {
            this.lock_time = lock_time;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public void setMidway_address(Object midway_address) {
            this.midway_address = midway_address;
        }

        public void setStart_booking_time(int start_booking_time) {
            this.start_booking_time = start_booking_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        /**
         * Keeps the caller's list instance. Later changes the caller makes to that list appear
         * here, and passing null clears the field.
         */
        public void setCars_info(List<CarQuoteEntity> cars_info) {
            this.cars_info = cars_info;
        }

        public void setBegin_address(String begin_address) {
            this.begin_address = begin_address;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        /**
         * Accepts a list of any element type, because the field is declared with a wildcard. No
         * element checks are made.
         */
        public void setDay_detail(List<?> day_detail) {
            this.day_detail = day_detail;
        }

        /**
         * Replaces the address list wholesale. This is the only way to change its contents through
         * a reference of this type apart from removing elements.
         */
        public void setAddress(List<?> address) {
            this.address = address;
        }
    }

    /**
     * Fields here are public, so callers can read and write them directly as well as through the
     * accessors, and a setter is not the only path to change a value. Like QuotationBean, it is a
     * static nested class, so it can be created and serialized without an enclosing entity.
     */
    public static class DemandBean implements Serializable {

        /**
         * A primitive int, so it reads 0 until something assigns it.
         */
        public int deal_status;
        /**
         * Many fields in this bean are typed Object. They keep whatever value is stored and need a
         * runtime type check before they can be used as a specific type.
         */
        public Object demand_address_gid;
        public Object demand_other_gid;
        public Object title;
        public Object remark;
        public Object history_end_address;
        public Object business_mobile;
        public Object service_remark;
        public Object route;
        public Object demand_cost_include_gid;
        public Object use_remark;
        /**
         * A count stored as an int, so it starts at 0. Incrementing it past 2,147,483,647 wraps to
         * a negative number without any error.
         */
        public int browse_volume;
        public Object use_trip;
        public int cancel_time;
        public Object demand_tmp_gid;
        public int special;
        /**
         * Same name as QuotationBean's id field, but the code keeps the two fields apart. Setting
         * one never updates the other.
         */
        public String quotation_gid;
        public int cancelstatus;
        public int source;
        public int use_type;
        public int request_end_time;
        public int request_status;
        /**
         * A String here, while QuotationBean declares its field of the same name as Object. Code
         * moving the value between the two beans must convert it.
         */
        public String midway_address;
        public int end_area_id;
        public Object quotation_car_model;
        public Object audit;
        public int history_status;
        public int update_user;
        /**
         * A count held as a primitive int. An unset bean reports 0 cars.
         */
        public int car_num;
        public String end_area;
        public String end_city;
        public int end_city_id;
        public String end_province;
        public String end_location;
        public int request_start_time;
        public int check_end_time;
        public int adjust_status;
        public String contacts_name;
        /**
         * Lowercase name here, while QuotationBean uses a capitalized Order field. Code reading
         * both beans must use each bean's own accessor, not a shared field name.
         */
        public Object order;
        public String order_gid;
        public String underline_demand_gid;
        /**
         * A primitive long, so it can never be null and reads 0 when unset, unlike QuotationBean's
         * boxed Long. This bean declares no accessor for it, so it is reachable only as this
         * public field.
         */
        public long end_booking_time;
        public int end_province_id;
        /**
         * Used as named, in the same way as the other count fields: a plain int defaulting to 0.
         */
        public int pepole_num;
        public int booked_time;
        public int confirm_level;
        public String request_start_city;
        /**
         * Kept as text like the other amounts. Numeric comparison with another amount needs both
         * parsed, because "100" compares below "20" as a String.
         */
        public String quotation_min_money;
        public String gid;
        public String users_gid;
        public int chartered_type;
        /**
         * A String here, while QuotationBean keeps end_time as an int. Converting with
         * Integer.parseInt throws NumberFormatException for text such as "18:30" or for null.
         */
        public String end_time;
        /**
         * Held as a String, not a number. A check against a status value must use String equality,
         * not ==.
         */
        public String status;
        public String begin_address;
        public String begin_location;
        public int begin_time;
        public String request_order;
        public int go_time;
        public int lock_time;
        public String users_account_gid;
        public int finish_time;
        public int follow_status;
        public int follow_gendan_status;
        public int follow_motor_status;
        public String gendan_manage_gid;
        public String gendan_money;
        /**
         * Typed Object, while QuotationBean declares motor_manage_gid as a String. A value copied
         * from here may need a cast or String.valueOf.
         */
        public Object motor_manage_gid;
        public String motor_money;
        public String contacts_phone;
        public int overtime_status;
        public int is_need_invoice;
        public String end_address;
        public int create_user;
        public String request_start_city_name;
        public String start_area;
        public int start_area_id;
        public String start_city;
        public int start_city_id;
        public String start_province;
        public int start_province_id;
        public int syn_status;
        public String tmp_begin_address;
        public String tmp_end_address;
        public int add_time;
        public int update_time;
        /**
         * The list of model names is held by reference. getCar_model returns this same list, so
         * edits through it change the bean.
         */
        public List<String> car_model;
        /**
         * A nested object held by reference. For the bean to serialize, FeesDetailEntity must
         * itself be serializable, or writing it throws NotSerializableException.
         */
        public FeesDetailEntity cost_include;
        /**
         * Text like the other ids. It is compared with equals, and it is null until set.
         */
        public String request_serial_number;

        /**
         * Returns the public field's current value. A direct write to the field is seen here at
         * once, because no copy is kept anywhere else.
         */
        public int getDeal_status() {
            return deal_status;
        }

        public Object getDemand_address_gid() {
            return demand_address_gid;
        }

        public Object getDemand_other_gid() {
            return demand_other_gid;
        }

        public Object getTitle() {
            return title;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getHistory_end_address() {
            return history_end_address;
        }

        public Object getBusiness_mobile() {
            return business_mobile;
        }

        public Object getService_remark() {
            return service_remark;
        }

        public Object getRoute() {
            return route;
        }

        public Object getDemand_cost_include_gid() {
            return demand_cost_include_gid;
        }

        public Object getUse_remark() {
            return use_remark;
        }

        public int getBrowse_volume() {
            return browse_volume;
        }

        public Object getUse_trip() {
            return use_trip;
        }

        public int getCancel_time() {
            return cancel_time;
        }

        public Object getDemand_tmp_gid() {
            return demand_tmp_gid;
        }

        public int getSpecial() {
            return special;
        }

        /**
         * Returns this bean's own quotation id. It is not read from any QuotationBean, even when
         * one sits beside it in the same entity.
         */
        public String getQuotation_gid() {
            return quotation_gid;
        }

        public int getCancelstatus() {
            return cancelstatus;
        }

        public int getSource() {
            return source;
        }

        public int getUse_type() {
            return use_type;
        }

        public int getRequest_end_time() {
            return request_end_time;
        }

        public int getRequest_status() {
            return request_status;
        }

        /**
         * Returns a String, while QuotationBean's getter of the same name returns Object. Code
         * that handles both beans cannot treat these getters as the same type.
         */
        public String getMidway_address() {
            return midway_address;
        }

        public int getEnd_area_id() {
            return end_area_id;
        }

        public Object getQuotation_car_model() {
            return quotation_car_model;
        }

        public Object getAudit() {
            return audit;
        }

        public int getHistory_status() {
            return history_status;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public int getCar_num() {
            return car_num;
        }

        public String getEnd_area() {
            return end_area;
        }

        public String getEnd_city() {
            return end_city;
        }

        public int getEnd_city_id() {
            return end_city_id;
        }

        public String getEnd_province() {
            return end_province;
        }

        public String getEnd_location() {
            return end_location;
        }

        public int getRequest_start_time() {
            return request_start_time;
        }

        public int getCheck_end_time() {
            return check_end_time;
        }

        public int getAdjust_status() {
            return adjust_status;
        }

        public String getContacts_name() {
            return contacts_name;
        }

        /**
         * Returns the lowercase order field. Its runtime type depends on whatever was assigned.
         */
        public Object getOrder() {
            return order;
        }

        public String getOrder_gid() {
            return order_gid;
        }

        public String getUnderline_demand_gid() {
            return underline_demand_gid;
        }

        public int getEnd_province_id() {
            return end_province_id;
        }

        public int getPepole_num() {
            return pepole_num;
        }

        public int getBooked_time() {
            return booked_time;
        }

        public int getConfirm_level() {
            return confirm_level;
        }

        public String getRequest_start_city() {
            return request_start_city;
        }

        public String getQuotation_min_money() {
            return quotation_min_money;
        }

        public String getGid() {
            return gid;
        }

        public String getUsers_gid() {
            return users_gid;
        }

        public int getChartered_type() {
            return chartered_type;
        }

        /**
         * Returns text, unlike QuotationBean's getEnd_time, which returns an int.
         */
        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }

        public String getBegin_address() {
            return begin_address;
        }

        public String getBegin_location() {
            return begin_location;
        }

        public int getBegin_time() {
            return begin_time;
        }

        public String getRequest_order() {
            return request_order;
        }

        public int getGo_time() {
            return go_time;
        }

        public int getLock_time() {
            return lock_time;
        }

        public String getUsers_account_gid() {
            return users_account_gid;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public int getFollow_gendan_status() {
            return follow_gendan_status;
        }

        public int getFollow_motor_status() {
            return follow_motor_status;
        }

        public String getGendan_manage_gid() {
            return gendan_manage_gid;
        }

        public String getGendan_money() {
            return gendan_money;
        }

        public Object getMotor_manage_gid() {
            return motor_manage_gid;
        }

        public String getMotor_money() {
            return motor_money;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public int getOvertime_status() {
            return overtime_status;
        }

        public int getIs_need_invoice() {
            return is_need_invoice;
        }

        public String getEnd_address() {
            return end_address;
        }

        public int getCreate_user() {
            return create_user;
        }

        public String getRequest_start_city_name() {
            return request_start_city_name;
        }

        public String getStart_area() {
            return start_area;
        }

        public int getStart_area_id() {
            return start_area_id;
        }

        public String getStart_city() {
            return start_city;
        }

        public int getStart_city_id() {
            return start_city_id;
        }

        public String getStart_province() {
            return start_province;
        }

        public int getStart_province_id() {
            return start_province_id;
        }

        public int getSyn_status() {
            return syn_status;
        }

        public String getTmp_begin_address() {
            return tmp_begin_address;
        }

        public String getTmp_end_address() {
            return tmp_end_address;
        }

        public int getAdd_time() {
            return add_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        /**
         * Returns the stored list, not a copy, so callers that change it change this bean. It is
         * null if the list was never set.
         */
        public List<String> getCar_model() {
            return car_model;
        }

        /**
         * Returns the stored FeesDetailEntity reference, or null if none was set. The object is
         * shared, not copied.
         */
        public FeesDetailEntity getCost_include() {
            return cost_include;
        }

        public String getRequest_serial_number() {
            return request_serial_number;
        }

        /**
         * Like every setter in this bean, it only assigns the field. Writing the public field
         * directly has exactly the same effect.
         */
        public void setDeal_status(int deal_status) {
            this.deal_status = deal_status;
        }

        public void setDemand_address_gid(Object demand_address_gid) {
            this.demand_address_gid = demand_address_gid;
        }

        public void setDemand_other_gid(Object demand_other_gid) {
            this.demand_other_gid = demand_other_gid;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setHistory_end_address(Object history_end_address) {
            this.history_end_address = history_end_address;
        }

        public void setBusiness_mobile(Object business_mobile) {
            this.business_mobile = business_mobile;
        }

        public void setService_remark(Object service_remark) {
            this.service_remark = service_remark;
        }

        public void setRoute(Object route) {
            this.route = route;
        }

        public void setDemand_cost_include_gid(Object demand_cost_include_gid) {
            this.demand_cost_include_gid = demand_cost_include_gid;
        }

        public void setUse_remark(Object use_remark) {
            this.use_remark = use_remark;
        }

        public void setBrowse_volume(int browse_volume) {
            this.browse_volume = browse_volume;
        }

        public void setUse_trip(Object use_trip) {
            this.use_trip = use_trip;
        }

        public void setCancel_time(int cancel_time) {
            this.cancel_time = cancel_time;
        }

        public void setDemand_tmp_gid(Object demand_tmp_gid) {
            this.demand_tmp_gid = demand_tmp_gid;
        }

        public void setSpecial(int special) {
            this.special = special;
        }

        public void setQuotation_gid(String quotation_gid) {
            this.quotation_gid = quotation_gid;
        }

        public void setCancelstatus(int cancelstatus) {
            this.cancelstatus = cancelstatus;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setUse_type(int use_type) {
            this.use_type = use_type;
        }

        public void setRequest_end_time(int request_end_time) {
            this.request_end_time = request_end_time;
        }

        public void setRequest_status(int request_status) {
            this.request_status = request_status;
        }

        /**
         * Stores text. Any value meant for QuotationBean's Object-typed field of the same name
         * must be copied there separately.
         */
        public void setMidway_address(String midway_address) {
            this.midway_address = midway_address;
        }

        public void setEnd_area_id(int end_area_id) {
            this.end_area_id = end_area_id;
        }

        public void setQuotation_car_model(Object quotation_car_model) {
            this.quotation_car_model = quotation_car_model;
        }

        public void setAudit(Object audit) {
            this.audit = audit;
        }

        public void setHistory_status(int history_status) {
            this.history_status = history_status;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public void setCar_num(int car_num) {
            this.car_num = car_num;
        }

        public void setEnd_area(String end_area) {
            this.end_area = end_area;
        }

        public void setEnd_city(String end_city) {
            this.end_city = end_city;
        }

        public void setEnd_city_id(int end_city_id) {
            this.end_city_id = end_city_id;
        }

        public void setEnd_province(String end_province) {
            this.end_province = end_province;
        }

        public void setEnd_location(String end_location) {
            this.end_location = end_location;
        }

        public void setRequest_start_time(int request_start_time) {
            this.request_start_time = request_start_time;
        }

        public void setCheck_end_time(int check_end_time) {
            this.check_end_time = check_end_time;
        }

        public void setAdjust_status(int adjust_status) {
            this.adjust_status = adjust_status;
        }

        public void setContacts_name(String contacts_name) {
            this.contacts_name = contacts_name;
        }

        /**
         * Assigns the lowercase field. The parameter shadows the field, so the this qualifier is
         * required for the assignment to take effect.
         */
        public void setOrder(Object order) {
            this.order = order;
        }

        public void setOrder_gid(String order_gid) {
            this.order_gid = order_gid;
        }

        public void setUnderline_demand_gid(String underline_demand_gid) {
            this.underline_demand_gid = underline_demand_gid;
        }

        public void setEnd_province_id(int end_province_id) {
            this.end_province_id = end_province_id;
        }

        public void setPepole_num(int pepole_num) {
            this.pepole_num = pepole_num;
        }

        public void setBooked_time(int booked_time) {
            this.booked_time = booked_time;
        }

        public void setConfirm_level(int confirm_level) {
            this.confirm_level = confirm_level;
        }

        public void setRequest_start_city(String request_start_city) {
            this.request_start_city = request_start_city;
        }

        public void setQuotation_min_money(String quotation_min_money) {
            this.quotation_min_money = quotation_min_money;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setUsers_gid(String users_gid) {
            this.users_gid = users_gid;
        }

        public void setChartered_type(int chartered_type) {
            this.chartered_type = chartered_type;
        }

        /**
         * Accepts any text, including null. No format is enforced here, so parsing problems
         * surface only where the value is later read as a number.
         */
        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setBegin_address(String begin_address) {
            this.begin_address = begin_address;
        }

        public void setBegin_location(String begin_location) {
            this.begin_location = begin_location;
        }

        public void setBegin_time(int begin_time) {
            this.begin_time = begin_time;
        }

        public void setRequest_order(String request_order) {
            this.request_order = request_order;
        }

        public void setGo_time(int go_time) {
            this.go_time = go_time;
        }

        public void setLock_time(int lock_time) {
            this.lock_time = lock_time;
        }

        public void setUsers_account_gid(String users_account_gid) {
            this.users_account_gid = users_account_gid;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public void setFollow_gendan_status(int follow_gendan_status) {
            this.follow_gendan_status = follow_gendan_status;
        }

        public void setFollow_motor_status(int follow_motor_status) {
            this.follow_motor_status = follow_motor_status;
        }

        public void setGendan_manage_gid(String gendan_manage_gid) {
            this.gendan_manage_gid = gendan_manage_gid;
        }

        public void setGendan_money(String gendan_money) {
            this.gendan_money = gendan_money;
        }

        public void setMotor_manage_gid(Object motor_manage_gid) {
            this.motor_manage_gid = motor_manage_gid;
        }

        public void setMotor_money(String motor_money) {
            this.motor_money = motor_money;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        public void setOvertime_status(int overtime_status) {
            this.overtime_status = overtime_status;
        }

        public void setIs_need_invoice(int is_need_invoice) {
            this.is_need_invoice = is_need_invoice;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public void setRequest_start_city_name(String request_start_city_name) {
            this.request_start_city_name = request_start_city_name;
        }

        public void setStart_area(String start_area) {
            this.start_area = start_area;
        }

        public void setStart_area_id(int start_area_id) {
            this.start_area_id = start_area_id;
        }

        public void setStart_city(String start_city) {
            this.start_city = start_city;
        }

        public void setStart_city_id(int start_city_id) {
            this.start_city_id = start_city_id;
        }

        public void setStart_province(String start_province) {
            this.start_province = start_province;
        }

        public void setStart_province_id(int start_province_id) {
            this.start_province_id = start_province_id;
        }

        public void setSyn_status(int syn_status) {
            this.syn_status = syn_status;
        }

        public void setTmp_begin_address(String tmp_begin_address) {
            this.tmp_begin_address = tmp_begin_address;
        }

        public void setTmp_end_address(String tmp_end_address) {
            this.tmp_end_address = tmp_end_address;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        /**
         * Keeps the caller's list instance. Later edits to that list by the caller appear in this
         * bean.
         */
        public void setCar_model(List<String> car_model) {
            this.car_model = car_model;
        }

        /**
         * Stores the reference as given. Null is accepted and is what getCost_include then
         * returns.
         */
        public void setCost_include(FeesDetailEntity cost_include) {
            this.cost_include = cost_include;
        }

        /**
         * Assigns the field with no validation. Like every other value in this bean, it may
         * equally be written through the public field.
         */
        public void setRequest_serial_number(String request_serial_number) {
            this.request_serial_number = request_serial_number;
        }
    }

}
