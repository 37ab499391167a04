/*
 * Declares Retrofit endpoints for customer follow-up visits: visit details, reminder lists and
 * reminder status, SMS templates, visit lists filtered by visit_status, visit record histories,
 * handling or ignoring a visit, visit counts, and company and contact details with their logs.
 * Each is a form-encoded POST returning an RxJava Observable of BasicBean, and lists arrive
 * wrapped in IncludeCountListEntity. Most calls identify the fleet user through vehicle_users_gid,
 * but messageTemplatesList, the two getContactVisitLog lists and customerLogsList use users_gid
 * instead, so the key must match the method. customerReviewHandle takes a caller-built map, which
 * Retrofit rejects if it holds null keys or values.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerLogItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewDetailEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewRecordItemEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewsCountEntity;
import www.lvchehui.com.carteam.entity.vm.CustomerUnitDetailEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;

/**
 * description:客户回访
 */

public interface VmCustomerReviewService {

  //获取回访详情
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/getVisitInfo")
  Observable<BasicBean<CustomerReviewDetailEntity>> customerReviewDetail(
      @Field("vehicle_users_gid") String vehicleUsersGid,
      @Field("visit_gid") String visitGid);

  //回访提醒列表
  @FormUrlEncoded @POST("Vehicle_Contact/getRemindList")
  Observable<BasicBean<IncludeCountListEntity<CustomerReviewNoticeItemEntity>>>
      noticesList(
      @Field("vehicle_users_gid") String vehicleUsersGid,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //修改提醒状态
  @FormUrlEncoded @POST("Vehicle_Contact/setRemind") Observable<BasicBean<Object>>
  noticeStatusModify(
      @Field("vehicle_users_gid") String vehicleUsersGid, @Field("contact_gid") String contactGid,
      @Field("remind") int remind);

  //获取回访短信模板列表
  @FormUrlEncoded @POST("Vehicle_sms/templateList")
  Observable<BasicBean<IncludeCountListEntity<MessageTemplateItemEntity>>>
      messageTemplatesList(
      @Field("users_gid") String userGid);

  //获取回访内容列表
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/getList")
  Observable<BasicBean<IncludeCountListEntity<CustomerReviewItemEntity>>> reviewsList(
      @Field("vehicle_users_gid") String vehicleUsersGid,
      @Field("visit_status") String type,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //回访详情
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/getLinkVisitList")
  Observable<BasicBean<IncludeCountListEntity<CustomerReviewRecordItemEntity>>>
      customerReviewRecordsListOld(
      @Field("vehicle_users_gid") String vehicleUsersGid,
      @Field("contact_gid") String customerGid,
      @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  //根据当前车队获取所有公司回访记录列表 新
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/getContactVisitLog")
  Observable<BasicBean<IncludeCountListEntity<CustomerReviewRecordItemEntity>>> customerReviewRecordsList(
      @Field("users_gid") String vehicleUsersGid,
      @Field("contact_gid") String customerGid,
      @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  /**
   * Uses the same getContactVisitLog path as customerReviewRecordsList, but selects records by
   * smallapp_users_gid instead of contact_gid. Both parse rows as CustomerReviewRecordItemEntity,
   * so one list view can show either result. Whichever gid is passed as null is simply left out of
   * the form.
   */
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/getContactVisitLog")
  Observable<BasicBean<IncludeCountListEntity<CustomerReviewRecordItemEntity>>>
      customerReviewRecordsSmallAppList(
      @Field("users_gid") String usersGid,
      @Field("smallapp_users_gid") String smallappUsersGid,
      @Field("page") int pageNo,
      @Field("list_rows") int pageSize);

  //回访处理
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/dealVisit")
  Observable<BasicBean<Object>> customerReviewHandle(@FieldMap Map<String, String> params);

  //忽略回访
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/ignoreVisit")
  Observable<BasicBean<Object>> ignoreReview(@Field("vehicle_users_gid") String vehicleUsersGid,
      @Field("visit_gid") String visitGid,
      @Field("visit_status") int visitStatus);

  //获取回访数量统计
  @FormUrlEncoded @POST("Vehicle_Contact_Visits/countVisit")
  Observable<BasicBean<CustomerReviewsCountEntity>> customerReviewsCount(
      @Field("vehicle_users_gid") String vehicleUsersGid);

  //详细公司
  @FormUrlEncoded @POST("Vehicle_Company/getInfo")
  Observable<BasicBean<CustomerUnitDetailEntity>> customerUnitDetail(
      @Field("vehicle_users_gid") String userGid,
      @Field("company_gid") String conpanyGid);

  /**
   * Contact detail keys the request by vehicle_users_gid and contact_gid, the same pair that
   * noticeStatusModify uses. customerLogsList for the same contact switches to users_gid and adds
   * an int type filter plus page and list_rows.
   */
  @FormUrlEncoded @POST("Vehicle_Contact/getInfo") Observable<BasicBean<CustomerDetailEntity>>
      customerDetail(
      @Field("vehicle_users_gid") String userGid, @Field("contact_gid") String contactGid);

  //客户日志(new)
  @FormUrlEncoded @POST("Vehicle_Contact_log/getList")
  Observable<BasicBean<IncludeCountListEntity<CustomerLogItemEntity>>> customerLogsList(
      @Field("users_gid") String userGid, @Field("contact_gid") String contactGid,
      @Field("type") int type,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);


}
