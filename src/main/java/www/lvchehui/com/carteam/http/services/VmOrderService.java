/*
 * Declares the order module's HTTP endpoints for Retrofit; each method returns an RxJava
 * Observable of the parsed response, wrapped in BasicBean or BasicListBean. All but download are
 * form-encoded POSTs whose path is resolved against the Retrofit base URL; @Field parameters
 * become name=value pairs, and @FieldMap methods send the caller's map as is, which Retrofit
 * rejects if it holds a null key or value. Vehicle_Demand/getList serves both ordersList (counted
 * list) and ordersListFromVmUser (plain list), and Vehicle_Demand/del backs both orderDel and
 * OrderDel. download is a streaming GET to a caller-given URL, so its body is not buffered and the
 * subscriber must read and close it.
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
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.ContactAccountEntity;
import www.lvchehui.com.carteam.entity.ContractImageEntity;
import www.lvchehui.com.carteam.entity.OrderUserEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrdersCountEntity;

/**
 * 订单模块 相关
 */

public interface VmOrderService {

    /* 订单列表 */
    //订单列表
    @FormUrlEncoded
    @POST("Vehicle_Demand/getList")
    Observable<BasicBean<IncludeCountListEntity<VmOrderItemEntity>>> ordersList(
            @FieldMap Map<String, String> paramsMap);

    //订单列表 数量统计
    @FormUrlEncoded
    @POST("Vehicle_Demand/demandCounts")
    Observable<BasicBean<VmOrdersCountEntity>> ordersCount(
            @Field("users_gid") String users_gid);

    /* 订单详情 */
    //订单详情 详情
    @FormUrlEncoded
    @POST("Vehicle_Demand/getInfo")
    Observable<BasicBean<VmOrderDetailEntity>> orderDetail(
            @Field("token") String users_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("vehicle_demand_gid") String order_gid);

    //订单详情 改约相关信息
    @FormUrlEncoded
    @POST("Vehicle_Drivers/getAllList")
    Observable<BasicBean<IncludeCountListEntity<VmDriverItemEntity>>> allDriversList(
            @FieldMap Map<String, String> verMap);

    //订单详情 改约相关信息
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/getOutDriversList")
    Observable<BasicBean<IncludeCountListEntity<VmDriverItemEntity>>> vehicleRelatedDriversList(
            @FieldMap Map<String, String> paramsMap);

    //订单详情 新增订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/submit")
    Observable<BasicBean<VmOrderAddResultEntity>> orderAdd(
            @FieldMap Map<String, String> paramsMap);

    //订单详情 合同客户费用估算 修改
    @FormUrlEncoded
    @POST("Vehicle_Demand/modifyContact")
    Observable<BasicBean<Object>> orderCustomerModify(
            @FieldMap Map<String, String> paramsMap);

    //订单详情 费用修改
    @FormUrlEncoded
    @POST("Vehicle_Demand/modifyPrice")
    Observable<BasicBean<Object>> orderFeeModify(
            @FieldMap Map<String, String> paramsMap);

    //订单详情 查询联系人
    @FormUrlEncoded
    @POST("Vehicle_Demand/queryContact")
    Observable<BasicBean<Object>> checkContact(
            @Field("token") String users_gid,
            @Field("phone") String phone);

    //订单详情 删除订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/del")
    Observable<BasicBean<Object>> orderDel(
            @Field("token") String users_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("vehicle_demand_gid") String demand_gid);

    //订单详情 删除订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/del")
    Observable<BasicBean<Object>> OrderDel(
            @Field("token") String users_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("vehicle_demand_gid") String demand_gid);

    //订单详情  支付状态查询
    @FormUrlEncoded
    @POST("Vehicle_Demand/getContactFlowStatus")
    Observable<BasicBean<Object>> OrderFlowCheck(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String demand_gid);

    //订单详情  删除订单 状态检查
    @FormUrlEncoded
    @POST("Vehicle_Demand/delCheck")
    Observable<BasicBean<Object>> checkOrderDel(
            @Field("token") String users_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("vehicle_demand_gid") String demand_gid);

    //订单详情 取消订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/cancel")
    Observable<BasicBean<Object>> orderCancel(
            @Field("token") String users_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("vehicle_demand_gid") String demand_gid);

    //订单详情 完成订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/finish")
    Observable<BasicBean<Object>> orderComplete(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String demand_gid);

    //订单详情 取消完成订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/cancelFinish")
    Observable<BasicBean<Object>> cancelOrderFinish(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String vehicle_demand_gid);

    //订单详情 修改订单
    @FormUrlEncoded
    @POST("Vehicle_Demand/modify")
    Observable<BasicBean<VmOrderAddResultEntity>> orderModify(
            @FieldMap Map<String, String> paramsMap);

    //订单详情 设置 开票接口
    @FormUrlEncoded
    @POST("Vehicle_Demand/setInvoice")
    Observable<BasicBean<Object>> orderInvoiceIssueModify(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String order_gid,
            @Field("is_need_invoice") int is_need_invoice);

    /* 订单合约 相关 2 个 */
    //订单合约 下载合同
    @FormUrlEncoded
    @POST("Vehicle_order_book/getCarWord")
    Observable<BasicListBean<ContractImageEntity>> downloadContract(
            @Field("users_gid") String users_gid,
            @Field("vehicle_demand_gid") String vehicle_demand_gid,
            @Field("type") int type);

    //订单合约 查询绑定关系
    @FormUrlEncoded
    @POST("vehicle_demand/queryBindStatus")
    Observable<BasicBean<Object>> queryBindStatus(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String vehicle_demand_gid);

    /* 日志管理 相关 1 个 */
    //日志管理 获取数据
    @FormUrlEncoded
    @POST("vehicle_demand_log/getList")
    Observable<BasicBean<IncludeCountListEntity<VmOrderLogItemEntity>>> orderLogsList(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String demand_gid,
            @Field("page") int page,
            @Field("list_rows") int listRows);

    /* 联系人 相关 1 个*/
    //联系人 相关信息, 是否是已绑定列表
    @FormUrlEncoded
    @POST("Vehicle_Contact/getAccountInfo")
    Observable<BasicBean<ContactAccountEntity>> contactAccount(
            @Field("vehicle_users_gid") String vehicel_users_gid,
            @Field("contact_gid") String contact_gid);

    /* 行程管理模块 相关 */
    //获取行程 列表
    @FormUrlEncoded
    @POST("Vehicle_Demand/getList")
    Observable<BasicListBean<VmOrderItemEntity>> ordersListFromVmUser(
            @FieldMap Map<String, String> params);

    //获取行程 列表 从车辆日程中直接跳转
    @FormUrlEncoded
    @POST("Vehicle_Demand_Detail/getList")
    Observable<BasicListBean<VmOrderItemEntity>> ordersListFromGivenCarDay(
            @Field("token") String users_gid,
            @Field("identity_users_gid") String vm_users_gid,
            @Field("cars_gid") String car_gid,
            @Field("begin_time") long begin_time);

    //获取行程 订单所有人员
    @FormUrlEncoded
    @POST("Vehicle_User_Identity/getUsersList")
    Observable<BasicBean<IncludeCountListEntity<OrderUserEntity>>> ordersUserList(
            @FieldMap Map<String, String> params);

    //新增 行程组
    @FormUrlEncoded
    @POST("Vehicle_Demand_Detail/singleAdd")
    Observable<BasicBean<Object>> orderTripAdd(
            @FieldMap Map<String, String> paramsMap);

    //修改 行程组 包括 修改下单人员行程 以及 某个行程组
    @FormUrlEncoded
    @POST("Vehicle_Demand_Detail/modify")
    Observable<BasicBean<Object>> orderTripsSubmit(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String vehicle_demand_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("identity_users_gid") String identity_users_gid,
            @Field("demand_group") String demand_group);

    //修改 行程组 单行程 包括列表内修改 以及 详情页修改
    @FormUrlEncoded
    @POST("Vehicle_Demand_Detail/singleModify")
    Observable<BasicBean<Object>> orderTripModify(
            @FieldMap Map<String, String> paramsMap);

    //删除 行程组 单行程
    @FormUrlEncoded
    @POST("Vehicle_Demand_Detail/del")
    Observable<BasicBean<Object>> orderTripDel(
            @Field("token") String users_gid,
            @Field("vehicle_users_gid") String vehicle_users_gid,
            @Field("vehicle_demand_gid") String demand_gid,
            @Field("vehicle_demand_detail_gid") String detail_gid);

    /* 通用 相关 3 个 */
    //通用 下载
    @Streaming
    @GET
    Observable<ResponseBody> download(
            @Url String url);

    //通用 下载状态
    @FormUrlEncoded
    @POST("Vehicle_Demand/setDownloadStatus")
    Observable<BasicBean<Object>> setDownloadStatus(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String vehicle_demand_gid,
            @Field("download") String download);

    //订单详情 虚拟号码 状态修改
    @FormUrlEncoded
    @POST("Vehicle_Demand/setDyplsStatus")
    Observable<BasicBean<Object>> setDyplsStatus(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String vehicle_demand_gid,
            @Field("dypls_status") String dypls_status);

    //url path常量 静态常量
    String ORDERS_COUNT = "Vehicle_Demand/demandCounts";
    /**
     * Plain string copies of endpoint paths follow; interface fields are implicitly public static
     * final, and none is referenced by the annotations above, so a path changed in one place must
     * be changed in the other. This one equals the ordersListFromGivenCarDay path.
     */
    String ORDERS_LIST_FROM_GIVEN_CAR_DAY = "Vehicle_Demand_Detail/getList";
    /**
     * Same path as orderDetail, which sends token, vehicle_users_gid and vehicle_demand_gid;
     * Vehicle_Demand_Flow/getInfo used by orderFlowsDetail is a different endpoint despite the
     * shared getInfo suffix.
     */
    String ORDER_DETAIL = "Vehicle_Demand/getInfo";
    /**
     * Path of orderTripsSubmit, which posts the whole demand_group as one string field alongside
     * the demand, vehicle user and identity user ids, unlike orderTripModify, which sends a single
     * trip through a map.
     */
    String ORDER_TRIPS_SUBMIT = "Vehicle_Demand_Detail/modify";
    /**
     * Path of orderTripDel; a trip is addressed by its vehicle_demand_detail_gid together with the
     * owning demand and vehicle user ids, all four sent as separate form fields.
     */
    String ORDER_TRIP_DEL = "Vehicle_Demand_Detail/del";
    /**
     * Path of orderAdd; it returns a VmOrderAddResultEntity, as orderModify does, while most other
     * write calls here return a BasicBean of Object.
     */
    String ORDER_ADD = "Vehicle_Demand/submit";
    /**
     * Path of orderCustomerModify, a map-driven write; orderFeeModify uses the separate
     * Vehicle_Demand/modifyPrice path and has no constant here.
     */
    String ORDER_CUSTOMER_MODIFY = "Vehicle_Demand/modifyContact";
    /**
     * Path of orderComplete; its counterpart cancelOrderFinish posts to
     * Vehicle_Demand/cancelFinish with the same two fields and has no constant.
     */
    String ORDER_COMPLETE = "Vehicle_Demand/finish";
    /**
     * Path of orderModify; like orderAdd, every field comes from the caller's map, so keys left
     * out of the map are simply not sent.
     */
    String ORDER_MODIFY = "Vehicle_Demand/modify";
    /**
     * Path of orderLogsList, kept with the lowercase vehicle_demand_log spelling of its
     * annotation; paging goes as page and list_rows, so page 2 with 20 rows sends
     * page=2&list_rows=20.
     */
    String ORDER_LOGS_LIST = "vehicle_demand_log/getList";
    /**
     * Path of orderInvoiceIssueModify; is_need_invoice is an int sent as decimal text, so passing
     * 1 yields is_need_invoice=1 in the body.
     */
    String ORDER_INVOICE_ISSUE_MODIFY = "Vehicle_Demand/setInvoice";
    /**
     * Path of downloadContract, which returns a list of ContractImageEntity rather than a file
     * body; the raw streaming call is the separate download method.
     */
    String DOWNLOAD_CONTRACT = "Vehicle_order_book/getCarWord";
    /**
     * Path of contactAccount, which sends vehicle_users_gid and contact_gid and no token field,
     * unlike most order calls in this interface.
     */
    String CONTACT_ACCOUNT = "Vehicle_Contact/getAccountInfo";
}
