/*
 * Enumerates order use kinds coded 1 to 4 plus UNKNOWN at -1, each with a fixed label, and maps
 * stored codes back to constants.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum UseType implements IType,Serializable {

    SINGLE_TRIP(1) {
        @Override
        public String getDes() {
            return "单程";
        }
    },
    ROUND_TRIP(2) {
        @Override
        public String getDes() {
            return "往返";
        }
    },
    SINGLE_DAY(3) {
        @Override
        public String getDes() {
            return "单日";
        }
    },
    MULTI_DAY_TRIP(4) {
        @Override
        public String getDes() {
            return "多日";
        }
    },
    UNKNOWN(-1) {
        @Override
        public String getDes() {
            return "未知订单类型";
        }
    };


    private int mType;
    /**
     * Scans values(); any code without a match, such as 0 or 5, maps to UNKNOWN, and so does -1
     * itself.
     */
    public static UseType getTypeByCode(int code){
        for (UseType type : values()) {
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
    UseType(int type) {
        mType = type;
    }

    @Override
    abstract public String getDes();
}
