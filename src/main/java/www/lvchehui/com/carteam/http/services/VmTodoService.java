package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemDetailEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemsCountEntity;
import www.lvchehui.com.carteam.entity.vm.VoiceUploadResultEntity;

/**
 * 待办动作相关接口
 */
public interface VmTodoService {


    //新协作端待办列表
    @FormUrlEncoded
    @POST("Vehicle_todo/todoList")
    Observable<BasicBean<IncludeCountListEntity<VmTodoItemEntity>>> todoItemsList(@Field("users_gid") String users_gid,
                                                       @Field("is_read") int is_read,
                                                       @Field("status") int status,
                                                       @Field("page") int page,
                                                       @Field("list_rows") int list_rows);
    //统计已读未读待办数量
    @FormUrlEncoded
    @POST("Vehicle_todo/countMutipleTodo")
    Observable<BasicBean<VmTodoItemsCountEntity>> todoItemsCount(@Field("users_gid") String users_gid);


    //新协作端待办清除
    @FormUrlEncoded
    @POST("Vehicle_todo/delTodo")
    Observable<BasicBean<Object>> todoItemDel(@Field("users_gid") String user_gid, @Field("vehicle_todo_gid") String vehicle_todo_gid);

    //新协作端待办恢复
    @FormUrlEncoded
    @POST("Vehicle_todo/recoverTodo")
    Observable<BasicBean<Object>> todoItemRecovery(@Field("users_gid") String user_gid, @Field("vehicle_todo_gid") String vehicle_todo_gid);

    //待办草稿编辑
    @FormUrlEncoded
    @POST("Vehicle_todo/editTodo")
    Observable<BasicBean<Object>> todoItemEdit(@Field("users_gid") String users_gid,
                                                @Field("vehicle_todo_gid") String vehicle_todo_gid,
                                                @Field("content") String content,
                                                @Field("url") String url);


    //待办操作
    @FormUrlEncoded
    @POST("Vehicle_todo/dealTodo")
    Observable<BasicBean<Object>> todoItemHandle(@Field("users_gid") String user_gid, @Field("vehicle_todo_gid") String vehicle_todo_gid,
                                             @Field("is_read") int is_read);
    //待办新增
    @FormUrlEncoded
    @POST("Vehicle_todo/addTodo")
    Observable<BasicBean<VmTodoItemAddResultEntity>> todoItemAdd(
            @Field("users_gid") String user_gid,
            @Field("type") int type,
            @Field("content") String content,
            @Field("url") String url);

    //待办明细
    @FormUrlEncoded
    @POST("Vehicle_todo/getTodoDetail")
    Observable<BasicBean<VmTodoItemDetailEntity>> todoItemDetail(@Field("users_gid") String user_gid,
                                                        @Field("vehicle_todo_gid") String vehicle_todo_gid);

    //拒绝接单
    @FormUrlEncoded
    @POST("Vehicle_todo/refuseOrderTodo")
    Observable<BasicBean<Object>> refuseReceiveOrder(@Field("users_gid") String user_gid,
                                            @Field("vehicle_todo_gid") String vehicle_todo_gid);


    //确认待办
    @FormUrlEncoded
    @POST("Vehicle_order_book/confirmTodo")
    Observable<BasicBean<Object>> confirmTodo(@Field("users_gid") String user_gid, @Field("vehicle_todo_gid") String vehicle_todo_gid);

    //语音上传
    @POST("Picture/uploadFile")
    Observable<BasicBean<VoiceUploadResultEntity>> uploadVoice(@Body RequestBody multipart);
}
