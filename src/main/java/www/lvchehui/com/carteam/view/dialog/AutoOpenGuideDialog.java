/*
 * Dialog that guides the user to the device's auto-start setting, with all real work done by
 * AppExitHelper. Both action buttons make the same call to open the auto-start settings for the
 * host activity and then dismiss. The close icon instead calls AppExitHelper.handleRequestCode
 * with a fixed code, the same method onActivityResult forwards any returned request code to.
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

public class AutoOpenGuideDialog extends BaseDialogFragment {
    public static final String TAG = AutoOpenGuideDialog.class.getSimpleName();
    @BindView(R.id.btn_to_open_auto)
    TextView btnToOpenAuto;
    @BindView(R.id.btn_to_close_auto)
    TextView btnToCloseAuto;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public AutoOpenGuideDialog() {
    }

    public static AutoOpenGuideDialog newInstance() {

        Bundle args = new Bundle();

        AutoOpenGuideDialog fragment = new AutoOpenGuideDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded; resultCode and data are not examined here.
        AppExitHelper.handleRequestCode(getActivity(), requestCode);
    }

    @OnClick({R.id.btn_to_open_auto, R.id.btn_to_close_auto, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_open_auto:
                AppExitHelper.openAutoStartSettings(getActivity());
                dismissDialog();
                break;
            case R.id.btn_to_close_auto:
                // Identical to the open-button branch, so both buttons lead to the same settings
                // screen.
                AppExitHelper.openAutoStartSettings(getActivity());
                dismissDialog();
                break;
            case R.id.iv_close:
                // Calls the result handler directly with a fixed code rather than waiting for an
                // activity result.
                AppExitHelper.handleRequestCode(getActivity(), 2001);
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auto_open_guide;
    }
}
