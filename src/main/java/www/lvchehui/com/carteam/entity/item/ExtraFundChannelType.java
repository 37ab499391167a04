/*
 * Who submitted an extra-fee change: code 0 for the driver, 1 for the dispatcher, each with
 * display text; there is no lookup from a code.
 */
package www.lvchehui.com.carteam.entity.item;

/**
 * 大费（费用修改）确认-是通过司机修改还是通过调度员修改
 */
public enum ExtraFundChannelType implements IType {
    CHANNEL_DRIVER(0) {
        @Override
        public String getDes() {
            return "司机";
        }
    }, CHANNEL_DISPATCHER(1) {
        @Override
        public String getDes() {
            return "调度员";
        }
    };

    private int mType;

    @Override
    public int getType() {
        return mType;
    }

    ExtraFundChannelType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
