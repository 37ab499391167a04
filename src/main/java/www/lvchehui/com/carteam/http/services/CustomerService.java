/*
 * Declares the customer endpoints: contacts, companies, their linked order counts and operation
 * logs, reminders, impressions, SMS templates and group SMS. Paths are kept as string constants,
 * which annotation values can use because they are compile-time constants. Every method except
 * querySmsNumber is a form-encoded POST, and each returns an Observable of BasicBean. Paged lists
 * are wrapped in BasicListCountBean. ServiceManager.getCustomerService binds the interface to
 * apiBaseUrlAlt.
 */
package www.lvchehui.com.carteam.http.services;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import www.lvchehui.com.carteam.base.BasicBean;
import www.lvchehui.com.carteam.base.BasicListCountBean;
import www.lvchehui.com.carteam.entity.ContactRelatedOrderEntity;
import www.lvchehui.com.carteam.entity.CustomerCountEntity;
import www.lvchehui.com.carteam.entity.CustomerInfoEntity;
import www.lvchehui.com.carteam.entity.CustomerLogEntity;
import www.lvchehui.com.carteam.entity.CustomerSetTopEntity;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.ImplantationSmsEntity;
import www.lvchehui.com.carteam.entity.ImpressionEntity;
import www.lvchehui.com.carteam.entity.MarketingSmsRecordEntity;
import www.lvchehui.com.carteam.entity.OrdererCarEntity;
import www.lvchehui.com.carteam.entity.QuoteTotalSumEntity;
import www.lvchehui.com.carteam.entity.RemindSetEntity;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.SmsNumberEntity;
import www.lvchehui.com.carteam.entity.SmsTemplateCountEntity;
import www.lvchehui.com.carteam.entity.VisitLogEntity;
import www.lvchehui.com.carteam.entity.vm.MessageTemplateItemEntity;

public interface CustomerService {
    //新增客户
    String ADD_CUSTOMER = "Vehicle_Contact/submit";
    //新建单位
    String ADD_CUSTOMER_UNIT = "Vehicle_Company/add";
    //新增短信模板
    String ADD_SMS_TEMPLATE = "Vehicle_sms/addTemplate";
    //单位详情
    String COMPANY_DETAIL = "Vehicle_Company/getInfo";
    //客户操作记录-单位
    String COMPANY_LOG_LIST = "Vehicle_Company_Log/getList";
    //单位关联订单数量
    String COMPANY_RELATED_COUNT = "Vehicle_Related_Count/companyRelated";
    //单位置顶
    String COMPANY_SET_IS_TOP = "Vehicle_Company/setIsTop";
    //联系人操作记录
    String CONTACT_LOG_LIST = "Vehicle_Contact_log/getList";
    //客户关联单量
    String CUSTOMER_COUNT = "Vehicle_Related_Count/cusAllRelated";
    //客户详情
    String CUSTOMER_DETAIL = "Vehicle_Contact/getInfo";
    //联系人关联单量
    String CUSTOMER_RELATED_COUNT = "Vehicle_Related_Count/contactRelated";
    //联系人开启/关闭提醒
    String CUSTOMER_REMIND = "Vehicle_Contact/setRemind";
    //客户置顶
    String CUSTOMER_SET_IS_TOP = "Vehicle_Contact/setIsTop";
    //单位列表
    String CUSTOMER_UNIT_LIST = "Vehicle_Company/getList";
    //编辑客户
    String EDIT_CUSTOMER = "Vehicle_Contact/edit";
    //编辑单位
    String EDIT_CUSTOMER_UNIT = "Vehicle_Company/edit";
    //获取联系人拜访记录
    String GET_CONTACT_VISIT_LOG = "Vehicle_Contact_Visits/getContactVisitLog";
    //获取需求列表角标
    String GET_DEMAND_LIST_SUM = "Vehicle_Demand/getDemandListSum";
    //获取联系人关联的联系人列表
    String GET_LINK_CONTACT_LIST = "Vehicle_Contact/getLinkContactList";
    //获取可用营销短信剩余次数
    String IMPLANTATION_SMS = "Vehicle_Sms/implantationSms";
    //查询短信号码
    String QUERY_SMS_NUMBER = "Vehicle_user_identity/findSmsNumber";
    //查询与客户相关的单位列表
    String RELATED_COMPANY_LIST = "Vehicle_contact/relatedCompanyList";
    //查询与客户相关的联系人列表
    String RELATED_CONTACT_LIST = "Vehicle_contact/relatedContactList";
    //联系人列表
    String RIDE_LEADER_LIST = "Vehicle_Contact/getList";
    //发送群发短信
    String SEND_GROUP_SMS = "Vehicle_Contact/sendGroup";
    //设置联系人印象
    String SET_IMPRESSION = "Vehicle_Contact/setImpression";
    //获取自定义短信模板数量
    String SMS_TEMPLATE_COUNT = "Vehicle_sms/countSmsTemplate";
    //获取自定义短信模板列表
    String SMS_TEMPLATE_LIST = "Vehicle_sms/templateList";
    //获取系统短信模板列表
    String SYS_SMS_TEMPLATE_LIST = "Vehicle_sms/smsTemplateList";
    //营销短信发送记录
    String VEHICLE_SMS_LOG = "Vehicle_Sms_Log/getList";

    //客户关联单量
    @FormUrlEncoded
    @POST(CUSTOMER_COUNT)
    Observable<BasicBean<CustomerCountEntity>> queryCount(@Field("vehicle_users_gid") String vehicle_users_gid);

    //新增客户
    @FormUrlEncoded
    @POST(ADD_CUSTOMER)
    Observable<BasicBean<Object>> addCustomer(@FieldMap Map<String, String> map);

    //编辑客户
    @FormUrlEncoded
    @POST(EDIT_CUSTOMER)
    Observable<BasicBean<Object>> editCustomer(@FieldMap Map<String, String> map);

    //联系人列表
    @FormUrlEncoded
    @POST(RIDE_LEADER_LIST)
    Observable<BasicBean<BasicListCountBean<RideLeaderOrdererCarEntity>>> rideLeaderOrdererCarList(@FieldMap Map<String, String> map);

    //查询与客户相关的联系人列表
    @FormUrlEncoded
    @POST(RELATED_CONTACT_LIST)
    Observable<BasicBean<BasicListCountBean<RideLeaderOrdererCarEntity>>> relatedContactList(@Field("vehicle_users_gid") String vehicle_users_gid,
                                                                                    @Field("contact_gid") String contact_gid,
                                                                                    @Field("user_type") int user_type,
                                                                                    @Field("page") int page,
                                                                                    @Field("list_rows") int list_rows);
    //查询与客户相关的单位列表
    @FormUrlEncoded
    @POST(RELATED_COMPANY_LIST)
    Observable<BasicBean<BasicListCountBean<CustomerUnitEntity>>> relatedCompanyList(@Field("contact_gid") String contact_gid,
                                                                            @Field("user_type") int user_type,
                                                                            @Field("page") int page,
                                                                            @Field("list_rows") int list_rows);

    //获取联系人关联的联系人列表
    @FormUrlEncoded
    @POST(GET_LINK_CONTACT_LIST)
    Observable<BasicBean<BasicListCountBean<RideLeaderOrdererCarEntity>>> contactList(@Field("vehicle_users_gid") String vehicle_users_gid,
                                                                             @Field("company_gid") String company_gid,
                                                                             @Field("page") int page,
                                                                             @Field("list_rows") int list_rows);
    //客户详情
    @FormUrlEncoded
    @POST(CUSTOMER_DETAIL)
    Observable<BasicBean<CustomerInfoEntity>> getCustomerDetail(@Field("vehicle_users_gid") String vehicle_users_gid,
                                                      @Field("contact_gid") String contact_gid);

    //客户置顶
    @FormUrlEncoded
    @POST(CUSTOMER_SET_IS_TOP)
    Observable<BasicBean<CustomerSetTopEntity>> customerSetIsTop(@Field("contact_gid") String contact_gid,
                                                            @Field("is_top") int is_top);

    //单位列表
    @FormUrlEncoded
    @POST(CUSTOMER_UNIT_LIST)
    Observable<BasicBean<BasicListCountBean<CustomerUnitEntity>>> customerUnitList(@FieldMap Map<String, String> map);

    //新建单位
    @FormUrlEncoded
    @POST(ADD_CUSTOMER_UNIT)
    Observable<BasicBean<Object>> addCustomerUnit(@FieldMap Map<String, String> map);

    //单位详情
    @FormUrlEncoded
    @POST(COMPANY_DETAIL)
    Observable<BasicBean<OrdererCarEntity>> getCompanyDetail(@Field("vehicle_users_gid") String vehicle_users_gid,
                                                      @Field("company_gid") String company_gid);

    //编辑单位
    @FormUrlEncoded
    @POST(EDIT_CUSTOMER_UNIT)
    Observable<BasicBean<Object>> editCustomerUnit(@FieldMap Map<String, String> map);

    //单位置顶
    @FormUrlEncoded
    @POST(COMPANY_SET_IS_TOP)
    Observable<BasicBean<CustomerSetTopEntity>> companySetIsTop(@Field("company_gid") String company_gid,
                                                       @Field("is_top") int is_top);

    //获取需求列表角标
    @FormUrlEncoded
    @POST(GET_DEMAND_LIST_SUM)
    Observable<BasicBean<QuoteTotalSumEntity>> getDemandListSum(@FieldMap Map<String, String> map);

    //联系人关联单量
    @FormUrlEncoded
    @POST(CUSTOMER_RELATED_COUNT)
    Observable<BasicBean<ContactRelatedOrderEntity>> contactRelatedOrders(@Field("contact_gid") String contact_gid,
                                                                 @Field("user_type") int user_type);

    //单位关联单量
    @FormUrlEncoded
    @POST(COMPANY_RELATED_COUNT)
    Observable<BasicBean<ContactRelatedOrderEntity>> companyRelatedOrders(@Field("company_gid") String contact_gid);

    //营销短信发送记录
    @FormUrlEncoded
    @POST(VEHICLE_SMS_LOG)
    Observable<BasicBean<BasicListCountBean<MarketingSmsRecordEntity>>> marketingSmsRecordList(@Field("contact_gid") String contact_gid,
                                                                                      @Field("sms_type") int sms_type,
                                                                                      @Field("page") int page,
                                                                                      @Field("list_rows") int list_rows);
    //获取客户操作记录
    @FormUrlEncoded
    @POST(CONTACT_LOG_LIST)
    Observable<BasicBean<BasicListCountBean<CustomerLogEntity>>> customerLogList(@Field("contact_gid") String contact_gid,
                                                                        @Field("type") int type,
                                                                        @Field("page") int page,
                                                                        @Field("list_rows") int list_rows);

    //获取单位操作记录
    @FormUrlEncoded
    @POST(COMPANY_LOG_LIST)
    Observable<BasicBean<BasicListCountBean<CustomerLogEntity>>> companyLogList(@Field("company_gid") String company_gid,
                                                                       @Field("type") int type,
                                                                       @Field("page") int page,
                                                                       @Field("list_rows") int list_rows);

    //联系人开启/关闭提醒
    @FormUrlEncoded
    @POST(CUSTOMER_REMIND)
    Observable<BasicBean<RemindSetEntity>> remindSwitch(@Field("vehicle_users_gid") String vehicle_users_gid,
                                               @Field("contact_gid") String contact_gid,
                                               @Field("remind") int remind,
                                               @Field("remind_remark") String remind_remark);
    //获取可用营销短信剩余次数
    @FormUrlEncoded
    @POST(IMPLANTATION_SMS)
    Observable<BasicBean<ImplantationSmsEntity>> implantationSms(@Field("users_gid") String users_gid);

    //查询短信号码
    @POST(QUERY_SMS_NUMBER)
    Observable<BasicBean<SmsNumberEntity>> querySmsNumber();

    //设置联系人印象
    @FormUrlEncoded
    @POST(SET_IMPRESSION)
    Observable<BasicBean<ImpressionEntity>> setImpression(@Field("vehicle_users_gid") String vehicle_users_gid,
                                                 @Field("contact_gid") String contact_gid,
                                                 @Field("impression") String impression);

    //获取自定义短信模板数量
    @FormUrlEncoded
    @POST(SMS_TEMPLATE_COUNT)
    Observable<BasicBean<SmsTemplateCountEntity>> smsTemplateCount(@Field("users_gid") String users_gid,
                                                          @Field("check_status") int check_status);
    //新增短信模板
    @FormUrlEncoded
    @POST(ADD_SMS_TEMPLATE)
    Observable<BasicBean<Object>> addSmsTemplate(@Field("users_gid") String users_gid,
                                        @Field("title") String title,
                                        @Field("content") String content);

    //获取自定义短信模板列表
    @FormUrlEncoded
    @POST(SMS_TEMPLATE_LIST)
    Observable<BasicBean<BasicListCountBean<MessageTemplateItemEntity>>> smsTemplateList(@Field("users_gid") String users_gid,
                                                                                @Field("check_status") int check_status);
    //获取系统短信模板列表
    @FormUrlEncoded
    @POST(SYS_SMS_TEMPLATE_LIST)
    Observable<BasicBean<BasicListCountBean<MessageTemplateItemEntity>>> sysSmsTemplateList(@Field("users_gid") String users_gid,
                                                                                    @Field("check_status") int check_status);

    //发送群发短信
    @FormUrlEncoded
    @POST(SEND_GROUP_SMS)
    Observable<BasicBean<Object>> sendGroupSms(@FieldMap Map<String, String> map);

    //获取联系人拜访记录
    @FormUrlEncoded
    @POST(GET_CONTACT_VISIT_LOG)
    Observable<BasicBean<BasicListCountBean<VisitLogEntity>>> contactVisitLogList(@Field("users_gid") String users_gid,
                                                                         @Field("contact_gid") String contact_gid,
                                                                         @Field("page") int page,
                                                                         @Field("list_rows") int list_rows);
}
