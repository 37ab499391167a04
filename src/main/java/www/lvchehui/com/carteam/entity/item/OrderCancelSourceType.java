/*
 * Records who started a cancellation, passenger or fleet, with an integer code and a Chinese label
 * each.
 */
package www.lvchehui.com.carteam.entity.item;

public enum  OrderCancelSourceType implements IType {

    PSGER_CANCEL(1){
        @Override
        public String getDes() {
            return "乘客取消";
        }
    },

    DRIVER_CANCEL(2){
        @Override
        public String getDes() {
            return "车队取消";
        }
    },

    UNKNOWN(-1){
        @Override
        public String getDes() {
            return "未知来源";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OrderCancelSourceType(int type){
        this.mType = type;
    }

    public abstract String getDes();

    /**
     * Scans values() by code. Anything but 1 or 2 gives UNKNOWN rather than null.
     */
    public static OrderCancelSourceType getTypeByCode(int code){
        OrderCancelSourceType[] types = OrderCancelSourceType.values();
        for (OrderCancelSourceType type : types){
            if (type.getType() == code){
                return type;
            }
        }
        return UNKNOWN;
    }

}
