/*
 * Lists the cancellation reasons a user can pick, coded 0 to 7 in declaration order, each with a
 * Chinese label. OrderCancelReasonTypeItem wraps every constant, in this order, for display. There
 * is no reverse lookup by code.
 */
package www.lvchehui.com.carteam.entity.item;

public enum  OrderCancelReasonType implements IType{

    /*********取消信息*********/
    /**
     * 报价太长
     */
    QUOTE_TOO_LONG(0){
        @Override
        public String getDes() {
            return "报价太长";
        }
    },
    /**
     * 产品体验太差
     */
    EXPERIENCE_WORSE(1){
        @Override
        public String getDes() {
            return "产品体验太差";
        }
    },
    /**
     * 车型不满意
     */
    VEHICLE_NOT_SATISFIED(2){
        @Override
        public String getDes() {
            return "车型不满意";
        }
    },
    /**
     * 报价太高
     */
    QUOTE_TOO_HIGH(3){
        @Override
        public String getDes() {
            return "报价太高";
        }
    },
    /**
     * 信息填写有误
     */
    INFO_UN_CORRECT(4){
        @Override
        public String getDes() {
            return "信息填写有误";
        }
    },

    /**
     * 不需要车
     */
    NO_NEED_VEHICLE(5){
        @Override
        public String getDes() {
            return "不需要用车";
        }
    },
    /**
     * 个人原因
     */
    PERSONAL_REASON(6){
        @Override
        public String getDes() {
            return "个人原因";
        }
    },
    /**
     * 其他原因
     */
    OTHER_REASON(7){
        @Override
        public String getDes() {
            return "其他原因";
        }
    };

    /**
     * The constructor supplies this code. Because the codes run from 0 without gaps, each code
     * equals the constant's ordinal. That match holds only while new constants are declared in
     * code order.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OrderCancelReasonType(int mType) {
        this.mType = mType;
    }

    public abstract String getDes();

}
