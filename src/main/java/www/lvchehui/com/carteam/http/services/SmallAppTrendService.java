/*
 * Declares Retrofit endpoints for customer small-app activity: a user list, one user's behaviour
 * detail, home statistics, contact submission and checks, syncing a small-app user with a contact,
 * and recording a return visit. Paths are written inline in each @POST, so renaming one means
 * editing that annotation. Every method posts a form-encoded body, and those taking a map send
 * exactly its entries as fields.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppAddCustomResultEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendHomeDataEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendUseInfoEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppUserItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

public interface SmallAppTrendService {
    /**
     * Filters and paging come wholly from the map; the reply nests an IncludeCountListEntity of
     * SmallAppUserItemEntity inside BasicBean.
     */
    @FormUrlEncoded
    @POST("Vehicle_order_book/getSmallappUserList")
    Observable<BasicBean<IncludeCountListEntity<SmallAppUserItemEntity>>>
    smallAppuserList(@FieldMap Map<String, String> map);

    //客户小程序行为详情
    @FormUrlEncoded
    @POST("Vehicle_order_book/getSmallappUserInfo")
    Observable<BasicBean<SmallAppTrendUseInfoEntity>>
    SmallAppUserInfo(@Field("token") String token,
                     @Field("smallapp_users_gid") String smallappUsersGid);

    @FormUrlEncoded
    @POST("Vehicle_Contact/submit")
    Observable<BasicBean<SmallAppAddCustomResultEntity>>
    submitContact(@FieldMap Map<String, String> map);

    /**
     * Check call for adding a customer; nothing here forces it to run before submitContact, so the
     * order is up to the caller.
     */
    @FormUrlEncoded
    @POST("Vehicle_Contact/addCheck")
    Observable<BasicBean<Object>>
    CheckCustomer(@FieldMap Map<String, String> map);

    /**
     * Sends a contact's gid and name together with a small-app user gid under the caller's token.
     */
    @FormUrlEncoded
    @POST("Vehicle_order_book/synToSmallappUser")
    Observable<BasicBean<Object>>
    syncUser(@Field("token") String token,
             @Field("contact_gid") String contact_gid,
             @Field("contact_name") String contact_name,
             @Field("smallapp_users_gid") String smallappUsersGid);

    //dealSmallappUserVisit 提交回访
    @FormUrlEncoded
    @POST("Vehicle_Contact_Visits/dealSmallappUserVisit")
    Observable<BasicBean<Object>>
    SmallAppReturnVisit(@FieldMap Map<String, String> map);

    //getSmallappUserData 小程序统计数据
    //小程序使用客户
    @FormUrlEncoded
    @POST("Vehicle_order_book/getSmallappUserData")
    Observable<BasicBean<SmallAppTrendHomeDataEntity>>
    SmallAppHomeUserData(@Field("token") String token,
                         @Field("type") int type);

}
