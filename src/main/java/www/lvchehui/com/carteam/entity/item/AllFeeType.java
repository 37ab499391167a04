/*
 * Lists the fee categories of a trip, with codes 0 to 6 given to the constructor, each with a
 * fixed description. No lookup by code is defined here. getType returns 0 for every constant, so
 * callers tell the categories apart by enum identity rather than by that int.
 */
package www.lvchehui.com.carteam.entity.item;

public enum AllFeeType implements IType {
    IS_VEHICLE_FEE(0) {
        @Override
        public String getDes() {
            return "车辆使用费";
        }
    },
    IS_DRIVER_FEE(1) {
        @Override
        public String getDes() {
            return "司机服务费";
        }
    },
    IS_TOLL_FEE(2) {
        @Override
        public String getDes() {
            return "路桥费";
        }
    },
    IS_PARKING_FEE(3) {
        @Override
        public String getDes() {
            return "停车费";
        }
    },
    IS_GASOLINE_FEE(4) {
        @Override
        public String getDes() {
            return "油费";
        }
    },
    IS_WORKING_MEAL_FEE(5) {
        @Override
        public String getDes() {
            return "司机工作餐";
        }
    },
    IS_ACCOMMODATION_FEE(6) {
        @Override
        public String getDes() {
            return "司机住宿费";
        }
    };

    private int mCoverType;
    AllFeeType(int coverType) {
        this.mCoverType = coverType;
    }

    /**
     * Returns 0 for all seven constants, not the code each one was built with.
     */
    @Override
    public int getType() {
        return 0;
    }

    @Override
    public abstract String getDes();
}
