/*
 * Lists fee-change adjustment states with int codes 0 to 2, each with a fixed description, and
 * getTypeByCode turns a stored code back into a constant.
 */
package www.lvchehui.com.carteam.entity.item;

public enum AdjustStatusType implements IType {
    INIT(0) {
        @Override
        public String getDes() {
            return "初始化";
        }
    },
    AGREE(1) {
        @Override
        public String getDes() {
            return "费用变更已同意";
        }
    },
    REJECT(2) {
        @Override
        public String getDes() {
            return "费用变更已拒绝";
        }
    };

    private int mType;
    AdjustStatusType(int type) {
        mType = type;
    }

    /**
     * Scans values() and compares each getType() with the code. A code outside 0 to 2, such as 5,
     * falls back to INIT and never to null, so it reads the same as a real 0.
     */
    public static AdjustStatusType getTypeByCode(int code) {
        for (AdjustStatusType type: AdjustStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return INIT;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}
