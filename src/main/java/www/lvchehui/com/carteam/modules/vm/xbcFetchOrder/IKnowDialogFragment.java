/*
 * Shows an acknowledgement dialog with a title, a message and one affirm button that closes it.
 * newInstance packs the two strings into the fragment's arguments. initEventAndData copies them
 * into fields, and onViewCreated then writes those fields into the text views. So onViewCreated
 * relies on initEventAndData having already run. The layout comes from dialog_i_know, and the base
 * dialog is given a width ratio of 0.8.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class IKnowDialogFragment extends BaseDialogFragment {
    public static final String TAG = IKnowDialogFragment.class.getSimpleName();

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_MSG = "ARG_MSG";

    @BindView(R.id.llyt_main)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_dialog_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dialog_content)
    TextView mTvContent;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;


    private String title;
    private String message;

    public static IKnowDialogFragment newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MSG, message);

        IKnowDialogFragment fragment = new IKnowDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // If the fragment was built without newInstance there are no arguments, so both fields
        // stay null and the text views are left blank.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            message = getArguments().getString(ARG_MSG);
        }
    }

    @OnClick({R.id.btn_affirm})
    public void onViewClicked(View view) {
        // Only the affirm button is bound to this handler, and it just dismisses the dialog.
        switch (view.getId()) {
            case R.id.btn_affirm:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fields are written here rather than in initEventAndData because the bound text views
        // exist only once the view has been created.
        mTvTitle.setText(title);
        mTvContent.setText(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_i_know;
    }

    @Override
    protected double getWidthRatio() {
        return 0.8;
    }

}
