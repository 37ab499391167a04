/*
 * Callback that pushes a new leader name, customer name and phone into an order screen.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

public interface CustomerInfoUpdater {
    void updateCustomer(String leaderName, String customerName,String customerPhone);

}
