/*
 * Mutable holder for an in-house driver's details, including an emergency contact. It is filled
 * through the setters and read through the getters, with no checks, and every field starts as
 * null.
 */
package www.lvchehui.com.carteam.request.vm;

public class InnerDriverParams {
    /**
     * Stored as plain text with no format check.
     */
    private String driving_licence_number;
    private String emergent_name;
    private String emergent_phone;
    private String phone;
    /**
     * Nullable Integer code; the class gives the number no range or meaning.
     */
    private Integer sex;
    private String true_name;
    /**
     * This is a boxed Long, so an unset working time stays null; the class does not fix its unit.
     */
    private Long working_time;

    public String getDriving_licence_number() {
        return driving_licence_number;
    }

    public String getEmergent_name() {
        return emergent_name;
    }

    public String getEmergent_phone() {
        return emergent_phone;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public Long getWorking_time() {
        return working_time;
    }

    public void setDriving_licence_number(String driving_licence_number) {
        this.driving_licence_number = driving_licence_number;
    }

    public void setEmergent_name(String emergent_name) {
        this.emergent_name = emergent_name;
    }

    public void setEmergent_phone(String emergent_phone) {
        this.emergent_phone = emergent_phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setWorking_time(Long working_time) {
        this.working_time = working_time;
    }
}
