/*
 * Names what a payment is for: a deposit coded 1000, then a balance and three period payments
 * coded 1001 to 1004. Codes resolve from an int or a string, and isAfterAdvance tells payments
 * made after the deposit apart by comparing codes.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

import www.lvchehui.com.carteam.tools.NumberUtils;

public enum PayForType implements IType, Serializable {

    DEPOSIT(1000){

        @Override
        public String getDes() {
            return "预付款";
        }
    },

    BALANCE(1001){

        @Override
        public String getDes() {
            return "尾款";
        }
    },

    /**
     * Shares the BALANCE label, so only the codes tell the period payments apart.
     */
    FIRST_PERIOD(1002){
        @Override
        public String getDes() {
            return "尾款";
        }
    },

    INTER_PERIOD(1003){
        @Override
        public String getDes() {
            return "尾款";
        }
    },

    LAST_PERIOD(1004){
        @Override
        public String getDes() {
            return "尾款";
        }
    },

    UNKNOWN(-1){
        @Override
        public String getDes() {
            return "未知支付类型";
        }
    };


    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    PayForType(int type){
        this.mType = type;
    }

    public abstract String getDes();

    /**
     * Parses the string with NumberUtils.parseIntOrDefault, then matches it as an int. What an
     * unparsable string resolves to depends on that helper's default: UNKNOWN, unless the default
     * is a listed code.
     */
    public static PayForType getTypeByCode(String code){
        return getTypeByCode(NumberUtils.parseIntOrDefault(code));
    }

    public static PayForType getTypeByCode(int code){
        PayForType[] payForTypes = PayForType.values();
        for (PayForType type : payForTypes){
            if (type.getType() == code){
                return type;
            }
        }
        return UNKNOWN;
    }

    /**
     * Compares the code with 1000. BALANCE and the three period codes (1001 to 1004) give true;
     * DEPOSIT and UNKNOWN (-1) give false. A null type throws NullPointerException.
     */
    public static boolean isAfterAdvance(PayForType type){
        return type.getType() > DEPOSIT.getType();
    }
}
