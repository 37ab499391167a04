/*
 * Sort choices for the customer list with codes 0 to 2, display text, and a selection flag kept on
 * the constant itself.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum CustomerSortType implements IType, Serializable {
    DEFAULT(0) {
        @Override
        public String getDes() {
            return "默认排序";
        }
    }, ORDER_NUMBER_FROM_HIGH_TO_LOW(1) {
        @Override
        public String getDes() {
            return "订单数从多到少";
        }
    }, RETURN_VISIT_TIME_FROM_NEAR_TO_FAR(2) {
        @Override
        public String getDes() {
            return "回访时间从近到远";
        }
    };

    private int mType;
    /**
     * An enum constant is a single instance per process, so setting this flag through any
     * reference changes what every other holder of that constant sees.
     */
    private boolean mIsSelected;

    @Override
    public int getType() {
        return mType;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    CustomerSortType(int type) {
        this.mType = type;
    }

    @Override
    public abstract String getDes();
}
