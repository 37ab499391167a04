/*
 * Serializable pairing of a temporary car and a temporary driver. It also carries a private tempId
 * and a boxed isTempAdd flag reached through accessors.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuoteCarDriverTempItemEntity implements Serializable {
    public QuoteCarTempEntity cars;
    public QuoteDriverTempEntity drivers;
    private String tempId;
    /**
     * A boxed Boolean, so it stays null until setTempAdd is called; unboxing it in a condition
     * would then throw.
     */
    private Boolean isTempAdd;

    public Boolean getTempAdd() {
        return isTempAdd;
    }

    public String getTempId() {
        return tempId;
    }

    public void setDrivers(QuoteDriverTempEntity drivers) {
        this.drivers = drivers;
    }

    public void setTempAdd(Boolean tempAdd) {
        isTempAdd = tempAdd;
    }
}
