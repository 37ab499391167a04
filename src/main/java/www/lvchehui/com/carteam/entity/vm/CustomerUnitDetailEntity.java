package www.lvchehui.com.carteam.entity.vm;

/**
 * @类描述：客户信息
 */
public class CustomerUnitDetailEntity {
  public String gid;
  public String company_name;
  public String address;
  public String media_channels; //媒体渠道
  public String back_money;
  /**
   * A String, so compare with equals; calling status.equals on a null status throws.
   */
  public String status; //状态 利用 ACTIVE 开启 INVALID
  public int source; // 客户来源 1：未认证运力 2：商家 4：未接通 5：上海运力 6：身份认证 7：潜在客户 8：需求 9：运力其他
  public int create_user; //创建用户
  public int update_user; // 修改用户
  public int add_time; // 创建时间
  public int update_time; // 更新时间
  public String remark;
  public String identity_users_gid;
}
