/*
 * Base Serializable entry for selectable lists, holding a display name, an integer display id and
 * a selection flag. Subclasses here set these through the constructors and setSelected.
 * Constructors without a name leave it null, those without an id leave it 0, and those without a
 * flag start unselected. The constructors that take a String plus at most one other argument are
 * package-private, so only this package can use them. toString prints the flag and the name but
 * not the id.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public class Item implements Serializable {
    private boolean mIsSelected;
    private String mDisplayName;
    private int mDisplayID;

    public Item() {
    }

    public Item(int displayID){
        this.mDisplayID = displayID;
    }

    Item(String name) {
        this.mDisplayName = name;
    }

    Item(String name, boolean isSelected) {
        this.mIsSelected = isSelected;
        this.mDisplayName = name;
    }

    Item(String name, int id) {
        this.mDisplayName = name;
        this.mDisplayID = id;
    }

    public Item(String name, int id, boolean isSelected) {
        this.mDisplayName = name;
        this.mDisplayID = id;
        this.mIsSelected = isSelected;
    }

    public int getDisplayID() {
        return mDisplayID;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }

    @Override
    public String toString() {
        return "Item{" +
                "mIsSelected=" + mIsSelected +
                ", mDisplayName='" + mDisplayName + '\'' +
                '}';
    }
}
