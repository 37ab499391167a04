package www.lvchehui.com.carteam.entity.vm;

/**
 * @类描述：客户提醒列表
 */
public class CustomerReviewNoticeItemEntity {
  public String gid;
  public String identity_users_gid;
  public String impression;
  public String company_gid;
  public String name;
  public String phone;
  public int phone_status; //0 未注册 1已注册
  public String account_number;
  public int user_type; //1：大b客户 2：小b客户 3：党建
  public int type; // 1：潜在意向客户 2：历史联系人/称呼闭拓 3：有需求客户 4：有车辆可合作运力
  public int demand_count; // 需求量
  public String demand_turnover_money; //需求总金额
  public CompanyInfoEntity company_info;
  /**
   * Object-typed; check the runtime type before casting.
   */
  public Object remark;
  public String remind_remark;// 提醒备注
  /**
   * status is a String; compare it with equals.
   */
  public String status;
  public int source; //1.未认证运力 2.商家,4.未接通,5.上海运力,6.身份认证,7.潜在客户 8.需求
  public int is_usually; //1.常用 2.不常用
  public int create_user;
  public int update_user;
  /**
   * Times are int here, so values above 2,147,483,647 do not fit.
   */
  public int add_time;
  public int update_time;
  public int remind;
}
