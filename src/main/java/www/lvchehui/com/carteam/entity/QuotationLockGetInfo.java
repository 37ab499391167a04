/*
 * Serializable holder for a single long unlock_time value of a quotation lock.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuotationLockGetInfo implements Serializable {

    public long unlock_time;
}
