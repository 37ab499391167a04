/*
 * Review state of an extra-fee sheet with codes 0 to 5 in declaration order, display text, and a
 * lookup from a code.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 大费单-审核类型
 */
public enum ExtraFundConfirmType implements IType {
    EXTRA_FUND_UN_APPROVE(0) {
        @Override
        public String getDes() {
            return "待审批";
        }
    }, EXTRA_FUND_UN_CONFIRM(1) {
        @Override
        public String getDes() {
            return "未确认";
        }
    }, EXTRA_FUND_CONFIRMED(2) {
        @Override
        public String getDes() {
            return "已确认";
        }
    }, EXTRA_FUND_REJECTED(3) {
        @Override
        public String getDes() {
            return "已驳回";
        }
    }, EXTRA_FUND_ROLLBACK(4) {
        @Override
        public String getDes() {
            return "已撤回";
        }
    }, EXTRA_FUND_SYSTEM_AUTO_CONFIRM(5) {
        @Override
        public String getDes() {
            return "系统自动确认";
        }
    };

    /**
     * Set once by the constructor; getType reports it, e.g. EXTRA_FUND_SYSTEM_AUTO_CONFIRM holds
     * 5.
     */
    private int mType;

    /**
     * Unmatched codes, e.g. 6 or -1, return EXTRA_FUND_UN_APPROVE, so after lookup they cannot be
     * told apart from a real code 0.
     */
    public static ExtraFundConfirmType getTypeByCode(int code) {
        for (ExtraFundConfirmType status : values()) {
            if (status.getType() == code) {
                return status;
            }
        }
        return EXTRA_FUND_UN_APPROVE;
    }

    @Override
    public int getType() {
        return mType;
    }


    ExtraFundConfirmType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
