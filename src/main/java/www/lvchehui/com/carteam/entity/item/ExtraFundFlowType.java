/*
 * Models the direction of an extra-fund flow: income has code 0 and expense has code 1. Each
 * constant gives a label and a mipmap icon resource id through its own overrides. getTypeByCode
 * turns a stored code back into a constant.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.R;

public enum ExtraFundFlowType implements IType {
    FLOW_INPUT(0) {
        @Override
        public String getDes() {
            return "收入";
        }

        @Override
        public int getIconResId() {
            return R.mipmap.ic_extra_fund_input;
        }
    },
    FLOW_OUTPUT(1) {
        @Override
        public String getDes() {
            return "支出";
        }

        @Override
        public int getIconResId() {
            return R.mipmap.ic_extra_fund_output;
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    ExtraFundFlowType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();

    public abstract int getIconResId();

    /**
     * This is a linear scan over values(). Unlike the other code lookups in this package, it
     * returns null for an unmatched code such as 2, so callers must check the result.
     */
    public static ExtraFundFlowType getTypeByCode(int code) {
        for (ExtraFundFlowType type : ExtraFundFlowType.values()) {
            if (type.getType() == code) {
                return type;
            }
        }
        return null;
    }
}
