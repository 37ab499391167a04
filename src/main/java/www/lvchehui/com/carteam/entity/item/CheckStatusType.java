/*
 * Lists review states with codes 0 to 2, each with a fixed description, and getTypeByCode maps a
 * stored code back to a state.
 */
package www.lvchehui.com.carteam.entity.item;

public enum CheckStatusType implements IType {
    WAIT_CHECK(0) {
        @Override
        public String getDes() {
            return "待审核";
        }
    },
    CHECK_PASSED(1) {
        @Override
        public String getDes() {
            return "审核通过";
        }
    },
    CHECK_NOT_PASSED(2) {
        @Override
        public String getDes() {
            return "审核未通过";
        }
    };

    private int mType;
    CheckStatusType(int type) {
        mType = type;
    }

    /**
     * Any unmatched code, such as 3 or -1, falls back to WAIT_CHECK, the same result as a real 0.
     */
    public static CheckStatusType getTypeByCode(int code) {
        for (CheckStatusType type: CheckStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return WAIT_CHECK;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
}
