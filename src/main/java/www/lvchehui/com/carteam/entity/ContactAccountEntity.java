package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class ContactAccountEntity implements Serializable {
    /**
     * This is a string, so compare with "1" or "2", not with ints.
     */
    public String number_type;// string 账号类型 1 对公 2 对私
    public String number;// string 账号
    public String number_name;// string 账号名称
    public String bank_name;// string 开户行

}
