/*
 * Receives the xUtils result of the count request that CluesMsgNewFragment.checkFunFlowAndConfirm
 * starts, and holds that fragment and the clue to unlock. On success it shows the wait-unlock
 * dialog with result.resData.allowapp and a confirm text formatted with clue_worth.
 * ConfirmClickListener wires that dialog to unlockClue. onFinished dismisses the loading shown
 * before the request, and cancel and error add nothing beyond that.
 */
package www.lvchehui.com.carteam.modules.clues;

import org.xutils.common.Callback;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.bean.GetFunFlowCountResultBean;
import www.lvchehui.com.carteam.entity.CluesMsgEntity;
import www.lvchehui.com.carteam.tools.DialogHelper;

class FunFlowCountCallback implements Callback.CommonCallback<GetFunFlowCountResultBean> {

    final CluesMsgNewFragment fragment;
    final CluesMsgEntity clue;

    FunFlowCountCallback(CluesMsgNewFragment fragment, CluesMsgEntity clue) {
        this.fragment = fragment;
        this.clue = clue;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {

    }

    @Override
    public void onFinished() {
        fragment.dismissLoading();
    }

    @Override
    public void onSuccess(GetFunFlowCountResultBean result) {
        DialogHelper.showWaitUnlockDialog(fragment.getFragmentManager(),
                String.valueOf(result.resData.allowapp),
                String.format(fragment.getString(R.string.enter_unlock_clue_confirm), clue.clue_worth),
                new ConfirmClickListener(this));
    }

}
