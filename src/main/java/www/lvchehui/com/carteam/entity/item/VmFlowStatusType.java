/*
 * Statuses of a flow record: unconfirmed (0), confirmed (1) and settled (2), with -1 as the
 * fallback; getTypeByCode turns a stored code into a constant whose getDes gives the label.
 */
package www.lvchehui.com.carteam.entity.item;

public enum VmFlowStatusType implements IType {
    FLOW_STATUS_UN_CONFIRM(0) {
        public String getDes() {
            return "未确认流水";
        }
    },
    FLOW_STATUS_CONFIRMED(1) {
        public String getDes() {
            return "已确认流水";
        }
    },
    FLOW_STATUS_SETTLED(2) {
        public String getDes() {
            return "已结清流水";
        }
    },
    FLOW_STATUS_UNKNOWN(-1) {
        public String getDes() {
            return "未知流水状态";
        }
    };


    private int mType;

    VmFlowStatusType(int type) {
        mType = type;
    }

    /**
     * First match in declaration order; any code other than 0 to 2, e.g. 3, gives
     * FLOW_STATUS_UNKNOWN, so the result is never null.
     */
    public static VmFlowStatusType getTypeByCode(int code) {
        for (VmFlowStatusType type : VmFlowStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VmFlowStatusType.FLOW_STATUS_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();
}
