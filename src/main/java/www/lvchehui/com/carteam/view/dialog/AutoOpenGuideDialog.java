package www.lvchehui.com.carteam.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.tools.AppExitHelper;

/**
 * Guide that sends the user to the auto-start settings. Whichever view is tapped, the dialog
 * dismisses itself afterwards.
 */
public class AutoOpenGuideDialog extends BaseDialogFragment {
    public static final String TAG = AutoOpenGuideDialog.class.getSimpleName();
    @BindView(2131296503)
    TextView btnToOpenAuto;
    @BindView(2131296501)
    TextView btnToCloseAuto;
    @BindView(2131296933)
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
        // Every result reaching this fragment is forwarded with its request code, whatever that
        // code is.
        AppExitHelper.handleRequestCode(getActivity(), requestCode);
    }

    @OnClick({2131296503, 2131296501, 2131296933})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons open the same settings screen.
            case 2131296503:
                AppExitHelper.openAutoStartSettings(getActivity());
                dismissDialog();
                break;
            case 2131296501:
                AppExitHelper.openAutoStartSettings(getActivity());
                dismissDialog();
                break;
            case 2131296933:
                // Closing calls the same handler used for activity results, with a fixed request
                // code, instead of opening settings.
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
        return 2131493082;
    }
}
