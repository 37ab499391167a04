/*
 * Mutable form holder for handling a customer review visit. Each setter stores its value unchanged
 * and each getter returns it, with no checks or defaults, so every field is null until set.
 * Identifiers such as contact_gid, visit_gid and sms_template_gid are carried as String, and the
 * coded choices (type, phone_status, visit_channel, is_remind) as nullable Integer.
 */
package www.lvchehui.com.carteam.request.vm;

/**
 * 表单：客户复查处理的表单
 */
public class CustomerReviewHandleParams {
    private String contact_gid;
    private String impression;
    /**
     * This is an Integer rather than a boolean or int, so an unset flag stays null instead of
     * reading as false or 0.
     */
    private Integer is_remind;
    private String name;
    private String phone;
    /**
     * Nullable code with no range check in this class; whatever number is set is passed on as is.
     */
    private Integer phone_status;
    private String sms_template_gid;
    private Integer type;
    private Integer visit_channel;
    private String visit_gid;
    /**
     * The free-text result and its image reference are both plain String fields; any format rule
     * for visit_result_img is left to whoever fills in or sends the form.
     */
    private String visit_result;
    private String visit_result_img;

    public String getContact_gid() {
        return contact_gid;
    }

    public String getImpression() {
        return impression;
    }

    public Integer getIs_remind() {
        return is_remind;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getPhone_status() {
        return phone_status;
    }

    public String getSms_template_gid() {
        return sms_template_gid;
    }

    public Integer getType() {
        return type;
    }

    public Integer getVisit_channel() {
        return visit_channel;
    }

    public String getVisit_gid() {
        return visit_gid;
    }

    public String getVisit_result() {
        return visit_result;
    }

    public String getVisit_result_img() {
        return visit_result_img;
    }

    public void setContact_gid(String contact_gid) {
        this.contact_gid = contact_gid;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public void setIs_remind(Integer is_remind) {
        this.is_remind = is_remind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhone_status(Integer phone_status) {
        this.phone_status = phone_status;
    }

    public void setSms_template_gid(String sms_template_gid) {
        this.sms_template_gid = sms_template_gid;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVisit_channel(Integer visit_channel) {
        this.visit_channel = visit_channel;
    }

    public void setVisit_gid(String visit_gid) {
        this.visit_gid = visit_gid;
    }

    public void setVisit_result(String visit_result) {
        this.visit_result = visit_result;
    }

    public void setVisit_result_img(String visit_result_img) {
        this.visit_result_img = visit_result_img;
    }
}
