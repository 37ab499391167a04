/*
 * Both counters are carried as Strings, so they need parsing before any numeric comparison.
 */
package www.lvchehui.com.carteam.entity.vm;

public class CustomerStatisticEntity {
  public String visit_nums; // 待回访
  public String notice_nums; // 待提醒
}
