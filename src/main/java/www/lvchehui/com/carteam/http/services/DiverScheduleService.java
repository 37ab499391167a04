package www.lvchehui.com.carteam.http.services;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleInfoListEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverScheduleSearchListEntity;
import www.lvchehui.com.carteam.entity.driverschedule.DriverTotalEntity;

/**
 * 司机安排接口
 */
public interface DiverScheduleService {
    /**
     * 司机当前工作安排
     *
     * @param users_gid 签名用户ID
     * @param begin_time   起始时间
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_car_driver/vehicleDriverAppList")
    io.reactivex.Observable<BasicBean<DriverScheduleInfoListEntity>> driverScheduleInfoList(@Field("users_gid") String users_gid, @Field("begin_time") long begin_time, @Field("days_page") int days_page, @Field("days") int days, @Field("page") int page, @Field("list_rows") int list_rows, @Field("drivers_status") int drivers_status);

    /**
     * 司机当前工作安排(搜索)
     *
     * @param users_gid
     * @param page
     * @param list_rows
     * @param begin_time
     * @param days_page
     * @param days
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_car_driver/vehicleDriverList")
    io.reactivex.Observable<BasicBean<DriverScheduleSearchListEntity<DriverScheduleSearchItemEntity>>> driverScheduleSearchList(@Field("users_gid") String users_gid,@Field("page") int page, @Field("list_rows") int list_rows, @Field("begin_time") long begin_time, @Field("days_page") int days_page, @Field("days") int days, @Field("keywords") String keywords);

    /**
     * 当前司机设置请假入职离职状态
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_car_driver/editVehicleDriverStatus")
    io.reactivex.Observable<BasicBean<Object>> driverScheduleStatusModify(@FieldMap Map<String,String> field);

    /**
     * 司机每日行程安排列表
     *
     * @param users_gid 签名用户ID
     * @param begin_time   起始时间
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_car_driver/driverDayList")
    io.reactivex.Observable<BasicListBean<DriverSchedulePerDayItemEntity>> driverSchedulesPerDayList(@Field("users_gid") String users_gid, @Field("begin_time") long begin_time, @Field("drivers_gid") String drivers_gid, @Field("days_page") int days_page, @Field("days") int days);

    /**
     * 司机安排每日数目统计
     *
     * @param users_gid 签名用户ID
     * @param begin_time   起始时间 yyyy-MM-dd
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_car_driver/vehicleDriverAppCount")
    io.reactivex.Observable<BasicBean<DriverTotalEntity>> queryDriverCounts(@Field("users_gid") String users_gid, @Field("begin_time") String begin_time);

    /**
     * 司机行程安排详情
     *
     * @param users_gid 签名用户ID
     * @param begin_time   起始时间 yyyy-MM-dd
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_car_driver/driverDayHourInfo")
    io.reactivex.Observable<BasicBean<DriverScheduleDetailEntity>> driverScheduleDetail(@Field("users_gid") String users_gid, @Field("begin_time") String begin_time,@Field("drivers_gid") String drivers_gid);
}
