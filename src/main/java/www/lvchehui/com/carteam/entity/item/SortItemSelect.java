package www.lvchehui.com.carteam.entity.item;

/**
 * One option of the sort popup: its title and whether it is the current choice.
 */
public class SortItemSelect {
    public String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
