/*
 * Defines the kinds of payment flow. Each kind carries an int type from getType, a display
 * description from getDes and a one-letter string code from getTypeCode. getTypeByCode turns a
 * string code back into a constant and falls back to FLOW_UNKNOWN. valuesFromCustomer and
 * valuesOnlyCustomer return fixed subsets in a set order, which VmFlowTypeItem turns into
 * selectable items by comparing each constant's int type with a selected value.
 */
package www.lvchehui.com.carteam.entity.item;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public enum VmFlowType implements IType {
    FLOW_FROM_CUSTOMER(0) {
        @Override
        public String getDes() {
            return "向客户收款";
        }

        @Override
        public String getTypeCode() {
            return "A";
        }
    },
    FLOW_FROM_MOTORCADE(1) {
        @Override
        public String getDes() {
            return "向车队收款";
        }

        @Override
        public String getTypeCode() {
            return "C";
        }
    },
    FLOW_TO_CUSTOMER(2) {
        @Override
        public String getDes() {
            return "向客户退款";
        }

        @Override
        public String getTypeCode() {
            return "R";
        }
    },
    FLOW_TO_MOTORCADE(3) {
        @Override
        public String getDes() {
            return "给车队打款";
        }

        @Override
        public String getTypeCode() {
            return "M";
        }
    },
    FLOW_DRIVER_GATHER(4) {
        @Override
        public String getDes() {
            return "司机代收";
        }

        @Override
        public String getTypeCode() {
            return "D";
        }
    },
    FLOW_DISPATCHER_INSTEAD_DRIVER_GATHER(5) {
        @Override
        public String getDes() {
            return "调度代司机查收";
        }

        @Override
        public String getTypeCode() {
            return "E";
        }
    },
    FLOW_REBATE_CUSTOMERS(6) {
        @Override
        public String getDes() {
            return "向客户返佣";
        }

        @Override
        public String getTypeCode() {
            return "B";
        }
    },
    /**
     * Fallback constant with type -1. getTypeByCode returns it for a null or empty code before the
     * loop runs, and for any code that matches no constant.
     */
    FLOW_UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知流水类型";
        }

        @Override
        public String getTypeCode() {
            return "";
        }
    };

    /**
     * Int passed in each constant's declaration and returned by getType. The item factories
     * compare it with a caller's selected int.
     */
    private int mType;

    /**
     * Scans values() in declaration order and uses TextUtils.equals, so matching is exact and
     * case-sensitive. For example, "C" gives FLOW_FROM_MOTORCADE, while "c" or "X" gives
     * FLOW_UNKNOWN.
     */
    public static VmFlowType getTypeByCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return FLOW_UNKNOWN;

        }
        VmFlowType[] values = values();
        for (VmFlowType value : values) {
            if(TextUtils.equals(value.getTypeCode(),code)){
                return value;
            }
        }
        return FLOW_UNKNOWN;
    }

    @Override
    public int getType() {
        return mType;
    }

    VmFlowType(int type) {
        mType = type;
    }

    /**
     * Returns customer collection, refund and rebate, in that order. Arrays.asList wraps a new
     * array on each call, so the list has a fixed size and add or remove throws
     * UnsupportedOperationException.
     */
    public static List<VmFlowType> valuesFromCustomer(){
        VmFlowType[] flowTypes = new VmFlowType[]{FLOW_FROM_CUSTOMER,FLOW_TO_CUSTOMER,FLOW_REBATE_CUSTOMERS};
        return Arrays.asList(flowTypes);
    }

    /**
     * 只包含向客户收款
     */
    public static List<VmFlowType> valuesOnlyCustomer(){
        VmFlowType[] flowTypes = new VmFlowType[]{FLOW_FROM_CUSTOMER};
        return Arrays.asList(flowTypes);
    }

    /**
     * 对类型展示的描述
     */
    public abstract String getDes();

    /**
     * 对类型展示的 code 标识
     */
    public abstract String getTypeCode();
}
