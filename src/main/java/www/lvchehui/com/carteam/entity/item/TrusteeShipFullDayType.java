/*
 * Enumerates two choices coded 1 and 2, each with a fixed label, plus a lookup by code and an
 * ordered list for building options.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Arrays;
import java.util.List;

public enum TrusteeShipFullDayType  implements IType {

    FULL_DAY_ONE(1){
        @Override
        public String getDes() {
            return "包车一天";
        }
    },
    FULL_DAY_MORE(2){
        @Override
        public String getDes() {
            return "包车多天";
        }
    };
    @Override
    abstract public String getDes();

    private int mType;
    /**
     * Unmatched codes, such as 0 or 3, fall back to FULL_DAY_ONE instead of null.
     */
    public static TrusteeShipFullDayType getTypeByCode(int code){
        for (TrusteeShipFullDayType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return FULL_DAY_ONE;
    }

    @Override
    public int getType() {
        return mType;
    }

    /**
     * This order sets the option order.
     */
    public static List<TrusteeShipFullDayType> items() {
        return Arrays.asList(FULL_DAY_ONE,FULL_DAY_MORE);
    }

    TrusteeShipFullDayType(int type) {
        mType = type;
    }


}
