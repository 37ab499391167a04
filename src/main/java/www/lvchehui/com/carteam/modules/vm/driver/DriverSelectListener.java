/*
 * Host callback through which a child reports the driver the user picked.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;

public interface DriverSelectListener {
    void onDriverSelected(VmDriverItemEntity entity);
}
