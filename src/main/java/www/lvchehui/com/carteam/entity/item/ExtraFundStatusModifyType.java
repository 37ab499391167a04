/*
 * Enumerates the actions that change an extra fund's status, coded 1 to 7: approval, confirmation,
 * rejection, rollback and cancellation by the agent, finance or driver. Each constant returns its
 * label from its own getDes override and its code from getType. No constant uses code 0. No lookup
 * method is defined, so mapping a code to a constant is left to callers.
 */
package www.lvchehui.com.carteam.entity.item;

public enum ExtraFundStatusModifyType implements IType {
    /**
     * 业务员审批
     */
    EXTRA_FUND_AGENT_APPROVE(1) {
        @Override
        public String getDes() {
            return "业务员审批";
        }
    },
    /**
     * 财务确认
     */
    EXTRA_FUND_FINANCE_CONFIRM(2) {
        @Override
        public String getDes() {
            return "财务确认";
        }
    },
    /**
     * 业务员驳回
     */
    EXTRA_FUND_AGENT_REJECT(3) {
        @Override
        public String getDes() {
            return "业务员驳回";
        }
    },
    /**
     * 业务员撤回
     */
    EXTRA_FUND_AGENT_ROLLBACK(4) {
        @Override
        public String getDes() {
            return "业务员撤回";
        }
    },
    /**
     * 财务驳回
     */
    EXTRA_FUND_FINANCE_REJECT(5) {
        @Override
        public String getDes() {
            return "财务驳回";
        }
    },
    /**
     * 司机撤回
     */
    EXTRA_FUND_DRIVER_ROLLBACK(6) {
        @Override
        public String getDes() {
            return "司机撤回";
        }
    },
    /**
     * 司机取消
     */
    EXTRA_FUND_DRIVER_CANCEL(7) {
        @Override
        public String getDes() {
            return "司机取消";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    ExtraFundStatusModifyType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
