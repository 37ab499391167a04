/*
 * Supplies the title and input hint for editing each adjustable quantity; the constants have no
 * numeric code and do not implement IType, so there is no lookup from a code.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 修改的单位
 */
public enum EditType {
    /**
     * Titles carry the unit in full-width parentheses where given, e.g. yuan for fees, hours for
     * OVER_HOUR_COUNT, kilometres for OVER_MILE_COUNT.
     */
    INCREASE_FEE {
        @Override
        public String getTitle() {
            return "增加费用（元）";
        }

        @Override
        public String getHint() {
            return "请输入增加的费用";
        }
    }, REDUCE_FEE {
        @Override
        public String getTitle() {
            return "减少费用";
        }

        @Override
        public String getHint() {
            return "请输入减少的费用";
        }
    }, OVER_HOUR_COUNT {
        @Override
        public String getTitle() {
            return "超时数（小时）";
        }

        @Override
        public String getHint() {
            return "请输入超小时数";
        }
    }, OVER_MILE_COUNT {
        @Override
        public String getTitle() {
            return "超公里数（公里）";
        }

        @Override
        public String getHint() {
            return "请输入超公里数";
        }
    }, ROAD_BRIDGE_FEE {
        @Override
        public String getTitle() {
            return "路桥费增加（元）";
        }

        // ROAD_BRIDGE_FEE and PARK_FEE share the same generic amount hint.
        @Override
        public String getHint() {
            return "请输入金额";
        }
    }, PARK_FEE {
        @Override
        public String getTitle() {
            return "停车费增加（元）";
        }

        @Override
        public String getHint() {
            return "请输入金额";
        }
    }, PSGER_AMOUNT {
        @Override
        public String getTitle() {
            return "用车人数";
        }

        @Override
        public String getHint() {
            return "请输入用车人数";
        }
    }, UNKNOWN {

        // UNKNOWN supplies neutral count wording instead of a specific unit.
        @Override
        public String getTitle() {
            return "数目";
        }

        @Override
        public String getHint() {
            return "请输入数目";
        }
    };

    /**
     * Both methods are abstract, so adding a constant forces a title and a hint to be written for
     * it.
     */
    public abstract String getTitle();

    public abstract String getHint();


}
