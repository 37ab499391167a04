/*
 * Enumerates the handling states of a trip fee change, INIT, AGREE and REFUSE, coded 0 to 2, each
 * with a fixed label.
 */
package www.lvchehui.com.carteam.entity.item;

public enum TripFeeChangeHandleType implements IType {

    INIT(0){
        @Override
        public String getDes() {
            return "初始化";
        }
    },
    AGREE(1){
        @Override
        public String getDes() {
            return "同意";
        }
    },
    REFUSE(2){
        @Override
        public String getDes() {
            return "拒绝";
        }
    };

    @Override
    abstract public String getDes();

    /**
     * Code from the constructor; no lookup by code exists here.
     */
    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    TripFeeChangeHandleType(int type) {
        mType = type;
    }
}
