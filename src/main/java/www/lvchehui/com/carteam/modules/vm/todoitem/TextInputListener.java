/*
 * Callback that delivers text entered for the item identified by gid.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

public interface TextInputListener {
    void onTextEntered(String gid, String text);
}
