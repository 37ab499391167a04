/*
 * Defines the cancellation rules, each with a code and the side (passenger, fleet or unknown) it
 * belongs to, and derives a rate from a time value. getReduceRate(int) picks a passenger rule from
 * the time, and getReduceRate(rule) maps that rule to 0, 0.5 or 1. getTypesByEnd filters the rules
 * by side for listing. getTypeByCode and getDesByCode resolve stored codes, with UNKNOWN as the
 * fallback.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单取消规则类型
 */
public enum OrderCancelRuleType implements IType{

    /************乘客取消************/
    /**
     * 提前一天取消
     */
    AHEAD_ONE_DAY(1, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "提前一天取消";
        }
    },

    /**
     * 提前两天取消
     */
    AHEAD_TWO_DAY(2, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "提前两天取消";
        }
    },

    /**
     * 提前三天取消
     */
    AHEAD_THREE_DAY(3, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "提前三天取消";
        }
    },

    /**
     * 提前三天以上取消
     */
    AHEAD_FOUR_DAY(4, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "提前三天以上取消";
        }
    },

    /**
     * 用车当天取消
     */
    AHEAD_TO_DAY(5, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "用车当天取消";
        }
    },

    /**
     * 其他原因
     */
    PSGER_OTHER(6, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "其他原因";
        }
    },

    /**
     * 乘客自然不可抗拒因素
     */
    PSGER_NATURE(7, OrderCancelEndType.PSGER_CANCEL){
        @Override
        public String getDes() {
            return "自然不可抗拒因素";
        }
    },

    /************车队取消************/

    /**
     * 补救成交扣取车队定金
     */
    MAKE_UP(8, OrderCancelEndType.FLEET_CANCEL){
        @Override
        public String getDes() {
            return "补救成交扣取车队3倍定金";
        }
    },

    /**
     * 无法补救扣取车队3倍定金
     */
    UN_MAKE_UP(9, OrderCancelEndType.FLEET_CANCEL){
        @Override
        public String getDes() {
            return "无法补救扣取车队3倍定金";
        }
    },

    /**
     * 驾驶员其他原因
     */
    DRIVER_OTHER(10, OrderCancelEndType.FLEET_CANCEL){
        @Override
        public String getDes() {
            return "其他原因";
        }
    },

    /**
     * 车队自然不可抗拒因素
     */
    DRIVER_NATURE(11, OrderCancelEndType.FLEET_CANCEL){
        @Override
        public String getDes() {
            return "自然不可抗拒因素";
        }
    },

    UNKNOWN(-1, OrderCancelEndType.UNKNOWN){
        @Override
        public String getDes() {
            return "未知触发规则";
        }
    };


    private int mType;
    /**
     * The side this rule belongs to, fixed by the constructor. getTypesByEnd groups rules by this
     * value.
     */
    private OrderCancelEndType mEndType;

    public OrderCancelEndType getEndType() {
        return mEndType;
    }

    /**
     * Picks a rule from time. A value above 3 gives AHEAD_FOUR_DAY; 3, 2, 1 and 0 give the
     * matching rules; a negative value stays UNKNOWN. For example, time 2 goes to AHEAD_TWO_DAY
     * and then 0.5, time 10 gives 0, and time -1 gives 0.
     */
    public static double getReduceRate(int time){
        OrderCancelRuleType cancelRuleType = UNKNOWN;

        if (time > 3){
            cancelRuleType = AHEAD_FOUR_DAY;
        } else if (time == 3){
            cancelRuleType = AHEAD_THREE_DAY;
        } else if (time == 2){
            cancelRuleType = AHEAD_TWO_DAY;
        } else if (time == 1){
            cancelRuleType = AHEAD_ONE_DAY;
        } else if (time == 0){
            cancelRuleType = AHEAD_TO_DAY;
        }

        return getReduceRate(cancelRuleType);
    }

    /**
     * Returns 0 for AHEAD_FOUR_DAY and AHEAD_THREE_DAY, 0.5 for AHEAD_TWO_DAY, and 1 for
     * AHEAD_ONE_DAY and AHEAD_TO_DAY. Every other rule falls through to 0, including PSGER_OTHER,
     * PSGER_NATURE, all fleet rules, UNKNOWN and null.
     */
    public static double getReduceRate(OrderCancelRuleType rule){
        if (rule == AHEAD_FOUR_DAY || rule == AHEAD_THREE_DAY){
            return 0;
        } else if (rule == AHEAD_TWO_DAY){
            return 0.5;
        } else if (rule == AHEAD_ONE_DAY || rule == AHEAD_TO_DAY){
            return 1;
        }
        return 0;
    }

    /**
     * An unknown code gives the UNKNOWN label, never null.
     */
    public static String getDesByCode(int code){
        return getTypeByCode(code).getDes();
    }

    @Override
    public int getType() {
        return mType;
    }

    OrderCancelRuleType(int type, OrderCancelEndType endType) {
        this.mType = type;
        this.mEndType = endType;
    }

    public abstract String getDes();

    /**
     * Scans the rules by code. Any code outside 1 to 11 returns UNKNOWN.
     */
    public static OrderCancelRuleType getTypeByCode(int code){
        OrderCancelRuleType[] cancelRuleTypes = OrderCancelRuleType.values();
        for (OrderCancelRuleType cancelRuleType : cancelRuleTypes){
            if (cancelRuleType.getType() == code){
                return cancelRuleType;
            }
        }
        return UNKNOWN;
    }

    /**
     * Collects, in declaration order, the rules whose side matches. PSGER_CANCEL gives seven rules
     * (codes 1 to 7), FLEET_CANCEL gives four (codes 8 to 11), OrderCancelEndType.UNKNOWN gives
     * only UNKNOWN, and null gives an empty list.
     */
    public static List<OrderCancelRuleType> getTypesByEnd(OrderCancelEndType type){

        List<OrderCancelRuleType> types = new ArrayList<>();
        for (OrderCancelRuleType ruleType : OrderCancelRuleType.values()){
            if (ruleType.getEndType() == type){
                types.add(ruleType);
            }
        }
        return types;
    }

    /**
     * True only for the two "other reason" rules, one for each side: codes 6 and 10.
     */
    public static boolean isOtherReason(OrderCancelRuleType type){
        return type == OrderCancelRuleType.PSGER_OTHER
                || type == OrderCancelRuleType.DRIVER_OTHER;
    }

}
