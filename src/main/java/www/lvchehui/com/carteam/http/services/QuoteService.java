/*
 * Declares the Retrofit endpoints the app uses to create, list, count, edit, cancel and start
 * quotations, to preview and submit price adjustments, and to manage which cars are on duty for
 * general-demand orders. String constants hold the relative paths, and each method's @POST names
 * one of them, so a path is changed in one place. Every method posts a form-encoded body and
 * returns an RxJava Observable whose payload is wrapped in BasicBean for one object or
 * BasicListBean for a list. Through Retrofit's RxJava adapter the request runs only when the
 * Observable is subscribed, and each new subscription sends it again.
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
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandsCountBeforeBookedEntity;
import www.lvchehui.com.carteam.entity.DemandsCountEntity;
import www.lvchehui.com.carteam.entity.FeeChangePreviewEntity;
import www.lvchehui.com.carteam.entity.OrderItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarDriverItemEntity;
import www.lvchehui.com.carteam.entity.QuoteCarsCountEntity;
import www.lvchehui.com.carteam.entity.QuoteDetailRealTimeEntity;
import www.lvchehui.com.carteam.entity.QuoteOthersDetailEntity;
import www.lvchehui.com.carteam.entity.QuotesCountEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalQuoteItemEntity;

public interface QuoteService {

    //addCar 添加车辆 Quotation_cars/submit
    String QUOTE_CAR_ADD = "Quotation_cars/submit";

    //修改车辆 Quotation_cars/modify
    String QUOTE_CAR_DRIVER_MODIFY = "Quotation_cars/modify";
    /**
     * Holds the same path as QUOTE_CAR_DRIVER_MODIFY, but the two constants are separate, so
     * editing one leaves the other on the old path.
     */
    String QUOTE_CARS_DRIVERS_MODIFY = "Quotation_cars/modify";

    //addDriver 添加司机 Quotation_Drivers/submit
    String QUOTE_DRIVER_ADD = "Quotation_Drivers/submit";

    //manageDriverCar 添加司机和车辆 Quotation/submit
    String QUOTE_ADD = "Quotation/submit";

    /**
     * Path used by quoteAddOthers, which sends the caller's map as the whole form.
     */
    String QUOTE_ADD_OTHERS = "Quotation_other/submit";

    //旧接口
    String QUOTE_ADD_OLD = "Quotation/submitGroupOld";

    //车辆和司机改后接口 Quotation_Drivers/modify
    String QUOTE_DRIVER_MODIFY = "Quotation_Drivers/modify";

    /**
     * Plain modify path; quoteModifyProOthers posts to the modifyGroup path on the next line
     * instead.
     */
    String QUOTE_MODIFY_OTHERS = "Quotation_other/modify";
    String QUOTE_MODIFY_PRO_OTHERS = "Quotation_other/modifyGroup";

    //删除车辆和司机
    String QUOTE_CAR_DRIVER_TEMP_DEL = "drivers_tmp/delDriverAndCars";

    //faceWithFeeList 报价列表 Quotation/getListGroupData
    String QUOTES_LIST = "Quotation/getListGroupData";

    //faceWithFeeInfo 报价详情 Quotation/getInfo
    String QUOTE_QUERY = "Quotation/getInfo";

    //通用报价详情
    String QUOTE_OTHERS_QUERY = "Quotation_other/getInfo";

    //取消报价 faceWithFeeCancel Quotation/cancel
    String QUOTE_CANCEL = "Quotation/cancel";

    //startquotation 发车 Quotation/go
    String QUOTE_START = "Quotation/go";

    //feeChangePreview 改价预览 Quotation_Adjuestment/preAdjuestment
    String QUOTE_FEE_CHANGE_PREVIEW = "Quotation_Adjuestment/preAdjuestment";

    //精度改价
    String QUOTE_FEE_CHANGE_UNIVERSAL_PREVIEW = "Quotation_Adjuestment/preAdjuestmentThree";
    /**
     * Submit step that follows the preAdjuestmentThree preview above; quoteFeeChangeUniversalAdd
     * posts here.
     */
    String QUOTE_FEE_CHANGE_UNIVERSAL_ADD = "Quotation_Adjuestment/submitThree";

    //计算预估费用
    String QUOTE_FEE_CALCULATE = "Quotation/getValuaction";

    //feeChangeAdd 提交改价 Quotation_Adjuestment/submit
    String QUOTE_FEE_CHANGE_ADD = "Quotation_Adjuestment/submit";

    //查询司机车辆列表 Quotation_Cars/getList
    String QUOTE_CARS_DRIVERS_LIST = "Quotation_Cars/getList";

    //通用订单详情里查询车辆列表 Quotation_other/getQuotationCarsList
    String QUOTE_CARS_LIST_OTHERS = "Quotation_other/getQuotationCarsList";
    //获取未设置为执行车辆报价的 车辆列表 Quotation_other/getCarsList
    String UNQUOTE_CARS_LIST_OTHERS = "Quotation_other/getCarsList";

    //通用订单详情里更改自己的车辆的“停班/上班”状态 Quotation_other/modifyOnlineStatus
    String QUOTE_CARS_OTHERS_UPDATE = "Quotation_other/modifyOnlineStatus";
    //通用订单详情里上班车辆下班 Quotation_other/modifyStatus
    String QUOTE_CARS_OTHERS_OFFLINE = "Quotation_other/modifyStatus";

    //通用订单详情里全部车辆下班 Quotation_other/modifyAllStatus
    String QUOTE_CARS_OFFLINE_ALL = "Quotation_other/modifyAllStatus";

    //获取保管订单的报价状态 identity/getQuototionCustodyStatus
    String QUOTE_CUSTODY_STATUS = "identity/getQuototionCustodyStatus";

    //通用报价列表 Quotation_other/getListForIdentity
    String QUOTES_OTHERS_LIST_UN_BOOK = "Quotation_other/getListForIdentity";
    //修改接单时间
    String BOOK_END_TIME_MODIFY = "Quotation_other/modifyEndBookTime";
    //需求未报价订单数量和已报价未发车订单数量
    //quotation/countQuoto
    String DEMANDS_COUNT = "quotation/countQuoto";
    /**
     * Path that demandsUnBookCount posts to; like DEMANDS_COUNT it starts with lowercase
     * quotation, and Retrofit sends each path exactly as written.
     */
    String TOP_TAB_NUM_COUNTS = "quotation/quotoNums";

    //固定路线-通用需求-需求列表未接单和已接单数量
    String QUOTES_COUNT = "quotation/countMutipleStatus";
    //获取报价车辆数量
    String QUOTE_CARS_COUNT = "Quotation_other/getQuotationCarNums";


    /**
     * Paged quotation list filtered by quotation_status; the int values become form text, so page
     * 2 with 20 rows goes out as page=2 and list_rows=20.
     */
    @FormUrlEncoded
    @POST(QUOTES_LIST)
    Observable<BasicListBean<OrderItemEntity>> quotesList(@Field("users_gid") String usersGid,
                                                          @Field("quotation_status") int quotationStatus,
                                                          @Field("page") int page,
                                                          @Field("list_rows") int listRows);

    //通用需求报价列表
    @FormUrlEncoded
    @POST(QUOTES_OTHERS_LIST_UN_BOOK)
    Observable<BasicListBean<RouteUniversalQuoteItemEntity>> quotesOthersListUnBook(@Field("users_gid") String usersGid,
                                                                                    @Field("chartered_type") int charteredType,
                                                                                    @Field("page") int page,
                                                                                    @Field("list_rows") int listRows);

    //修改接单时间
    @FormUrlEncoded
    @POST(BOOK_END_TIME_MODIFY)
    Observable<BasicBean<Object>> endBookingTimeModify(@Field("users_gid") String usersGid,
                                                       @Field("demand_other_gid") String demandOtherGid,
                                                       @Field("end_booking_time") long endBookingTime);

    //获取保管订单的报价状态
    @FormUrlEncoded
    @POST(QUOTE_CUSTODY_STATUS)
    Observable<BasicBean<Object>> custodyStatus(@Field("token") String token);

    //报价未接单和已接单数量 demandsUnBookCount
    @FormUrlEncoded
    @POST(TOP_TAB_NUM_COUNTS)
    Observable<BasicBean<DemandsCountBeforeBookedEntity>> demandsUnBookCount(@Field("users_gid") String usersGid,
                                                                             @Field("type") int type);


    //需求未报价订单数量和已报价未发车订单数量
    @FormUrlEncoded
    @POST(DEMANDS_COUNT)
    Observable<BasicBean<DemandsCountEntity>> demandsCount(@Field("users_gid") String usersGid,
                                                           @Field("type") int type);

    /**
     * Counts for the fixed-route and general-demand lists, keyed by the user gid alone.
     */
    @FormUrlEncoded
    @POST(QUOTES_COUNT)
    Observable<BasicBean<QuotesCountEntity>> quotesCount(@Field("users_gid") String usersGid);


    @FormUrlEncoded
    @POST(QUOTE_CARS_COUNT)
    Observable<BasicBean<QuoteCarsCountEntity>> quoteCarsCount(@Field("users_gid") String usersGid,
                                                               @Field("demand_other_gid") String demandOtherGid,
                                                               @Field("demand_address_gid") String demandAddressGid);

    //通用车队订单车辆列表
    @FormUrlEncoded
    @POST(QUOTE_CARS_LIST_OTHERS)
    Observable<BasicListBean<CarQuoteEntity>> quoteCarsListOthers(@Field("users_gid") String usersGid,
                                                                  @Field("demand_other_gid") String demandOtherGid,
                                                                  @Field("online_status") int onlineStatus,
                                                                  @Field("demand_address_gid") String demandAddressGid);

    //通用车队订单下班车辆
    @FormUrlEncoded
    @POST(QUOTE_CARS_OTHERS_OFFLINE)
    Observable<BasicBean<Object>> quoteCarsOthersOffline(@Field("users_gid") String usersGid,
                                                         @Field("demand_other_gid") String demandOtherGid,
                                                         @Field("demand_address_gid") String demandAddressGid,
                                                         @Field("cars_gids") String carsGids,
                                                         @Field("update_status") String updateStatus);
    //通用车队订单更改车辆上班/停班状态

    @FormUrlEncoded
    @POST(QUOTE_CARS_OTHERS_UPDATE)
    Observable<BasicBean<Object>> quoteCarsOthersUpdate(@Field("users_gid") String usersGid,
                                                        @Field("demand_other_gid") String demandOtherGid,
                                                        @Field("demand_address_gid") String demandAddressGid,
                                                        @Field("cars_gids") String carsGids);
    //全部车辆下班
    @FormUrlEncoded
    @POST(QUOTE_CARS_OFFLINE_ALL)
    Observable<BasicBean<Object>> quoteCarsOfflineAll(@Field("users_gid") String usersGid,
                                                      @Field("demand_other_gid") String demandOtherGid,
                                                      @Field("update_status") String updateStatus);

    /**
     * Detail of one quotation, looked up by quotation_gid together with the user gid.
     */
    @FormUrlEncoded
    @POST(QUOTE_QUERY)
    Observable<BasicBean<QuoteDetailRealTimeEntity>> quoteDetail(@Field("users_gid") String usersGid,
                                                                 @Field("quotation_gid") String quotationGid);

    /**
     * Price-change preview; the map supplies every form field, and Retrofit throws
     * IllegalArgumentException if any key or value in it is null. Nothing here links this preview
     * to a later quoteFeeChangeAdd, so the caller must send matching fields to both.
     */
    @FormUrlEncoded
    @POST(QUOTE_FEE_CHANGE_PREVIEW)
    Observable<BasicBean<FeeChangePreviewEntity>> quoteFeeChangePreview(@FieldMap Map<String, String> map);


    /**
     * Submits the price change; the payload type is Object, so no reply fields are bound to a
     * typed entity.
     */
    @FormUrlEncoded
    @POST(QUOTE_FEE_CHANGE_ADD)
    Observable<BasicBean<Object>> quoteFeeChangeAdd(@FieldMap Map<String, String> map);


    /**
     * Preview for the finer-grained adjustment path; it returns the same FeeChangePreviewEntity as
     * quoteFeeChangePreview, so both previews share one response shape.
     */
    @FormUrlEncoded
    @POST(QUOTE_FEE_CHANGE_UNIVERSAL_PREVIEW)
    Observable<BasicBean<FeeChangePreviewEntity>> quoteFeeChangeUniversalPreview(@FieldMap Map<String, String> map);


    /**
     * Submit step of that finer-grained adjustment; as with the other map methods, a null key or
     * value in the map makes Retrofit fail before anything is sent.
     */
    @FormUrlEncoded
    @POST(QUOTE_FEE_CHANGE_UNIVERSAL_ADD)
    Observable<BasicBean<Object>> quoteFeeChangeUniversalAdd(@FieldMap Map<String, String> map);

    /**
     * Deletes a temporary driver-and-car entry by drivers_tmp_gid only; no user gid goes with it.
     */
    @FormUrlEncoded
    @POST(QUOTE_CAR_DRIVER_TEMP_DEL)
    Observable<BasicBean<Object>> quoteCarDriverTempDel(@Field("drivers_tmp_gid") String driversTmpGid);

    //取消报价
    @FormUrlEncoded
    @POST(QUOTE_CANCEL)
    Observable<BasicBean<Object>> quoteCancel(@Field("users_gid") String usersGid,
                                              @Field("quotation_gid") String quotationGid);

    /**
     * Sends the depart request for one quotation through QUOTE_START, taking the same two fields
     * as quoteCancel.
     */
    @FormUrlEncoded
    @POST(QUOTE_START)
    Observable<BasicBean<Object>> tripStart(@Field("users_gid") String usersGid,
                                            @Field("quotation_gid") String quotationGid);

    /**
     * Creates a general-demand quotation from a map of fields built by the caller.
     */
    @FormUrlEncoded
    @POST(QUOTE_ADD_OTHERS)
    Observable<BasicBean<Object>> quoteAddOthers(@FieldMap Map<String, String> map);

    /**
     * Modifies a general-demand quotation group through the modifyGroup path, again from a
     * caller-built map.
     */
    @FormUrlEncoded
    @POST(QUOTE_MODIFY_PRO_OTHERS)
    Observable<BasicBean<Object>> quoteModifyProOthers(@FieldMap Map<String, String> map);

    /**
     * Lists the cars and drivers attached to one quotation, returned inside a list wrapper.
     */
    @FormUrlEncoded
    @POST(QUOTE_CARS_DRIVERS_LIST)
    Observable<BasicListBean<QuoteCarDriverItemEntity>> quoteCarsDriversList(@Field("users_gid") String usersGid,
                                                                             @Field("quotation_gid") String quotationGid);

    /**
     * General-demand quotation detail, keyed only by quotation_other_gid with no user gid.
     */
    @FormUrlEncoded
    @POST(QUOTE_OTHERS_QUERY)
    Observable<BasicBean<QuoteOthersDetailEntity>> quoteOthersQuery(@Field("quotation_other_gid") String quotationOtherGid);

}
