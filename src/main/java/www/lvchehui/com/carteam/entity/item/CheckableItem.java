/*
 * Parcelable holder of an Integer type, a description and a checked flag, so a list of choices can
 * be passed between Android components. writeToParcel and the Parcel constructor form a pair: they
 * must handle type, description and checked in the same order, or fields come back mixed up.
 */
package www.lvchehui.com.carteam.entity.item;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckableItem implements Parcelable {

    private Integer mType;
    private String mDes;
    /**
     * Starts as false when the no-argument constructor is used; the three-argument constructor
     * stores whatever it is given.
     */
    private Boolean mChecked = false;

    public CheckableItem() {
    }

    public String getDes() {
        return mDes;
    }

    public Integer getType() {
        return mType;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public void setDes(String des) {
        mDes = des;
    }

    public void setType(Integer type) {
        mType = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue writes a type marker with each boxed field, so a null Integer or Boolean
        // survives the round trip as null.
        parcel.writeValue(mType);
        parcel.writeString(mDes);
        parcel.writeValue(mChecked);
    }

    public CheckableItem(Integer type, String des, Boolean checked) {
        mType = type;
        mDes = des;
        mChecked = checked;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; changing either method
     * without the other corrupts the values.
     */
    protected CheckableItem(Parcel in) {
        mType = (Integer) in.readValue(Integer.class.getClassLoader());
        mDes = in.readString();
        mChecked = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * The Android framework uses this factory to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<CheckableItem> CREATOR = new Creator<CheckableItem>() {
        @Override
        public CheckableItem createFromParcel(Parcel in) {
            return new CheckableItem(in);
        }

        @Override
        public CheckableItem[] newArray(int size) {
            return new CheckableItem[size];
        }
    };
}
