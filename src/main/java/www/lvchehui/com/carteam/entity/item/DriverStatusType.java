/*
 * Driver availability with codes 0 to 3; each constant carries display text plus a background
 * drawable and a text colour resource, so a status badge can be styled from the constant alone.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

import www.lvchehui.com.carteam.R;

/**
 * 司机状态
 */
public enum DriverStatusType implements IType, Serializable {
    /**
     * Also the fallback for unrecognised codes, so such a value is displayed with this constant's
     * text and green styling.
     */
    STATUS_EMPTY(0) {
        @Override
        public String getDes() {
            return "空闲";
        }

        @Override
        public int getBgResId() {
            return R.drawable.rounded_green_bg;
        }

        @Override
        public int getTextColorResId() {
            return R.color.green;
        }
    }, STATUS_NOT_BUSY(1) {
        @Override
        public String getDes() {
            return "不忙";
        }

        @Override
        public int getBgResId() {
            return R.drawable.rounded_yellow_bg;
        }

        @Override
        public int getTextColorResId() {
            return R.color.yellow;
        }
    }, STATUS_BUSY(2) {
        @Override
        public String getDes() {
            return "繁忙";
        }

        @Override
        public int getBgResId() {
            return R.drawable.rounded_red_bg;
        }

        @Override
        public int getTextColorResId() {
            return R.color.red;
        }
    }, STATUS_VACATE(3) {
        @Override
        public String getDes() {
            return "请假";
        }

        @Override
        public int getBgResId() {
            return R.drawable.rounded_gray_bg;
        }

        @Override
        public int getTextColorResId() {
            return R.color.gray;
        }
    };

    private int mType;

    /**
     * Example: code 2 returns STATUS_BUSY, which pairs the red background with the red colour;
     * code 7 matches nothing and returns STATUS_EMPTY.
     */
    public static DriverStatusType getTypeByCode(int code) {
        for (DriverStatusType status : values()) {
            if (status.getType() == code) {
                return status;
            }
        }
        return STATUS_EMPTY;
    }

    @Override
    public int getType() {
        return mType;
    }

    DriverStatusType(int type) {
        this.mType = type;
    }

    /**
     * Background and colour are separate abstract methods, so a new constant must supply both or
     * it will not compile.
     */
    public abstract int getBgResId();

    @Override
    public abstract String getDes();

    public abstract int getTextColorResId();
}
