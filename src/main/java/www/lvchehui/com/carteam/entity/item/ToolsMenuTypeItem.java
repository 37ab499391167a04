/*
 * Builds the tool menu as a list of TypeItem wrappers, one per ToolsMenuType in declaration order.
 * Each entry adds a message count and a new-notice flag, which start at 0 and false and are set
 * afterwards through the setters.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.ArrayList;
import java.util.List;

public class ToolsMenuTypeItem extends TypeItem<ToolsMenuType> {

    private int msgCount;
    private boolean hasNewNotice;
    public ToolsMenuTypeItem(ToolsMenuType type) {
        super(type);
    }

    /**
     * With the flag false the list has seven items; with it true, all eight. Every item starts
     * unselected through the one-argument TypeItem constructor.
     */
    public static List<ToolsMenuTypeItem> items(boolean isTeam) {
        List<ToolsMenuTypeItem> menuItems = new ArrayList<>();
        for(ToolsMenuType menuType : ToolsMenuType.values()) {
            // the wallet entry is only listed when the flag is set
            if(!isTeam && menuType == ToolsMenuType.MY_WALLET){
                continue;
            }
            menuItems.add(new ToolsMenuTypeItem(menuType));
        }
        return menuItems;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public boolean isHasNewNotice() {
        return hasNewNotice;
    }

    public void setHasNewNotice(boolean hasNewNotice) {
        this.hasNewNotice = hasNewNotice;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
