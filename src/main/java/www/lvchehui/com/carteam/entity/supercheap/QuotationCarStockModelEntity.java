/*
 * Serializable wrapper whose single stock field nests a QuotationCarModelEntity; stock stays null
 * until assigned.
 */
package www.lvchehui.com.carteam.entity.supercheap;

import java.io.Serializable;

public class QuotationCarStockModelEntity implements Serializable{
  public QuotationCarModelEntity stock;
}
