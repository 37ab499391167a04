/*
 * Appeal reasons coded 1 to 3 (the customer's number rang many times unanswered, a probing message
 * left by a peer fleet, other reasons), with -1 as the unknown fallback.
 */
package www.lvchehui.com.carteam.entity.item;

public enum VmAppealType implements IType {
    CALL_TYPE(1) {
        public String getDes() {
            return "客户号码拨打多次无人接听";
        }
    },
    LEAVE_TYPE(2) {
        public String getDes() {
            return "同行车队试探留言";
        }
    },
    OTHER_TYPE(3) {
        public String getDes() {
            return "其它理由";
        }
    },
    TYPE_UNKNOWN(-1) {
        public String getDes() {
            return "未知申诉类型";
        }
    };

    private int mType;

    VmAppealType(int type) {
        mType = type;
    }

    /**
     * Returns the first constant whose code matches, in declaration order; 0 or 4 gives
     * TYPE_UNKNOWN and never null.
     */
    public static VmAppealType getTypeByCode(int code) {
        for (VmAppealType type : VmAppealType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VmAppealType.TYPE_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();
}
