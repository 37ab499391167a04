/*
 * Defines settlement methods, each with an int code and a display description. getTypeByCode
 * resolves an int code to a constant, with SETTLE_UNKNOWN as the fallback. valuesOnly gives the
 * cash-only subset that VmSettleTypeItem.itemsOnly uses.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Arrays;
import java.util.List;

public enum VmSettleType implements IType {
    /**
     * Credit is declared before cash even though its code is higher (1 against 0). values(), and
     * therefore VmSettleTypeItem.items, list credit first.
     */
    SETTLE_CREDIT(0x01) {
        @Override
        public String getDes() {
            return "挂账";
        }
    },
    SETTLE_CASH(0x00) {
        @Override
        public String getDes() {
            return "现结";
        }
    },
    SETTLE_UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知支付方式（结算类型）";
        }

    };

    private int mType;


    /**
     * Linear search by code. For example, 0 gives SETTLE_CASH and 2 gives SETTLE_UNKNOWN.
     */
    public static VmSettleType getTypeByCode(int code) {
        VmSettleType[] values = values();
        for (VmSettleType value : values) {
            if(value.getType() == code){
                return value;
            }
        }
        return SETTLE_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    VmSettleType(int type) {
        mType = type;
    }

    /**
     * 支付描述
     */
    public abstract String getDes();


    /**
     * Returns a fixed-size list holding only SETTLE_CASH, built from a new array on each call.
     */
    public static List<VmSettleType> valuesOnly() {
        VmSettleType[] types = new VmSettleType[]{SETTLE_CASH};
        return Arrays.asList(types);
    }
}
