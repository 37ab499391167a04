/*
 * Holds one withdrawal application record as public fields that callers read and write directly.
 * It implements Serializable, so a whole record can travel through Java serialization.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class WithdrawItemEntity implements Serializable {
// ------------------------------ FIELDS ------------------------------

    public String add_time;
    public String users_gid;
    public String money;
    public String account;
    public int apply_status;
    public String apply_cash_gid;
    public int apply_type;
    public int users_type;
    public String apply_serial;
    public Object card_gid;

    public int source_type;//：0：提现，用于weither模块，这个字段用来区分是车主还是业主提现
    public String car_info;
    public String demand_gid;
    public String request_order;//：用车需求编号
/* -------------------------- OTHER METHODS -------------------------- */

    @Override
    public String toString() {
        // Builds the text from the first ten fields only, so source_type, car_info, demand_gid and
        // request_order never appear in it. The int fields are quoted as well, so apply_status 2
        // prints as apply_status='2', and a null account prints as account='null'.
        return "WithdrawItemEntity{" +
                "add_time='" + add_time + '\'' +
                ", users_gid='" + users_gid + '\'' +
                ", money='" + money + '\'' +
                ", account='" + account + '\'' +
                ", apply_status='" + apply_status + '\'' +
                ", apply_cash_gid='" + apply_cash_gid + '\'' +
                ", apply_type='" + apply_type + '\'' +
                ", users_type='" + users_type + '\'' +
                ", apply_serial='" + apply_serial + '\'' +
                ", card_gid='" + card_gid + '\'' +
                '}';
    }
}
