/*
 * Reports a chosen to-do filter type together with the selected item's gid.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;

public interface FilterSelectionListener {
    void onFilterSelected(VmTodoItemFilterType type, String todo_item_gid);
}
