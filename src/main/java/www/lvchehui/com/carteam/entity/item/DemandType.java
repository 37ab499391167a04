/*
 * Origin of a vehicle demand or order, each constant pairing a code, display text and an icon
 * drawable resource; codes can arrive either as an int or as text.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 用车需求类型
 */
public enum DemandType implements IType {
    NORMAL_CUSTOMER(0) {
        @Override
        public String getDes() {
            return "实时报价订单";
        }

        // TRAVEL_AGENCY and COLLEAGUE_ORDER share one icon, while NORMAL_CUSTOMER and UNKNOWN
        // share the other.
        @Override
        public int getIconRes() {
            return R.mipmap.icon_normal_order;
        }
    }, TRAVEL_AGENCY(1) {
        @Override
        public String getDes() {
            return "旅行社派单";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_travel_order;
        }
    }, COLLEAGUE_ORDER(2) {
        @Override
        public String getDes() {
            return "同行调度";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_travel_order;
        }
    }, UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知订单网站来源";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_normal_order;
        }

    };
    private int mType;

    /**
     * Parses the text with NumberUtils.parseIntOrDefault, then delegates to the int overload, so
     * whatever number it yields is resolved the same way.
     */
    public static DemandType getTypeByCode(String code) {
        return getTypeByCode(NumberUtils.parseIntOrDefault(code));
    }

    @Override
    public int getType() {
        return mType;
    }

    DemandType(int type) {
        this.mType = type;
    }

    /**
     * Linear scan; a code with no constant, e.g. 3, returns UNKNOWN.
     */
    public static DemandType getTypeByCode(int code) {
        for (DemandType demandType : values()) {
            if (demandType.getType() == code) {
                return demandType;
            }
        }
        return UNKNOWN;
    }

    @Override
    public abstract String getDes();

    public abstract int getIconRes();
}
