/*
 * Serializable pricing of a crowdsourced demand: its quotation type and minimum price.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class XbcFOrderItemVmDemandEntity implements Serializable {
    //0.单 1. 车队服务费(合同)  2. 公里数
    public int quotation_type;
    /**
     * Kept as a String, like the other money amounts in these entities.
     */
    public String quotation_min_price;
}
