/*
 * Holds one car-and-driver quote entry as flat, serializable fields and converts between that flat
 * form and several entity objects. The entity-taking setters copy fields out of a driver, backup
 * driver, inner vehicle, outer motorcade, outer vehicle or temporary quote item. The matching
 * getters build fresh entities back from the fields, returning null when their key gid is empty.
 * Several conversions share fields such as cars_gid, motorcade_gid and plate_number, so a later
 * setter overwrites what an earlier one wrote. setInnerVehicle, setOuterVehicle and
 * setVehicleDriver also stamp quote_car_type. getXbcDemand packs the demand fields into a
 * VmXbcDemandParams.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.item.GenderType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleBindDriverEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class VehicleQuotationCarParams implements Serializable {

    /* ---------------------------------------
       temporary quote car params
       ---------------------------------------
    */
    private String gid;
    private String cars_tmp_gid;
    /** @see VehicleType */
    private Integer quote_car_type = 0;
    private String drivers_gid;
    private String drivers_type;
    private String motorcade_money;
    private String drivers_pay_money;
    private String sales_remark;
    /**
     * Kept apart from drivers_salary on the next line; each has its own getter and setter and
     * neither is ever copied into the other.
     */
    private String dirvers_salary;
    private String drivers_salary;
    private int salary_status;

    private String cars_gid;
    /**
     * Shared by two conversions: setInnerVehicle and setOuterMotorcade both write it, and
     * getInnerVehicle and getOuterMotorcade both read it.
     */
    private String motorcade_gid;
    /* ---------------------------------------
       driver profile
       ---------------------------------------
     */
    private String true_name;
    private String phone;
    /** @see GenderType */
    private int sex;

    private String motorcade_name;

    /* ---------------------------------------
       car profile
       ---------------------------------------
     */
    private String plate_number;
    private String vehicle_model;
    /** number of seats */
    private Integer seat_number_just;

    /** trip remarks */
    private String trip_remark;

    private String identity_name;
    private String identity_phone;

    /*---------------------------------------
    xbc demand params
     ---------------------------------------
    */
    private Integer quotation_type = 0;
    private Double quotation_min_price = 0.0;
    private Integer pepole_num = 0;
    private Integer car_num = 0;
    private List<Integer> car_model;
    private String xbc_gid;
    private String demand_gid;
    private Integer quotation_nums = 0;
    private Long request_end_time = 0l;

    /**
     * Boxed flags, so setImmutable(null) or setSelected(null) makes the matching getter return
     * null instead of false.
     */
    private Boolean mIsImmutable = false;
    private Boolean mIsSelected = false;

    /* ---------------------------------------
       backup driver profile
       ---------------------------------------
    */
    private String child_drivers_gid;
    private String child_drivers_type;
    private String child_true_name;
    private String child_phone;

    private int notice_driver_status;

    /**
     * Sex starts as GenderType.UNKNOWN rather than int's 0, and seat_number_just as 0 rather than
     * null, so both getters return defined values before any setter runs.
     */
    public VehicleQuotationCarParams() {
        mIsImmutable = false;
        mIsSelected = false;
        sex = GenderType.UNKNOWN.getType();
        seat_number_just = 0;
    }

    public List<Integer> getCar_model() {
        return car_model;
    }

    public Integer getCar_num() {
        return car_num;
    }

    public String getCars_gid() {
        return cars_gid;
    }

    public String getCars_tmp_gid() {
        return cars_tmp_gid;
    }

    public String getChild_drivers_gid() {
        return child_drivers_gid;
    }

    public String getChild_drivers_type() {
        return child_drivers_type;
    }

    public String getChild_phone() {
        return child_phone;
    }

    public String getChild_true_name() {
        return child_true_name;
    }

    public String getDemand_gid() {
        return demand_gid;
    }

    public String getDirvers_salary() {
        return dirvers_salary;
    }

    /**
     * Builds a new VmDriverItemEntity on every call; drivers_gid is the only presence test, so a
     * null or empty gid yields null even when name and phone are set. Sex is not carried over.
     */
    public VmDriverItemEntity getDriver() {
        if (!TextUtils.isEmpty(drivers_gid)) {
            VmDriverItemEntity entity = new VmDriverItemEntity();
            entity.drivers_gid = drivers_gid;
            entity.name = true_name;
            entity.phone = phone;
            entity.drivers_type = drivers_type;
            return entity;
        }
        return null;
    }

    /**
     * Mirrors getDriver but reads the child_ fields, so the backup driver round-trips through
     * setDriverBackup independently of the primary one.
     */
    public VmDriverItemEntity getDriverBackup() {
        if (!TextUtils.isEmpty(child_drivers_gid)) {
            VmDriverItemEntity entity = new VmDriverItemEntity();
            entity.drivers_gid = child_drivers_gid;
            entity.name = child_true_name;
            entity.phone = child_phone;
            entity.drivers_type = child_drivers_type;
            return entity;
        }
        return null;
    }

    public String getDrivers_gid() {
        return drivers_gid;
    }

    public String getDrivers_pay_money() {
        return drivers_pay_money;
    }

    public String getDrivers_salary() {
        return drivers_salary;
    }

    public String getDrivers_type() {
        return drivers_type;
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

    /**
     * Returns the same field as isImmutable.
     */
    public Boolean getImmutable() {
        return mIsImmutable;
    }

    /**
     * Requires both motorcade_gid and cars_gid to be non-empty. For example, after setOuterVehicle
     * with gid "c1" but no motorcade, this returns null. cars_gid becomes the entity's gid.
     */
    public InnerVehicleItemEntity getInnerVehicle() {
        if (!TextUtils.isEmpty(motorcade_gid) && !TextUtils.isEmpty(cars_gid)) {
            InnerVehicleItemEntity entity = new InnerVehicleItemEntity();
            entity.motorcade_gid = motorcade_gid;
            entity.seat_number_just = seat_number_just;
            entity.vehicle_model = vehicle_model;
            entity.plate_number = plate_number;
            entity.gid = cars_gid;
            return entity;
        }
        return null;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getMotorcade_money() {
        return motorcade_money;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public int getNotice_driver_status() {
        return notice_driver_status;
    }

    /**
     * Keyed on motorcade_gid alone. After setInnerVehicle it therefore also returns a motorcade
     * entity, carrying whatever name, identity and money values were last set. motorcade_money is
     * copied into inpunt_money.
     */
    public OuterMotorcadeItemEntity getOuterMotorcade() {
        if (!TextUtils.isEmpty(motorcade_gid)) {
            OuterMotorcadeItemEntity entity = new OuterMotorcadeItemEntity();
            entity.gid = motorcade_gid;
            entity.motorcade_name = motorcade_name;
            entity.identity_name = identity_name;
            entity.identity_phone = identity_phone;
            entity.inpunt_money = motorcade_money;
            return entity;
        }
        return null;
    }

    /**
     * Keyed on cars_gid only. It attaches the primary driver, converted by
     * toOuterVehicleBindDriverEntity, when getDriver finds a drivers_gid. getDriver runs twice
     * here: the first result is used only for the null check.
     */
    public OuterVehicleItemEntity getOuterVehicle() {
        if (!TextUtils.isEmpty(cars_gid)) {
            OuterVehicleItemEntity entity = new OuterVehicleItemEntity();
            entity.gid = cars_gid;
            entity.plate_number = plate_number;
            entity.vehicle_model = vehicle_model;
            entity.seat_number_just = seat_number_just;
            if (getDriver() != null) {
                entity.drivers_info = getDriver().toOuterVehicleBindDriverEntity();
            }
            return entity;
        }
        return null;
    }

    public Integer getPepole_num() {
        return pepole_num;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public Double getQuotation_min_price() {
        return quotation_min_price;
    }

    public Integer getQuotation_nums() {
        return quotation_nums;
    }

    public Integer getQuotation_type() {
        return quotation_type;
    }

    public Integer getQuote_car_type() {
        return quote_car_type;
    }

    public Long getRequest_end_time() {
        return request_end_time;
    }

    public int getSalary_status() {
        return salary_status;
    }

    public String getSales_remark() {
        return sales_remark;
    }

    public Integer getSeat_number_just() {
        return seat_number_just;
    }

    public Boolean getSelected() {
        return mIsSelected;
    }

    public int getSex() {
        return sex;
    }

    public String getTrip_remark() {
        return trip_remark;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getVehicle_model() {
        return vehicle_model;
    }

    /**
     * Always returns a new object, even when nothing was set; unset numeric fields then carry
     * their declared defaults of 0 and 0.0. car_model goes out as a JSON string produced by
     * JsonUtils2.intListToJson.
     */
    public VmXbcDemandParams getXbcDemand() {
        VmXbcDemandParams params = new VmXbcDemandParams();
        params.setGid(gid);
        params.setQuotation_type(quotation_type);
        params.setQuotation_min_price(quotation_min_price);
        params.setTrip_remark(trip_remark);
        params.setPepole_num(pepole_num);
        params.setCar_num(car_num);
        params.setCar_model(JsonUtils2.intListToJson(car_model));
        params.setDemand_gid(demand_gid);
        params.setRequest_end_time(request_end_time);
        params.setQuotation_nums(quotation_nums);
        return params;
    }

    public String getXbc_gid() {
        return xbc_gid;
    }

    public Boolean isImmutable() {
        return mIsImmutable;
    }

    public void setCar_model(List<Integer> car_model) {
        this.car_model = car_model;
    }

    public void setCar_num(Integer car_num) {
        this.car_num = car_num;
    }

    public void setCars_gid(String cars_gid) {
        this.cars_gid = cars_gid;
    }

    public void setCars_tmp_gid(String cars_tmp_gid) {
        this.cars_tmp_gid = cars_tmp_gid;
    }

    public void setChild_drivers_gid(String child_drivers_gid) {
        this.child_drivers_gid = child_drivers_gid;
    }

    public void setChild_drivers_type(String child_drivers_type) {
        this.child_drivers_type = child_drivers_type;
    }

    public void setChild_phone(String child_phone) {
        this.child_phone = child_phone;
    }

    public void setChild_true_name(String child_true_name) {
        this.child_true_name = child_true_name;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }

    public void setDirvers_salary(String dirvers_salary) {
        this.dirvers_salary = dirvers_salary;
    }

    /**
     * A null entity is ignored and leaves the current driver in place. A non-null one overwrites
     * all four driver fields, even with null values. Sex is left untouched.
     */
    public void setDriver(VmDriverItemEntity entity) {
        if (entity != null) {
            drivers_gid = entity.drivers_gid;
            true_name = entity.name;
            phone = entity.phone;
            drivers_type = entity.drivers_type;
        }
    }

    /**
     * Same contract as setDriver, but it fills the child_ fields, so the primary driver is never
     * affected.
     */
    public void setDriverBackup(VmDriverItemEntity entity) {
        if (entity != null) {
            child_drivers_gid = entity.drivers_gid;
            child_true_name = entity.name;
            child_phone = entity.phone;
            child_drivers_type = entity.drivers_type;
        }
    }

    public void setDrivers_gid(String drivers_gid) {
        this.drivers_gid = drivers_gid;
    }

    public void setDrivers_pay_money(String drivers_pay_money) {
        this.drivers_pay_money = drivers_pay_money;
    }

    public void setDrivers_salary(String drivers_salary) {
        this.drivers_salary = drivers_salary;
    }

    public void setDrivers_type(String drivers_type) {
        this.drivers_type = drivers_type;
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

    public void setImmutable(Boolean mIsImmutable) {
        this.mIsImmutable = mIsImmutable;
    }

    /**
     * Besides copying the vehicle fields, marks the quote as VehicleType.INNER. Driver and
     * motorcade name fields are left as they were.
     */
    public void setInnerVehicle(InnerVehicleItemEntity entity) {
        if (entity != null) {
            motorcade_gid = entity.motorcade_gid;
            seat_number_just = entity.seat_number_just;
            vehicle_model = entity.vehicle_model;
            plate_number = entity.plate_number;
            cars_gid = entity.gid;
            quote_car_type = VehicleType.INNER.getType();
        }
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setMotorcade_money(String motorcade_money) {
        this.motorcade_money = motorcade_money;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    public void setNotice_driver_status(int notice_driver_status) {
        this.notice_driver_status = notice_driver_status;
    }

    /**
     * Unlike the other entity setters, it also ignores an entity whose gid is empty, so a
     * motorcade without an id never clears the current one. inpunt_money lands in motorcade_money.
     */
    public void setOuterMotorcade(OuterMotorcadeItemEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.gid)) {
            motorcade_gid = entity.gid;
            motorcade_name = entity.motorcade_name;
            identity_name = entity.identity_name;
            identity_phone = entity.identity_phone;
            motorcade_money = entity.inpunt_money;
        }
    }

    /**
     * Marks the quote as OUTER. When the entity carries bound driver info, it replaces the primary
     * driver through setDriver; without it, the previous driver stays. Motorcade fields are
     * untouched.
     */
    public void setOuterVehicle(OuterVehicleItemEntity entity) {
        if (entity != null) {
            cars_gid = entity.gid;
            plate_number = entity.plate_number;
            vehicle_model = entity.vehicle_model;
            seat_number_just = entity.seat_number_just;
            quote_car_type = VehicleType.OUTER.getType();
            OuterVehicleBindDriverEntity drivers_info = entity.drivers_info;
            if (drivers_info != null)
                setDriver(drivers_info.toDriverEntity());
        }
    }

    public void setPepole_num(Integer pepole_num) {
        this.pepole_num = pepole_num;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public void setQuotation_min_price(Double quotation_min_price) {
        this.quotation_min_price = quotation_min_price;
    }

    public void setQuotation_nums(Integer quotation_nums) {
        this.quotation_nums = quotation_nums;
    }

    public void setQuotation_type(Integer quotation_type) {
        this.quotation_type = quotation_type;
    }

    public void setQuote_car_type(Integer quote_car_type) {
        this.quote_car_type = quote_car_type;
    }

    public void setRequest_end_time(Long request_end_time) {
        this.request_end_time = request_end_time;
    }

    public void setSalary_status(int salary_status) {
        this.salary_status = salary_status;
    }

    public void setSales_remark(String sales_remark) {
        this.sales_remark = sales_remark;
    }

    public void setSeat_number_just(Integer seat_number_just) {
        this.seat_number_just = seat_number_just;
    }

    public void setSelected(Boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTrip_remark(String trip_remark) {
        this.trip_remark = trip_remark;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    /**
     * Unlike the other entity setters, it does not check entity itself for null, so a null
     * argument throws NullPointerException. The cars and drivers parts are applied independently,
     * and a missing part leaves its fields unchanged.
     */
    public void setVehicleDriver(QuoteCarDriverTempItemEntity entity) {
        if (entity.cars != null) {
            motorcade_gid = entity.cars.motorcade_gid;
            // Seat count and, below, sex go through NumberUtils.parseIntOrDefault, whose fallback
            // decides the stored value for input that cannot be parsed.
            seat_number_just = NumberUtils.parseIntOrDefault(entity.cars.seat_number_just);
            vehicle_model = entity.cars.vehicle_model;
            plate_number = entity.cars.plate_number;
            cars_gid = entity.cars.cars_gid;
            // Takes the item's car_type as is, instead of choosing INNER or OUTER like the other
            // vehicle setters.
            quote_car_type = entity.cars.car_type;
        }
        if (entity.drivers != null) {
            drivers_gid = entity.drivers.drivers_gid;
            true_name = entity.drivers.true_name;
            phone = entity.drivers.phone;
            // Converted to text by string concatenation; for example a type of 2 is stored as "2",
            // and a null reference would become "null".
            drivers_type = "" + entity.drivers.drivers_type;
            sex = NumberUtils.parseIntOrDefault(entity.drivers.sex);
        }
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    public void setXbc_gid(String xbc_gid) {
        this.xbc_gid = xbc_gid;
    }

    @Override
    public String toString() {
        // Prints most fields but leaves out cars_tmp_gid, both salary fields, salary_status, sex,
        // demand_gid, quotation_nums, request_end_time, child_drivers_type and
        // notice_driver_status.
        return "VehicleQuotationCarParams{" +
                "gid='" + gid + '\'' +
                ", xbc_gid='" + xbc_gid + '\'' +
                ", motorcade_gid='" + motorcade_gid + '\'' +
                ", cars_gid='" + cars_gid + '\'' +
                ", quote_car_type=" + quote_car_type +
                ", drivers_gid='" + drivers_gid + '\'' +
                ", drivers_type='" + drivers_type + '\'' +
                ", motorcade_money='" + motorcade_money + '\'' +
                ", drivers_pay_money='" + drivers_pay_money + '\'' +
                ", sales_remark='" + sales_remark + '\'' +
                ", child_drivers_gid='" + child_drivers_gid + '\'' +
                ", quotation_type=" + quotation_type +
                ", quotation_min_price=" + quotation_min_price +
                ", trip_remark='" + trip_remark + '\'' +
                ", pepole_num=" + pepole_num +
                ", car_num=" + car_num +
                ", car_model=" + car_model +
                ", mIsImmutable=" + mIsImmutable +
                ", mIsSelected=" + mIsSelected +
                ", motorcade_name='" + motorcade_name + '\'' +
                ", identity_name='" + identity_name + '\'' +
                ", identity_phone='" + identity_phone + '\'' +
                ", seat_number_just=" + seat_number_just +
                ", vehicle_model='" + vehicle_model + '\'' +
                ", plate_number='" + plate_number + '\'' +
                ", true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", child_true_name='" + child_true_name + '\'' +
                ", child_phone='" + child_phone + '\'' +
                '}';
    }
}
