/*
 * Host callback for adding a driver, with separate methods and parameter types for inner and outer
 * drivers.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import www.lvchehui.com.carteam.request.vm.InnerDriverParams;
import www.lvchehui.com.carteam.request.vm.OuterDriverParams;

public interface DriverAddListener {

    void addInnerDriver(InnerDriverParams params);

    void addOuterDriver(OuterDriverParams params);
}
