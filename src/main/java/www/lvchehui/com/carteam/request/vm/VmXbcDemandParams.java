/*
 * Holds one vehicle quotation request for a demand and turns it into a VehicleQuotationCarParams
 * through toOrderVehicleJsonParams. Fields are filled by setters, and the conversion copies them
 * across, fixes the vehicle type to XBC and parses car_model from text into a list of integers.
 * request_end_time and quotation_nums start at zero, and the other fields start at null.
 */
package www.lvchehui.com.carteam.request.vm;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.tools.JsonUtils2;

/**
 * 需求单 参数
 */
public class VmXbcDemandParams implements Serializable {

    private String vehicle_demand_detail_gid;// 车辆需求单据详情gid
    private String trip_remark;// 备注信息
    private Integer pepole_num;
    private Integer car_num;
    /**
     * Kept as text and only parsed by JsonUtils2.parseIntList when toOrderVehicleJsonParams runs,
     * so its content is not checked when it is set.
     */
    private String car_model;
    private Integer quotation_type;
    // 报价截止时间
    private Long request_end_time = 0l;
    // 报价单数量:默认0
    private Integer quotation_nums = 0;

    private String motorcade_gid; // 定向推单车队经纪人

    // 详情报价信息
    private String gid;
    private String demand_gid;// 所属需求
    /**
     * Boxed, so that having no price can be told apart from a price of zero.
     */
    private Double quotation_min_price;


    public String getCar_model() {
        return car_model;
    }

    public Integer getCar_num() {
        return car_num;
    }

    public String getDemand_gid() {
        return demand_gid;
    }

    public String getGid() {
        return gid;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public Integer getPepole_num() {
        return pepole_num;
    }

    /**
     * Returns null while no price is set.
     */
    public Double getQuotation_min_price() {
        return quotation_min_price;
    }

    public Integer getQuotation_nums() {
        return quotation_nums;
    }

    public Integer getQuotation_type() {
        return quotation_type;
    }

    public Long getRequest_end_time() {
        return request_end_time;
    }

    public String getTrip_remark() {
        return trip_remark;
    }

    public String getVehicle_demand_detail_gid() {
        return vehicle_demand_detail_gid;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public void setCar_num(Integer car_num) {
        this.car_num = car_num;
    }

    public void setDemand_gid(String demand_gid) {
        this.demand_gid = demand_gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setPepole_num(Integer pepole_num) {
        this.pepole_num = pepole_num;
    }

    /**
     * With two overloads, a primitive double argument picks this one and is boxed. A Double
     * argument or the literal null picks the Double overload below, so a Double variable holding
     * null clears the price instead of throwing.
     */
    public void setQuotation_min_price(double quotation_min_price) {
        this.quotation_min_price = quotation_min_price;
    }

    public void setQuotation_nums(Integer quotation_nums) {
        this.quotation_nums = quotation_nums;
    }

    public void setQuotation_type(Integer quotation_type) {
        this.quotation_type = quotation_type;
    }

    public void setRequest_end_time(Long request_end_time) {
        this.request_end_time = request_end_time;
    }

    public void setTrip_remark(String trip_remark) {
        this.trip_remark = trip_remark;
    }

    public void setVehicle_demand_detail_gid(String vehicle_demand_detail_gid) {
        this.vehicle_demand_detail_gid = vehicle_demand_detail_gid;
    }

    /**
     * 转换为报价车辆参数
     * @return VehicleQuotationCarParams
     */
    public VehicleQuotationCarParams toOrderVehicleJsonParams() {
        // Builds a new params object on each call and copies the fields one by one.
        // vehicle_demand_detail_gid is the one field not copied, and quote_car_type is always the
        // XBC type whatever was set here.
        VehicleQuotationCarParams params = new VehicleQuotationCarParams();
        params.setQuote_car_type(VehicleType.XBC.getType());
        params.setQuotation_type(quotation_type);
        params.setQuotation_min_price(quotation_min_price);
        params.setTrip_remark(trip_remark);
        params.setPepole_num(pepole_num);
        params.setCar_num(car_num);
        // car_model goes from text to a list of integers here, so the stored text has to be in the
        // form parseIntList reads.
        params.setCar_model(JsonUtils2.parseIntList(car_model));
        params.setDemand_gid(demand_gid);
        // request_end_time and quotation_nums are sent as 0 when never set, since both start at
        // zero rather than null.
        params.setRequest_end_time(request_end_time);
        params.setQuotation_nums(quotation_nums);
        params.setMotorcade_gid(motorcade_gid);
        params.setGid(gid);
        return params;
    }

    @Override
    public String toString() {
        // Shows seven fields; request_end_time, quotation_nums, motorcade_gid, gid and demand_gid
        // are left out.
        return "VmXbcDemandParams{" +
                "vehicle_demand_detail_gid='" + vehicle_demand_detail_gid + '\'' +
                ", quotation_type=" + quotation_type +
                ", quotation_min_price=" + quotation_min_price +
                ", trip_remark='" + trip_remark + '\'' +
                ", pepole_num=" + pepole_num +
                ", car_num=" + car_num +
                ", car_model='" + car_model + '\'' +
                '}';
    }

    /**
     * This overload allows null, which clears the price. After that, getQuotation_min_price returns
     * null until a price is set.
     */
    public void setQuotation_min_price(Double quotation_min_price) {
        this.quotation_min_price = quotation_min_price;
    }
}
