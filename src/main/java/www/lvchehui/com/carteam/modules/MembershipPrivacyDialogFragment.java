/*
 * Shows a dialog asking the user to accept a membership agreement and a privacy policy.
 * onViewCreated fills the message view with fixed text whose two bracketed titles are underlined,
 * coloured and clickable, each opening an in-app web page. The title and close button report
 * cancel to the host listener. The confirm button reports confirm and then records agreement on
 * the app object. Both paths then dismiss the dialog. The listener is looked up again at each
 * event instead of being held in a field.
 */
package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.app.App;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;

public class MembershipPrivacyDialogFragment extends BaseDialogFragment {

    public static final String TAG = MembershipPrivacyDialogFragment.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    /**
     * Note the argument order: newIntent takes the url before the title, the reverse of this
     * method's parameters.
     */
    private void openH5Page(String title, String url) {
        startActivity(H5PageActivity.newIntent(getContext(), url, title));
    }

    /**
     * The hosting component implements this to learn the outcome. onCancel fires for the title,
     * the close button and the key handler, and onConfirm fires only for the confirm button.
     */
    public interface PrivacyListener {

        void onCancel();

        void onConfirm();
    }

    /**
     * Resolves the host on every call. Each caller checks for null and skips the callback, so the
     * dialog still works when no host implements the interface.
     */
    private PrivacyListener getListener() {
        return FragmentHostFinder.findHost(this, PrivacyListener.class);
    }

    private SpannableString buildPrivacyText() {
        String text = "    欢迎您使用车队掌卫司机端，当您使用本APP前，请仔细阅读《会员协议》、《隐私条款》，了解我们对您个人信息的处理规则及申请权限的目的，以及我们为保护好您的个人信息所采用的业界领先的安全技术。\n\n    如您同意，请点击下方按钮开始接受我们的服务。";
        SpannableString spannableString = new SpannableString(text);
        // Each bracketed title appears once in the fixed text and is six characters long including
        // its brackets, which is where every +6 span end comes from. For example, a title starting
        // at index 30 gets spans over 30 to 36, end exclusive.
        int agreementStart = text.indexOf("《会员协议》");
        int privacyStart = text.indexOf("《隐私条款》");

        // 会员协议
        spannableString.setSpan(new UnderlineSpan(), agreementStart, agreementStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_normal)), agreementStart, agreementStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicking opens the agreement page under its localized title. The click only reaches this
        // span because onViewCreated installs a link movement method on the text view.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openH5Page(getString(R.string.run_driver_txt_membership_agreement),
                        ApiUrls.serviceAgreementUrl);
            }

        }, agreementStart, agreementStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 隐私条款
        spannableString.setSpan(new UnderlineSpan(), privacyStart, privacyStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_normal)), privacyStart, privacyStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                openH5Page(getString(R.string.run_driver_txt_privacy_policy),
                        ApiUrls.vehiclePrivacyPolicyUrl);
            }

        }, privacyStart, privacyStart+6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The argument bundle is empty, so no options reach the dialog.
     */
    public static MembershipPrivacyDialogFragment newInstance() {
        Bundle args = new Bundle();
        MembershipPrivacyDialogFragment fragment = new MembershipPrivacyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_membership_privacy;
    }

    /**
     * Answers false to the base class's option for cancelling on an outside touch.
     */
    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

    }

    /**
     * The title falls through to the close branch, so both cancel. Confirm notifies the listener
     * before recording agreement on the app object, and both branches dismiss last, so listener
     * code runs while the dialog is still showing.
     */
    @OnClick({R.id.tv_title, R.id.btn_close, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.btn_close:
                if (getListener() != null) {
                    getListener().onCancel();
                }
                dismissDialog();
                break;
            case R.id.btn_confirm:
                if (getListener() != null) {
                    getListener().onConfirm();
                }
                App.getInstance().onPrivacyAgreed();
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvMsg.setText(buildPrivacyText());
        // A TextView only routes touches to ClickableSpan when it has a link movement method, so
        // without this the two titles would open nothing.
        mTvMsg.setMovementMethod(LinkMovementMethod.getInstance()); // 必须调用

        // Consumes only key code 4 on its down event, and only when a listener exists; it reports
        // cancel but does not dismiss here. Any other key, the up event or a missing listener
        // returns false, which leaves the event to default handling.
        getDialog().setOnKeyListener((dialog, keyCode, e) -> {
            if (keyCode == 4 && e.getAction() == KeyEvent.ACTION_DOWN && getListener() != null) {
                getListener().onCancel();
                return true;
            } else {
                return false;
            }
        });
    }
}
