/*
 * Serializable vehicle-model pricing and status record, the info half of SuperCheapModelEntity.
 * Here status is a String, whereas SuperCheapCarModelItemEntity uses an int status, so values need
 * converting when moving between the two.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapModelInfoEntity implements Serializable{
  public String gid;
  public long add_time;
  public long update_time;
  public String base_price;
  public String empty_driver_money;
  public String reference_price;
  public String over_kilo_money;
  public String over_time_money;
  public int seat_number_just;
  public int people_num;
  public int city_id;
  public String status;
  public String tip;
  public String vehicle_model;
  public int car_img_id;
  public int online_status;
}
