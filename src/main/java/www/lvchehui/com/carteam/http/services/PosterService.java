package www.lvchehui.com.carteam.http.services;

import io.reactivex.k;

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
    k<BasicBean<IncludeCountListEntity<PosterLabelItemEntity>>> queryPosterLabels(
            @Field("token") String token
    );


    /**
     * 获取海报图片
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Pics/getlist")
    k<BasicBean<IncludeCountListEntity<PosterPicsItemEntity>>> queryPosterPics(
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
    k<BasicBean<IncludeCountListEntity<PosterWordsItemEntity>>> queryPosterWords(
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
    k<BasicBean<Object>> posterStatistics(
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
    k<BasicBean<Object>> getWechatOpen(
            @Field("token") String token
    );


    /**
     * 教程视频
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Wechat_Log/getWechatVideo")
    k<BasicBean<PosterVideoEntity>> queryposterVideo(
            @Field("token") String token
    );

}
