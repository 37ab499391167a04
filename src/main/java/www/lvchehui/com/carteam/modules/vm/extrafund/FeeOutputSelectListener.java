/*
 * Declares a callback that receives a chosen fee output item and its position.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;

public interface FeeOutputSelectListener {
    void onFeeOutputSelected(int position,FeeOutputItemEntity feeOutputItemEntity);
}
