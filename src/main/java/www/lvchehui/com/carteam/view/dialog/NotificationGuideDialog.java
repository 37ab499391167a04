/*
 * Guides the user to turn on notifications with three choices: open the system notification
 * settings, hand off to an automatic-open guide dialog, or close. Each choice acts first and then
 * dismisses this dialog. The close icon and onActivityResult both go through
 * AppExitHelper.openNotificationSettingsForResult. Whenever onActivityResult is called on this
 * fragment, it requests the settings screen again with the request code it received.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.tools.AppExitHelper;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class NotificationGuideDialog extends BaseDialogFragment {

    public final static String TAG = NotificationGuideDialog.class.getSimpleName();

    public static NotificationGuideDialog newInstance() {
        Bundle args = new Bundle();
        NotificationGuideDialog fragment = new NotificationGuideDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notification_guide;
    }

    /**
     * These are bound by the generated binding but are not read here; their clicks arrive through
     * onViewClicked.
     */
    @BindView(R.id.btn_to_open)
    TextView btnToOpen;
    @BindView(R.id.btn_to_open_auto)
    TextView btnToOpenAuto;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored; only requestCode is passed on.
        AppExitHelper.openNotificationSettingsForResult(getActivity(), requestCode);
    }

    @OnClick({R.id.btn_to_open, R.id.btn_to_open_auto, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_to_open opens notification settings directly. btn_to_open_auto hands off to the
            // auto-open guide dialog instead.
            case R.id.btn_to_open:
                AppExitHelper.openNotificationSettings(getActivity());
                dismissDialog();
                break;
            case R.id.btn_to_open_auto:
                DialogHelper.showAutoOpenGuideDialog(getFragmentManager());
                dismissDialog();
                break;
            case R.id.iv_close:
                // Unlike btn_to_open, this path asks for a result, using request code 2001.
                AppExitHelper.openNotificationSettingsForResult(getActivity(), 2001);
                dismissDialog();
                break;
        }
    }
}
