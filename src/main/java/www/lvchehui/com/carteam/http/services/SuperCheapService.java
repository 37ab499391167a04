/*
 * Declares Retrofit endpoints for the super-discount promotion: reading its on/off switch,
 * counting and paging promoted car models, reading one model, setting its online status and stock,
 * and reading or writing custody stock for a vehicle. The Promotion calls identify the user by
 * token, while the two custody-stock calls use vehicle_users_gid and vehicle_cars_gid instead.
 * Every method posts a form-encoded body, and both stock setters take their fields from a
 * caller-built map.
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
import www.lvchehui.com.carteam.entity.supercheap.QuotationCarStockModelEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCarModelItemEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCountEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOnlineEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOpenEntity;

public interface SuperCheapService {
    //getSuperCheapOpen
    //查询车队版司机版超级特惠开关状态
    @FormUrlEncoded
    @POST("Promotion/getDriverAppOpen")
    Observable<BasicBean<SuperCheapOpenEntity>> getSuperCheapOpen(@Field("token") String token);

    /**
     * Counts of promoted car models for the given token.
     */
    @FormUrlEncoded
    @POST("Promotion/getCarModelNum")
    Observable<BasicBean<SuperCheapCountEntity>> querySuperCheapCount(@Field("token") String token);


    /**
     * Paged model list; type is sent as a form field alongside page and list_rows, all written as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("Promotion/getCarModelList")
    Observable<BasicListBean<SuperCheapCarModelItemEntity>> queryCarModelList(@Field("token") String token,
                                                                              @Field("type") int type,
                                                                              @Field("page") int page,
                                                                              @Field("list_rows") int listRows);

    @FormUrlEncoded
    @POST("Promotion/getCarModelInfo")
    Observable<BasicBean<SuperCheapModelEntity>> querySuperCheapModelInfo(@Field("token") String token,
                                                                          @Field("promotion_car_gid") String promotionCarGid);

    /**
     * Sets one promoted model's online_status; unlike the stock setters, its reply is typed as
     * SuperCheapOnlineEntity.
     */
    @FormUrlEncoded
    @POST("Promotion/setCarModelOnline")
    Observable<BasicBean<SuperCheapOnlineEntity>> setCarModelOnline(@Field("token") String token,
                                                                    @Field("promotion_car_gid") String promotionCarGid,
                                                                    @Field("online_status") int onlineStatus);

    @FormUrlEncoded
    @POST("Promotion/setCarModelStock")
    Observable<BasicBean<Object>> setCarModelStock(@FieldMap Map<String, String> map);

    /**
     * Reads custody stock for one car of one vehicle user; setCustodyStock below writes it from a
     * map, and Retrofit rejects null map keys or values before sending.
     */
    @FormUrlEncoded
    @POST("Vehicle_Custody_Stock/getCustodyStock")
    Observable<BasicBean<QuotationCarStockModelEntity>> getCustodyStock(@Field("vehicle_users_gid") String vehicleUsersGid,
                                                                        @Field("vehicle_cars_gid") String vehicleCarsGid);

    @FormUrlEncoded
    @POST("Vehicle_Custody_Stock/setCustodyStock")
    Observable<BasicBean<Object>> setCustodyStock(@FieldMap Map<String, String> map);
}
