/*
 * Declares the demand-related server endpoints as a Retrofit interface. Retrofit generates the
 * implementation: each method sends a form-encoded POST to its relative path, resolved against the
 * Retrofit instance's base URL, and each @Field argument becomes one form field. Paths are kept as
 * string constants so annotations can reference them, and one path can serve more than one method.
 * Results arrive as RxJava Observables holding a BasicBean for a single record or a BasicListBean
 * for a list, and the request runs when the Observable is subscribed.
 */
package www.lvchehui.com.carteam.http.services;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.DemandDetailEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.RouteUniversalItemEntity;

/**
 * 需求接口
 */
public interface DemandService {
    /**
     * 需求查询
     */
    String DEMAND_QUERY = "Demand/info";
    /**
     * Looked up with a demand_other_gid, unlike DEMAND_QUERY, which takes a demand_gid; see
     * demandOthersQuery.
     */
    String DEMAND_OTHERS_QUERY = "Demand_other/getInfo";
    String DEMAND_DEALS_OTHERS_LIST = "Demand_other_deal/getListGroupData";
    String DEMAND_DEALS_LOST_LIST = "Demand_deal/GetLostList";
    String DEMAND_DEAL_CLEAR = "Demand_deal/clean";
    String BEGIN_ADDRESSES_LIST = "Demand_other/demandaddressList";
    String NOTIFY_MOTORACADE = "Vehicle_Demand/noticeMotor";//需求提醒车队-通知平台从我的报价单中联系报价
    String NOTIFY_PAY = "demand/NotifyPaidOrder";//通知平台已经支付

    /**
     * demandQuery and tripChangeDetail both post to DEMAND_QUERY with the same two fields and
     * parse into DemandDetailEntity, so the two methods send identical requests.
     */
    @FormUrlEncoded
    @POST(DEMAND_QUERY)
    io.reactivex.Observable<BasicBean<DemandDetailEntity>> demandQuery(@Field("users_gid") String users_gid, @Field("demand_gid") String demand_gid);

    @FormUrlEncoded
    @POST(DEMAND_OTHERS_QUERY)
    io.reactivex.Observable<BasicBean<DemandDetailOthersEntity>> demandOthersQuery(@Field("users_gid") String users_gid, @Field("demand_other_gid") String demand_gid);

    /**
     * 其它包车行程变成详情
     */
    @FormUrlEncoded
    @POST(DEMAND_QUERY)
    io.reactivex.Observable<BasicBean<DemandDetailEntity>> tripChangeDetail(@Field("users_gid") String users_gid, @Field("demand_gid") String demand_gid);

    /**
     * 获取我的需求其它包车列表
     *
     * @param users_gid     签名用户ID
     * @param chartered_type 包车类型
     * @return
     */
    @FormUrlEncoded
    @POST(DEMAND_DEALS_OTHERS_LIST)
    io.reactivex.Observable<BasicListBean<RouteUniversalItemEntity>> demandDealsOthersList(@Field("users_gid") String users_gid, @Field("chartered_type") int chartered_type, @Field("status") int action_status, @Field("page") int page, @Field("list_rows") int list_rows);

    /**
     * 获取其它包车订单中起点 经停点 终点级联列表
     *
     * @param users_gid         签名用户ID
     * @param demand_other_gid 其它包车订单ID
     * @return
     */
    @FormUrlEncoded
    @POST(BEGIN_ADDRESSES_LIST)
    io.reactivex.Observable<BasicListBean<BeginAddressItem>> beginAddressesList(@Field("users_gid") String users_gid, @Field("demand_other_gid") String demand_other_gid);

    /**
     * 需求提醒车队-通知平台从我的报价单中联系报价
     *
     * @param token
     * @param vehicle_quotation_car_gid
     * @return
     */
    @FormUrlEncoded
    @POST(NOTIFY_MOTORACADE)
    io.reactivex.Observable<BasicBean<Object>> noticeMotocrade(@Field("token") String token, @Field("vehicle_quotation_car_gid") String vehicle_quotation_car_gid);

    /**
     * 用户通知平台已经支付
     *
     * @param demand_gid
     * @return
     */
    @FormUrlEncoded
    @POST(NOTIFY_PAY)
    io.reactivex.Observable<BasicBean<Object>> notifyPay(@Field("demand_gid") String demand_gid);
}
