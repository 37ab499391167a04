/*
 * Holds one trip's vehicle demand: times, passenger count, start, end and midway places (each with
 * ids and display names), remarks, and a list of quoted vehicles. getSingleTripParams and
 * setSingleTripParams copy every scalar field and the midway list between this object and
 * VmSingleTripParams. The vehicle list is not part of that copy. It is filled only through
 * setVehicle_quotation_cars or the three append-style setters, which can be mixed and accumulate
 * into the same list. VmTripsParams.toMap turns groups of these objects into a JSON array.
 */
package www.lvchehui.com.carteam.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.request.vm.VmXbcDemandParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;

/**
 * 用车需求
 */

public class VmTripParams implements Serializable {

    private String gid;
    /**
     * Boxed Integer, so it stays null until set, and that null is passed on unchanged by both
     * single-trip conversions.
     */
    private Integer pepole_num;
    private String pepole_note;
    /**
     * Both times are boxed Long, so either may be null. They are copied as-is with no check that
     * end comes after begin.
     */
    private Long begin_time;
    private Long end_time;
    private String start_province_id;
    private String start_city_id;
    private String start_area_id;
    private String begin_address;//详细地址
    private String begin_location;

    /**
     * Both conversions hand this list reference to the other object's setter rather than building
     * a new list here.
     */
    private List<String> midway_address;//详细地址
    private String end_province_id;//省份id
    private String end_city_id;//城市id
    private String end_area_id;//区域id
    private String end_address;//详细地址
    private String end_location;

    private String use_remark;
    private String use_trip;
    /**
     * The single-trip conversions never touch this list, so cars added before or after a
     * setSingleTripParams call survive it. The append-style setters create it lazily, so after any
     * of them it is non-null, possibly empty.
     */
    private List<VehicleQuotationCarParams> vehicle_quotation_cars;

    //省市区
    private String start_province;
    private String start_city;
    private String start_area;
    private String end_province;
    private String end_city;
    private String end_area;

    public String getBegin_address() {
        return begin_address;
    }

    public String getBegin_location() {
        return begin_location;
    }

    public Long getBegin_time() {
        return begin_time;
    }

    public String getEnd_address() {
        return end_address;
    }

    public String getEnd_area() {
        return end_area;
    }

    public String getEnd_area_id() {
        return end_area_id;
    }

    public String getEnd_city() {
        return end_city;
    }

    public String getEnd_city_id() {
        return end_city_id;
    }

    public String getEnd_location() {
        return end_location;
    }

    public String getEnd_province() {
        return end_province;
    }

    public String getEnd_province_id() {
        return end_province_id;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public String getGid() {
        return gid;
    }

    public List<String> getMidway_address() {
        return midway_address;
    }

    public String getPepole_note() {
        return pepole_note;
    }

    public Integer getPepole_num() {
        return pepole_num;
    }


    public String getStart_area() {
        return start_area;
    }

    public String getStart_area_id() {
        return start_area_id;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public String getStart_province() {
        return start_province;
    }

    public String getStart_province_id() {
        return start_province_id;
    }

    public String getUse_remark() {
        return use_remark;
    }

    public String getUse_trip() {
        return use_trip;
    }

    public List<VehicleQuotationCarParams> getVehicle_quotation_cars() {
        return vehicle_quotation_cars;
    }

    public void setBegin_address(String begin_address) {
        this.begin_address = begin_address;
    }

    public void setBegin_location(String begin_location) {
        this.begin_location = begin_location;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public void setEnd_area(String end_area) {
        this.end_area = end_area;
    }

    public void setEnd_area_id(String end_area_id) {
        this.end_area_id = end_area_id;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }

    public void setEnd_city_id(String end_city_id) {
        this.end_city_id = end_city_id;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public void setEnd_province(String end_province) {
        this.end_province = end_province;
    }

    public void setEnd_province_id(String end_province_id) {
        this.end_province_id = end_province_id;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    /**
     * Appends the wrapper's inner list to the vehicle list, creating the list first if needed.
     * param itself must not be null because getList() is called on it. If CollectionUtils.isEmpty
     * reports the inner list empty, nothing is added, but the field is still initialised. Calls
     * accumulate: with 2 cars already held and an inner list of 3, the result holds 5, and
     * repeating the call adds the same 3 again.
     */
    public void setInnerVehicleQuotationCarParamsArrayList(InnerVehicleQuotationCarsParams param) {
        if (null == vehicle_quotation_cars) {
            vehicle_quotation_cars = new ArrayList<>();
        }
        if (!CollectionUtils.isEmpty(param.getList())) {
            vehicle_quotation_cars.addAll(param.getList());
        }
    }

    public void setMidway_address(List<String> midway_address) {
        this.midway_address = midway_address;
    }

    /**
     * Same accumulation as the inner-wrapper variant but takes the car list directly. With 1 car
     * held and params of 2, the list ends with 3 in call order.
     */
    public void setOuterVehicleQuotationCarParamsArrayList(ArrayList<VehicleQuotationCarParams> params) {
        if (null == vehicle_quotation_cars) {
            vehicle_quotation_cars = new ArrayList<>();
        }
        if (!CollectionUtils.isEmpty(params)) {
            vehicle_quotation_cars.addAll(params);
        }
    }


    public void setPepole_note(String pepole_note) {
        this.pepole_note = pepole_note;
    }

    public void setPepole_num(Integer pepole_num) {
        this.pepole_num = pepole_num;
    }


    /**
     * Builds a fresh VmSingleTripParams and copies each scalar field plus the midway list into it.
     * The vehicle list is left out, so callers needing cars must read getVehicle_quotation_cars
     * separately.
     */
    public VmSingleTripParams getSingleTripParams() {
        VmSingleTripParams singleTripParams = new VmSingleTripParams();

        singleTripParams.setGid(this.getGid());
        singleTripParams.setBegin_time(this.getBegin_time());
        singleTripParams.setEnd_time(this.getEnd_time());
        singleTripParams.setPepole_num(this.getPepole_num());

        singleTripParams.setStart_province_id(this.getStart_province_id());
        singleTripParams.setStart_province(this.getStart_province());
        singleTripParams.setStart_city_id(this.getStart_city_id());
        singleTripParams.setStart_city(this.getStart_city());
        singleTripParams.setStart_area_id(this.getStart_area_id());
        singleTripParams.setStart_area(this.getStart_area());
        singleTripParams.setBegin_address(this.getBegin_address());
        singleTripParams.setBegin_location(this.getBegin_location());

        singleTripParams.setEnd_province_id(this.getEnd_province_id());
        singleTripParams.setEnd_province(this.getEnd_province());
        singleTripParams.setEnd_city_id(this.getEnd_city_id());
        singleTripParams.setEnd_city(this.getEnd_city());
        singleTripParams.setEnd_area_id(this.getEnd_area_id());
        singleTripParams.setEnd_area(this.getEnd_area());
        singleTripParams.setEnd_address(this.getEnd_address());
        singleTripParams.setEnd_location(this.getEnd_location());

        singleTripParams.setMidway_address(this.getMidway_address());

        singleTripParams.setUse_remark(this.getUse_remark());
        singleTripParams.setUse_trip(this.getUse_trip());

        singleTripParams.setPepole_note(this.getPepole_note());


        return singleTripParams;
    }

    /**
     * Overwrites every scalar field and the midway list from the argument, including overwriting
     * with null where the argument's value is null. singleTripParams must not be null. The vehicle
     * list is untouched, so this can run before or after the car setters without losing cars.
     */
    public void setSingleTripParams(VmSingleTripParams singleTripParams) {
        this.setGid(singleTripParams.getGid());
        this.setBegin_time(singleTripParams.getBegin_time());
        this.setEnd_time(singleTripParams.getEnd_time());
        this.setPepole_num(singleTripParams.getPepole_num());
        this.setPepole_note(singleTripParams.getPepole_note());

        this.setStart_province_id(singleTripParams.getStart_province_id());
        this.setStart_province(singleTripParams.getStart_province());
        this.setStart_city_id(singleTripParams.getStart_city_id());
        this.setStart_city(singleTripParams.getStart_city());
        this.setStart_area_id(singleTripParams.getStart_area_id());
        this.setStart_area(singleTripParams.getStart_area());
        this.setBegin_address(singleTripParams.getBegin_address());
        this.setBegin_location(singleTripParams.getBegin_location());

        this.setEnd_province_id(singleTripParams.getEnd_province_id());
        this.setEnd_province(singleTripParams.getEnd_province());
        this.setEnd_city_id(singleTripParams.getEnd_city_id());
        this.setEnd_city(singleTripParams.getEnd_city());
        this.setEnd_area_id(singleTripParams.getEnd_area_id());
        this.setEnd_area(singleTripParams.getEnd_area());
        this.setEnd_address(singleTripParams.getEnd_address());
        this.setEnd_location(singleTripParams.getEnd_location());

        this.setMidway_address(singleTripParams.getMidway_address());

        this.setUse_remark(singleTripParams.getUse_remark());
        this.setUse_trip(singleTripParams.getUse_trip());
    }

    public void setStart_area(String start_area) {
        this.start_area = start_area;
    }

    public void setStart_area_id(String start_area_id) {
        this.start_area_id = start_area_id;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public void setStart_province(String start_province) {
        this.start_province = start_province;
    }

    public void setStart_province_id(String start_province_id) {
        this.start_province_id = start_province_id;
    }

    public void setUse_remark(String use_remark) {
        this.use_remark = use_remark;
    }

    public void setUse_trip(String use_trip) {
        this.use_trip = use_trip;
    }

    /**
     * Replaces the list outright, discarding cars added earlier by the append-style setters. Later
     * append calls add into the list object passed here, since it is stored without copying.
     */
    public void setVehicle_quotation_cars(List<VehicleQuotationCarParams> vehicle_quotation_cars) {
        this.vehicle_quotation_cars = vehicle_quotation_cars;
    }

    /**
     * Converts one demand with toOrderVehicleJsonParams and appends the result. Unlike the
     * inner-wrapper variant, a null argument is tolerated: the list is still created but nothing
     * is added. Each call adds exactly one entry, so two calls with the same demand give two
     * entries.
     */
    public void setXbcVehicleQuotationCarParams(VmXbcDemandParams params) {
        if (vehicle_quotation_cars == null) vehicle_quotation_cars = new ArrayList<>();
        if (null != params) {
            vehicle_quotation_cars.add(params.toOrderVehicleJsonParams());
        }
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, while numbers, the midway list and the car
        // list are not; a null field prints as null without quotes.
        return "VmTripParams{" +
                "gid='" + gid + '\'' +
                ", pepole_num=" + pepole_num +
                ", begin_time=" + begin_time +
                ", end_time=" + end_time +
                ", start_province_id='" + start_province_id + '\'' +
                ", start_city_id='" + start_city_id + '\'' +
                ", start_area_id='" + start_area_id + '\'' +
                ", begin_address='" + begin_address + '\'' +
                ", begin_location='" + begin_location + '\'' +
                ", midway_address=" + midway_address +
                ", end_province_id='" + end_province_id + '\'' +
                ", end_city_id='" + end_city_id + '\'' +
                ", end_area_id='" + end_area_id + '\'' +
                ", end_address='" + end_address + '\'' +
                ", end_location='" + end_location + '\'' +
                ", use_remark='" + use_remark + '\'' +
                ", use_trip='" + use_trip + '\'' +
                ", vehicle_quotation_cars=" + vehicle_quotation_cars +
                ", start_province='" + start_province + '\'' +
                ", start_city='" + start_city + '\'' +
                ", start_area='" + start_area + '\'' +
                ", end_province='" + end_province + '\'' +
                ", end_city='" + end_city + '\'' +
                ", end_area='" + end_area + '\'' +
                '}';
    }
}
