package www.lvchehui.com.carteam.entity;

public class CustomerLogEntity {


    /**
     * gid : xxx
     * vehicle_nickname : 张三
     * description : xxx
     * type : xxx
     * actions : xxx
     * addition_info : xxx
     * status : xxx
     * remark : xxx
     * vehicle_demand_gid : xxx
     * contact_gid : xxx
     * identity_users_gid : xxx
     * ver : xxx
     * create_user : xxx
     * update_user : xxx
     * add_time : xxx
     * update_time : xxx
     */

    public String gid;//	String	日志id，查看需求详情时传递
    public String vehicle_nickname;//	String	操作人
    public String description;//		操作行为
    /**
     * Source code held as an int, while status below is a string code.
     */
    public int type;//	事件来源(1.订单客户 2.方案设计 3.需求管理)
    public String actions;//	String	事件操作 与查看需求详情时传递的 actions % of actions对应
    public String addition_info;//	String	添加的信息
    public String status;//	String	审核状态（0审核中1审核通过2审核失败）
    public String remark;//	String	备注
    public String vehicle_demand_gid;//	String	订单快照id
    public String contact_gid;//	String	客户id
    public String identity_users_gid;//	String	身份认证车队id
    public String ver;//	String	订单版本
    /**
     * These are longs, although the other id fields here are strings.
     */
    public long create_user;//	创建人
    public long update_user;//	更新人
    public long add_time;//	String	添加时间
    public long update_time;//	String	修改时间
}
