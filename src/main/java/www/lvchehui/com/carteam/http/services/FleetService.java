package www.lvchehui.com.carteam.http.services;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListBean;
import www.lvchehui.com.carteam.entity.CarDetailEntity;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.DriverDetailEntity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.DriverPermissionItemEntity;
import www.lvchehui.com.carteam.entity.IdentityDetailEntity;
import www.lvchehui.com.carteam.entity.IdentityItemEntity;
import www.lvchehui.com.carteam.entity.IdentityResultEntity;
import www.lvchehui.com.carteam.entity.LeaderQualityEntity;
import www.lvchehui.com.carteam.entity.ManageCarItemEntity;
import www.lvchehui.com.carteam.entity.MotorcadeDetailEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.entity.OpenIdInfoEntity;
import www.lvchehui.com.carteam.entity.item.UserItem;

/**
 * 车队接口
 */
public interface FleetService {
    /**
     * 车队申请状态
     */
    String FLEET_STATUS = "Groupdatas/isAuditStatus";
    /**
     * 车队审核中状态去除
     */
    String FLEET_CLEAR = "Groupdatas/cleanInitializeInfo";
    /**
     * 车队提交审核
     */
    String FLEET_SUBMIT = "Groupdatas/SubmitInfoAudit";
    /**
     * 车队管理
     */
    String MOTORCADES_LIST = "Motorcade/getList";
    /**
     * MOTORCADES_LIST above serves both motorcadesListAll and motorcadesListCurrent. The second
     * adds check_status, page and list_rows, so the path and response type must stay valid for
     * both request shapes.
     */
    String MOTORCADE_ADD = "Motorcade/submit";
    String MOTORCADE_DEL = "Motorcade/del";
    /**
     * motorcadeQuery needs motorcade_gid as well as users_gid. The add and modify calls take a
     * whole field map instead, and its keys go out as form names.
     */
    String MOTORCADE_QUERY = "Motorcade/getInfo";
    String MOTORCADE_MODIFY = "Motorcade/modify";
    /**
     * 领队管理
     */
    String LEADERS_LIST = "Identity/getList";
    String LEADERS_LIST_ALL = "Identity/getAllList";
    /**
     * leaderAdd and leaderModify return BasicBean<IdentityResultEntity>, while the other add and
     * modify calls here return BasicBean<Object>. Each map entry becomes one form field. Retrofit
     * throws on a null key or value, so absent entries must be left out of the map.
     */
    String LEADER_ADD = "Identity/submit";
    String LEADER_MODIFY = "Identity/modify";
    /**
     * leaderQuery and leaderPublish both address one leader by identity_gid together with
     * users_gid.
     */
    String LEADER_QUERY = "Identity/getInfo";
    String LEADER_PUBLISH = "Identity/issue";
    /**
     * 车辆管理
     */
    String CARS_LIST = "Cars/getList";
    /**
     * CARS_LIST serves three methods. carsListAll sends users_gid only, carsListCurrent adds
     * check_status and paging, and carsListCurrentAll sends paging without check_status.
     * carsListCurrentAll parses items as ManageCarItemEntity instead of CarItemEntity, so one
     * server response must fit both item types.
     */
    String CAR_ADD = "Cars/submit";
    /**
     * carDel and carQuery address a car by motorcade_gid plus cars_gid, so both IDs are required.
     * Drivers are addressed by drivers_gid alone.
     */
    String CAR_DEL = "Cars/del";
    String CAR_QUERY = "Cars/getInfo";
    String CAR_MODIFY = "Cars/modify";
    /**
     * 司机管理
     */
    String DRIVERS_LIST = "Drivers/getList";
    String DRIVERS_LIST_PRO = "Drivers/getListpro";
    /**
     * DRIVERS_LIST serves driversListAll, which sends only users_gid, and driversListCurrent,
     * which adds check_status, page and list_rows.
     */
    String DRIVER_ADD = "Drivers/submit";
    String DRIVER_DEL = "Drivers/del";
    String DRIVER_QUERY = "Drivers/getInfo";
    String DRIVER_MODIFY = "Drivers/modify";

    String DRIVER_PERMISSIONS_LIST = "Driver_Permission/getList";//获取权限配置列表-车队管理-权限配置
    /**
     * permissionsQuery posts here and parses a list bean of DriverPermissionItemEntity for one
     * drivers_gid, not a single object.
     */
    String DRIVER_PERMISSIONS_QUERY = "Driver_Permission/getDriverPermission";
    String DRIVER_PERMISSION_SUBMIT = "Driver_Permission/submit";//权限配置分配新增-车队管理--权限配置
    String DRIVER_PERMISSION_MENUS_LIST = "Menu/getList";//权限菜单列表-用于分配权限-车队管理-权限配置
    String DRIVER_PERMISSION_DEL = "Driver_Permission/del"; //删除分配权限(司机)-车队管理-权限配置
    /**
     * 车队管理-检查车队申请状态
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(FLEET_STATUS)
    io.reactivex.Observable<BasicBean<Object>> fleetStatus(@Field("users_gid") String users_gid);

    /**
     * 车队管理-重新开启申请流程
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(FLEET_CLEAR)
    io.reactivex.Observable<BasicBean<Object>> fleetClear(@Field("users_gid") String users_gid);

    /**
     * 车队管理-车队申请提交审核
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(FLEET_SUBMIT)
    io.reactivex.Observable<BasicBean<Object>> fleetSubmit(@Field("users_gid") String users_gid);

    /**
     * 车队管理-领队总开关-获取司机资质
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("identity/allStatus")
    io.reactivex.Observable<BasicBean<LeaderQualityEntity>> leaderQuality(@Field("users_gid") String users_gid);

    /**
     * 车队管理-全部领队列表
     *
     * @return
     */
    @POST(LEADERS_LIST_ALL)
    io.reactivex.Observable<BasicListBean<UserItem>> leadersListAll();
    /**
     * 车队管理-领队们列表
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(LEADERS_LIST)
    io.reactivex.Observable<BasicListBean<IdentityItemEntity>> leadersList(@Field("users_gid") String users_gid);

    /**
     * 车队管理-领队们列表-带分页、状态
     *
     * @param users_gid     签名用户ID
     * @param check_status 审核状态
     * @param page
     * @param list_rows
     * @return
     */
    @FormUrlEncoded
    @POST(LEADERS_LIST)
    io.reactivex.Observable<BasicListBean<IdentityItemEntity>> leadersListFilter(@Field("users_gid") String users_gid, @Field("check_status") int check_status, @Field("page") int page, @Field("list_rows") int list_rows);

    /**
     * 车队管理-新增领队信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(LEADER_ADD)
    io.reactivex.Observable<BasicBean<IdentityResultEntity>> leaderAdd(@FieldMap Map<String, String> field);

    /**
     * 车队管理-领队设置默认领队
     *
     * @param users_gid    签名用户ID
     * @param identity_gid 身份ID
     * @return
     */
    @FormUrlEncoded
    @POST(LEADER_PUBLISH)
    io.reactivex.Observable<BasicBean<Object>> leaderPublish(@Field("users_gid") String users_gid, @Field("identity_gid") String identity_gid);

    /**
     * 车队管理-修改领队信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(LEADER_MODIFY)
    io.reactivex.Observable<BasicBean<IdentityResultEntity>> leaderModify(@FieldMap Map<String, String> field);

    /**
     * 车队管理-查看领队信息
     *
     * @param users_gid    签名用户ID
     * @param identity_gid 身份GID
     * @return
     */
    @FormUrlEncoded
    @POST(LEADER_QUERY)
    io.reactivex.Observable<BasicBean<IdentityDetailEntity>> leaderQuery(@Field("users_gid") String users_gid, @Field("identity_gid") String identity_gid);

    /**
     * 车队管理-获取本车队与车队管理相关字段
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("Groupdatas/DriverGroupDataVehicle")
    io.reactivex.Observable<BasicBean<DriverGroupDataEntity>> leaderHome(@Field("users_gid") String users_gid);

    /**
     * 车队管理-车队列表
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(MOTORCADES_LIST)
    io.reactivex.Observable<BasicListBean<MotorcadeItemEntity>> motorcadesListAll(@Field("users_gid") String users_gid);

    /**
     * 车队管理-车队列表-带分页、状态
     *
     * @param users_gid     签名用户ID
     * @param check_status 审核状态
     * @param page
     * @param list_rows
     * @return
     */
    @FormUrlEncoded
    @POST(MOTORCADES_LIST)
    io.reactivex.Observable<BasicListBean<MotorcadeItemEntity>> motorcadesListCurrent(@Field("users_gid") String users_gid, @Field("check_status") int check_status, @Field("page") int page, @Field("list_rows") int list_rows);

    /**
     * 车队管理-新增车队信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(MOTORCADE_ADD)
    io.reactivex.Observable<BasicBean<Object>> motorcadeAdd(@FieldMap Map<String, String> field);

    /**
     * 车队管理-查看车队信息
     *
     * @param users_gid    签名用户ID
     * @param motorcade_gid 车队GID
     * @return
     */
    @FormUrlEncoded
    @POST(MOTORCADE_QUERY)
    io.reactivex.Observable<BasicBean<MotorcadeDetailEntity>> motorcadeQuery(@Field("users_gid") String users_gid, @Field("motorcade_gid") String motorcade_gid);

    /**
     * 车队管理-修改车队信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(MOTORCADE_MODIFY)
    io.reactivex.Observable<BasicBean<Object>> motorcadeModify(@FieldMap Map<String, String> field);

    /**
     * 车队管理-车辆列表
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(CARS_LIST)
    io.reactivex.Observable<BasicListBean<CarItemEntity>> carsListAll(@Field("users_gid") String users_gid);


    /**
     * 车队管理-车辆列表 -带分页、状态
     *
     * @param users_gid     签名用户ID
     * @param check_status 审核状态
     * @param page
     * @param list_rows
     * @return
     */
    @FormUrlEncoded
    @POST(CARS_LIST)
    io.reactivex.Observable<BasicListBean<CarItemEntity>> carsListCurrent(@Field("users_gid") String users_gid, @Field("check_status") int check_status, @Field("page") int page, @Field("list_rows") int list_rows);

    /**
     * 管理车辆列表 -带分页
     *
     * @param users_gid     签名用户ID
     * @param page
     * @param list_rows
     * @return
     */
    @FormUrlEncoded
    @POST(CARS_LIST)
    io.reactivex.Observable<BasicListBean<ManageCarItemEntity>> carsListCurrentAll(@Field("users_gid") String users_gid, @Field("page") int page, @Field("list_rows") int list_rows);

    /**
     * 车队管理-新增车辆信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(CAR_ADD)
    io.reactivex.Observable<BasicBean<Object>> carAdd(@FieldMap Map<String, String> field);

    /**
     * 车队管理-删除车辆信息
     *
     * @param users_gid    签名用户ID
     * @param motorcade_gid 车队ID
     * @param cars_gid     车辆ID
     * @return
     */
    @FormUrlEncoded
    @POST(CAR_DEL)
    io.reactivex.Observable<BasicBean<Object>> carDel(@Field("users_gid") String users_gid, @Field("motorcade_gid") String motorcade_gid, @Field("cars_gid") String cars_gid);

    /**
     * 车队管理-查看车辆信息
     *
     * @param users_gid    签名用户ID
     * @param motorcade_gid 车队ID
     * @param cars_gid     车辆ID
     * @return
     */
    @FormUrlEncoded
    @POST(CAR_QUERY)
    io.reactivex.Observable<BasicBean<CarDetailEntity>> carQuery(@Field("users_gid") String users_gid, @Field("motorcade_gid") String motorcade_gid, @Field("cars_gid") String cars_gid);


    /**
     * 车队管理-修改车辆信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(CAR_MODIFY)
    io.reactivex.Observable<BasicBean<Object>> carModify(@FieldMap Map<String, String> field);

    /**
     * 司机管理--司机列表(不分页)
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVERS_LIST)
    io.reactivex.Observable<BasicListBean<DriverItemEntity>> driversListAll(@Field("users_gid") String users_gid);

    /**
     * 司机管理--司机列表
     *
     * @param users_gid     签名用户ID
     * @param check_status 审核状态
     * @param page
     * @param list_rows
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVERS_LIST)
    io.reactivex.Observable<BasicListBean<DriverItemEntity>> driversListCurrent(@Field("users_gid") String users_gid, @Field("check_status") int check_status, @Field("page") int page, @Field("list_rows") int list_rows);

    /**
     * 车队管理-新增司机信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVER_ADD)
    io.reactivex.Observable<BasicBean<Object>> driverAdd(@FieldMap Map<String, String> field);

    /**
     * 车队管理-删除司机信息
     *
     * @param users_gid     签名用户ID
     * @param drivers_gid 司机ID
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVER_DEL)
    io.reactivex.Observable<BasicBean<Object>> driverDel(@Field("users_gid") String users_gid, @Field("drivers_gid") String drivers_gid);

    /**
     * 车队管理-查看司机信息
     *
     * @param users_gid     签名用户ID
     * @param drivers_gid 司机ID
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVER_QUERY)
    io.reactivex.Observable<BasicBean<DriverDetailEntity>> driverQuery(@Field("users_gid") String users_gid, @Field("drivers_gid") String drivers_gid);

    /**
     * 车队管理-修改司机信息
     *
     * @param field
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVER_MODIFY)
    io.reactivex.Observable<BasicBean<Object>> driverModify(@FieldMap Map<String, String> field);

    /**
     * 车队管理-获取openid
     *
     * @param users_gid 签名用户ID
     * @return
     */
    @FormUrlEncoded
    @POST("Vehicle_Get_Openid/appOpenid")
    io.reactivex.Observable<BasicBean<OpenIdInfoEntity>> queryOpenIdInfo(@Field("users_gid") String users_gid);

    /**
     * 司机管理-获取司机权限
     *
     * @param users_gid    签名用户ID
     * @param drivers_gid 司机GID
     * @return
     */
    @FormUrlEncoded
    @POST(DRIVER_PERMISSIONS_QUERY)
    io.reactivex.Observable<BasicListBean<DriverPermissionItemEntity>> permissionsQuery(@Field("users_gid") String users_gid, @Field("drivers_gid") String drivers_gid);
}
