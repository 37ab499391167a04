/*
 * Lists vehicle availability states with codes 0 to 5, each carrying a description and a colour
 * resource. getTypeByCode maps a stored code to a state and falls back to EMPTY.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.R;

/**
 * @apiNote
 * 车辆状态
 *
 * @see CarStatusType
 */
public enum CarStatusType implements IType {
    EMPTY(0) {
        @Override
        public int getColorResId() {
            return R.color.item_car_empty;
        }

        @Override
        public String getDes() {
            return "空闲";
        }
    },
    NOT_BUSY(1) {
        @Override
        public int getColorResId() {
            return R.color.item_car_not_busy;
        }

        @Override
        public String getDes() {
            return "不忙";
        }
    },
    BUSY(2) {
        @Override
        public int getColorResId() {
            return R.color.item_car_busy;
        }

        @Override
        public String getDes() {
            return "繁忙";
        }
    },
    RESERVE(3) {
        @Override
        public int getColorResId() {
            return R.color.item_car_reserve;
        }

        @Override
        public String getDes() {
            return "预留";
        }
    },
    REPAIR(4) {
        @Override
        public int getColorResId() {
            return R.color.item_repair;
        }

        @Override
        public String getDes() {
            return "维修";
        }
    },
    /**
     * Uses the same item_repair colour as REPAIR, so on a colour-only display the two look alike
     * and only the description separates them.
     */
    VACATE(5) {
        @Override
        public int getColorResId() {
            return R.color.item_repair;
        }

        @Override
        public String getDes() {
            return "请假";
        }
    };

    private int mType;
    CarStatusType(int code) {
        mType = code;
    }

    /**
     * Scans values() for a matching getType(), so 3 gives RESERVE. An unmatched code such as 9 or
     * -1 returns EMPTY, the same result as a real 0, so callers cannot tell a bad code from an
     * idle vehicle.
     */
    public static CarStatusType getTypeByCode(int code) {
        for (CarStatusType type: CarStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return EMPTY;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();
    /**
     * Every constant must supply a colour; a new constant without this override will not compile.
     */
    public abstract int getColorResId();
}
