/*
 * Request parameters for a stock update, kept in seven private String fields behind plain getter
 * and setter pairs. Each name matches a String field of SuperCheapModelStockEntity, so values copy
 * across one to one without conversion, ids included. Nothing validates or defaults a value: an
 * unset field stays null.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapStockParams implements Serializable{
  private String area_id;
  private String car_address;
  private String car_location;
  private String city_id;
  private String promotion_car_gid;
  private String province_id;
  private String stock_json;

  public String getArea_id() {
    return area_id;
  }

  public String getCar_address() {
    return car_address;
  }

  public String getCar_location() {
    return car_location;
  }

  public String getCity_id() {
    return city_id;
  }

  public String getPromotion_car_gid() {
    return promotion_car_gid;
  }

  public String getProvince_id() {
    return province_id;
  }

  public String getStock_json() {
    return stock_json;
  }

  public void setArea_id(String area_id) {
    this.area_id = area_id;
  }

  public void setCar_address(String car_address) {
    this.car_address = car_address;
  }

  public void setCar_location(String car_location) {
    this.car_location = car_location;
  }

  public void setCity_id(String city_id) {
    this.city_id = city_id;
  }

  public void setPromotion_car_gid(String promotion_car_gid) {
    this.promotion_car_gid = promotion_car_gid;
  }

  public void setProvince_id(String province_id) {
    this.province_id = province_id;
  }

  /**
   * The text is stored unchanged; any JSON structure inside it is never parsed or checked here.
   */
  public void setStock_json(String stock_json) {
    this.stock_json = stock_json;
  }
}
