package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.OrderDetailEntity;
import www.lvchehui.com.carteam.entity.OrderGenerateEntity;
import www.lvchehui.com.carteam.entity.OrderTracerDetailEntity;
import www.lvchehui.com.carteam.entity.VehicleDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderCancelPreviewEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteDetailEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrdersCountEntity;

/**
 * Xbc预约单相关api
 */

public interface XbcPOrderService {

    /**
     * 预约单列表
     * @param   hashmap   查询参数
     */
    @POST("Vehicle_demand_xbc/vehicleDemandXbcList")
    @FormUrlEncoded
    Observable<BasicListBean<XbcPOrderItemEntity>> ordersList(@FieldMap Map<String, String> hashmap);

    /**
     * 报价-报价中需求车单列表
     * @param user_gid    用户gid
     * @param demand_gid  需求单gid
     * @param page        页码
     * @param list_rows   每页显示
     */
    @POST("Vehicle_demand_xbc/getQuotationList")
    @FormUrlEncoded
    Observable<BasicBean<XbcPOrderQuoteDetailEntity>> quoteDetail(@Field("users_gid") String user_gid,
                                                         @Field("demand_gid") String demand_gid,
                                                         @Field("page") int page,
                                                         @Field("list_rows") int list_rows);

    /**
     * 报价列表
     * @param user_gid    用户gid
     * @param demand_gid  需求单gid
     * @param status      状态
     * @param page        页码
     * @param list_rows   每页显示
     */
    @POST("Vehicle_demand_xbc/getQuotationList")
    @FormUrlEncoded
    Observable<BasicBean<IncludeCountListEntity<XbcPOrderQuoteItemEntity>>> quotesList(@Field("users_gid") String user_gid,
                                                    @Field("demand_gid") String demand_gid,
                                                    @Field("status") int status,
                                                    @Field("page") int page,
                                                    @Field("list_rows") int list_rows);
    /**
     * 锁提交接口
     * @param   quotation_gid    报价单gid
     * @param   users_gid       司机gid
     */
    @POST("quotation/LockQuotation")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quoteLockAdd(@Field("quotation_gid") String quotation_gid,
                                    @Field("users_gid") String users_gid);

    /***
     * 清除锁接口
     * @param user_gid  司机gid
     * @param demand_gid 需求单gid
     */
    @POST("quotation/ClearLock")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quoteLockRemove(@Field("users_gid") String user_gid,
                                                      @Field("demand_gid") String demand_gid);


    /***
     * 预约单已报价-车辆中的司机列表
     * @param hashMap 查询参数
     */
    @POST("Quotation_Cars/getDriverVehicle")
    @FormUrlEncoded
    Observable<BasicListBean<VehicleDriverItemEntity>> quotedVehicleDriversList(@FieldMap Map<String, String> hashMap);


    /**
     * 预约单生成
     * @param user_gid  用户gid
     * @param demand_gid    需求单gid
     * @param quotation_gid 报价单gid
     */
    @POST("Vehicle_demand_xbc/submitBooking")
    @FormUrlEncoded
    Observable<BasicBean<OrderGenerateEntity>> orderGenerate(@Field("users_gid") String user_gid, @Field("demand_gid") String demand_gid,
                                                    @Field("quotation_gid") String quotation_gid);

    /**
     * 生成报价单提交
     * @param user_gid  用户gid
     * @param demand_gid    需求单gid
     * @param quotation_gid 报价单gid
     */
    @POST("Vehicle_demand_xbc/submitBooking")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quoteBook(@Field("users_gid") String user_gid, @Field("demand_gid") String demand_gid,
                                              @Field("quotation_gid") String quotation_gid);

    /**
     * 预约单详情
     * @param users_gid 用户gid
     * @param order_gid 预约订单gid
     */
    @POST("Order/getInfo")
    @FormUrlEncoded
    Observable<BasicBean<OrderDetailEntity>> orderDetail(@Field("users_gid") String users_gid,
                                                @Field("order_gid") String order_gid);


    /**
     * 预约单取消
     * @param params 取消参数
     */
    @POST("demand_cancel/passengerCancelSame")
    @FormUrlEncoded
    Observable<BasicBean<Object>> orderCancel(@FieldMap Map<String, String> params);

    /**
     * 需求单取消
     * @param params 取消参数
     */
    @POST("demand_cancel/comSubmit")
    @FormUrlEncoded
    Observable<BasicBean<Object>> demandCancel(@FieldMap Map<String, String> params);

    /**
     * 删除需求单
     * @param users_gid  用户gid
     * @param demand_gid 需求单gid
     */
    @POST("demand/DelDemand")
    @FormUrlEncoded
    Observable<BasicBean<Object>> demandDel(@Field("users_gid") String users_gid,
                                   @Field("demand_gid") String demand_gid);

    /**
     * 取消前预览
     */
    @POST("Demand_cancel/preCancelSame")
    @FormUrlEncoded
    Observable<BasicBean<XbcPOrderCancelPreviewEntity>> orderCancelPreview(@Field("users_gid") String users_gid,
                                                                  @Field("demand_gid") String demand_gid);

    /**
     * 预约单各状态订单数量
     * @param user_gid  用户gid
     */
    @POST("Vehicle_demand_xbc/getDispatchNumByStatus")
    @FormUrlEncoded
    Observable<BasicBean<XbcPOrdersCountEntity>> ordersCount(@Field("users_gid") String user_gid);


    /**
     * 轨迹查询接口
     * @param   users_gid       ：乘客/司机
     * @param   demand_gid      ：需求单gid
     * @param   quotation_gid   ：报价单gid
     */
    @POST("Order/demandInfo")
    @FormUrlEncoded
    Observable<BasicBean<OrderTracerDetailEntity>> orderTracerDetail(@Field("users_gid") String users_gid,
                                                            @Field("demand_gid") String demand_gid,
                                                            @Field("quotation_gid") String quotation_gid);


    /**
     * 修改费用的提交
     * @param hashMap 改费参数
     */
    @POST("Quotation_Adjuestment/agree")
    @FormUrlEncoded
    Observable<BasicBean<Object>> tripFeeChangeHandle(@FieldMap Map<String, String> hashMap);


    /**
     * 编外申请改费的交互
     * @param hashMap 改费参数
     */
    @POST("Quotation_Adjuestment/agreeDemandQuotAdjuestment")
    @FormUrlEncoded
    Observable<BasicBean<Object>> tripFeeChangePeerHandle(@FieldMap Map<String, String> hashMap);

    /**
     * 编外申请改费回退
     * @param users_gid 用户gid
     * @param quotation_adjuestment_gid 改费申请gid
     */
    @POST("Quotation_Adjuestment/delAdjuestment")
    @FormUrlEncoded
    Observable<BasicBean<Object>> tripFeeChangeRollback(@Field("users_gid") String users_gid,
                                               @Field("quotation_adjuestment_gid") String quotation_adjuestment_gid);

}
