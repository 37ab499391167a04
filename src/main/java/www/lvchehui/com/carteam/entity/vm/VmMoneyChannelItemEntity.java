/*
 * Selectable money channel with a type and a values string. It is parceled with the same
 * super-first pattern as the gather account entity, and getDes shows values, or an empty string
 * when values is null or empty.
 */
package www.lvchehui.com.carteam.entity.vm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import www.lvchehui.com.carteam.entity.item.CheckableItem;

public class VmMoneyChannelItemEntity extends CheckableItem {

    public String type;
    public String values;

    public VmMoneyChannelItemEntity() {
    }

    /**
     * Reads type and then values, the order writeToParcel writes them after the CheckableItem
     * part.
     */
    protected VmMoneyChannelItemEntity(Parcel in) {
        super(in);
        type = in.readString();
        values = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(values);
    }

    public static final Parcelable.Creator<VmMoneyChannelItemEntity> CREATOR = new Parcelable.Creator<VmMoneyChannelItemEntity>() {
        @Override
        public VmMoneyChannelItemEntity createFromParcel(Parcel in) {
            return new VmMoneyChannelItemEntity(in);
        }

        @Override
        public VmMoneyChannelItemEntity[] newArray(int size) {
            return new VmMoneyChannelItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDes() {
        StringBuilder sb = new StringBuilder();
        // Appending "" keeps the label empty for a null values, instead of StringBuilder adding
        // the text "null".
        if (TextUtils.isEmpty(values)) {
            sb.append("");
        } else {
            sb.append(values);
        }
        return sb.toString();
    }
}
