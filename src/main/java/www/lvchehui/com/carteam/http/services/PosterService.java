package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.PosterLabelItemEntity;
import www.lvchehui.com.carteam.entity.PosterPicsItemEntity;
import www.lvchehui.com.carteam.entity.PosterVideoEntity;
import www.lvchehui.com.carteam.entity.PosterWordsItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

/**
 * 加油中心
 */

public interface PosterService {

    /**
     * 获取海报标签列表
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Labels/getlist")
    Observable<BasicBean<IncludeCountListEntity<PosterLabelItemEntity>>> queryPosterLabels(
            @Field("token") String token
    );


    /**
     * 获取海报图片
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Pics/getlist")
    Observable<BasicBean<IncludeCountListEntity<PosterPicsItemEntity>>> queryPosterPics(
            @Field("token") String token,
            @Field("page") int page,
            @Field("list_rows") int pagerSize,
            @Field("label_ids") String label_ids
    );


    /**
     * 获取海报文案列表
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Words/getlist")
    Observable<BasicBean<IncludeCountListEntity<PosterWordsItemEntity>>> queryPosterWords(
            @Field("token") String token
    );


    /**
     * 海报统计接口
     * @param token
     * @param type
     * @param pics_gid
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Wechat_Log/submit")
    Observable<BasicBean<Object>> posterStatistics(
            @Field("token") String token,
            @Field("type") int type,
            @Field("pics_gid") String pics_gid
    );


    /**
     * 预约加油
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Wechat_Log/getWechat")
    Observable<BasicBean<Object>> getWechatOpen(
            @Field("token") String token
    );


    /**
     * 教程视频
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Wechat_Log/getWechatVideo")
    Observable<BasicBean<PosterVideoEntity>> queryposterVideo(
            @Field("token") String token
    );

}
