/*
 * Serializable fee entry that pairs an AllFeeType with an immutable flag and a selected flag, and
 * every field has a plain getter and setter.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public class AllFeeEntity extends TypeItem<AllFeeType> implements Serializable {
    public boolean isImmutable;
    public boolean isSelect;
    public AllFeeType mFeeType;

    /**
     * The superclass always gets true as its selected flag, whatever isSelect is. The entry's own
     * selection lives only in isSelect.
     */
    public AllFeeEntity(boolean isImmutable, boolean isSelect, AllFeeType feeType) {
        super(feeType, true);
        this.isImmutable = isImmutable;
        this.isSelect = isSelect;
        this.mFeeType = feeType;
    }

    public AllFeeType getFeeType() {
        return mFeeType;
    }

    public boolean isImmutable() {
        return isImmutable;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Assigns only mFeeType; the fee type passed to the superclass at construction is not touched
     * here.
     */
    public void setFeeType(AllFeeType feeType) {
        this.mFeeType = feeType;
    }

    public void setImmutable(boolean immutable) {
        isImmutable = immutable;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
