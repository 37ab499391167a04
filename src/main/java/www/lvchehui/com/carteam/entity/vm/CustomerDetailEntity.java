package www.lvchehui.com.carteam.entity.vm;

/**
 * @类描述：客户详情实体
 */

public class CustomerDetailEntity {
  public String name;
  public String phone;
  public String company_gid;
  public String company_name;
  /**
   * int codes default to 0 when unassigned.
   */
  public int type; //用户类型
  public int user_type; //1：个人 2：机构 3：集团
  public int phone_status; //0 未注册 1已注册
  public String impression; //评语
}
