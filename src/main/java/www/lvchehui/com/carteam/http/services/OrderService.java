/*
 * Declares Retrofit form POST calls for orders: a push-message request, driver cancellation, order
 * detail lookup, and listing, reading and submitting assessments. Each call returns an Observable
 * that sends its request when subscribed.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.AssessDetailEntity;
import www.lvchehui.com.carteam.entity.AssessmentItemEntity;
import www.lvchehui.com.carteam.entity.GetuiEntity;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;

/**
 * 订单
 */

public interface OrderService {

    String GETUI_MESSAGE="test/testIgtPusher";// 推送个推消息
    String ORDER_CANCEL="demand_cancel/driverCancel";// 司机主动取消订单
    String ORDER_QUERY="Order/getInfo";// 查询订单详情
    String ASSESSMENTS_LIST="assess/getAssessList";// 获得评价列表
    String ASSESS_QUERY="Assess/getInfo";// 获得评价信息
    String ASSESS_SUBMIT="Assess/submit";// 发起评价

    /**
     * 点击推个数请求数据
     * @param users_gid
     * @return
     */
    @FormUrlEncoded
    @POST(GETUI_MESSAGE)
    Observable<BasicBean<GetuiEntity>> transmitMessage(
            @Field("users_gid") String users_gid
    );

    /**
     * 司机主动取消订单
     * @param users_gid
     * @param demand_gid
     * @return
     */
    @FormUrlEncoded
    @POST(ORDER_CANCEL)
    Observable<BasicBean<Object>> orderCancel(
            @Field("users_gid") String users_gid,
            @Field("demand_gid") String demand_gid
    );

    /**
     * Takes users_gid together with order_gid and returns an OrderDetailEntity.
     */
    @FormUrlEncoded
    @POST(ORDER_QUERY)
    Observable<BasicBean<OrderDetailEntity>> orderQuery(
            @Field("users_gid") String users_gid,
            @Field("order_gid") String order_gid
    );

    /**
     * Takes only order_gid and returns a BasicListBean without page or list_rows fields, unlike
     * the paged lists in MoneyService.
     */
    @FormUrlEncoded
    @POST(ASSESSMENTS_LIST)
    Observable<BasicListBean<AssessmentItemEntity>> assessmentsList(
            @Field("order_gid") String order_gid
    );

    /**
     * Looks up a single assessment by assess_gid and returns an AssessDetailEntity.
     */
    @FormUrlEncoded
    @POST(ASSESS_QUERY)
    Observable<BasicBean<AssessDetailEntity>> assessQuery(
            @Field("assess_gid") String assess_gid
    );

    /**
     * Sends four passenger scores as int form fields, which Retrofit writes as decimal text, so 5
     * becomes "5". No range is checked here.
     */
    @FormUrlEncoded
    @POST(ASSESS_SUBMIT)
    Observable<BasicBean<Object>> assessSubmit(
            @Field("order_gid") String order_gid,
            @Field("passenger_ontime")int passenger_ontime,
            @Field("passenger_politeness")int passenger_politeness,
            @Field("passenger_likeup")int passenger_likeup,
            @Field("passenger_travel_happy")int passenger_travel_happy
    );
}
