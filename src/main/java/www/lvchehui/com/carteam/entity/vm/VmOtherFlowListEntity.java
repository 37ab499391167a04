/*
 * Serializable holder of two amount strings, a confirm status string and an int salary_status; no
 * behaviour.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

public class VmOtherFlowListEntity implements Serializable {
    public String all_money;
    public String confirm_status;
    public String other_pay_money_noconfirm;
    public int salary_status;
}
