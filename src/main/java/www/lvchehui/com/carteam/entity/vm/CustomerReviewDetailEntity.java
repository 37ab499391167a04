package www.lvchehui.com.carteam.entity.vm;

public class CustomerReviewDetailEntity {
  public String gid;
  public String contact_behavior;
  public String name;
  public String phone;
  public int type; // 1：潜在意向客户 2：历史联系人/称呼闭拓 3：有需求客户 4：有车辆可合作运力
  public int user_type; //1：个人 2：机构 3：集团
  public String impression; //评语
  public int demand_count; // 需求量
  /**
   * Money held as a String; parse before arithmetic.
   */
  public String demand_turnover_money; //需求总金额
  /**
   * Null when absent; check before reading company_name.
   */
  public CompanyInfoEntity company_info;
  public String remarks; // 备注
  public long add_time; //创建时间
}
