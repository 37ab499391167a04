/*
 * Serializable summary of four integer counters plus the is_return_visit and source_list lists.
 * Unset counters read 0, but unset lists stay null, so check them before iterating.
 */
package www.lvchehui.com.carteam.entity.smallapptrend;

import java.io.Serializable;
import java.util.List;

public class SmallAppTrendHomeDataEntity implements Serializable{
  public int users_num;
  public int order_num;
  public int call_phone_num;
  public int copy_wx_num;

  public List<SmallAppVisitEntity> is_return_visit;

  public List<SmallAppUsersSourceEntity> source_list;
}
