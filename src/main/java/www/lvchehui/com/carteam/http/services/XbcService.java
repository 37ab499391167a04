package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;

/**
 * 问题反馈
 */
public interface XbcService {


    /**
     * 提交反馈
     * @param params 反馈参数
     */
    @POST("Feedback/submit")
    @FormUrlEncoded
    Observable<BasicBean<Object>> feedbackSubmit(@FieldMap Map<String, String> params);

}
