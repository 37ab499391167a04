/*
 * Account kinds for payouts (bank card, two payment services and other), each with a numeric code
 * and a short string code. The overloaded getTypeByCode turns either code back into a constant,
 * and both overloads return FLOW_UNKNOWN instead of null when nothing matches. valuesCustom gives
 * the selectable kinds without that fallback.
 */
package www.lvchehui.com.carteam.entity.item;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public enum VmAccountType implements IType {
    BANK(0) {
        public String getDes() {
            return "银行卡";
        }

        @Override
        public String getTypeCode() {
            return "bank";
        }
    },
    ALI(1) {
        public String getDes() {
            return "支付宝";
        }

        @Override
        public String getTypeCode() {
            return "ali";
        }
    },
    WEIXIN(2) {
        public String getDes() {
            return "微信";
        }

        @Override
        public String getTypeCode() {
            return "wx";
        }
    },
    OTHER(3) {
        public String getDes() {
            return "其他";
        }

        @Override
        public String getTypeCode() {
            return "other";
        }
    },
    /**
     * Catch-all for unmatched codes; its empty string code means the string lookup only returns it
     * from the early empty check or after the loop.
     */
    FLOW_UNKNOWN(-1) {
        public String getDes() {
            return "未知类型";
        }

        @Override
        public String getTypeCode() {
            return "";
        }
    };

    private int mType;

    VmAccountType(int type) {
        mType = type;
    }

    /**
     * Null or empty input returns FLOW_UNKNOWN at once; otherwise codes are compared
     * case-sensitively, so "wx" gives WEIXIN while "WX" falls through to FLOW_UNKNOWN.
     */
    public static VmAccountType getTypeByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return VmAccountType.FLOW_UNKNOWN;
        }
        for (VmAccountType type : VmAccountType.values()) {
            if (TextUtils.equals(type.getTypeCode(), code)) {
                return type;
            }
        }
        return VmAccountType.FLOW_UNKNOWN;
    }

    /**
     * Numeric lookup by first match in declaration order: 3 gives OTHER, and any value other than
     * 0 to 3 gives FLOW_UNKNOWN.
     */
    public static VmAccountType getTypeByCode(int code) {
        for (VmAccountType type : VmAccountType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VmAccountType.FLOW_UNKNOWN;
    }

    /**
     * Returns the four real kinds in display order and leaves out FLOW_UNKNOWN; the list comes
     * from Arrays.asList, so it is fixed-size and add or remove throws.
     */
    public static List<VmAccountType> valuesCustom() {
        return Arrays.asList(new VmAccountType[]{BANK, ALI, WEIXIN, OTHER});
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();

    public abstract String getTypeCode();
}
