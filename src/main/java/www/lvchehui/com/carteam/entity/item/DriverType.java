/*
 * Whether a driver is internal or external, with codes 1 and 2, display text, and a background
 * drawable for a tag.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

import www.lvchehui.com.carteam.R;

/**
 * 司机类型
 */
public enum DriverType implements IType, Serializable {
    DRIVER_INNER(1) {
        @Override
        public String getDes() {
            return "内部";
        }

        @Override
        public int getBgResId() {
            return R.drawable.rounded_blue_bg;
        }
    }, DRIVER_OUTER(2) {
        @Override
        public String getDes() {
            return "外部";
        }

        @Override
        public int getBgResId() {
            return R.drawable.rounded_orange_bg;
        }
    }, UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知类型";
        }

        // UNKNOWN reuses the same blue background as DRIVER_INNER, so only its text tells them
        // apart.
        @Override
        public int getBgResId() {
            return R.drawable.rounded_blue_bg;
        }
    };
    private int mType;

    /**
     * Unmatched codes, including 0, return UNKNOWN rather than null.
     */
    public static DriverType getTypeByCode(int code) {
        for (DriverType type : values()) {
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

    DriverType(int type) {
        this.mType = type;
    }

    /**
     * Abstract so every constant, UNKNOWN included, must name its own background.
     */
    public abstract int getBgResId();

    @Override
    public abstract String getDes();
}
