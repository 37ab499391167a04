/*
 * Selectable collection account that can be parceled between Android components and shown as a
 * one-line label by getDes. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order, after the CheckableItem fields handled by super, and CREATOR rebuilds
 * instances through that constructor. getDes prefers account_str and otherwise builds the label
 * from number_name, number and number_type according to the channel type.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.entity.item.VmChannelType;

public class VmGatherAccountItemEntity extends CheckableItem {

    public String gid;
    public String number_type;
    public String number;
    public String number_type_str;
    public String amount;
    public String remarks;
    public String nickname;
    public String type;
    /**
     * Private with no accessor here; in this class it is filled only by the Parcel constructor and
     * read by getDes.
     */
    private String number_name;
    public String account_str;

    public VmGatherAccountItemEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go in at the
     * same place in both methods, or every later field gets the wrong value.
     */
    protected VmGatherAccountItemEntity(Parcel in) {
        super(in);
        gid = in.readString();
        number_type = in.readString();
        number = in.readString();
        number_name = in.readString();
        amount = in.readString();
        remarks = in.readString();
        nickname = in.readString();
        type = in.readString();
        number_type_str = in.readString();
        account_str = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super writes the CheckableItem part first, which matches super(in) at the start of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(gid);
        dest.writeString(number_type);
        dest.writeString(number);
        dest.writeString(number_name);
        dest.writeString(amount);
        dest.writeString(remarks);
        dest.writeString(nickname);
        dest.writeString(type);
        dest.writeString(number_type_str);
        dest.writeString(account_str);
    }

    /**
     * Android looks for this static CREATOR field when it unparcels the class; newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<VmGatherAccountItemEntity> CREATOR = new Parcelable.Creator<VmGatherAccountItemEntity>() {
        @Override
        public VmGatherAccountItemEntity createFromParcel(Parcel in) {
            return new VmGatherAccountItemEntity(in);
        }

        @Override
        public VmGatherAccountItemEntity[] newArray(int size) {
            return new VmGatherAccountItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDes() {
        StringBuilder sb = new StringBuilder();
        // A non-empty account_str is used as it is, and all the channel logic is skipped.
        if (TextUtils.isEmpty(account_str)) { // 用account_str为主
            // number_type chooses the channel here, and the same code is later passed to
            // AccountType.getTypeByCode.
            VmChannelType channelType = VmChannelType.getTypeByCode(number_type);
            // Gives the name, two spaces and then the number. For example, number_name A and
            // number 12 give "A  12"; with number_name empty the label is two spaces followed by
            // the number.
            if (channelType == VmChannelType.CHANNEL_DRIVER) { // 司机只显示：名字 表号
                if (!TextUtils.isEmpty(number_name)) {
                    sb.append(number_name);
                }
                if (!TextUtils.isEmpty(number)) {
                    sb.append("  ");
                    sb.append(number);
                }
            } else if (channelType == VmChannelType.CHANNEL_AGENT
                    || channelType == VmChannelType.CHANNEL_COMPANY) { // 代理人和公司：名字/账户类型
                // Gives name/account type. For example, number_name A gives "A/" followed by the
                // account type's description; with number_name empty the label is the description
                // alone.
                AccountType accountType = AccountType.getTypeByCode(number_type);
                if (!TextUtils.isEmpty(number_name)) {
                    sb.append(number_name);
                    sb.append("/");
                }
                sb.append(accountType.getDes());
            }
        } else {
            sb.append(account_str);
        }
        // Any other channel, including a code that matches none of the three, yields an empty
        // string when account_str is empty.
        return sb.toString();
    }
}
