/*
 * Listens for the unlock confirm button and calls unlockClue with the fragment and clue held by
 * its FunFlowCountCallback.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final FunFlowCountCallback callback;

    ConfirmClickListener(FunFlowCountCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.fragment.unlockClue(callback.clue);
    }

}
