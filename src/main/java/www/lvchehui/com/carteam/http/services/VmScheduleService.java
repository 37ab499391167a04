/*
 * Declares Retrofit endpoints for vehicle schedules, each a form-encoded POST returning an RxJava
 * Observable of a BasicBean or BasicListBean response. The two list calls page over vehicles with
 * page and list_rows and separately over days with days_page and days, all ints sent as decimal
 * text, e.g. page=1&list_rows=10. begin_time is a long in three methods but a String in
 * vehicleScheduleDetail, where it is sent exactly as the caller's string.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleSchedulePerDayItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchItemEntity;
import www.lvchehui.com.carteam.entity.vm.VehicleScheduleSearchListEntity;
import www.lvchehui.com.carteam.entity.vm.VehiclesScheduleInfoListEntity;

/**
 * Every method except vehicleScheduleStatusModify sends users_gid as a fixed field; that one posts
 * only what the caller put in its map. In vehicleScheduleSearchList a null carPlate makes Retrofit
 * omit plate_number from the body, while the int and long parameters can never be left out.
 */
public interface VmScheduleService {
    //车辆列表
    @FormUrlEncoded
    @POST("Vehicle_car/vehicleCarList")
    Observable<BasicBean<VehicleScheduleSearchListEntity<VehicleScheduleSearchItemEntity>>>
    vehicleScheduleSearchList(
            @Field("users_gid") String users_gid,
            @Field("page") int page,
            @Field("list_rows") int listRows,
            @Field("begin_time") long begin_time,
            @Field("days_page") int days_page,
            @Field("days") int days,
            @Field("plate_number") String carPlate);

    //车辆属性调整 修改
    @FormUrlEncoded
    @POST("Vehicle_car/editVehicleCarStatus")
    Observable<BasicBean<Object>> vehicleScheduleStatusModify(
            @FieldMap Map<String, String> map);

    //单车辆日程内行程详情
    @FormUrlEncoded
    @POST("Vehicle_car/carDayHourInfo")
    Observable<BasicBean<VehicleScheduleDetailEntity>> vehicleScheduleDetail(
            @Field("users_gid") String users_gid,
            @Field("begin_time") String begin_time,
            @Field("cars_gid") String vehicle_gid);

    //行程中 查询车辆 列表
    @FormUrlEncoded
    @POST("Vehicle_car/vehicleCarAppList")
    Observable<BasicBean<VehiclesScheduleInfoListEntity>> vehiclesScheduleInfoList(
            @Field("users_gid") String users_gid,
            @Field("begin_time") long begin_time,
            @Field("days_page") int days_page,
            @Field("days") int days,
            @Field("page") int page,
            @Field("list_rows") int listRows,
            @Field("cars_status") int cars_status);

    //单车辆每日统计详情
    @FormUrlEncoded
    @POST("Vehicle_car/carDayList")
    Observable<BasicListBean<VehicleSchedulePerDayItemEntity>> vehicleSchedulesPerDayList(
            @Field("users_gid") String users_gid,
            @Field("begin_time") long begin_time,
            @Field("cars_gid") String car_gid,
            @Field("days_page") int days_page,
            @Field("days") int days);
}
