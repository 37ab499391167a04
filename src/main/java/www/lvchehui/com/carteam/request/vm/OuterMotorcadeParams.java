package www.lvchehui.com.carteam.request.vm;

/**
 * Plain holder of six strings with no toMap and no checks. Each stays null until set. The phone is
 * kept as text, so leading zeros and symbols are kept as they are.
 */
public class OuterMotorcadeParams {
    private String address;
    private String identity_name;
    private String identity_phone;
    private String media_channels;
    private String motorcade_name;
    private String remark;

    public String getAddress() {
        return address;
    }

    public String getIdentity_name() {
        return identity_name;
    }

    public String getIdentity_phone() {
        return identity_phone;
    }

    public String getMedia_channels() {
        return media_channels;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdentity_name(String identity_name) {
        this.identity_name = identity_name;
    }

    public void setIdentity_phone(String identity_phone) {
        this.identity_phone = identity_phone;
    }

    public void setMedia_channels(String media_channels) {
        this.media_channels = media_channels;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
