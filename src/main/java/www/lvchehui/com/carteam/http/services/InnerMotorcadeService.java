package www.lvchehui.com.carteam.http.services;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;

/**
 * 组内车队报价接口
 */
public interface InnerMotorcadeService {
    /**
     * 车队管理-新增已选车队/组内车队-车辆信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/submit")
    io.reactivex.Observable<BasicBean<Object>> orderInnerQuoteAdd(@FieldMap Map<String, String> field);

    /**
     * 车队管理-删除已选车队/组内车队-车辆信息
     *
     * @param users_gid    签名用户ID
     * @param quote_car_gid 报价车辆ID
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/del")
    io.reactivex.Observable<BasicBean<Object>> orderInnerQuoteDel(@Field("vehicle_users_gid") String users_gid, @Field("vehicle_quotation_car_gid") String quote_car_gid);

    /**
     * 车队管理-修改已选车队/组内车队-车辆信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/modify")
    io.reactivex.Observable<BasicBean<Object>> orderInnerQuoteModify(@FieldMap Map<String, String> field);

}
