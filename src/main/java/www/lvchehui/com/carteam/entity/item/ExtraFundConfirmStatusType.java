/*
 * Whether a published extra-fee sheet exists and, if so, its pending stage, resolved from an int
 * or a text code.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 是否存在已发布的大费
 */
public enum ExtraFundConfirmStatusType implements IType {
    /**
     * Its code 10 lies outside the 0–1 range of the other constants, and it doubles as the
     * fallback for unmatched codes.
     */
    EXTRA_FUND_UN_EXIST(10) {
        @Override
        public String getDes() {
            return "不存在";
        }
    }, EXIST_UN_APPROVE(0) {
        @Override
        public String getDes() {
            return "待审批";
        }
    }, EXIST_UN_CONFIRM(1) {
        @Override
        public String getDes() {
            return "待确认";
        }
    };

    private int mType;

    public static ExtraFundConfirmStatusType getTypeByCode(String type) {
        return getTypeByCode(NumberUtils.parseIntOrDefault(type));
    }

    @Override
    public int getType() {
        return mType;
    }

    ExtraFundConfirmStatusType(int type) {
        this.mType = type;
    }

    /**
     * Example: 0 returns EXIST_UN_APPROVE, 1 EXIST_UN_CONFIRM, and 2 or -1 match nothing and
     * return EXTRA_FUND_UN_EXIST.
     */
    public static ExtraFundConfirmStatusType getTypeByCode(int code) {
        for (ExtraFundConfirmStatusType status : values()) {
            if (status.getType() == code) {
                return status;
            }
        }
        return EXTRA_FUND_UN_EXIST;
    }

    @Override
    public abstract String getDes();
}
