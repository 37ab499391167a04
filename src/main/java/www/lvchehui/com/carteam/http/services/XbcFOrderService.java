package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.ApplyCaseIsEnough;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.QuotationLockGetInfo;
import www.lvchehui.com.carteam.entity.ToseeFeeChangeDetail;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderUnQuoteItemEntity;
import www.lvchehui.com.carteam.entity.vm.XbcFOrdersCountEntity;

/**
 * Xbc咨询单相关api
 */

public interface XbcFOrderService {

    /**
     * 需求立即抢单中的需求列表
     * @param   user_gid    用户gid
     * @param   page        页码
     * @param   list_rows   每页显示
     */
    @POST("Underline_demand/getDemandDealList")
    @FormUrlEncoded
    Observable<BasicListBean<XbcFOrderUnQuoteItemEntity>> demandsUnQuoteList(@Field("users_gid") String user_gid,
                                                                    @Field("page") int page,
                                                                    @Field("list_rows") int list_rows);


    /**
     * 咨询单列表
     * @param user_gid      用户gid
     * @param order_status  报价状态
     * @param page          页码
     * @param list_rows     每页显示
     */
    @POST("Underline_quotation/getQuotationListNew")
    @FormUrlEncoded
    Observable<BasicListBean<XbcFOrderQuoteItemEntity>> quotesList(@Field("users_gid") String user_gid,
                                                          @Field("quotation_status") int order_status,
                                                          @Field("page") int page,
                                                          @Field("list_rows") int list_rows);


    /**
     * 立即抢单
     * @param   params   报价参数
     */
    @POST("Vehicle_demand_xbc/submitQuotation")
    @FormUrlEncoded
    Observable<BasicBean<Object>> instantQuoteGrab(@FieldMap Map<String, String> params);


    /**
     * 司机取消订单
     * @param params   取消参数
     */
    @POST("demand_cancel/driverCancelSame")
    @FormUrlEncoded
    Observable<BasicBean<Object>> orderCancel(@FieldMap Map<String, String> params);


    /**
     * 修改报价
     */
    @POST("Vehicle_demand_xbc/modifyQuotation")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quoteModify(@FieldMap Map<String, String> params);


    /**
     * 报价锁锁定列表-司机版本
     * @param user_gid    用户gid
     * @param demand_other_gid  编外gid
     * @param page        页码
     * @param list_rows   每页显示
     */
    @POST("Quotation_other/getCarsList")
    @FormUrlEncoded
    Observable<BasicListBean<CarQuoteEntity>> quotationVehiclesList(@Field("users_gid") String user_gid,
                                                           @Field("demand_other_gid") String demand_other_gid,
                                                           @Field("page") int page,
                                                           @Field("list_rows") int list_rows);


    /*****************************************锁相关*************************************************/
    /**
     * 锁接口
     * @param user_gid    用户gid
     * @param demand_gid  编外gid
     */
    @POST("Quotation_lock/add")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quotationLock(@Field("users_gid") String user_gid,
                                       @Field("demand_gid") String demand_gid);

    /**
     * 解锁接口
     * @param user_gid    用户gid
     * @param demand_gid  编外gid
     */
    @POST("Quotation_lock/unLock")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quotationUnLock(@Field("users_gid") String user_gid, @Field("demand_gid") String demand_gid);


    /**
     * 推送
     * @param  demand_gid  编外gid
     */
    @POST("Quotation_lock/pushDetail")
    @FormUrlEncoded
    Observable<BasicBean<Object>> quotationpushDetail(@Field("demand_gid") String demand_gid);

    /**
     * 锁查询
     * @param user_gid  用户gid
     * @param demand_gid   需求单gid
     */
    @FormUrlEncoded
    @POST(" Quotation_lock/getInfo")
    Observable<BasicBean<QuotationLockGetInfo>> quotationLockGetInfo(@Field("users_gid") String user_gid, @Field("demand_gid") String demand_gid);

    /**
     * 各状态接单数量
     * @param user_gid  用户gid
     */
    @POST("Vehicle_demand_xbc/getReceiptNumByStatus")
    @FormUrlEncoded
    Observable<BasicBean<XbcFOrdersCountEntity>> xbcFOrdersCount(@Field("users_gid") String user_gid);


    /**
     * 需求车单列表
     * @param user_gid   用户gid
     * @param page       页码
     * @param list_rows  每页显示
     */
    @POST("Vehicle_demand_xbc/getCarsList")
    @FormUrlEncoded
    Observable<BasicBean<IncludeCountListEntity<CarQuoteEntity>>> vehiclesList(@Field("users_gid") String user_gid,
                                                                      @Field("page") int page,
                                                                      @Field("list_rows") int list_rows);

    /**
     * 修改费用申请详情
     */
    @POST("Quotation_Adjuestment/getInfo")
    @FormUrlEncoded
    Observable<BasicBean<ToseeFeeChangeDetail>> tripFeeChangeDetail(@FieldMap Map<String, String> params);


    /**
     * 修改费用申请
     */
    @POST("Quotation_Adjuestment/demandQuotAdjuestment")
    @FormUrlEncoded
    Observable<BasicBean<Object>> tripFeeChangeAdd(@FieldMap Map<String, String> params);


    /**
     * 同意修改费用申请
     */
    @POST("Quotation_Adjuestment/agreeDemandQuotAdjuestment")
    @FormUrlEncoded
    Observable<BasicBean<Object>> tripFeeChangeApprove(@FieldMap Map<String, String> params);

    /**
     * 取消改费申请
     */
    @POST("Quotation_Adjuestment/delAdjuestment")
    @FormUrlEncoded
    Observable<BasicBean<Object>> tripFeeChangeCancel(@FieldMap Map<String, String> params);

    /**
     * 申请app内入账
     * @param users_gid  用户gid
     * @param identity   身份
     */
    @POST("Apply_Cash/applyCashInfoVehicle")
    @FormUrlEncoded
    Observable<BasicBean<ApplyCaseIsEnough>> applyCashInfoVehicle(
            @Field("users_gid")String users_gid
            , @Field("identity") String identity
    );
}
