/*
 * Driver gathering detail: text fields for drivers, money and remarks, an img_attachment list that
 * stays null when unset, and a long add_time.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.util.List;

public class DriverGatherDetailEntity {
  public String drivers_info; //司机
  public String begin_money; // 打底
  public String quotation_replace_money; //回合
  public String remarks; //备注
  public List<String> img_attachment; //附件图片
  public long add_time;
  public String vehicle_demand_flow_gid;
}
