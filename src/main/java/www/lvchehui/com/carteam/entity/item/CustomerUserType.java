/*
 * Role of a person on a ride, pairing display text with a code from getType; no lookup from a code
 * is provided.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 乘车用户类型
 */
public enum CustomerUserType implements IType {
    /**
     * Each constant overrides getType, so the reported code comes from its own body rather than
     * the constructor argument: RIDE_LEADER reports 2, CAR_ORDERER 1, CUSTOMER_UNIT 3, UNKNOW 0.
     */
    RIDE_LEADER(0) {
        @Override
        public String getDes() {
            return "乘车领队";
        }

        @Override
        public int getType() {
            return 2;
        }
    }, CAR_ORDERER(1) {
        @Override
        public String getDes() {
            return "订车人";
        }

        @Override
        public int getType() {
            return 1;
        }
    }, CUSTOMER_UNIT(2) {
        @Override
        public String getDes() {
            return "客户单位";
        }

        @Override
        public int getType() {
            return 3;
        }
    }, UNKNOW(-1) {
        @Override
        public String getDes() {
            return "未知用户类型";
        }

        @Override
        public int getType() {
            return 0;
        }
    };
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    CustomerUserType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
