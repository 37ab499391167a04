/*
 * Serializable driver attached to a quotation, with name, phone, backup phone and sex kept as a
 * String.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class QuotationDriverEntity implements Serializable {
    public String quotation_gid;//	报价GID
    public String drivers_gid;//	司机GID
    public String phone_backup;//	备用号码
    public String true_name;//	姓名
    public String sex;
    public String phone;//	手机号
}
