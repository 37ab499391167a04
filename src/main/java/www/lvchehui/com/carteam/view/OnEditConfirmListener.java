/*
 * A callback that receives the edit type and the entered string when an InputDialog is confirmed.
 */
package www.lvchehui.com.carteam.view;

import www.lvchehui.com.carteam.entity.item.EditType;

public interface OnEditConfirmListener {

    void onConfirm(EditType editType, String value);

}
