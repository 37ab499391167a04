/*
 * Callback for a motorcade item's edit and delete actions; each method receives the entity acted
 * on.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;

public interface MotorcadeActionListener {
    void onMotorcadeEdit(OuterMotorcadeItemEntity outerMotorcadeItemEntity);

    void onMotorcadeDelete(OuterMotorcadeItemEntity outerMotorcadeItemEntity);
}
