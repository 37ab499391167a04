/*
 * Two settlement states, 0 for unsettled and 1 for settled, each exposing its int code and a
 * display description. There is no fallback constant and no lookup method.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 结款状态
 */
public enum VmSettleStatusType implements IType {
    STATUS_UN_CLEAR(0x00) {
        @Override
        public String getDes() {
            return "未结款";
        }
    },
    STATUS_CLEAR(0x01) {
        @Override
        public String getDes() {
            return "已结款";
        }

    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    VmSettleStatusType(int type) {
        mType = type;
    }

    public abstract String getDes();
}
