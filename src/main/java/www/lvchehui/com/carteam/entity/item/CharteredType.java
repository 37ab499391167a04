/*
 * Lists charter and order-source types by int code (1, 2, 3, 5, 6, and UNKNOWN at -1), each with a
 * description and an icon resource. getTypeByCode turns a code into a constant. isRealTime and
 * isUniversal test a raw int directly against one constant's code, so callers need not convert
 * first.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

import www.lvchehui.com.carteam.R;

/**
 * @apiNote
 * 包车类型
 *
 * @see CharteredType
 */
public enum  CharteredType implements IType, Serializable {
    REAL_TIME(1) {
        @Override
        public String getDes() {
            return "客户下单";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.item_order_customer_order;
        }
    },
    ROUTE(2) {
        @Override
        public String getDes() {
            return "线路包车";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.item_order_line;
        }
    },
    UNIVERSAL(3) {
        @Override
        public String getDes() {
            return "任性包车";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.item_order_anyhow;
        }
    },
    OFFLINE(5) {
        @Override
        public String getDes() {
            return "平台调度派单";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.item_order_xianxiapaidan;
        }
    },
    /**
     * Uses the same icon as OFFLINE, so only the description tells these two apart on screen.
     */
    PEER(6) {
        @Override
        public String getDes() {
            return "同行派单";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.item_order_xianxiapaidan;
        }
    },
    /**
     * Uses the REAL_TIME icon as its fallback image.
     */
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知包车类型";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.item_order_customer_order;
        }
    };

    private int mType;
    CharteredType(int type) {
        mType = type;
    }

    /**
     * Returns the first constant whose code matches. Code 4 is unassigned, so 4 gives UNKNOWN, as
     * does any other unmatched value; null is never returned.
     */
    public static CharteredType getTypeByCode(int code) {
        for (CharteredType type: CharteredType.values()) {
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

    public abstract int getIconRes();

    /**
     * Compares the raw code with REAL_TIME's code, so 1 returns true and -1 returns false.
     */
    public static boolean isRealTime(int type) {
        return type == REAL_TIME.getType();
    }

    /**
     * True only for code 3.
     */
    public static boolean isUniversal(int type){
        return type == UNIVERSAL.getType();
    }

}
