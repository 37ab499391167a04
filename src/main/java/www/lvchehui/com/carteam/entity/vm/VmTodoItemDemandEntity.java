package www.lvchehui.com.carteam.entity.vm;

/**
 * Each field uses the numeric codes noted beside it. use_type here stops at 5, while
 * VmTodoItemTodoDemandEntity also allows 6.
 */
public class VmTodoItemDemandEntity {
    public String gid;

    public String company_name; //公司名称

    public String car_users_name; //租车人

    public String car_users_phone; //租车人电话

    public String leader_name; //领导名称

    public String leader_phone; //领导手机号

    public String request_order; //指定司机

    public int contact_type; //联系人角色 1企业 2领导，必填

    public int use_type;// 1.接送机 2.接送站 3.包车 4.往返接送 5.半包

    public int request_status; //1 线上平台 2线下平台

    public String contact_name; //联系人姓名

    public String contact_phone; //联系人号码
}
