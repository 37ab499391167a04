/*
 * Callback that hands filled-in motorcade request parameters to whatever handles their submission.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import www.lvchehui.com.carteam.request.vm.OuterMotorcadeParams;

public interface MotorcadeSubmitListener {
    void onMotorcadeSubmit(OuterMotorcadeParams outerMotorcadeParams);
}
