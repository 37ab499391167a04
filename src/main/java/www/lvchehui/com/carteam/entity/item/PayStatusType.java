/*
 * Lists the confirmation states of a payment, coded 0, 1, 2, 4, 5 and -1. getTypeByCode accepts an
 * int or a string and falls back to PAY_STATUS_UNKNOWN.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.NumberUtils;

/**支付状态类型*/
public enum PayStatusType implements IType {

    PAY_STATUS_TRACER_UN_CONFIRM(0){

        @Override
        public String getDes() {
            return "未确认";
        }
    },

    PAY_STATUS_TRACER_CONFIRMED(1){

        @Override
        public String getDes() {
            return "已确认";
        }
    },

    PAY_STATUS_TRACER_REJECTED(2){

        @Override
        public String getDes() {
            return "已驳回";
        }
    },

    /**
     * No constant uses code 3, so 3 resolves to PAY_STATUS_UNKNOWN.
     */
    PAY_STATUS_DRIVER_UN_CONFIRM(4){

        @Override
        public String getDes() {
            return "未查收";
        }
    },

    PAY_STATUS_NO_INSTEAD_GATHER(5){

        @Override
        public String getDes() {
            return "无代收";
        }
    },

    PAY_STATUS_UNKNOWN(-1){

        @Override
        public String getDes() {
            return "财务未确认";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    PayStatusType(int type){
        this.mType = type;
    }

    public abstract String getDes();

    /**
     * Scans values() by code. An unmatched code, such as 3 or 6, falls back to PAY_STATUS_UNKNOWN,
     * whose label reads as "not confirmed by finance" rather than "unknown".
     */
    public static PayStatusType getTypeByCode(int code){
        PayStatusType[] payStatusTypes = PayStatusType.values();
        for (PayStatusType type : payStatusTypes){
            if (type.getType() == code){
                return type;
            }
        }
        return PAY_STATUS_UNKNOWN;
    }

    /**
     * Parses the string with NumberUtils.parseIntOrDefault before the int lookup. An unparsable
     * string resolves to the constant matching that helper's default, or else to
     * PAY_STATUS_UNKNOWN.
     */
    public static PayStatusType getTypeByCode(String code){
        return getTypeByCode(NumberUtils.parseIntOrDefault(code));
    }


}
