/*
 * Sorts cancellations into three kinds shown to the user, each with a short label from getDes and
 * explanatory text from getDetail. getTypeByCode derives the kind from an OrderCancelRuleType
 * code, not from this enum's own codes 1 to 3.
 */
package www.lvchehui.com.carteam.entity.item;

public enum  OrderCancelType implements IType {

    /*********取消信息*********/

    /**
     * 规则内取消
     */
    CANCEL_IN_RULE(1){

        @Override
        public String getDes() {
            return "规则内取消";
        }

        @Override
        public String getDetail() {
            return "当前取消将：";
        }
    },
    /**
     * 不可抗拒因素
     */
    NATURE(2){
        @Override
        public String getDes() {
            return "不可抗拒因素";
        }

        @Override
        public String getDetail() {
            return "平台规定：遇台风地、暴雨、地震等自然不可抗拒因素取消，双方无责（取消方无需赔偿）。" +
                    "选择本类型需平台客服人员介入处理，请您确认。";
        }
    },
    /**
     * 其他原因
     */
    OTHER(3) {
        @Override
        public String getDes() {
            return "其他原因";
        }

        @Override
        public String getDetail() {
            return "您取消是有理有据，非主观原因，按平台规则扣罚有失公平，方可申请“其它原因”的取消。" +
                    "之后，平台工作人员会介入，您说明的取消原因将有助于平台工作人员参考，请翔实说明。";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    OrderCancelType(int type) {
        this.mType = type;
    }

    public abstract String getDes();

    public abstract String getDetail();

    /**
     * Resolves the code through OrderCancelRuleType. Code 7 (PSGER_NATURE) gives NATURE, code 6
     * (PSGER_OTHER) gives OTHER, and every other code gives CANCEL_IN_RULE, including fleet codes
     * 10 and 11 and unknown codes. Passing this enum's own code 2 also gives CANCEL_IN_RULE, not
     * NATURE.
     */
    public static OrderCancelType getTypeByCode(int code){

        OrderCancelRuleType ruleType = OrderCancelRuleType.getTypeByCode(code);
        if (ruleType == OrderCancelRuleType.PSGER_NATURE){
            return OrderCancelType.NATURE;
        }

        if (ruleType == OrderCancelRuleType.PSGER_OTHER){
            return OrderCancelType.OTHER;
        }

        return OrderCancelType.CANCEL_IN_RULE;
    }

}
