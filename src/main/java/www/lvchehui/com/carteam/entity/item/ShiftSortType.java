/*
 * Lists the sort orders available for shifts, each with a code and a Chinese label, and lets one
 * be marked as selected.
 */
package www.lvchehui.com.carteam.entity.item;

import java.io.Serializable;

public enum ShiftSortType implements IType, Serializable {
    DEFAULT(0) {
        @Override
        public String getDes() {
            return "默认方式排序";
        }
    },
    UPDATE_TIME_FROM_NEAR_TO_FAR(1) {
        @Override
        public String getDes() {
            return "修改时间由近到远排序";
        }
    },
    START_TIME_FROM_NEAR_TO_FAR(3) {
        @Override
        public String getDes() {
            return "出发时间由近到远排序";
        }
    },
    START_TIME_FROM_FAR_TO_NEAR(4) {
        @Override
        public String getDes() {
            return "出发时间由远到近排序";
        }
    },;

    private int mType;
    /**
     * Selection lives on the enum constant itself, so it is shared by every user of that constant
     * in the process. It is false until setSelected is called.
     */
    private boolean mIsSelected;

    ShiftSortType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public abstract String getDes();


    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }
}
