package www.lvchehui.com.carteam.entity.smallapptrend;

import java.io.Serializable;

/**
 * The gid fields are plain strings; nothing here enforces a link between them or that any is set.
 */
public class SmallAppUserItemEntity implements Serializable{
  public String gid;                          // string 小程序用户id
  public String identity_users_gid;            // string 绑定的用户（RTUsers）gid
  public String belong_users_gid;              // string 所属用户的gid
  public String vehicle_users_gid;             // string 车队管家用户gid
  public String contact_gid;                   // string 用户绑定的客户id
  public String openid;                       // string 微信开发平台用户标识
  public String contact_name;                 // string 客户姓名
  public String contact_phone;                // string 客户电话
  public String nickname;                     // string 用户昵称
  public String avatar;                       // string 微信头像
  public int    red_status;                  //  int 如果有助力关系，参加过那一期组团
  public long   expire_time;                // 首次扫描时间
  public String source_str;                 // string 来源字符串
  public String action_gid;                 // string 扫商家码的商家用户id
  public long update_time;
  /**
   * Counters below default to 0 when unassigned, so a 0 cannot be told apart from a missing value.
   */
  public int source; // int
  public int visit_num; //  int
  public int copy_wx_num; // int
  public int order_num; // int
  public int call_phone_num; //  int
  public int contact_visit_num; //  int
  public int pull_newuser_num; // int
}
