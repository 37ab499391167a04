/*
 * Dialog where the user types or edits the text of a to-do item and hands the result to a host.
 * newInstance stores an optional gid and prefilled content as arguments, and initEventAndData
 * reads them back. onViewCreated then picks the add or edit title by whether gid is empty and
 * fills in the field. Confirm passes gid and the typed text to the VoiceResultListener host that
 * FragmentHostFinder finds, then closes the dialog.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class VmTodoItemDialogFragment extends BaseDialogFragment {

    public static final String TAG = VmTodoItemDialogFragment.class.getSimpleName();

    @BindView(R.id.et_content) EditText mEtContent;
    @BindView(R.id.tv_cancel) TextView mTvCancel;
    @BindView(R.id.tv_confirm) TextView mTvConfirm;
    @BindView(R.id.ll_root) LinearLayout mLlRoot;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String gid;
    private String content;

    /**
     * A null or empty gid means a new item. Storing the values in arguments lets them survive
     * fragment re-creation, which constructor parameters would not.
     */
    public static VmTodoItemDialogFragment newInstance(String gid, String content) {
        Bundle args = new Bundle();
        args.putString("arg_vehicle_todo_gid", gid);
        args.putString("arg_vehicle_todo_content", content);
        VmTodoItemDialogFragment fragment = new VmTodoItemDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vm_todo_item_dialog_fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, gid and content stay null, which onViewCreated treats as add mode
        // with an empty field.
        if (getArguments() != null) {
            gid = getArguments().getString("arg_vehicle_todo_gid");
            content = getArguments().getString("arg_vehicle_todo_content");
        }
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated reads gid and content, so initEventAndData must have filled them by this
        // point.
        mTvTitle.setText(TextUtils.isEmpty(gid) ? R.string.msg_vm_todo_item_add_title : R.string.msg_vm_todo_item_edit_title);
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
            // Puts the cursor after the prefilled text; for example, a 5-character content places
            // it at position 5.
            mEtContent.setSelection(content.length());
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_confirm:
                submit();
                break;
        }
    }

    private void submit() {

        // Only zero-length input is rejected, with a hint, and the dialog stays open; text made
        // only of spaces is not empty and passes.
        if (TextUtils.isEmpty(mEtContent.getText())) {
            showToast(R.string.msg_vm_todo_item_add_content_empty_hint);
            return;
        }
        // If no host implements VoiceResultListener, nothing is delivered and the dialog stays
        // open.
        VoiceResultListener voiceResultListener = FragmentHostFinder.findHost(this, VoiceResultListener.class);
        if (voiceResultListener != null) {
            // gid is passed on as received, so the receiver sees null or empty for a new item.
            voiceResultListener.onResult(gid, EditTextUtils.getText(mEtContent));
            dismissDialog();
        }
    }
}
