package www.lvchehui.com.carteam.entity.vm;

public class CustomerReviewItemEntity {

  public String name;
  public String phone;
  public int phone_status; // 0:未注册 1：已注册
  public String identity_users_gid;
  public String gid; //回访gid
  public String contact_gid; //关联客户gid
  public String contact_behavior;
  public String deal_users_gid; //演示订单用户gid
  public int visit_channel; //  0 未联系, 1 呼叫, 2 未接待人联系, 3 未接通, 4 上海运力提醒, 5 提醒
  public int type; // 1：潜在意向客户 2：历史联系人/称呼闭拓 3：有需求客户 4：有车辆可合作运力
  public int user_type; //1：大b 2：小b 3：党建
  public String impression; //评语
  /**
   * Typed Object, so readers must check the runtime type before casting; a wrong cast throws
   * ClassCastException.
   */
  public Object remark;
  public int visit_type; //回访频率 1：1次 2：2次 3：3次 4：4次 5：5次
  public int visit_status; //1：待回访 2：待确认 3：已完成
  public long visit_time; //添加回访时间
  /**
   * A String code, so compare with equals, not ==.
   */
  public String confirm_visit_result; // 成功有结果 1 没有结果 2
  public int source; //1：未认证运力 2：oa 5:上海客户 6:运力认证期 7客户信息 8 力求信息 9：运力其他
  public String sms_content;
  public String pre_visit_time;
  public String status;
  public String sms_template_gid;
  public String smallapp_users_gid;
  public Object result_img;
  public int demand_count; // 需求量
  public String demand_turnover_money; //需求总金额
  /**
   * Null when absent; check before use.
   */
  public CompanyInfoEntity company_info;
  public int demand_flag_time; // 当前需求倒计时,判断是否为已确认 2 已确认
  public String remarks; // 备注
}
