/*
 * Declares Retrofit endpoints for app-wide services: update checks, server time, the
 * province-city-county tree, an H5 lookup and multi-image upload. Some paths are constants and
 * some are literals inside @POST.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.bean.ProvincesCitiesCountiesBean;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.TimeStampEntity;
import www.lvchehui.com.carteam.entity.UpdateEntity;

public interface SystemService {
    //H5 区分唯一
    String H5 = "h5";
    //IMAGES_UPLOAD
    String IMAGES_UPLOAD = "picture/uploads";
    //上传图片
    String PICTURE_UPLOAD = "picture/uploadAttachment";

    //UPDATE_QUERY
    String UPDATE_QUERY = "Groupdatas/androiupdate";

    //CONFIGS_LIST
    String CONFIGS_LIST = "config/GetAllList";
    //CONFIG_QUERY
    String CONFIG_QUERY = "config/getValuesByKey";
    String SERVER_TIME_QUERY = "Test/SystemTime";

    @FormUrlEncoded
    @POST(UPDATE_QUERY)
    Observable<BasicBean<UpdateEntity>> updateQuery(@FieldMap Map<String, String> map);

    @POST(SERVER_TIME_QUERY)
    Observable<BasicBean<TimeStampEntity>> serverTimeQuery();

    /**
     * Returns ProvincesCitiesCountiesBean directly rather than inside BasicBean, so the whole
     * reply is parsed as that type.
     */
    @FormUrlEncoded
    @POST("groupdatas/GetallCity")
    Observable<ProvincesCitiesCountiesBean> provincesCitiesCountiesAllList(@Field("country") int country);

    // 用户H5 ,另一个是司机app的H5
    @FormUrlEncoded
    @POST(H5)
    Observable<BasicBean<String>> h5(@Field("web_url") String webUrl);

    //图片上传
    @Multipart
    @POST(IMAGES_UPLOAD)
    Observable<BasicListBean<ImageItemEntity>> imagesUpload(@Part MultipartBody.Part[] partBody);
}
