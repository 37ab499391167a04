/*
 * Vehicle availability states coded 0 to 5: idle, not busy, busy, reserved, under repair and on
 * leave. Each state carries a label plus Android drawable and colour resource ids for its badge.
 * getTypeByCode converts a stored code into a state, and the resource getters let a view style the
 * badge from the constant alone, without branching on the code.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

import www.lvchehui.com.carteam.R;

public enum VehicleStatusType implements IType, Serializable {
    /**
     * Idle state, also the result of getTypeByCode for any code it cannot match.
     */
    STATUS_EMPTY(0) {
        public String getDes() {
            return "空闲";
        }

        public int getBgResId() {
            return R.drawable.vehicle_status_empty_bg;
        }

        public int getTextColorResId() {
            return R.color.textEmptyColor;
        }
    },
    STATUS_NOT_BUSY(1) {
        public String getDes() {
            return "不忙";
        }

        public int getBgResId() {
            return R.drawable.vehicle_status_not_busy_bg;
        }

        public int getTextColorResId() {
            return R.color.textNotBusyColor;
        }
    },
    STATUS_BUSY(2) {
        public String getDes() {
            return "繁忙";
        }

        public int getBgResId() {
            return R.drawable.vehicle_status_busy_bg;
        }

        public int getTextColorResId() {
            return R.color.textBusyColor;
        }
    },
    STATUS_RESERVE(3) {
        public String getDes() {
            return "预留";
        }

        public int getBgResId() {
            return R.drawable.vehicle_status_reserve_bg;
        }

        public int getTextColorResId() {
            return R.color.textReserveColor;
        }
    },
    STATUS_REPAIR(4) {
        public String getDes() {
            return "维修";
        }

        public int getBgResId() {
            return R.drawable.vehicle_status_repair_bg;
        }

        public int getTextColorResId() {
            return R.color.textRepairColor;
        }
    },
    STATUS_VACATE(5) {
        public String getDes() {
            return "请假";
        }

        public int getBgResId() {
            return R.drawable.vehicle_status_vacate_bg;
        }

        public int getTextColorResId() {
            return R.color.textVacateColor;
        }
    };

    private int mType;

    VehicleStatusType(int type) {
        this.mType = type;
    }

    /**
     * Linear scan in declaration order; there is no unknown constant here, so an unmatched code
     * such as 9 or -1 falls back to STATUS_EMPTY and is shown as idle.
     */
    public static VehicleStatusType getTypeByCode(int code) {
        for (VehicleStatusType type : VehicleStatusType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return VehicleStatusType.STATUS_EMPTY;
    }

    @Override
    public int getType() {
        return mType;
    }

    abstract public String getDes();

    /**
     * Drawable resource id for the badge background; each state returns its own.
     */
    abstract public int getBgResId();

    /**
     * Colour resource id for the badge text, paired with the background from getBgResId.
     */
    abstract public int getTextColorResId();
}
