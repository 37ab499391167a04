/*
 * Wraps a FeeType as a selectable list Item whose display name comes from
 * OrderDisplayHelper.feeTypeName, and adds a CoverType and two flags, changeable and hidden.
 * Setting either flag to true also clears the inherited selection, so an item cannot stay selected
 * once it is made editable or hidden. Setting a flag to false leaves the selection as it was.
 */
package www.lvchehui.com.carteam.entity.item;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class FeeItem extends Item {
    private FeeType mFeeType;
    private CoverType mCoverType;
    private boolean mIsChangeable;
    private boolean mIsHide;

    public FeeItem(FeeType feeType, CoverType coverType) {
        // The two-argument form starts the item selected.
        this(feeType, coverType, true);
    }

    /**
     * Both flags start false because nothing assigns them here.
     */
    public FeeItem(FeeType feeType, CoverType cover, boolean selected) {
        super(OrderDisplayHelper.feeTypeName(feeType), selected);
        this.mFeeType = feeType;
        this.mCoverType = cover;
    }

    public CoverType getCoverType() {
        return mCoverType;
    }

    public FeeType getFeeType() {
        return mFeeType;
    }

    public boolean isChangeable() {
        return mIsChangeable;
    }

    public boolean isHide() {
        return mIsHide;
    }

    /**
     * 费用是否可以编辑
     *
     * @param isChangeable 是，否
     */
    public void setChangeable(boolean isChangeable) {
        this.mIsChangeable = isChangeable;
        if (isChangeable) {
            setSelected(false);
        }
    }

    public void setHide(boolean isHide) {
        this.mIsHide = isHide;
        if (isHide) {
            setSelected(false);
        }
    }

    @Override
    public String toString() {
        return "FeeItem{" +
                "mIsChangeable=" + mIsChangeable +
                ", mIsHide=" + mIsHide +
                ", mCoverType=" + mCoverType +
                "} " + super.toString();
    }
}
