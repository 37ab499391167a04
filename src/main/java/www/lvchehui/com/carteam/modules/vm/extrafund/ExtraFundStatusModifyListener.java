/*
 * Declares a callback that receives extra-fund status change parameters.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import www.lvchehui.com.carteam.request.vm.ExtraFundStatusModifyParams;

public interface ExtraFundStatusModifyListener {

    void onStatusModify(ExtraFundStatusModifyParams extraFundStatusModifyParams);
}
