/*
 * Serializable stock half of SuperCheapModelEntity. Its city_id, area_id and province_id are
 * Strings, while SuperCheapCarModelItemEntity holds the same ids as ints; stock_json stays raw
 * text.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapModelStockEntity implements Serializable{
  public String gid;
  public String identity_users_gid;
  public String promotion_car_gid;
  public long add_time;
  public long update_time;
  public String car_address;
  public String city_id;
  public String area_id;
  public String province_id;
  public String car_location;
  public int online_status;
  public String stock_json;
  public int can_use_days;
}
