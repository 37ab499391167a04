/*
 * Maps gender codes 0, 1 and 2 to constants that carry a salutation label and a mipmap icon id.
 * Two lookups resolve a constant from a code or from a label, and both fall back to UNKNOWN when
 * nothing matches. types() gives the choices offered for selection, which leave UNKNOWN out.
 */
package www.lvchehui.com.carteam.entity.item;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;

public enum GenderType implements IType, Serializable{
    MAN(0) {
        @Override
        public int getIconResId() {
            return R.mipmap.male;
        }

        @Override
        public String getDes() {
            return "先生";
        }
    },
    WOMAN(1) {
        @Override
        public int getIconResId() {
            return R.mipmap.female;
        }

        @Override
        public String getDes() {
            return "女士";
        }
    },
    UNKNOWN(2) {
        @Override
        public int getIconResId() {
            return R.mipmap.male;
        }

        @Override
        public String getDes() {
            return "未知";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    GenderType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    public abstract int getIconResId();

    /**
     * Compares each constant's code with the unboxed argument. A code outside 0 to 2, such as 9,
     * yields UNKNOWN rather than null.
     */
    public static GenderType getGenderTypeByCode(Integer code) {
        for (GenderType type : GenderType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Matches the label exactly through TextUtils.equals. A null or empty string, or a label not
     * listed here (for example one with an extra space), gives UNKNOWN.
     */
    public static GenderType getGenderTypeByDes(String des) {
        if (TextUtils.isEmpty(des)) {
            return UNKNOWN;
        }
        for (GenderType type : GenderType.values()) {
            if (TextUtils.equals(type.getDes(), des)) {
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns a new mutable list of MAN and WOMAN on each call, so a caller can change it without
     * affecting other callers.
     */
    public static List<GenderType> types() {
        return new ArrayList<>(Arrays.asList(GenderType.MAN, GenderType.WOMAN));
    }
}
