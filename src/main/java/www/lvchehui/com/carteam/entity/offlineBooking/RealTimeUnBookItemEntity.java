/*
 * Gathers the data for one row: the nested demand, its offline counterpart, quotation adjustments,
 * collected-money figures, order and user info, price terms, driver progress and assessment.
 * Nested entities are held by reference, so one object carries the whole tree. Most fields are
 * private with a getter, some also with a setter, while begin_time, chartered_type, Demand,
 * confessmoney, underline_demand, demand_gid, use_type and end_time are public. Two static nested
 * classes describe the order_info and usersInfo parts. No method computes or checks anything.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.util.List;

import www.lvchehui.com.carteam.entity.AssessEntity;
import www.lvchehui.com.carteam.entity.OrderItemDemandCancelEntity;
import www.lvchehui.com.carteam.entity.QuotationAdjuestmentEntity;
import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;

public class RealTimeUnBookItemEntity {

    public int begin_time;// 用车时间
    public int chartered_type; // 1 包车  2 拼车

    // 车辆
    private Object interimDriverCars;

    /**
     * Two adjustment forms sit side by side, this list and the single QuotationAdjuestment_new
     * object; each has its own getter and neither is derived from the other. If filled by
     * name-based JSON binding, renaming either field changes which key fills it.
     */
    private List<QuotationAdjuestmentEntity> QuotationAdjuestment; //  设计：union 合并   信息项：金额
    private QuoteAdjustmentEntity QuotationAdjuestment_new; //  设计：交互项 信息项：金额
    /**
     * Public and capitalised; getDemand returns this same reference, so changes made through
     * either path are shared.
     */
    public RealTimeItemDemandEntity Demand;
    /**
     * A single CollectionMoneyEntity whose Double totals may be null, kept apart from the
     * confessmoney_motorcade list below; each has its own getter.
     */
    public CollectionMoneyEntity confessmoney;
    /**
     * Stays null unless filled, so readers must check it before calling its getters.
     */
    public RealTimeItemOfflineDemandEntity underline_demand;

    private String cancelpublictxt;//": "",
    private String confessmoney_note;//": "",
    /**
     * Typed by the nested OrderInfoBean, which has its own gid, status, creator and times.
     */
    private OrderInfoBean order_info;
    /**
     * Typed by the nested UsersInfoBean, which keeps only a phone and a username.
     */
    private UsersInfoBean usersInfo;
    /**
     * Money values here such as invoice_money, deposit and motorcade_quotation_money are strings,
     * so arithmetic needs parsing, and a null or non-numeric value makes that parse fail.
     */
    private String invoice_money;//": "17",
    private String quotation_gid;//": "1f804063d634836b096efcb11d1fa6e1",
    private String users_gid;//": "6bf8bead4a6e700fc6d4844bd6743e72",
    private String request_start_city_name;
    public String demand_gid;//": "28fdc93475c260e44ab4db2dffcb1676",
    public int use_type;//": 4,
    private String begin_address;// 用车地点
    /**
     * Object, like midway_address and quotation_remark, so the runtime type depends on what was
     * supplied; cast only after checking.
     */
    private Object end_address;//": null,
    private String tmp_begin_address;
    private String tmp_end_address;//": "",
    /**
     * Both booking times are int and default to 0 when absent, so a 0 here can mean missing;
     * nothing here checks that the start comes before the end.
     */
    private int end_booking_time;// 报包结束时间
    private int start_booking_time;// 报包开始时间
    /**
     * Whole-number percent: value 10 on an amount of 600 gives 600 * 10 / 100 = 60, while in int
     * arithmetic 7 * 10 / 100 gives 0, so fractions are lost.
     */
    private int loss_percent;// 定损费 10 10代表10%
    private String belong_users_gid;//": "71aef09c4abd8f31f9e03cd29f1b7502",
    private Object quotation_remark;//": "非常荣幸，接受您的需求",
    public String end_time;//": 1508723700,
    private String deposit;//": "60",
    /**
     * Each is_ flag is an int code rather than a boolean; a 0 can only come from absence or an
     * explicit 0, since an int starts at 0.
     */
    private int is_gasoline;//": 2,
    private int is_parking;//": 1,
    private int is_lodging;//": 2,
    private int is_road_and_bridge;//": 1,
    private int is_daily;//": 1,
    private int is_change_car;//": 1,
    private String motorcade_quotation_money;
    private GendanInfoEntity gendan_info;
    /**
     * Nested MoneyInfoEntity whose no_paid_money is a boxed Double, so a null there means not
     * supplied rather than zero.
     */
    private MoneyInfoEntity money_info;
    private String order_gid;

    private Object Quotation_Driver;
    private AssessEntity assess;
    private Object midway_address;//": null,
    private OrderItemDemandCancelEntity demand_cancel;

    /**
     * getDriver_status returns only this field; tmp_driver_status has no accessor in this class,
     * so code reading progress through it sees driver_status alone.
     */
    private int driver_status; // 1、 车辆预分配 2、预点火 3、行车 4、归位 5、归队
    private String driver_time;

    private int tmp_driver_status;// 当前端上传1,2时，后台赋值这个字段，值为2,3,4,5
    /**
     * Each element pairs a gid with a driver_money string; the list is null until filled, so check
     * it before iterating.
     */
    private List<CollectionMoneyMotorcadeEntity> confessmoney_motorcade;

    public AssessEntity getAssess() {
        return assess;
    }

    public String getBegin_address() {
        return begin_address;
    }

    public int getBegin_time() {
        return begin_time;
    }

    public String getBelong_users_gid() {
        return belong_users_gid;
    }

    public int getChartered_type() {
        return chartered_type;
    }

    public CollectionMoneyEntity getConfessmoney() {
        return confessmoney;
    }

    public List<CollectionMoneyMotorcadeEntity> getConfessmoney_motorcade() {
        return confessmoney_motorcade;
    }

    public String getConfessmoney_note() {
        return confessmoney_note;
    }

    public RealTimeItemDemandEntity getDemand() {
        return Demand;
    }

    public OrderItemDemandCancelEntity getDemand_cancel() {
        return demand_cancel;
    }

    public String getDemand_gid() {
        return demand_gid;
    }

    public String getDeposit() {
        return deposit;
    }

    public int getDriver_status() {
        return driver_status;
    }

    public String getDriver_time() {
        return driver_time;
    }

    public Object getEnd_address() {
        return end_address;
    }

    public int getEnd_booking_time() {
        return end_booking_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public GendanInfoEntity getGendan_info() {
        return gendan_info;
    }

    public String getInvoice_money() {
        return invoice_money;
    }

    public int getIs_change_car() {
        return is_change_car;
    }

    public int getIs_daily() {
        return is_daily;
    }

    public int getIs_gasoline() {
        return is_gasoline;
    }

    public int getIs_lodging() {
        return is_lodging;
    }

    public int getIs_parking() {
        return is_parking;
    }

    public int getIs_road_and_bridge() {
        return is_road_and_bridge;
    }

    public int getLoss_percent() {
        return loss_percent;
    }

    public Object getMidway_address() {
        return midway_address;
    }

    public MoneyInfoEntity getMoney_info() {
        return money_info;
    }

    public String getMotorcade_quotation_money() {
        return motorcade_quotation_money;
    }

    public String getOrder_gid() {
        return order_gid;
    }

    /**
     * Returns the live list rather than a copy, so a caller that modifies it changes this object's
     * state.
     */
    public List<QuotationAdjuestmentEntity> getQuotationAdjuestment() {
        return QuotationAdjuestment;
    }

    public QuoteAdjustmentEntity getQuotationAdjuestment_new() {
        return QuotationAdjuestment_new;
    }

    public String getQuotation_gid() {
        return quotation_gid;
    }

    public Object getQuotation_remark() {
        return quotation_remark;
    }

    public String getRequest_start_city_name() {
        return request_start_city_name;
    }

    public int getStart_booking_time() {
        return start_booking_time;
    }

    public String getTmp_begin_address() {
        return tmp_begin_address;
    }

    public RealTimeItemOfflineDemandEntity getUnderline_demand() {
        return underline_demand;
    }

    public int getUse_type() {
        return use_type;
    }

    public String getUsers_gid() {
        return users_gid;
    }

    /**
     * Setters exist for only some fields; nested entities such as Demand, money_info and
     * gendan_info have none, and the public fields are assigned directly.
     */
    public void setBegin_address(String begin_address) {
        this.begin_address = begin_address;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setBelong_users_gid(String belong_users_gid) {
        this.belong_users_gid = belong_users_gid;
    }

    public void setChartered_type(int chartered_type) {
        this.chartered_type = chartered_type;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setEnd_address(Object end_address) {
        this.end_address = end_address;
    }

    public void setEnd_booking_time(int end_booking_time) {
        this.end_booking_time = end_booking_time;
    }

    public void setInvoice_money(String invoice_money) {
        this.invoice_money = invoice_money;
    }

    public void setIs_change_car(int is_change_car) {
        this.is_change_car = is_change_car;
    }

    public void setIs_daily(int is_daily) {
        this.is_daily = is_daily;
    }

    public void setIs_gasoline(int is_gasoline) {
        this.is_gasoline = is_gasoline;
    }

    public void setIs_lodging(int is_lodging) {
        this.is_lodging = is_lodging;
    }

    public void setIs_parking(int is_parking) {
        this.is_parking = is_parking;
    }

    public void setIs_road_and_bridge(int is_road_and_bridge) {
        this.is_road_and_bridge = is_road_and_bridge;
    }

    public void setLoss_percent(int loss_percent) {
        this.loss_percent = loss_percent;
    }

    public void setMidway_address(Object midway_address) {
        this.midway_address = midway_address;
    }

    public void setMotorcade_quotation_money(String motorcade_quotation_money) {
        this.motorcade_quotation_money = motorcade_quotation_money;
    }

    public void setOrder_gid(String order_gid) {
        this.order_gid = order_gid;
    }

    public void setQuotation_gid(String quotation_gid) {
        this.quotation_gid = quotation_gid;
    }

    public void setQuotation_remark(Object quotation_remark) {
        this.quotation_remark = quotation_remark;
    }

    public void setRequest_start_city_name(String request_start_city_name) {
        this.request_start_city_name = request_start_city_name;
    }

    public void setStart_booking_time(int start_booking_time) {
        this.start_booking_time = start_booking_time;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }

    /**
     * Static, so it needs no outer instance; it holds ints for the times and the creator and
     * strings for the ids and the status.
     */
    public static class OrderInfoBean {
        /**
         * add_time : 1508405541
         * create_user : 4029
         * demand_gid : 28fdc93475c260e44ab4db2dffcb1676
         * gid : 64c213c0d0df130651c538b391e0ab52
         * quotation_gid : 1f804063d634836b096efcb11d1fa6e1
         * status : accept
         * update_time : 1508405540
         */

        private int add_time;
        private int create_user;
        private String demand_gid;
        private String gid;
        private String quotation_gid;
        /**
         * Free-text status; nothing here restricts its values.
         */
        private String status;
        private int update_time;

        public int getAdd_time() {
            return add_time;
        }

        public int getCreate_user() {
            return create_user;
        }

        public String getDemand_gid() {
            return demand_gid;
        }

        public String getGid() {
            return gid;
        }

        public String getQuotation_gid() {
            return quotation_gid;
        }

        public String getStatus() {
            return status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public void setDemand_gid(String demand_gid) {
            this.demand_gid = demand_gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setQuotation_gid(String quotation_gid) {
            this.quotation_gid = quotation_gid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Static nested holder for a phone and a username, each readable and writable through its
     * accessors.
     */
    public static class UsersInfoBean {

        private String phone;
        private String username;

        public String getPhone() {
            return phone;
        }

        public String getUsername() {
            return username;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }


}
