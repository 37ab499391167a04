/*
 * Reports a tapped order with its gid, status and use type.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

public interface DemandActionListener {
    void onDemandClick(String order_gid, int order_status, int use_type);
}
