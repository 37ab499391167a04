/*
 * Declares the Retrofit endpoints for clue messages: listing and counting them, unlocking a clue,
 * fetching a video link, and filing or withdrawing an appeal. Each method returns an RxJava
 * Observable of BasicBean for one POST. ServiceManager.getClueService binds the interface to
 * apiBaseUrlAlt.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.CluesMsgListEntity;
import www.lvchehui.com.carteam.entity.CluesMsgTotal;

/**
 * In getClueList the Java parameter names and the form keys cross over. The status argument is
 * sent as check_status and deal_status is sent as status, so callers must pass them by position
 * with that mapping in mind.
 */
public interface CluesService {
    //查询线索消息列表
    @FormUrlEncoded
    @POST("Clue/clueList")
    Observable<BasicBean<CluesMsgListEntity>> getClueList(@Field("page") int page,
                                                 @Field("list_rows") int list_rows,
                                                 @Field("check_status") int status,
                                                 @Field("status") int deal_status,
                                                 @Field("sort") int sort,
                                                 @Field("begin_time") long begin_time,
                                                 @Field("end_time") long end_time);

    @POST("clue/vidourl")
    Observable<BasicBean<String>> getCluesMsgVideo();

    /**
     * Takes no arguments, like the video request, so the server can identify the caller only
     * through the token header that the shared client adds.
     */
    @POST("Clue/countClueList")
    Observable<BasicBean<CluesMsgTotal>> queryCluesMsgTotal();

    //线索解锁
    @FormUrlEncoded
    @POST("Clue/culeUnlock")
    Observable<BasicBean<Object>> cluesUnlock(@Field("cid") String cid,
                                           @Field("pid") String pid);

    //线索申诉
    @FormUrlEncoded
    @POST("Clue_Appeal/add")
    Observable<BasicBean<Object>> cluesSubmitAppeal(@Field("cid") String cid,
                                           @Field("pid") String pid,
                                           @Field("type") int type,
                                           @Field("remark") String remark);

    //线索申诉撤回
    @FormUrlEncoded
    @POST("Clue_Appeal/cancel")
    Observable<BasicBean<Object>> cancelAppeal(@Field("clue_appeal_id") String clue_appeal_id);

}
