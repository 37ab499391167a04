/*
 * Serializable record for an outside motorcade, with its account info and money figures kept as
 * Strings. Only inpunt_money has an accessor pair; the other fields are read and written directly.
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.MotorcadeAccountInfo;

public class OuterMotorcadeItemEntity implements Serializable {
    /**
     * Java serialization of this object also writes account_info when it is non-null.
     * MotorcadeAccountInfo must then be Serializable, or writing throws NotSerializableException.
     */
    public MotorcadeAccountInfo account_info;
    public String account_number;
    public String account_type;
    public String demand_count;
    public String gid;
    public String identity_name;
    public String identity_phone;
    public String inpunt_money;
    public String motorcade_money;
    public String motorcade_name;

    public OuterMotorcadeItemEntity() {
    }

    public String getInpunt_money() {
        return this.inpunt_money;
    }

    public void setInpunt_money(String inpunt_money) {
        this.inpunt_money = inpunt_money;
    }
}
