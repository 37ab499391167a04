/*
 * Arrangement status codes 0, 1 and 2 (not arranged, partly arranged, fully arranged), plus -1 as
 * a catch-all; getTypeByCode turns a stored code into a constant that carries its label.
 */
package www.lvchehui.com.carteam.entity.item;

public enum VehicleDriverAssignStatusType implements IType {
    ASSIGN_INIT(0) {
        public String getDes() {
            return "未安排";
        }
    },
    ASSIGN_ON(1) {
        public String getDes() {
            return "安排未完整";
        }
    },
    ASSIGN_OVER(2) {
        public String getDes() {
            return "安排已完整";
        }
    },
    ASSIGN_UNKNOWN(-1) {
        public String getDes() {
            return "未知安排状态";
        }
    };

    private int mType;

    VehicleDriverAssignStatusType(int type) {
        mType = type;
    }

    /**
     * Scans constants in declaration order and returns the first whose code matches, so any code
     * outside 0 to 2, e.g. 7, yields ASSIGN_UNKNOWN rather than null.
     */
    public static VehicleDriverAssignStatusType getTypeByCode(int code) {
        for (VehicleDriverAssignStatusType type : VehicleDriverAssignStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VehicleDriverAssignStatusType.ASSIGN_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();
}
