/*
 * Private-field bean for a visit record: an app user gid, contact gid, name and phone, an SMS
 * template gid, a visit channel, and a result text and image. Each value has a plain getter and
 * setter, and nothing is validated or defaulted.
 */
package www.lvchehui.com.carteam.request;

public class SmallAppVisitParams {
    //小应用gid
    private String smallapp_users_gid;
    //联系人gid
    private String contact_gid;
    //联系人名
    private String name;
    //联系人电话
    private String phone;

    //短信模板gid
    private String sms_template_gid;
    //拜访渠道 1电话,2面谈,3邮件
    private Integer visit_channel;
    //拜访描述
    private String visit_result;
    //拜访图片
    private String visit_result_img;

    /**
     * Every getter returns exactly what its setter stored, or null if that setter was never
     * called.
     */
    public String getContact_gid() {
        return contact_gid;
    }

    public void setContact_gid(String contact_gid) {
        this.contact_gid = contact_gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The phone is free text with no format check.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmallapp_users_gid() {
        return smallapp_users_gid;
    }

    public void setSmallapp_users_gid(String smallapp_users_gid) {
        this.smallapp_users_gid = smallapp_users_gid;
    }

    public String getSms_template_gid() {
        return sms_template_gid;
    }

    public void setSms_template_gid(String sms_template_gid) {
        this.sms_template_gid = sms_template_gid;
    }

    /**
     * Integer rather than int, so null is possible and means no channel was set. Unboxing a null
     * into an int throws NullPointerException.
     */
    public Integer getVisit_channel() {
        return visit_channel;
    }

    /**
     * Accepts any Integer; the 1 to 3 codes listed on the field are not enforced.
     */
    public void setVisit_channel(Integer visit_channel) {
        this.visit_channel = visit_channel;
    }

    public String getVisit_result() {
        return visit_result;
    }

    public void setVisit_result(String visit_result) {
        this.visit_result = visit_result;
    }

    public String getVisit_result_img() {
        return visit_result_img;
    }

    /**
     * The image is held in one String, so whatever the caller supplies is stored as a single
     * value.
     */
    public void setVisit_result_img(String visit_result_img) {
        this.visit_result_img = visit_result_img;
    }
}
