/*
 * Groups an unpaid total, a per-day table of string rows and an unline_pay record; no_paid_money
 * is a boxed Double, so it reads as null rather than 0 when absent.
 */
package www.lvchehui.com.carteam.entity.offlineBooking;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.OrderItemMoneyOfflineEntity;

public class MoneyInfoEntity implements Serializable{

    /**
     * day_detail : []
     * no_paid_money : 174
     */

    private Double no_paid_money;
    public List<List<String>> day_detail;
    public OrderItemMoneyOfflineEntity unline_pay;

    public List<List<String>> getDay_detail() {
        return day_detail;
    }

    public Double getNo_paid_money() {
        return no_paid_money;
    }

    public void setDay_detail(List<List<String>> day_detail) {
        this.day_detail = day_detail;
    }
}
