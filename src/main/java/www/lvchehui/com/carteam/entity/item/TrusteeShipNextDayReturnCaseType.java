/*
 * Enumerates two plan choices coded 1 and 2, each with a fixed label, with a lookup by code and an
 * ordered list for building options.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Arrays;
import java.util.List;

public enum TrusteeShipNextDayReturnCaseType implements IType {


    NEXT_ONE(1) {
        @Override
        public String getDes() {
            return "方案一";
        }
    },
    NEXT_TWO(2) {
        @Override
        public String getDes() {
            return "方案二";
        }
    };


    private int mType;
    /**
     * A code with no match, for example 3, yields NEXT_ONE rather than null.
     */
    public static TrusteeShipNextDayReturnCaseType getTypeByCode(int code){
        for (TrusteeShipNextDayReturnCaseType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return NEXT_ONE;
    }

    /**
     * List order NEXT_ONE then NEXT_TWO sets the option order.
     */
    public static List<TrusteeShipNextDayReturnCaseType> items() {
        return Arrays.asList(NEXT_ONE,NEXT_TWO);
    }

    @Override
    public int getType() {
        return mType;
    }
    TrusteeShipNextDayReturnCaseType(int type) {
        mType = type;
    }

    @Override
    abstract public String getDes();
}
