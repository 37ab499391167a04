/*
 * Gathers a car's basic details as public String fields together with six private document parts,
 * each behind its own getter and setter. The basic fields can be written directly, while each part
 * is a whole object that stays null until its setter runs. Nothing here checks completeness or
 * combines the parts into one request.
 */
package www.lvchehui.com.carteam.request;

/**
 * 提交修改车辆参数特实体
 */

public class CarSubmitParams {

    /**
     * The empty constructor leaves every basic field and every document part null.
     */
    public CarSubmitParams() {
    }

    public String cars_gid;
    //"motorcade_gid": "车队GID",
    public String motorcade_gid;
    //            "plate_number": "车牌号",
    public String plate_number;
    //            "vehicle_model": "车型拼接",
    public String vehicle_model;
    //            "vehicle_color": "车辆颜色",
    public String vehicle_color;

    //            "seat_number_just": "核载座位数",
    public String seat_number_just;
    //            "seat_number_sum_as": "设计座位数",
    public String seat_number_sum_as;
    //            "registration_first": "首次注册时间",
    public String registration_first;
    /**
     * None of the parts is created by default, so code reading one must check for null first; on a
     * fresh instance getDrivingLicenseParams() returns null, and calling isNoEmpty on that result
     * would throw.
     */
    private CarOuterEntityParams mCarOuterParams;
    private CarInnerEntityParams mCarInnerParams;
    private PsgerInsuranceEntityParams mPsgerInsuranceParams;
    private DrivingLicenseEntityParams mDrivingLicenseParams;
    private RoadTransportEntityParams mRoadTransportParams;
    private CarCoverEntityParams mCarCoverParams;

    public CarCoverEntityParams getCarCoverParams() {
        return mCarCoverParams;
    }

    public CarInnerEntityParams getCarInnerParams() {
        return mCarInnerParams;
    }

    public CarOuterEntityParams getCarOuterParams() {
        return mCarOuterParams;
    }

    public DrivingLicenseEntityParams getDrivingLicenseParams() {
        return mDrivingLicenseParams;
    }

    public PsgerInsuranceEntityParams getPsgerInsuranceParams() {
        return mPsgerInsuranceParams;
    }

    public RoadTransportEntityParams getRoadTransportParams() {
        return mRoadTransportParams;
    }

    /**
     * Setters keep the very object passed in rather than a copy, so later changes to that object
     * are seen through this instance.
     */
    public void setCarCoverParams(CarCoverEntityParams carCoverParams) {
        mCarCoverParams = carCoverParams;
    }

    public void setCarInnerParams(CarInnerEntityParams carInnerParams) {
        mCarInnerParams = carInnerParams;
    }

    public void setCarOuterParams(CarOuterEntityParams carOuterParams) {
        mCarOuterParams = carOuterParams;
    }

    public void setDrivingLicenseParams(DrivingLicenseEntityParams drivingLicenseParams) {
        mDrivingLicenseParams = drivingLicenseParams;
    }

    public void setPsgerInsuranceParams(PsgerInsuranceEntityParams psgerInsuranceParams) {
        mPsgerInsuranceParams = psgerInsuranceParams;
    }

    public void setRoadTransportParams(RoadTransportEntityParams roadTransportParams) {
        mRoadTransportParams = roadTransportParams;
    }
}
