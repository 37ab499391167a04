/*
 * Lists appeal review states with codes 1 to 3 and UNKNOWN at -1 as the fallback, each with a
 * description. Because the codes start at 1, code 0 is not a valid state here.
 */
package www.lvchehui.com.carteam.entity.item;

public enum CluesAppealCheckStatusType implements IType {
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知";
        }
    },
    WAIT_CHECK(1) {
        @Override
        public String getDes() {
            return "待审核";
        }
    },
    CHECK_PASS(2) {
        @Override
        public String getDes() {
            return "审核通过";
        }
    },
    REJECT(3) {
        @Override
        public String getDes() {
            return "驳回";
        }
    };

    private int mType;
    CluesAppealCheckStatusType(int type) {
        mType = type;
    }

    /**
     * Returns the constant whose getType() matches, so 2 gives CHECK_PASS. Code 0 or any other
     * unmatched value gives UNKNOWN.
     */
    public static CluesAppealCheckStatusType getTypeByCode(int code) {
        for (CluesAppealCheckStatusType type: CluesAppealCheckStatusType.values()) {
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
}
