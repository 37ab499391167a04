/*
 * Holds one feedback submission in private fields, each behind a getter and setter, with images
 * kept as a single String and type defaulting to 0.
 */
package www.lvchehui.com.carteam.request;

/**
 * 反馈实体
 */

public class FeedbackParams {

    public FeedbackParams() {
    }

    private String content;
    private String images;
    private String function_category;
    private String phone;
    private String manage_gid;
    private String use_car_category;
    /**
     * type starts at 0 rather than null, so a caller that never sets it reads 0, though
     * setType(null) can still clear it.
     */
    private Integer type = 0;

    public String getContent() {
        return content;
    }

    public String getFunction_category() {
        return function_category;
    }

    public String getImages() {
        return images;
    }

    public String getManage_gid() {
        return manage_gid;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getType() {
        return type;
    }

    public String getUse_car_category() {
        return use_car_category;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFunction_category(String function_category) {
        this.function_category = function_category;
    }

    /**
     * images is one String, not a list, so whatever format the caller uses is stored and returned
     * unchanged.
     */
    public void setImages(String images) {
        this.images = images;
    }

    public void setManage_gid(String manage_gid) {
        this.manage_gid = manage_gid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUse_car_category(String use_car_category) {
        this.use_car_category = use_car_category;
    }
}
