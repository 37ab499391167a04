package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;
import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundDetailEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsCountItemEntity;
import www.lvchehui.com.carteam.entity.vm.ExtraFundsListEntity;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;

/**
 * 其他款项
 */
public interface VmExtraFundService {
    //其他款项 数量统计
    @FormUrlEncoded
    @POST("Vehicle_other_flow/get_notice_count")
    Observable<BasicListBean<ExtraFundsCountItemEntity>> extraFundsCount(@Field("token") String token);

    //其他款项 相关司机 列表
    @FormUrlEncoded
    @POST("Drivers/get_driver_list")
    Observable<BasicListBean<RelatedDriverItemEntity>> relatedDriversList(
            @FieldMap Map<String, String> map);

    //其他款项 相关车辆 列表
    @FormUrlEncoded
    @POST("Cars/get_cars_list")
    Observable<BasicListBean<RelatedVehicleItemEntity>> relatedVehiclesList(
            @FieldMap Map<String, String> map);

    //其他款项 列表
    @FormUrlEncoded
    @POST("Vehicle_other_flow/get_flow_list")
    Observable<BasicBean<ExtraFundsListEntity<ExtraFundItemEntity>>> extraFundsList(
            @FieldMap Map<String, String> map);

    //其他款项 列表
    @FormUrlEncoded
    @POST("Vehicle_other_flow/get_flow_list")
    Observable<BasicBean<ExtraFundsListEntity<ExtraFundItemEntity>>> extraFundsList(
            @Field("token") String user_token,
            @Field("confirm_type") int type,
            @Field("page") int page,
            @Field("list_rows") int listRows);

    //其他款项 新增
    @FormUrlEncoded
    @POST("Vehicle_other_flow/create_flow")
    Observable<BasicBean<Object>> extraFundAdd(
            @FieldMap Map<String, String> map);

    //其他款项 费用类型 列表
    @FormUrlEncoded
    @POST("Vehicle_other_flow/get_out_type_list")
    Observable<BasicListBean<FeeOutputItemEntity>> vehicleOutputTypesList(
            @Field("token") String user_token);

    //其他款项 费用类型 列表
    @FormUrlEncoded
    @POST("Vehicle_other_flow/get_all_out_type")
    Observable<BasicListBean<FeeOutputItemEntity>> outputTypesList(
            @Field("token") String user_token,
            @Field("vehicle_demand_gid") String demand_gid);

    //其他款项 详情
    @FormUrlEncoded
    @POST("Vehicle_other_flow/get_single_flow")
    Observable<BasicBean<ExtraFundDetailEntity>> extraFundDetail(
            @Field("token") String user_token,
            @Field("flow_id") String extra_fund_gid);

    //其他款项 状态修改
    @FormUrlEncoded
    @POST("Vehicle_other_flow/check_other_flow")
    Observable<BasicBean<Object>> extraFundStatusModify(
            @FieldMap Map<String, String> map);
}
