package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.LeaderRemainMsgCountEntity;
import www.lvchehui.com.carteam.entity.vm.MsgCountEntity;
import www.lvchehui.com.carteam.entity.vm.VmNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmNoticesCountEntity;

/**
 * 提醒管理 相关服务
 */
public interface VmNoticeService {
    //提醒管理 数量统计
    @FormUrlEncoded
    @POST("Vehicle_demand/get_notice_order_count")
    Observable<BasicBean<VmNoticesCountEntity>> noticesCount(
            @Field("token") String user_token);

    //提醒管理 获取结果
    @FormUrlEncoded
    @POST("Vehicle_demand/get_notice_order_list")
    Observable<BasicBean<IncludeCountListEntity<VmNoticeItemEntity>>> noticesResult(
            @Field("token") String user_token,
            @Field("notice_status") int notice_status,
            @Field("page") int page,
            @Field("list_rows") int listRows);

    //提醒管理 一键提醒
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeGroup")
    Observable<BasicBean<Object>> noticeOneKey(
            @Field("token") String user_token,
            @Field("vehicle_demand_gid") String order_gid,
            @Field("isonly_cus") int isonly_cus);

    //提醒管理 提醒人员列表
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeCheck")
    Observable<BasicListBean<NoticeUserItemEntity>> noticeUserList(
            @Field("token") String user_token,
            @Field("vehicle_demand_gid") String order_gid,
            @Field("isonly_cus") int isonly_cus);

    //提醒管理 提醒人员 提醒
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeGroup")
    Observable<BasicBean<Object>> noticeUserType(
            @Field("token") String user_token,
            @Field("vehicle_demand_gid") String order_gid,
            @Field("isonly_cus") int isonly_cus,
            @Field("type") String type,
            @Field("sms_status") int sms,
            @Field("dyvms_status") int dyvms);

    //提醒管理 提醒相关司机
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeDriver")
    Observable<BasicBean<Object>> noticeDriver(
            @Field("token") String users_gid,
            @Field("quotation_cars_gid") String quotation_car_gid);

    //提醒管理 提醒合同客户
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeContact")
    Observable<BasicBean<Object>> noticeCustomer(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String order_gid);

    //提醒管理 提醒人员列表
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeCheck")
    Observable<BasicListBean<NoticeUserItemEntity>> noticeDriverUserList(
            @Field("token") String user_token,
            @Field("vehicle_demand_gid") String order_gid,
            @Field("isonly_cus") int isonly_cus,
            @Field("quotation_cars_gid") String car_gid);

    //提醒管理 提醒人员 提醒
    @FormUrlEncoded
    @POST("Vehicle_demand/noticeGroup")
    Observable<BasicBean<Object>> noticeDriverUserType(
            @Field("token") String user_token,
            @Field("vehicle_demand_gid") String order_gid,
            @Field("quotation_cars_gid") String car_gid,
            @Field("isonly_cus") int isonly_cus,
            @Field("type") String type,
            @Field("sms_status") int sms,
            @Field("dyvms_status") int dyvms);

    //提醒管理 提醒合同客户
    @FormUrlEncoded
    @POST("Vehicle_Demand/noticeContactPay")
    Observable<BasicBean<Object>> noticeContactPay(
            @Field("token") String users_gid,
            @Field("vehicle_demand_gid") String order_gid);

    //提醒管理 提醒消息数量剩余
    @FormUrlEncoded
    @POST("Vehicle_user_identity/findSmsNumber")
    Observable<BasicBean<LeaderRemainMsgCountEntity>> leaderRemainMsgCount(
            @Field("token") String users_gid);

    //提醒管理 提醒普通机构消息数量剩余
    @FormUrlEncoded
    @POST("Vehicle_sms/getSmsNumber")
    Observable<BasicBean<MsgCountEntity>> msgCountRemain(
            @Field("users_gid") String users_gid);
}
