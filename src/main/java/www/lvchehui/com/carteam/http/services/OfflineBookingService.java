/*
 * Declares Retrofit form POST calls for offline and real-time orders. They submit and modify
 * quotes, load a demand's quotation data, confirm the cars and drivers on a quote, and confirm
 * that payment was received. Quote submission and modification take a FieldMap, so the caller
 * builds the whole form: each map entry becomes one form field and the interface fixes no keys.
 * The other calls name their fields explicitly, and each returns an Observable that sends its
 * request when subscribed.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.offlineBooking.RealTimeDemandMergeEntity;

public interface OfflineBookingService {

    /**
     * Used by sureConfessmoney with unline_pay_gid and manage_gid. sureConfessRealTimeMoney sends
     * the same two fields and gets the same reply type, but posts to the Demand_Pay path.
     */
    String SURE_CONFESSMONEY="Underline_pay/confirmConfessmoney";// 线下自主交易确认收款
    /**
     * Used by quoteCarDriverSubmit, which sends users_gid along with quotation_gid,
     * quotation_cars_gid, drivers_gid and quotation_drivers_gid in one form.
     */
    String QUOTE_CAR_DRIVER_SUBMIT="quotation_drivers/submitGroup";// 报价选车确认
    /**
     * Used by quoteCarDriverTempSubmit, which sends plate number, seat count, name, sex and phone
     * for drivers_tmp_gid under quotation_gid.
     */
    String QUOTE_CAR_DRIVER_TEMP_SUBMIT="Drivers_Tmp/updateDriverAndCars";// 报价车辆更新接口 有司机编辑




    /**
     * 报价(自由抢单) 极速抢单
     * @return
     */
    @FormUrlEncoded
    @POST("Underline_quotation/submitQuotation")
    Observable<BasicBean<Object>> instantQuoteGrab(@FieldMap Map<String,String> map);




    /**
     * 报价修改
     * @return
     */
    @FormUrlEncoded
    @POST("Underline_quotation/modifyQuotation")
    Observable<BasicBean<Object>> quoteModify(@FieldMap Map<String,String> map);





    /**
     * 获取报价订单列表
     * @param entity_gid
     * @param demand_gid
     * @return
     */
    @FormUrlEncoded
    @POST("Underline_quotation/getDemandQuotationiInfo")
    Observable<BasicBean<RealTimeDemandMergeEntity>> realTimeDemandMergeList(
            @Field("users_gid") String entity_gid,
            @Field("quotation_gid") String quotation_gid,
            @Field("demand_gid") String demand_gid
    );




    /**
     * 线下自主交易确认收款
     */
    @FormUrlEncoded
    @POST(SURE_CONFESSMONEY)
    Observable<BasicBean<BaseBean>> sureConfessmoney(
            @Field("unline_pay_gid") String unline_pay_gid,
            @Field("manage_gid") String manage_gid
    );


    /**
     * 报价选车确认
     * @param users_gid
     * @param quotation_gid
     * @param quotation_cars_gid
     * @param drivers_gid
     * @param quotation_drivers_gid
     * @return
     */
    @FormUrlEncoded
    @POST(QUOTE_CAR_DRIVER_SUBMIT)
    Observable<BasicBean<Object>> quoteCarDriverSubmit(
            @Field("users_gid") String users_gid,
            @Field("quotation_gid") String quotation_gid,
            @Field("quotation_cars_gid") String quotation_cars_gid,
            @Field("drivers_gid") String drivers_gid,
            @Field("quotation_drivers_gid") String quotation_drivers_gid
    );


    /**
     * 报价车辆更新接口 有司机编辑
     * @param quotation_gid
     * @param drivers_tmp_gid
     * @param plate_number
     * @param seat_number_just
     * @param true_name
     * @param sex
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST(QUOTE_CAR_DRIVER_TEMP_SUBMIT)
    Observable<BasicBean<Object>> quoteCarDriverTempSubmit(
            @Field("quotation_gid") String quotation_gid,
            @Field("drivers_tmp_gid") String drivers_tmp_gid,
            @Field("plate_number") String plate_number,
            @Field("seat_number_just") String seat_number_just,
            @Field("true_name") String true_name,
            @Field("sex") String sex,
            @Field("phone") String phone
    );

    /**
     * 即时需求 线下线上收款
     */
    @FormUrlEncoded
    @POST("Demand_Pay/confirmConfessmoney")
    Observable<BasicBean<BaseBean>> sureConfessRealTimeMoney(
            @Field("unline_pay_gid") String unline_pay_gid,
            @Field("manage_gid") String manage_gid
    );


}
