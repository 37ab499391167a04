/*
 * Message template record that Android can pass between components as a Parcelable. writeToParcel
 * and the Parcel constructor hand the fields over positionally, because a Parcel stores values in
 * sequence without names. The two methods must therefore list the fields in the same order and
 * with the same read/write kinds. The mIsSelected flag is carried across too, so a copy keeps its
 * selection state.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageTemplateItemEntity implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances. createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<MessageTemplateItemEntity> CREATOR = new Creator() {
        public MessageTemplateItemEntity createFromParcel(Parcel parcel) {
            return new MessageTemplateItemEntity(parcel);
        }

        public MessageTemplateItemEntity[] newArray(int size) {
            return new MessageTemplateItemEntity[size];
        }
    };
    private int add_time;
    private String check_reason;
    private int check_status;
    private String check_status_name;
    private String content;
    private int create_user;
    private String gid;
    private String identity_users_gid;
    private String remark;
    private String status;
    private int templateId;
    private String title;
    private int type;
    private int update_time;
    private int update_user;
    private String users_gid;
    private String users_name;
    /**
     * Boxed selection flag, defaulting to false. Because it is a Boolean it can be null after
     * setSelected(null) or after reading a null from a Parcel.
     */
    private Boolean mIsSelected;
    public MessageTemplateItemEntity() {
        this.mIsSelected = Boolean.valueOf(false);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Swapping the remark and
     * status reads would not fail: both are strings, so status would silently receive the remark
     * text and the other way round. Adding a field means adding it at the same position in both
     * methods.
     */
    protected MessageTemplateItemEntity(Parcel parcel) {
        // This default is overwritten by the readValue at the end. It only matters if this
        // constructor is changed to stop reading the flag.
        this.mIsSelected = Boolean.valueOf(false);
        this.gid = parcel.readString();
        this.add_time = parcel.readInt();
        this.update_time = parcel.readInt();
        this.create_user = parcel.readInt();
        this.update_user = parcel.readInt();
        this.status = parcel.readString();
        this.remark = parcel.readString();
        this.identity_users_gid = parcel.readString();
        this.users_gid = parcel.readString();
        this.check_status = parcel.readInt();
        this.check_reason = parcel.readString();
        this.content = parcel.readString();
        this.templateId = parcel.readInt();
        this.type = parcel.readInt();
        this.users_name = parcel.readString();
        this.check_status_name = parcel.readString();
        this.title = parcel.readString();
        // readValue returns whatever writeValue stored, including null. The cast assumes the
        // matching write put a Boolean or null at this position.
        this.mIsSelected = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    public int getAdd_time() {
        return this.add_time;
    }

    public String getCheck_reason() {
        return this.check_reason;
    }

    public int getCheck_status() {
        return this.check_status;
    }

    public String getCheck_status_name() {
        return this.check_status_name;
    }

    public String getContent() {
        return this.content;
    }

    public int getCreate_user() {
        return this.create_user;
    }

    public String getGid() {
        return this.gid;
    }

    public String getIdentity_users_gid() {
        return this.identity_users_gid;
    }

    public String getRemark() {
        return this.remark;
    }

    public Boolean getSelected() {
        return this.mIsSelected;
    }

    public String getStatus() {
        return this.status;
    }

    public int getTemplateId() {
        return this.templateId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public int getUpdate_time() {
        return this.update_time;
    }

    public int getUpdate_user() {
        return this.update_user;
    }

    public String getUsers_gid() {
        return this.users_gid;
    }

    public String getUsers_name() {
        return this.users_name;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setCheck_status_name(String check_status_name) {
        this.check_status_name = check_status_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_user(int create_user) {
        this.create_user = create_user;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setIdentity_users_gid(String identity_users_gid) {
        this.identity_users_gid = identity_users_gid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(Boolean selected) {
        this.mIsSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public void setUpdate_user(int update_user) {
        this.update_user = update_user;
    }

    public void setUsers_gid(String users_gid) {
        this.users_gid = users_gid;
    }

    public void setUsers_name(String users_name) {
        this.users_name = users_name;
    }

    /**
     * The write order here defines the layout that the Parcel constructor reads back. The ints
     * (add_time, update_time, create_user, update_user, check_status, templateId, type) go through
     * writeInt and the strings through writeString.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.gid);
        parcel.writeInt(this.add_time);
        parcel.writeInt(this.update_time);
        parcel.writeInt(this.create_user);
        parcel.writeInt(this.update_user);
        parcel.writeString(this.status);
        parcel.writeString(this.remark);
        parcel.writeString(this.identity_users_gid);
        parcel.writeString(this.users_gid);
        parcel.writeInt(this.check_status);
        parcel.writeString(this.check_reason);
        parcel.writeString(this.content);
        parcel.writeInt(this.templateId);
        parcel.writeInt(this.type);
        parcel.writeString(this.users_name);
        parcel.writeString(this.check_status_name);
        parcel.writeString(this.title);
        // writeValue is used for the Boolean rather than a primitive write, because it also
        // records null and the type. That is why the reader uses readValue, not a primitive read.
        parcel.writeValue(this.mIsSelected);
    }
}
