/*
 * Declares form-encoded Retrofit endpoints for fleet activities: a paged activity list, the unread
 * count, marking one activity read, and fetching the newest activity, each returning an RxJava
 * Observable of BasicBean.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.ActivityItemEntity;
import www.lvchehui.com.carteam.entity.ActivityReadResultEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.UnReadActivityEntity;

/**
 * The activity list comes back as BasicBean wrapping IncludeCountListEntity instead of
 * BasicListBean, so the rows are read from that wrapper.
 */
public interface VmActvityService {
  //Http获取车队活动们列表
  @FormUrlEncoded @POST("Vehicle_activity/getActivityList")
  Observable<BasicBean<IncludeCountListEntity<ActivityItemEntity>>> activityList(
      @Field("users_gid") String userGid,
      @Field("page") int pageNo, @Field("list_rows") int pageSize);

  //Http获取未读活动数量
  @FormUrlEncoded @POST("Vehicle_activity/getUnReadTotal")
  Observable<BasicBean<UnReadActivityEntity>> activitiesUnreadCount(
      @Field("users_gid") String userGid,
      @Field("usertype") int type);

  /**
   * Marks one activity read. The activityId argument is sent as activity_notice_id, and the reply
   * is parsed as ActivityReadResultEntity.
   */
  String SET_ACTIVITY_READ = "Vehicle_activity/isRead";
  //设置活动已读
  @FormUrlEncoded @POST(SET_ACTIVITY_READ)
  Observable<BasicBean<ActivityReadResultEntity>> activityRead(
      @Field("users_gid") String userGid,
      @Field("activity_notice_id") String activityId);

  //获取最新的活动
  @FormUrlEncoded @POST("Vehicle_activity/getNewActivity")
  Observable<BasicBean<ActivityItemEntity>> activityNewDetail(
      @Field("users_gid") String userGid);



}
