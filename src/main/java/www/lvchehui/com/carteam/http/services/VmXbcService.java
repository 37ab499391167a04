package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;

/**
 * 小包车相关接口
 */
public interface VmXbcService {

    //添加小包车临时单
    @FormUrlEncoded
    @POST("Vehicle_demand_xbc_tmp/addXbcThree")
    Observable<BasicBean<Object>> addXBCThree(@Field("users_gid") String users_gid);
    //添加小包车单
    @FormUrlEncoded
    @POST("Vehicle_Demand_Detail/singleAddXbc")
    Observable<BasicBean<Object>> xbcDemandAdd(@FieldMap Map<String,String> map);

}
