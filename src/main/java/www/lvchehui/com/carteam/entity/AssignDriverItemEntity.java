/*
 * Serializable driver entry for an assignment picker, exposing phone, status, name and sex through
 * getters, plus a selection flag that the caller sets.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;

public class AssignDriverItemEntity implements Serializable {

    /**
     * status : 0
     * sex : 1
     */

    private String phone;
    private String status;
    private String true_name;
    private int sex;


    //自定义属性
    private Boolean isSelect;

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getTrue_name() {
        return true_name;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Null until setSelect runs; unboxing it into a boolean before that throws
     * NullPointerException.
     */
    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "AssignDriverItemEntity{" +
                "true_name='" + true_name + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", status='" + status + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
