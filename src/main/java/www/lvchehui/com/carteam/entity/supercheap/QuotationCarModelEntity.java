/*
 * Serializable stock settings: usable day count, daily stock figure and a stock_json value kept as
 * a raw String.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class QuotationCarModelEntity implements Serializable{
  public int can_use_days;
  public String stock_json;
  public int everyday_stock;
}
