/*
 * Names the side that ended an order, passenger or fleet, with UNKNOWN as the fallback.
 * OrderCancelRuleType tags each of its rules with one of these constants.
 */
package www.lvchehui.com.carteam.entity.item;

public enum OrderCancelEndType implements IType {

    PSGER_CANCEL(1){

        @Override
        public String getDes() {
            return "乘客取消";
        }
    },

    FLEET_CANCEL(2){

        @Override
        public String getDes() {
            return "车队取消";
        }
    },

    UNKNOWN(-1){

        @Override
        public String getDes() {
            return "未知端口类型";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OrderCancelEndType(int type) {
        this.mType = type;
    }


    public abstract String getDes();

    /**
     * Each int code is compared with the Integer argument by unboxing it, so a null code throws
     * NullPointerException instead of returning UNKNOWN. Codes other than 1 and 2 return UNKNOWN.
     */
    public static OrderCancelEndType getTypeByCode(Integer code){
        for(OrderCancelEndType type : OrderCancelEndType.values()){
            if (type.getType() == code){
                return type;
            }
        }
        return OrderCancelEndType.UNKNOWN;
    }

    /**
     * Finds the label through getTypeByCode. For example, 2 gives the fleet-cancel label and 9
     * gives the UNKNOWN label.
     */
    public static String getDesByCode(Integer code){
        return getTypeByCode(code).getDes();
    }

}
