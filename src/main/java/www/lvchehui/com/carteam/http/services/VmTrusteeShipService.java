package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.TeusteeShipCarBaseConfigEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCalendarEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCarPriceEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipQuotionResultEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

/**
 * 托管相关接口
 */
public interface VmTrusteeShipService {

    //<editor-fold desc="托管接口">
    //获取托管首页接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCarsQuotationIndex")
    Observable<BasicBean<TrusteeShipProfileEntity>> queryTrusteeShipProfile(@Field("token")String token);


    //包车托管首页接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCarsQuotationIndex")
    Observable<BasicBean<TrusteeShipProfileEntity>> queryTrusteeMiniShipProfile(@Field("token")String token,@Field("source")int source);

    //获取托管车辆接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCarsQuotationList")
    Observable<BasicBean<IncludeCountListEntity<TrusteeShipCarItemEntity>>> getTrusteeShipCarList(@Field("token")String token, @Field("online_status") int online_status, @Field("page") int page, @Field("list_rows") int listRows);


    //获取托管车辆详情
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCustodyPrice")
    Observable<BasicBean<TrusteeShipCarPriceEntity>>     xbcCarPriceDetail(@Field("token")String token, @Field("vehicle_cars_gid") String vehicle_cars_gid);
    //获取托管车辆详情,这里带有座位数的
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCustodyPrice")
    Observable<BasicBean<TrusteeShipCarPriceEntity>>     smallAppCarPriceDetail(@Field("token")String token,@Field("seat_number_just")  int seat_number_just);


    //获取托管车辆配置文件
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCarsQuotationCustodyConfig")
    Observable<BasicBean<TeusteeShipCarBaseConfigEntity>> queryCarBaseConfig(@Field("token") String token, @Field("vehicle_cars_gid") String vehicle_cars_gid);


    //获取托管车辆配置文件
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCarsQuotationCustodyConfig")
    Observable<BasicBean<TeusteeShipCarBaseConfigEntity>> queryMiniCarBaseConfig(@Field("token") String token,@Field("seat_number_just") int seat_number_JUST);



    //托管车子上线，下线
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/toOnline")
    Observable<BasicBean<Object>> onlineVehicle(@Field("token")String token, @Field("vehicle_cars_gid") String vehicle_cars_gid, @Field("online_status") int online_status);


    //自动报价接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getCarsQuotationPrice")
    Observable<BasicBean<TrusteeShipQuotionResultEntity>> quotationPrice(@FieldMap Map<String,String> map);


    //所有车辆上下线
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/toAllOnlineOrOff")
    Observable<BasicBean<Object>> onlineAllVehicle(@Field("token")String token, @Field("online_status") int online_status);

    //获取价格日历
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/getPriceCalendar")
    Observable<BasicBean<TrusteeShipCalendarEntity>> queryCalendar(@Field("token")String token);

    //修改具体托管车辆接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editCustodyPrice")
    Observable<BasicBean<Object>> setCarPrice(@Field("token")String token,@Field("vehicle_cars_gid") String vehicle_cars_gid,
                                     @Field("base_money") float base_money, @Field("oneday_moreway_rate") float oneday_moreway_rate,
                                     @Field("moreday_moreway_rate") float moreday_moreway_rate,
                                     @Field("moreday_rate") float moreday_rate,
                                     @Field("empty_driving_money") float empty_driving_money,
                                     @Field("over_time_money") float over_time_money,
                                     @Field("over_kilo_money_step") String over_kilo_money_step,
                                     @Field("vehicle_address") String vehicle_address,
                                     @Field("vehicle_location") String vehicle_location,
                                     @Field("province_id") String province_id,
                                     @Field("city_id") String city_id,
                                     @Field("area_id") String area_id,
                                     @Field("car_type") int car_type,
                                     @Field("road_and_bridge_money") float road_and_bridge_money);


    //修改具体托管车辆接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editCustodyPrice")
    Observable<BasicBean<Object>> setMiniCarPrice(@Field("token")String token,@Field("seat_number_just") int seat_number_just,
                                     @Field("base_money") float base_money, @Field("oneday_moreway_rate") float oneday_moreway_rate,
                                     @Field("moreday_moreway_rate") float moreday_moreway_rate,
                                     @Field("moreday_rate") float moreday_rate,
                                     @Field("empty_driving_money") float empty_driving_money,
                                     @Field("over_time_money") float over_time_money,
                                     @Field("over_kilo_money_step") String over_kilo_money_step,
                                     @Field("vehicle_address") String vehicle_address,
                                     @Field("vehicle_location") String vehicle_location,
                                     @Field("province_id") String province_id,
                                     @Field("city_id") String city_id,
                                     @Field("area_id") String area_id,
                                     @Field("car_type") int car_type,
                                     @Field("road_and_bridge_money") float road_and_bridge_money);


    //托管车辆设置城市范围
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyCityType(@Field("token")String token,@Field("gid") String gid, @Field("smallapp_custody_type") int smallapp_custody_type);

    //设置佣金比例和城市
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyBrokerager(@Field("token")String token,@Field("gid") String gid, @Field("brokerage_rate") int brokerage_rate, @Field("city_ids") String city_ids);

    //日历修改接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyCalendar(@Field("token")String token,@Field("gid") String gid,  @Field("weekend_days_rate") float weekend_days_rate, @Field("holidays_rate") float holidays_rate, @Field("special_days_rates") String special_days_rates);

    //日历修改接口
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyCalendar(@FieldMap Map<String, String> map);




    //日历车辆关键词
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyKeyWords(@Field("token")String token,@Field("gid") String gid, @Field("keywords") String keywords);

    //设置最大公里数
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyKiloMeter(@Field("token")String token,@Field("gid") String gid, @Field("max_kilo") int max_kilo);

    //设置提前预订时间和加急比例
    @FormUrlEncoded
    @POST("Vehicle_Cars_Quotation_Custody/editPriceCalendar")
    Observable<BasicBean<Object>> modifyUrgent(@Field("token")String token, @Field("gid") String gid, @Field("advance_booking_time") int advance_booking_time, @Field("urgent_rate") float urgent_rate);
    //</editor-fold>
}
