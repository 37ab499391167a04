/*
 * Declares Retrofit form POST calls for in-app messages: fetching the unread count as an UnReadMsg
 * and marking all messages read.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.vm.UnReadMsg;

/**
 * 消息站内信
 */

public interface MsgService {


    String GET_UNREAD_MSG_COUNT="Push_detail/countUnreadProVehicle";
    String SET_ALL_MSG_READ="Push_detail/SetAllReadVehicle";
    String GET_MSG_LIST_PRO="Push_detail/getListPro";
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths above.
     */
    String SET_MSG_READ="/Push_detail/setReadVehicle";

    /**
     * 管理员未读消息数
     *
     * @return
     */
    @FormUrlEncoded
    @POST(GET_UNREAD_MSG_COUNT)
    Observable<BasicBean<UnReadMsg>> msgsUnreadCount(
            @Field("users_gid") String users_gid,
            @Field("usertype") int usertype
    );

    /**
     * 全部设为已读
     * @param token
     * @param users_gid
     * @return
     */
    @FormUrlEncoded
    @POST(SET_ALL_MSG_READ)
    Observable<BasicBean<Object>> setAllMsgRead(
            @Field("token") String token,
            @Field("users_gid") String users_gid
    );

}
