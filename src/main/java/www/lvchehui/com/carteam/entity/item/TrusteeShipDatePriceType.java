/*
 * Enumerates the date-based price kinds, coded 2 to 4. It offers two fixed lists of them plus a
 * lookup by code, used by the item class that builds selectable options.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Arrays;
import java.util.List;

public enum TrusteeShipDatePriceType implements IType {

    WEEKEND_PRICE(2){
        @Override
        public String getDes() {
            return "周末价格";
        }
    },
    HOLIDAY_PRICE(3){
        @Override
        public String getDes() {
            return "节假日价格";
        }
    },
    SPECIAL_TIME_PRICE(4){
        @Override
        public String getDes() {
            return "特殊时段";
        }
    };

    private int mType;

    /**
     * Full list of all three kinds, in declaration order.
     */
    public static List<TrusteeShipDatePriceType> Allitems() {
        return Arrays.asList(WEEKEND_PRICE,HOLIDAY_PRICE,SPECIAL_TIME_PRICE);
    }

    public static TrusteeShipDatePriceType getTypeByCode(int code){
        for (TrusteeShipDatePriceType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        // An unknown code, such as 1 or 5, yields WEEKEND_PRICE.
        return WEEKEND_PRICE;
    }

    @Override
    public int getType() {
        return mType;
    }

    /**
     * Shorter list that leaves out SPECIAL_TIME_PRICE, so options built from it offer only the
     * weekend and holiday prices.
     */
    public static List<TrusteeShipDatePriceType> items() {
        return Arrays.asList(WEEKEND_PRICE,HOLIDAY_PRICE);
    }

    TrusteeShipDatePriceType(int type) {
        mType = type;
    }



    @Override
    abstract public String getDes();
}
