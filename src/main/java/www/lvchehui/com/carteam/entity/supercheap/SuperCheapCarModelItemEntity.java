/*
 * Serializable row describing one promoted vehicle listing, with identifiers, location ids,
 * pricing, capacity, status flags and a stock_json String, all public and unvalidated.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapCarModelItemEntity implements Serializable{
  public String gid;
  public String identity_users_gid;
  public String promotion_car_gid;
  public long add_time;
  public long update_time;
  public String car_address;
  /**
   * Money values from here to over_time_money are Strings while the counts and ids below are ints,
   * so price arithmetic needs parsing first.
   */
  public String base_price;
  public String empty_driver_money;
  public String reference_price;
  public String over_kilo_money;
  public String over_time_money;
  public String expire_time_str;
  public int seat_number_just;
  public int cars_num;
  public int people_num;
  public int city_id;
  public int province_id;
  public int area_id;
  public String car_location;
  public int status;
  public String vehicle_model;
  public int car_img_id;
  public int online_status;
  public String stock_json;
}
