/*
 * Serializable per-user statistics record with public fields only: identity strings, long add_time
 * and expire_time, and int counters. Nothing here keeps the numeric source and the text source_str
 * consistent, so whoever fills one should fill both.
 */
package www.lvchehui.com.carteam.entity.smallapptrend;

import java.io.Serializable;

public class SmallAppTrendUseInfoEntity implements Serializable{
  public String user_name;
  public String avatar;
  public String phone;
  public String red_code;
  public long expire_time;
  public int order_num;
  public int copy_wx_num;
  public String contact_gid;
  public int pull_newuser_num;
  public int contact_visit_num;
  public int visit_num;
  public int source;
  public String source_str;
  public long add_time;
  public int call_phone_num;
}
