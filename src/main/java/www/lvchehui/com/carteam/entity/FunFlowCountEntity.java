/*
 * Holds account balance figures, the identity account and status, and a list of TotalEntity
 * totals.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 不同界面的usertype会引起数据的不同，需要注意
 */

public class FunFlowCountEntity implements Serializable{
    public int alias_type;
    public String identity_account;
    public String amount;
    public List<TotalEntity> total;
    public int identity_status;

    /**当前可提现余额*/
    public Double allowapp;
    /**已提现总额*/
    public String alreadyapp;
    /**累计金额*/
    public String cash_quota;
    /**未到期订单金额*/
    public String unexpire;

    /**
     * Prints identity_account, amount and total only. The balance fields, alias_type and
     * identity_status do not show.
     */
    @Override
    public String toString() {
        return "FunFlowCountEntity{" +
                "identity_account=" + identity_account +
                ", amount='" + amount + '\'' +
                ", total=" + total +
                '}';
    }
}
