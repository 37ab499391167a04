package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.CarOpenEntity;
import www.lvchehui.com.carteam.entity.VideoItemEntity;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;

/**
 * description:车辆新增服务
 */

public interface VmCarAddService {

  //视频上传
  @Multipart @POST("picture/uploadAudio")
  Observable<BasicBean<VideoItemEntity>> VideoUpload(@Part MultipartBody.Part file);

  //获取现付协议提交
  @FormUrlEncoded @POST("Cars_Advert/getInfo")
  Observable<BasicBean<CarOpenEntity>> CarAddOpen(
      @Field("token") String token);

  //写入信息和视频编号，审核
  @FormUrlEncoded @POST("Cars_Advert/addcheck")
  Observable<BasicBean<Object>> CarAddCheck(
      @Field("token") String token,
      @Field("cars_advert_gid") String cars_advert_gid,
      @Field("video_id") String video_id,
      @Field("check_date") String check_date
  );

  //获取现付车辆审核情况
  @FormUrlEncoded @POST("Cars_Advert/getlist")
  Observable<BasicBean<IncludeCountListEntity<CarAddCheckItemEntity>>> CarAddCheckList(
      @Field("token") String token,
      @Field("page") int page,
      @Field("list_rows") int list_rows);
}
