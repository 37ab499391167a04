/*
 * Serializable per-date stock row: a date String with int status, stock_num and order_num.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class SuperCheapModelStockDateEntity implements Serializable{
  public String date;
  public int status;
  public int stock_num;
  public int order_num;
}
