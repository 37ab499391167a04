/*
 * Generic option wrapper pairing an IType value with a mutable selected flag. The constructors are
 * package-private, so only classes in this package create instances, and the one-argument form
 * starts unselected.
 */
package www.lvchehui.com.carteam.entity.item;

public class TypeItem<T extends IType> {
    private T mType;
    private boolean mIsSelected;

    TypeItem(T type){
        this(type,false);
    }

    public T getType() {
        return mType;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    @Override
    public String toString() {
        return "TypeItem{" +
                "mType=" + mType +
                ", mIsSelected=" + mIsSelected +
                '}';
    }

    TypeItem(T type,boolean isSelected) {
        mType = type;
        mIsSelected = isSelected;
    }
}
