/*
 * Declares the Retrofit endpoints for the new collaboration client: announcements, captcha
 * sending, messages, verification info, fleet and vehicle lists, driver and fleet creation,
 * customer and company search, related orders and workbench statistics. verifyInfo is a GET with a
 * query string; every other method is a form-encoded POST. Each path is resolved against the base
 * URL of the Retrofit instance that builds the proxy, and each reply is parsed into the BasicBean
 * or BasicListBean wrapper in its return type. The methods share no state, and each returned
 * Observable sends its request only when subscribed. The String constants hold paths reused by the
 * annotations.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.CaptchaEntity;
import www.lvchehui.com.carteam.entity.MsgItemEntity;
import www.lvchehui.com.carteam.entity.SearchCustomEntity;
import www.lvchehui.com.carteam.entity.UnitItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerOuterDriverAddResultEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerVehicleItemEntity;
import www.lvchehui.com.carteam.entity.carManage.ov.OvChooseCarResponse;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetCarListResponse;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetListResponse;
import www.lvchehui.com.carteam.entity.vm.AnnouncementItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.HomeStatisticsEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.MoneyStatisticEntity;
import www.lvchehui.com.carteam.entity.vm.MsgsIncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.RelativeOrdersCountListEntity;
import www.lvchehui.com.carteam.entity.vm.ScheduleStatisticEntity;

public interface VmService {


    @FormUrlEncoded
    @POST("Shareholder_demand_flow/getNotice")
    Observable<BasicListBean<AnnouncementItemEntity>> announcementsList(@FieldMap Map<String, String> params);


    /**
     * The fields again come wholly from the map; unlike announcementsList, the reply is a single
     * CaptchaEntity inside BasicBean rather than a list.
     */
    @FormUrlEncoded
    @POST("sendsms_vehicle/sendtst")
    Observable<BasicBean<CaptchaEntity>> sendCaptchaAfterVerify(@FieldMap Map<String, String> params);


    //<editor-fold desc="新协作端接口">

    //新协作端消息列表
    @FormUrlEncoded
    @POST("Push_detail/getListProVehicle")
    Observable<BasicBean<MsgsIncludeCountListEntity<MsgItemEntity>>> msgsList(
            @Field("token") String token,
            @Field("users_gid") String users_gid,
            @Field("usertype") int usertype,
            @Field("push_status") int push_status,
            @Field("page") int page,
            @Field("list_rows") int list_rows);

    //设置消息为已读
    @FormUrlEncoded
    @POST("Push_detail/setReadVehicle")
    Observable<BasicBean<Object>> setMsgRead(@Field("token") String token,
                                              @Field("users_gid") String users_gid,
                                              @Field("push_detail_gid") String push_detail_gid);


    //获取验证信息
    @GET("Verify/getInfo")
    Observable<ResponseBody> verifyInfo(@Query("t") String t);


    //选车列表
    String OV_CHOOSE_CAR_LIST = "Vehicle_Cars/getList";
    /**
     * The Java names differ from the wire keys: users_gid is sent as vehicle_users_gid and
     * pagesize as list_rows. page and list_rows are primitive ints, so they are always sent, even
     * when 0.
     */
    @FormUrlEncoded
    @POST(OV_CHOOSE_CAR_LIST)
    Observable<BasicBean<OvChooseCarResponse>> ovChooseCarList(@Field("vehicle_users_gid") String users_gid, @Field("page") int page, @Field("list_rows") int pagesize);


    //外调车队列表
    String OV_GET_OUT_FLEET_LIST = "Vehicle_Quotation_Car/getOutMotorList";
    @FormUrlEncoded
    @POST(OV_GET_OUT_FLEET_LIST)
    Observable<BasicListBean<OvGetOutFleetListResponse>> ovGetOutFleetList(@Field("identity_users_gid") String users_gid,
                                                                  @Field("keywords") String keywords);


    //外调车队的车辆列表
    String OV_GET_OUT_FLEET_CAR_LIST  = "Vehicle_Quotation_Car/getOutCarsList";
    /**
     * cars_type is a String, so a caller can leave it out of the form by passing null; any other
     * null argument is dropped the same way.
     */
    @FormUrlEncoded
    @POST(OV_GET_OUT_FLEET_CAR_LIST)
    Observable<BasicListBean<OvGetOutFleetCarListResponse>> ovGetOutFleetCarList(@Field("identity_users_gid") String identity_users_gid,
                                                                        @Field("motorcade_gid") String motorcade_gid,
                                                                        @Field("cars_type") String cars_type);

    //新增外调车队
    String OV_GET_OUT_FLEET_ADD = "Vehicle_Motorcade/add";
    /**
     * The payload type is Object, so the caller gets no typed data back from the add and can only
     * read the BasicBean wrapper. Each of the six fields is omitted when null.
     */
    @FormUrlEncoded
    @POST(OV_GET_OUT_FLEET_ADD)
    Observable<BasicBean<Object>> ovOutFleetAdd(@Field("vehicle_users_gid") String vehicle_users_gid,
                                                  @Field("motorcade_name") String motorcade_name,
                                                  @Field("address") String address,
                                                  @Field("media_channels") String media_channels,
                                                  @Field("identity_name") String identity_name,
                                                  @Field("identity_phone") String identity_phone);


    //新增内部司机
    String VEHICLE_DRIVER_INNER_ADD = "Vehicle_Drivers/addOwn";
    /**
     * The caller builds the map, so nothing here checks that the required keys are present; the
     * reply is decoded into InnerOuterDriverAddResultEntity.
     */
    @FormUrlEncoded
    @POST(VEHICLE_DRIVER_INNER_ADD)
    Observable<BasicBean<InnerOuterDriverAddResultEntity>> vehicleDriverInnerAdd(@FieldMap Map<String, String> map);


    //内部车辆列表
    String INNER_VEHICLES_LIST = "Vehicle_Quotation_Car/getCarsList";
    /**
     * This uses the same row entity as getOvCarList, but the rows come inside
     * IncludeCountListEntity within BasicBean instead of BasicListBean, so the two lists are
     * parsed through different wrappers.
     */
    @FormUrlEncoded
    @POST(INNER_VEHICLES_LIST)
    Observable<BasicBean<IncludeCountListEntity<InnerVehicleItemEntity>>> innerVehiclesList(@FieldMap Map<String, String> map);



    //车辆列表
    String GET_OV_CAR_LIST = "Cars/get_cars_list";
    /**
     * Paging is set by page and list_rows: page 2 with list_rows 10 sends page=2&list_rows=10 in
     * the form body, and keywords is left out when null.
     */
    @FormUrlEncoded
    @POST(GET_OV_CAR_LIST)
    Observable<BasicListBean<InnerVehicleItemEntity>> getOvCarList(@Field("keywords") String keywords,
                                                          @Field("page") int page,
                                                          @Field("list_rows") int list_rows);


    //搜索相关客户
    @FormUrlEncoded
    @POST("Vehicle_Contact/getListSearch")
    Observable<BasicListBean<SearchCustomEntity>> getCustomList(@Field("vehicle_users_gid") String gid,
                                                       @Field("keywords") String keywords);


    //搜索企业
    @FormUrlEncoded
    @POST("Vehicle_Company/getSimpleList")
    Observable<BasicBean<IncludeCountListEntity<UnitItemEntity>>> getSimpleList(@Field("vehicle_users_gid") String gid,
                                                                       @Field("company_name") String keywords,
                                                                       @Field("source") int source);

    //根据手机号码判断客人是否存在相关信息
    @FormUrlEncoded
    @POST("Vehicle_Demand/queryContact")
    Observable<BasicBean<CustomerDetailEntity>> isCustomerExist(@FieldMap Map<String, String> map);


    //根据用户以及条件查询相关订单，附带状态count
    String RELATIVE_ORDERS_LIST = "Vehicle_demand/get_simple_order_list_m";
    /**
     * Two methods are named relatedOrdersList. A three-argument call resolves to this one and a
     * single Map argument to the overload below; they hit different paths and return different
     * result types.
     */
    @FormUrlEncoded
    @POST(RELATIVE_ORDERS_LIST)
    Observable<BasicBean<RelativeOrdersCountListEntity>> relatedOrdersList(@Field("identity_users_gid") String identity_users_gid,
                                                                                                @Field("page") int page,
                                                                                                @Field("list_rows") int list_rows);


    //根据用户以及条件查询相关订单，附带状态count
    @FormUrlEncoded
    @POST("Vehicle_Demand/getSimpleList")
    Observable<BasicBean<IncludeCountListEntity<RelatedOrderItemEntity>>> relatedOrdersList(@FieldMap Map<String, String> map);

    //</editor-fold>


    //<editor-fold desc="新协作端工作台">
    @FormUrlEncoded
    @POST("Vehicle_Count_Demand/motorAllCount")
    Observable<BasicBean<HomeStatisticsEntity>> homeStatistics(@Field("token") String token);

    /**
     * begin_time is passed through as a String with no formatting here, so the caller must supply
     * it in the form the server expects.
     */
    @FormUrlEncoded
    @POST("Vehicle_Count_Demand/quotoCount")
    Observable<BasicBean<MoneyStatisticEntity>> moneyStatistics(@Field("token") String token, @Field("begin_time") String begin_time);

    /**
     * homeStatistics and moneyStatistics identify the user by token, but this endpoint takes
     * users_gid instead.
     */
    @FormUrlEncoded
    @POST("Vehicle_car/vehicleCarAppCount")
    Observable<BasicBean<ScheduleStatisticEntity>> scheduleStatistics(@Field("users_gid") String users_gid, @Field("begin_time") String begin_time);
    //</editor-fold>
}
