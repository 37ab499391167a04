/*
 * Minimal click callbacks for opening an order's detail or its logs.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

public interface VmOrderBaseActionListener {

    void onDetailClick(String gid, int regionGid,int regionType);

    void onLogsClick(String gid);
}
