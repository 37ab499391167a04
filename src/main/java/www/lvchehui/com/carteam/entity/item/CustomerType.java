/*
 * Customer category with display text and a code-to-constant lookup that never yields null.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

/**
 * 用户类型
 */
public enum CustomerType implements IType, Serializable {
    /**
     * Declared before COLLECTIVE_UNIT although its code is higher, so values() runs 1, 0, 2, 3, -1
     * rather than in code order.
     */
    TEMPORARY_CUSTOMER(1) {
        @Override
        public String getDes() {
            return "临时客户";
        }
    }, COLLECTIVE_UNIT(0) {
        @Override
        public String getDes() {
            return "集体单位";
        }
    }, OUTER_MOTORCADE(2) {
        @Override
        public String getDes() {
            return "外调车队";
        }
    }, XBC_DISPATCH(3) {
        @Override
        public String getDes() {
            return "享包车调度";
        }
    },UNKNOWN(-1){
        @Override
        public String getDes() {
            return "未知客户类型";
        }
    };;

    private int mType;

    /**
     * Scans values() for a matching code; unmatched codes such as 4 return UNKNOWN, and -1 also
     * returns UNKNOWN by direct match.
     */
    public static CustomerType getTypeByCode(int code) {
        for (CustomerType type : values()) {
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

    CustomerType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
