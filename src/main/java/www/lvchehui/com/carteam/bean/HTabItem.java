package www.lvchehui.com.carteam.bean;

/**
 * Mutable holder of a tab's text and its selected flag.
 */
public class HTabItem {
    private String mDes;
    private Boolean mIsSelected;

    public String getDes() {
        return mDes;
    }

    /**
     * Returns a boxed Boolean that is null until setSelected runs, so unboxing it before then
     * throws NullPointerException.
     */
    public Boolean isSelected() {
        return mIsSelected;
    }

    public void setDes(String des) {
        mDes = des;
    }

    public void setSelected(Boolean selected) {
        mIsSelected = selected;
    }

}
