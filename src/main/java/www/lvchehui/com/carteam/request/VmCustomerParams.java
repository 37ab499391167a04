/*
 * Plain holder for customer contact, car-user and company details, with one getter and one setter
 * per field and no other logic. The boxed Integer fields stay null until set.
 */
package www.lvchehui.com.carteam.request;

public class VmCustomerParams {
    /* contact info */
    private Integer contact_type;
    private String contact_name;
    private String contact_phone;

    /* car user */
    private String car_users_name;
    private String car_users_phone;

    /**
     * Boxed like contact_type, so it reads null rather than 0 when never set.
     */
    private Integer dypls_status;

    private String company_name;
    private String group_number;
    private String impression;

    /**
     * Set separately from company_name; nothing here keeps the two consistent.
     */
    private String company_gid;

    public String getCar_users_name() {
        return car_users_name;
    }

    public String getCar_users_phone() {
        return car_users_phone;
    }

    public String getCompany_gid() {
        return company_gid;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public Integer getContact_type() {
        return contact_type;
    }

    public Integer getDypls_status() {
        return dypls_status;
    }

    public String getGroup_number() {
        return group_number;
    }

    public String getImpression() {
        return impression;
    }

    public void setCar_users_name(String car_users_name) {
        this.car_users_name = car_users_name;
    }

    public void setCar_users_phone(String car_users_phone) {
        this.car_users_phone = car_users_phone;
    }

    public void setCompany_gid(String company_gid) {
        this.company_gid = company_gid;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setContact_type(Integer contact_type) {
        this.contact_type = contact_type;
    }

    public void setDypls_status(Integer dypls_status) {
        this.dypls_status = dypls_status;
    }

    public void setGroup_number(String group_number) {
        this.group_number = group_number;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }
}
