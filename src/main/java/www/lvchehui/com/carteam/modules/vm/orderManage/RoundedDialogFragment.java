/*
 * Shows a dialog whose title, message, optional link text and button layout come from the fragment
 * arguments. onCreate sets the dialog style, and onCreateDialog makes the window background
 * transparent and removes the title bar. initEventAndData, a base-class hook, reads the "title",
 * "msg", "is_show_affirm" and "link_hint" arguments into fields, and onViewCreated copies those
 * fields onto the bound views. Every button click goes to the listener set through
 * setClickListener, if there is one, and then dismisses the dialog.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class RoundedDialogFragment extends BaseDialogFragment {
    public static final String TAG = RoundedDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.ll_confirm_cancel)
    LinearLayout mLlConfirmCancel;
    @BindView(R.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * This is the optional receiver for all button clicks; when it is null, clicks only dismiss
     * the dialog. It is a plain field, so it is not restored if the fragment is recreated from
     * saved state.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private String title;
    private String message;
    private String linkHint;
    /**
     * When true, only the single affirm button shows; when false, the confirm/cancel pair shows. A
     * missing argument reads as false.
     */
    private boolean showAffirm;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The transparent window background leaves only the layout's own background visible.
        // requestFeature must happen before the dialog's content is set, which is why it sits
        // here.
        if (dialog.getWindow() != null) {
            // 去掉默认的背景色
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments the fields keep their defaults of null text and showAffirm false, so
        // the confirm/cancel pair shows and the link is hidden.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            message = getArguments().getString("msg");
            showAffirm = getArguments().getBoolean("is_show_affirm");
            linkHint = getArguments().getString("link_hint");
        }
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置样式
        setStyle(STYLE_NORMAL, R.style.BaseBottomDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setCanceledOnTouchOutside(false); // 禁止外部点击取消
    }

    @OnClick({R.id.tv_link, R.id.tv_confirm, R.id.tv_cancel, R.id.tv_affirm})
    public void onViewClicked(View view) {
        // The listener runs before dismissal, so it handles the click while the dialog is still
        // showing. The view's id tells which of the four buttons was pressed.
        if (getClickListener() != null) {
            getClickListener().onClick(view);
        }
        dismissDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText(title);
        mTvMsg.setText(message);
        if (showAffirm) {
            mTvAffirm.setVisibility(View.VISIBLE);
            mLlConfirmCancel.setVisibility(View.GONE);
        } else {
            mTvAffirm.setVisibility(View.GONE);
            mLlConfirmCancel.setVisibility(View.VISIBLE);
        }
        // A null or empty link_hint hides the link view. For example, arguments holding only
        // "title" and "msg" give a dialog with no link row.
        if (TextUtils.isEmpty(linkHint)) {
            mTvLink.setVisibility(View.GONE);
        } else {
            mTvLink.setVisibility(View.VISIBLE);
            mTvLink.setText(linkHint);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_rounded;
    }
}
