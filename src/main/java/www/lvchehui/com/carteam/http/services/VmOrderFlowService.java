package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.vm.DriverGatherDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmFlowMotorcadeVehicleDriverEntity;
import www.lvchehui.com.carteam.entity.vm.VmGatherAccountItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmMoneyChannelItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDepositDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderFlowDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderFlowsDetailEntity;

/**
 * 流水相关 + 司机流水相关
 */

public interface VmOrderFlowService {

    /* 司机流水 */
    //司机流水 车司匹配详情
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/driversInfo")
    Observable<BasicBean<VmFlowMotorcadeVehicleDriverEntity>> flowMotorcadeVehicleDriverDetail(
            @Field("token") String token,
            @Field("vehicle_quotation_car_gid") String traffic_car_gid);

    //司机流水 车司匹配 车队下单
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/addmotorcade")
    Observable<BasicBean<Object>> flowFromMotorcadeAdd(
            @FieldMap Map<String, String> map);

    //司机流水 车司匹配 车队改派
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/addMotorcadeflow")
    Observable<BasicBean<Object>> flowToMotorcadeAdd(
            @FieldMap Map<String, String> map);

    //司机流水 提款记录详情
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/replaceInfo")
    Observable<BasicBean<DriverGatherDetailEntity>> driverGatherDetail(
            @Field("token") String users_gid,
            @Field("vehicle_demand_flow_gid") String flow_gid);

    //司机流水 提款确认回款
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/checkDriversPay")
    Observable<BasicBean<Object>> confirmDriverGather(
            @FieldMap Map<String, String> map);

    //司机流水 提款代为回款
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/replaceDriversPay")
    Observable<BasicBean<Object>> insteadDriverGather(
            @FieldMap Map<String, String> map);

    /* 流水其他 */
    //流水 客户定金 详情
    @FormUrlEncoded
    @POST("Vehicle_Demand_flow/firstMoneyInfo")
    Observable<BasicBean<VmOrderDepositDetailEntity>> orderDepositDetail(
            @Field("vehicle_demand_gid") String demand_gid);

    //流水 流水单 客户定金 确认回款
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/confirmFirstMoney")
    Observable<BasicBean<Object>> orderDepositConfirm(
            @FieldMap Map<String, String> map);

    //流水 其他流水 质检
    @FormUrlEncoded
    @POST("Vehicle_finance/set_flow_data")
    Observable<BasicBean<Object>> orderFlowCheck(
            @FieldMap Map<String, String> map);

    //流水 单 删除
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/cancel")
    Observable<BasicBean<Object>> orderFlowDel(
            @Field("token") String users_gid,
            @Field("flow_gid") String order_flow_gid);

    //流水 从财务管理 作废流水单
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/financeCancel")
    Observable<BasicBean<Object>> orderFlowDelFromFinance(
            @Field("flow_gid") String order_flow_gid);

    //流水 单 详情
    @FormUrlEncoded
    @POST("Vehicle_finance/get_single_flow")
    Observable<BasicBean<VmOrderFlowDetailEntity>> orderFlowDetail(
            @Field("token") String users_gid,
            @Field("flow_gid") String flow_gid);

    //流水 根据 合同客户id 直接下单
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/add")
    Observable<BasicBean<Object>> orderFlowFromCustomerAdd(
            @FieldMap Map<String, String> map);

    //流水 获取相关统计 单日订单流水 相关信息
    @FormUrlEncoded
    @POST("Vehicle_Demand_Flow/getInfo")
    Observable<BasicBean<VmOrderFlowsDetailEntity>> orderFlowsDetail(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String order_gid);

    //流水 选择账户 收款账户 支付账户
    @FormUrlEncoded
    @POST("Vehicle_account_number/get_acount_list")
    Observable<BasicListBean<VmGatherAccountItemEntity>> gatherAccountsList(
            @FieldMap Map<String, String> idsMap);

    //流水 选择账户 资金渠道
    @FormUrlEncoded
    @POST("Vehicle_account_number/get_account_type")
    Observable<BasicListBean<VmMoneyChannelItemEntity>> moneyChannelsList(
            @Field("token") String users_gid);
}
