/*
 * Vehicle sources coded 1 to 3: own vehicles, externally dispatched vehicles and a third dispatch
 * source, with -1 for anything else. Each constant supplies a full and a short label, a colour, an
 * icon, and solid and stroke background drawables, so a view can render a source from the constant
 * alone. getTypeByCode maps a stored code to a constant and never returns null.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

import www.lvchehui.com.carteam.R;

public enum VehicleType implements IType, Serializable {
    INNER(1) {
        public String getDes() {
            return "自有车辆";
        }

        public String getSimplifyDes() {
            return "自有";
        }

        public int getColorRes() {
            return R.color.innerHouseColor;
        }

        public int getIconRes() {
            return R.mipmap.ic_inner_house;
        }

        public int getSolidBgRes() {
            return R.drawable.inner_house_solid_bg;
        }

        public int getStrokeBgRes() {
            return R.drawable.inner_house_stroke_bg;
        }
    },
    OUTER(2) {
        public String getDes() {
            return "外调车辆";
        }

        public String getSimplifyDes() {
            return "外调";
        }

        public int getColorRes() {
            return R.color.outerHouseColor;
        }

        public int getIconRes() {
            return R.mipmap.ic_outer_house;
        }

        public int getSolidBgRes() {
            return R.drawable.outer_house_solid_bg;
        }

        public int getStrokeBgRes() {
            return R.drawable.outer_house_stroke_bg;
        }
    },
    XBC(3) {
        public String getDes() {
            return "享包车调度";
        }

        public String getSimplifyDes() {
            return "享包车";
        }

        public int getColorRes() {
            return R.color.xbcColor;
        }

        public int getIconRes() {
            return R.mipmap.ic_xbc;
        }

        public int getSolidBgRes() {
            return R.drawable.xbc_solid_bg;
        }

        public int getStrokeBgRes() {
            return R.drawable.xbc_stroke_bg;
        }
    },
    /**
     * Fallback for unmatched codes; it reuses every colour, icon and background resource of INNER,
     * so an unknown source looks like an own vehicle and differs only in its labels.
     */
    UNKNOWN(-1) {
        public String getDes() {
            return "未知车队类型";
        }

        public String getSimplifyDes() {
            return "未知";
        }

        public int getColorRes() {
            return R.color.innerHouseColor;
        }

        public int getIconRes() {
            return R.mipmap.ic_inner_house;
        }

        public int getSolidBgRes() {
            return R.drawable.inner_house_solid_bg;
        }

        public int getStrokeBgRes() {
            return R.drawable.inner_house_stroke_bg;
        }
    };

    private int mType;

    VehicleType(int type) {
        this.mType = type;
    }

    /**
     * First match in declaration order wins; a code such as 0 or 4 returns UNKNOWN, so callers can
     * use the resource getters on the result without a null check.
     */
    public static VehicleType getTypeByCode(int code) {
        for (VehicleType type : VehicleType.values()) {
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

    abstract public String getDes();

    /**
     * Shortened label that is a prefix of the getDes text, e.g. its first two characters for INNER
     * and OUTER and its first three for XBC.
     */
    abstract public String getSimplifyDes();

    abstract public int getColorRes();

    abstract public int getIconRes();

    /**
     * Resource ids for the filled background here and the outlined background below, one pair per
     * source.
     */
    abstract public int getSolidBgRes();

    abstract public int getStrokeBgRes();
}
