/*
 * Gives the two payment directions with a motorcade: paying it (code 1) and collecting from it
 * (code 0). Declaration order differs from code order, so values() lists PAY_TO_MOTORCADE first.
 */
package www.lvchehui.com.carteam.entity.item;

public enum MotorcadeFlowType implements IType {
    PAY_TO_MOTORCADE(1) {
        @Override
        public String getDes() {
            return "给车队打款";
        }
    },
    GATHER_FROM_MOTORCADE(0) {
        @Override
        public String getDes() {
            return "向车队收款";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    MotorcadeFlowType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
