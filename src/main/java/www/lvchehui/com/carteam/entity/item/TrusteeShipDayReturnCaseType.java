/*
 * Enumerates three plan choices coded 1 to 3, each with a fixed label, together with a lookup by
 * code and an ordered list used to build options.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Arrays;
import java.util.List;

public enum TrusteeShipDayReturnCaseType implements IType {

    ONE(1) {
        @Override
        public String getDes() {
            return "方案一";
        }
    },
    TWO(2) {
        @Override
        public String getDes() {
            return "方案二";
        }
    },
    THREE(3) {
        @Override
        public String getDes() {
            return "方案三";
        }
    };
    private int mType;
    /**
     * Returns the constant whose code matches; an unmatched code such as 0 falls back to ONE.
     */
    public static TrusteeShipDayReturnCaseType getTypeByCode(int code){
        for (TrusteeShipDayReturnCaseType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return ONE;
    }

    /**
     * Fixed order ONE, TWO, THREE; the option list follows this order.
     */
    public static List<TrusteeShipDayReturnCaseType> items() {
        return Arrays.asList(ONE,TWO,THREE);
    }

    @Override
    public int getType() {
        return mType;
    }
    TrusteeShipDayReturnCaseType(int type) {
        mType = type;
    }

    @Override
    abstract public String getDes();
}
