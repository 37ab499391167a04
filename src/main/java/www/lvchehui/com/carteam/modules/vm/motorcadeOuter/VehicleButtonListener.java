/*
 * Callback from a vehicle row button, giving the list, the clicked position and which button was
 * pressed.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import java.util.List;

import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;

public interface VehicleButtonListener {
    void onVehicleButtonClick(List<OuterVehicleItemEntity> list, int position, BtnType type);
}
