/*
 * Debt state with codes 1 to 3 plus UNKNOWN at -1, display text, and a lookup from a code.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

/**
 * 欠款类型
 */
public enum DebtType implements IType, Serializable {
    BALANCE(1) {
        @Override
        public String getDes() {
            return "余额";
        }
    }, OWE_BALANCE(2) {
        @Override
        public String getDes() {
            return "欠余额";
        }
    }, OWE_SECURITY_DEPOSIT(3) {
        @Override
        public String getDes() {
            return "欠质保金";
        }
    }, UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "";
        }
    };
    /**
     * Assigned once by the constructor and returned by getType.
     */
    private int mType;

    /**
     * Returns the constant whose code matches; anything else, such as 0 or 4, gives UNKNOWN, so
     * the result is never null.
     */
    public static DebtType getTypeByCode(int code) {
        for (DebtType type : values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    DebtType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
