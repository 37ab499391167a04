/*
 * Serializable variant of QuotationCarModelEntity whose stock_json is a typed list of
 * SuperCheapModelStockDateEntity rows instead of a String.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;
import java.util.List;

public class QuotationCarModelStockDateEntity implements Serializable{
  public List<SuperCheapModelStockDateEntity> stock_json;
  public int everyday_stock;
}
