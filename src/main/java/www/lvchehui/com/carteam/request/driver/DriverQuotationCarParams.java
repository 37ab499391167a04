/*
 * Holds one car-and-driver quotation line as a flat, serializable set of fields: demand terms, the
 * vehicle, its motorcade, a main driver and a backup driver. Paired entity methods map between
 * these fields and the view entities for inner vehicles, outer vehicles, outer motorcades and
 * drivers. Each getter of this kind builds a new entity from the current fields, or returns null
 * when its key gid is empty. Each setter of this kind copies an entity's values back and ignores
 * null. getXbcDemand packs only the demand fields into a separate request object.
 */
package www.lvchehui.com.carteam.request.driver;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.QuoteCarDriverTempItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.item.GenderType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class DriverQuotationCarParams implements Serializable {

    /**
     * Copied as the gid of the demand params built by getXbcDemand; xbc_gid is not.
     */
    private String gid;
    private String xbc_gid;
    /**
     * 车辆类型
     */
    private Integer quote_car_type = 0;
    /**
     * 报价方式
     */
    private Integer quotation_type = 0;
    /**
     * 最低报价
     */
    private Double quotation_min_price = 0d;
    /**
     * 人数
     */
    private Integer pepole_num = 0;
    /**
     * 车辆数量
     */
    private Integer car_num = 0;
    /**
     * 车辆类型
     */
    private List<Integer> car_model;
    /**
     * 行前描述
     */
    private String trip_remark;

    /**
     * 截止时间
     */
    private Long request_end_time = 0L;

    /**
     * Starts at 0 and is passed unchanged to the demand params in getXbcDemand.
     */
    private Integer quotation_nums = 0;

    /**
     * 是否不可修改
     */
    private Boolean mIsImmutable = false;
    /**
     * This is a boxed Boolean, so setSelected(null) stores null and getSelected then returns null
     * rather than false.
     */
    private Boolean mIsSelected = false;

    /**
     * 请求Gid
     */
    private String demand_gid;

    /**
     * 车辆临时Gid
     */
    private String cars_tmp_gid;
    /**
     * 车辆所属车队Gid
     */
    private String motorcade_gid;
    /**
     * 车辆所属车队名称
     */
    private String motorcade_name;
    /**
     * 车队联系人名称
     */
    private String identity_name;
    /**
     * 车队联系人电话
     */
    private String identity_phone;
    /**
     * 车辆座位数
     */
    private Integer seat_number_just = 0;
    /**
     * 车辆型号
     */
    private String vehicle_model;
    /**
     * 车牌号码
     */
    private String plate_number;
    /**
     * 车辆Gid
     */
    private String cars_gid;
    /**
     * 外调车给车队的价格
     */
    private String motorcade_money;

    /**
     * 司机表Id
     */
    private String drivers_gid;
    /**
     * 司机真实姓名
     */
    private String true_name;
    /**
     * 性别
     */
    private int sex;
    /**
     * 司机电话
     */
    private String phone;
    /**
     * 给司机的工钱
     */
    private String dirvers_salary;
    /**
     * 司机类型
     */
    private String drivers_type;
    /**
     * 司机费用
     */
    private String drivers_pay_money;

    /**
     * 司机人员是否通知
     */
    private int notice_driver_status;
    /**
     * 司机工钱
     */
    private String drivers_salary;
    /**
     * Plain int that defaults to 0 and is independent of both salary string fields; no method here
     * reads it.
     */
    private int salary_status;
    /**
     * 备注
     */
    private String sales_remark;

    /**
     * 备用司机Id
     */
    private String child_drivers_gid;
    /**
     * 备用司机真实姓名
     */
    private String child_true_name;
    /**
     * 备用司机电话
     */
    private String child_phone;
    /**
     * 备用司机类型
     */
    private String child_drivers_type;


    /**
     * Seeds sex with GenderType.UNKNOWN's type rather than the int default; setSex and
     * setVehicleDriver can overwrite it later.
     */
    public DriverQuotationCarParams() {
        sex = GenderType.UNKNOWN.getType();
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

    /**
     * Reads dirvers_salary, a separate field from drivers_salary (see getDrivers_salary); setting
     * one leaves the other unchanged.
     */
    public String getDirvers_salary() {
        return dirvers_salary;
    }

    /**
     * Returns null when drivers_gid is null or empty, so a record with a name and phone but no gid
     * has no driver. Each call builds a new entity, and sex is not copied into it.
     */
    public VmDriverItemEntity getDriver() {
        if (!TextUtils.isEmpty(drivers_gid)) {
            VmDriverItemEntity entity = new VmDriverItemEntity();
            entity.drivers_gid = this.drivers_gid;
            entity.name = this.true_name;
            entity.phone = this.phone;
            entity.drivers_type = this.drivers_type;
            return entity;
        }
        return null;
    }

    /**
     * Same mapping as getDriver but reads the child_ fields, so main and backup drivers stay fully
     * separate.
     */
    public VmDriverItemEntity getDriverBackup() {
        if (!TextUtils.isEmpty(child_drivers_gid)) {
            VmDriverItemEntity entity = new VmDriverItemEntity();
            entity.drivers_gid = this.child_drivers_gid;
            entity.name = this.child_true_name;
            entity.phone = this.child_phone;
            entity.drivers_type = this.child_drivers_type;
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
     * Needs both motorcade_gid and cars_gid to be non-empty. For example, a record filled only by
     * setOuterVehicle has cars_gid but may have no motorcade_gid, and then this returns null.
     * quote_car_type is not checked.
     */
    public InnerVehicleItemEntity getInnerVehicle() {
        if (!TextUtils.isEmpty(motorcade_gid) && !TextUtils.isEmpty(cars_gid)) {
            InnerVehicleItemEntity entity = new InnerVehicleItemEntity();
            entity.motorcade_gid = this.motorcade_gid;
            entity.seat_number_just = this.seat_number_just;
            entity.vehicle_model = this.vehicle_model;
            entity.plate_number = this.plate_number;
            entity.gid = this.cars_gid;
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

    /**
     * Plain int status that defaults to 0; it is only read and written through this getter and its
     * setter.
     */
    public int getNotice_driver_status() {
        return notice_driver_status;
    }

    /**
     * Keyed only on motorcade_gid and not on quote_car_type, so a record filled by setInnerVehicle
     * also yields an outer motorcade here. motorcade_money is carried in the entity's inpunt_money
     * field.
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
     * Keyed only on cars_gid. getDriver is called twice, building two driver entities; when
     * drivers_gid is empty, drivers_info stays unset instead of holding an empty driver.
     */
    public OuterVehicleItemEntity getOuterVehicle() {
        if (!TextUtils.isEmpty(cars_gid)) {
            OuterVehicleItemEntity entity = new OuterVehicleItemEntity();
            entity.gid = this.cars_gid;
            entity.plate_number = this.plate_number;
            entity.vehicle_model = this.vehicle_model;
            entity.seat_number_just = this.seat_number_just;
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
     * Builds new params on every call from the demand fields only; vehicle, motorcade, driver and
     * quote_car_type values are left out. car_model is turned into a JSON string through
     * JsonUtils2.intListToJson, so the params hold text rather than the list.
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

    /**
     * Same value as getImmutable; both names read mIsImmutable.
     */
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
     * A null entity is ignored and the previous driver fields are kept. Otherwise all four fields
     * are overwritten, even with null values from the entity; sex is left as it was.
     */
    public void setDriver(VmDriverItemEntity entity) {
        if (entity != null) {
            this.drivers_gid = entity.drivers_gid;
            this.true_name = entity.name;
            this.phone = entity.phone;
            this.drivers_type = entity.drivers_type;
        }
    }

    /**
     * Mirrors setDriver for the child_ backup fields; a null entity leaves the backup unchanged.
     */
    public void setDriverBackup(VmDriverItemEntity entity) {
        if (entity != null) {
            this.child_drivers_gid = entity.drivers_gid;
            this.child_true_name = entity.name;
            this.child_phone = entity.phone;
            this.child_drivers_type = entity.drivers_type;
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

    /**
     * Like setSelected, null is stored as given.
     */
    public void setImmutable(Boolean isImmutable) {
        this.mIsImmutable = isImmutable;
    }

    /**
     * Besides copying the vehicle fields, this marks the record as VehicleType.INNER. Motorcade
     * name, contact and money fields are left as they were, so values from an earlier outer
     * motorcade remain.
     */
    public void setInnerVehicle(InnerVehicleItemEntity entity) {
        if (entity != null) {
            this.motorcade_gid = entity.motorcade_gid;
            this.seat_number_just = entity.seat_number_just;
            this.vehicle_model = entity.vehicle_model;
            this.plate_number = entity.plate_number;
            this.cars_gid = entity.gid;
            this.quote_car_type = VehicleType.INNER.getType();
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
     * Both a null entity and an entity with an empty gid are ignored, leaving all five motorcade
     * fields unchanged rather than clearing them.
     */
    public void setOuterMotorcade(OuterMotorcadeItemEntity entity) {
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.gid)) {
                motorcade_gid = entity.gid;
                motorcade_name = entity.motorcade_name;
                identity_name = entity.identity_name;
                identity_phone = entity.identity_phone;
                motorcade_money = entity.inpunt_money;
            }
        }
    }

    /**
     * Marks the record as VehicleType.OUTER but leaves motorcade_gid unchanged. The main driver is
     * replaced only when drivers_info is present; otherwise the earlier driver stays. This
     * reverses getOuterVehicle, which builds drivers_info from the same driver fields.
     */
    public void setOuterVehicle(OuterVehicleItemEntity entity) {
        if (entity != null) {
            this.cars_gid = entity.gid;
            this.plate_number = entity.plate_number;
            this.vehicle_model = entity.vehicle_model;
            this.seat_number_just = entity.seat_number_just;
            this.quote_car_type = VehicleType.OUTER.getType();
            if (entity.drivers_info != null) {
                this.setDriver(entity.drivers_info.toDriverEntity());
            }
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

    /**
     * Stores the value as given, including null.
     */
    public void setSelected(Boolean isSelected) {
        this.mIsSelected = isSelected;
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
     * vehicleDriver itself is dereferenced and must not be null, while its cars and drivers parts
     * are each optional. A missing part leaves the matching fields unchanged.
     */
    public void setVehicleDriver(QuoteCarDriverTempItemEntity vehicleDriver) {
        if (null != vehicleDriver.cars) {
            this.motorcade_gid = vehicleDriver.cars.motorcade_gid;
            // The seat count arrives as a value that NumberUtils.parseIntOrDefault converts for
            // the Integer field.
            this.seat_number_just = NumberUtils.parseIntOrDefault(vehicleDriver.cars.seat_number_just);
            this.vehicle_model = vehicleDriver.cars.vehicle_model;
            this.plate_number = vehicleDriver.cars.plate_number;
            this.cars_gid = vehicleDriver.cars.cars_gid;
            // quote_car_type is copied straight from car_type here, while setInnerVehicle and
            // setOuterVehicle derive it from VehicleType.
            this.quote_car_type = vehicleDriver.cars.car_type;
        }
        if (null != vehicleDriver.drivers) {
            this.drivers_gid = vehicleDriver.drivers.drivers_gid;
            this.true_name = vehicleDriver.drivers.true_name;
            this.phone = vehicleDriver.drivers.phone;
            // Concatenating with "" turns drivers_type into the String this field holds.
            this.drivers_type = vehicleDriver.drivers.drivers_type + "";
            this.sex = NumberUtils.parseIntOrDefault(vehicleDriver.drivers.sex);
        }
    }

    public void setVehicle_model(String vehicle_model) {
        this.vehicle_model = vehicle_model;
    }

    /**
     * xbc_gid is only stored and returned; getXbcDemand sends gid instead.
     */
    public void setXbc_gid(String xbc_gid) {
        this.xbc_gid = xbc_gid;
    }
}
