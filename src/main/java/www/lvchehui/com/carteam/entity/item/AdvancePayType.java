/*
 * Lists advance-payment modes by int code, and UNKNOWN (-1) is the fallback for unrecognised
 * codes. Constants are declared in the order 2, 1, 3, -1, so values() and ordinal() do not follow
 * the numeric codes.
 */
package www.lvchehui.com.carteam.entity.item;

public enum AdvancePayType implements IType {
    PAY_DEPOSIT_ADVANCE(2) {
        @Override
        public String getDes() {
            return "预收定金";
        }
    },
    NO_DEPOSIT (1){
        @Override
        public String getDes() {
            return "无需定金";
        }
    },
    PAY_SUM(3) {
        @Override
        public String getDes() {
            return "全额付款";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知首付款类型";
        }
    };


    private int mType;
    AdvancePayType(int type) {
        this.mType = type;
    }

    /**
     * Scans for a matching getType(), so 3 gives PAY_SUM. Any unmatched code, such as 0, gives
     * UNKNOWN, never null.
     */
    public static AdvancePayType getTypeByCode(int code) {
        for (AdvancePayType type: AdvancePayType.values()) {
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

    @Override
    public abstract String getDes();

    /**
     * Compares enum identity, so a null argument simply returns false.
     */
    public static boolean isPayDepositAdvance(AdvancePayType type) {
        return type == PAY_DEPOSIT_ADVANCE;
    }
}
