/*
 * One selectable fee entry with a name, an int type and a text value. The selection flag starts
 * false and is flipped by callers through setSelected.
 */
package www.lvchehui.com.carteam.entity.vm;

public class FeeOutputItemEntity {
    private String name;
    private int type;
    private String values;
    /**
     * Boxed flag, so it can hold null. The constructor sets it to false, but setSelected(null)
     * restores null, and then code that unboxes getSelected() in a condition throws
     * NullPointerException.
     */
    private Boolean mIsSelected;

    public FeeOutputItemEntity() {
        this.mIsSelected = Boolean.valueOf(false);
    }

    public String getName() {
        return this.name;
    }

    public Boolean getSelected() {
        return this.mIsSelected;
    }

    public int getType() {
        return this.type;
    }

    public String getValues() {
        return this.values;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Boolean selected) {
        this.mIsSelected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValues(String values) {
        this.values = values;
    }

    /**
     * Builds a debug string. For name "a", type 1, values null and unselected, it yields
     * FeeOutputItemEntity{name='a', type=1, values='null', mIsSelected=false}.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FeeOutputItemEntity{name='");
        builder.append(this.name);
        builder.append('\'');
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", values='");
        builder.append(this.values);
        builder.append('\'');
        builder.append(", mIsSelected=");
        builder.append(this.mIsSelected);
        builder.append('}');
        return builder.toString();
    }
}
