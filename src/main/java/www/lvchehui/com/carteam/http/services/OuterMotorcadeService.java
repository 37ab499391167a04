package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerOuterDriverAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;

/**
 * 车队管理services
 */

public interface OuterMotorcadeService {


    /**
     * 外转车辆详情
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Cars/getCarsList")
    Observable<BasicBean<IncludeCountListEntity<OuterVehicleItemEntity>>> outerVehiclesList(
            @FieldMap Map<String, String> body
    );


    /**
     * 车队-外转车辆-车辆明细 车辆列表
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/getOutCarsList")
    Observable<BasicBean<IncludeCountListEntity<OuterVehicleItemEntity>>> outerMotorcadeRelatedVehiclesList(@FieldMap Map<String,String> body);


    /**
     * 外转车队，车队详情
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Motorcade/getList")
    Observable<BasicBean<IncludeCountListEntity<OuterMotorcadeItemEntity>>> outerMotorcadesList(
            @FieldMap Map<String, String> body
    );


    /**
     * 新增车队
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Motorcade/add")
    Observable<BasicBean<Object>> outerMotorcadeAdd(
            @FieldMap Map<String, String> body
    );




    /**
     * 外转车辆新增车辆
     *
     * @param body
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Cars/add")
    Observable<BasicBean<Object>> outerVehicleAdd(
            @FieldMap Map<String, String> body
    );




    /**
     * 外转里面的车辆-车队-增加司机
     */
    @FormUrlEncoded
    @POST("Vehicle_Drivers/add")
    Observable<BasicBean<InnerOuterDriverAddResultEntity>> outerDriverAdd(
            @FieldMap Map<String, String> body
    );

    /***
     * 提交修改外转车辆
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/modifyOut")
    Observable<BasicBean<Object>> orderOuterQuoteModify(@FieldMap Map<String,String> map);

    /***
     * 提交外转车辆
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Quotation_Car/submitOut")
    Observable<BasicBean<Object>> orderOuterQuoteAdd(@FieldMap Map<String,String> map);


}
