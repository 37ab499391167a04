/*
 * Lists the filters for extra-fund records. Each constant pairs an integer code from 0 to 8 with a
 * Chinese label, and getDes returns that label through the constant's own override. The
 * constructor stores the code that getType exposes, which is how every constant meets the IType
 * contract. There is no lookup by code here, so callers map codes to constants themselves.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum ExtraFundFilterType implements IType, Serializable{
    EXTRA_FUND_FILTER_UN_APPROVE(0) {
        @Override
        public String getDes() {
            return "未审批";
        }
    },
    EXTRA_FUND_FILTER_UN_CONFIRM(1) {
        @Override
        public String getDes() {
            return "未确认";
        }
    },
    EXTRA_FUND_FILTER_CONFIRMED(2) {
        @Override
        public String getDes() {
            return "已确认";
        }
    },
    EXTRA_FUND_FILTER_REJECT(3) {
        @Override
        public String getDes() {
            return "已驳回/撤回";
        }
    },
    EXTRA_FUND_FILTER_ALL(4) {
        @Override
        public String getDes() {
            return "全部";
        }
    },
    /**
     * Codes 0 and 5 carry the same label, so getDes alone cannot tell EXTRA_FUND_FILTER_UN_APPROVE
     * from EXTRA_FUND_FILTER_UN_APPROVE_DRIVER; compare getType instead.
     */
    EXTRA_FUND_FILTER_UN_APPROVE_DRIVER(5) {
        @Override
        public String getDes() {
            return "未审批";
        }
    },
    EXTRA_FUND_FILTER_APPROVED_DRIVER(6) {
        @Override
        public String getDes() {
            return "已审批";
        }
    },
    EXTRA_FUND_FILTER_CANCELLED_DRIVER(7) {
        @Override
        public String getDes() {
            return "已取消";
        }
    },
    EXTRA_FUND_FILTER_UN_APPROVE_AND_UN_CONFIRM(8) {
        @Override
        public String getDes() {
            return "未审批+未确认";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    ExtraFundFilterType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
