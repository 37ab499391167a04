/*
 * A dialog with width ratio 0.80 that does not close on an outside touch. Its close button opens
 * the order-secret video screen, records in the user session that it was read, and then dismisses
 * the dialog.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.UserSession;

public class OrderSecretDialogFragment extends BaseDialogFragment {

    public static OrderSecretDialogFragment newInstance() {
        return new OrderSecretDialogFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_secret;
    }

    @Override
    protected double getWidthRatio() {
        return 0.80;
    }

    private void openOrderSecret() {
        // Opening the screen and marking it read happen together, so the read flag is set exactly
        // when the video is opened from here.
        startActivity(OrderSecretActivity.createIntent(getContext()));
        UserSession.markOrderSecretRead();
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Tapping close still opens the video screen before the dialog is dismissed.
                openOrderSecret();
                dismissDialog();
                break;
        }
    }
}
