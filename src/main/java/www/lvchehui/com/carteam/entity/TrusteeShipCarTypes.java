/*
 * A selectable car-type entry built on CheckableItem. It keeps a numeric type, a display string
 * and a list position, and it can be passed through an Android Parcel. Parcelling writes the
 * parent's state first, then type, then values, and the Parcel constructor reads them back in that
 * same order. position is not written, so an entry rebuilt from a parcel has position 0.
 */
package www.lvchehui.com.carteam.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import www.lvchehui.com.carteam.entity.item.CheckableItem;

public    class TrusteeShipCarTypes extends CheckableItem {

    public int type;
    public String values;
    public int position;



    public TrusteeShipCarTypes(int type, String values, int position) {
        this.type = type;
        this.values = values;
        this.position = position;
    }

    public TrusteeShipCarTypes() {
    }

    @Override
    public String getDes() {
     // Returns an empty string when values is null or empty, so callers never get null, even from
     // the no-argument constructor.
     return   TextUtils.isEmpty(this.values)?"":this.values;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public Integer getType() {
        // Boxes the int type into an Integer to match the overridden signature.
        return this.type;
    }

    public String getValues() {
        return values;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(String values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "TrusteeShipCarTypes{" +
                "type=" + type +
                ", values='" + values + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first, because the Parcel constructor reads super(in) before type
        // and values, and both sides must keep the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeString(this.values);
    }

    protected TrusteeShipCarTypes(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.values = in.readString();
    }

    public static final Parcelable.Creator<TrusteeShipCarTypes> CREATOR = new Parcelable.Creator<TrusteeShipCarTypes>() {
        @Override
        public TrusteeShipCarTypes createFromParcel(Parcel source) {
            return new TrusteeShipCarTypes(source);
        }

        @Override
        public TrusteeShipCarTypes[] newArray(int size) {
            return new TrusteeShipCarTypes[size];
        }
    };
}
