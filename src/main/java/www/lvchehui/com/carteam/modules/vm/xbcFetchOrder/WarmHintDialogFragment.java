/*
 * Shows a hint dialog whose title, text, alignment, weight and buttons depend on an integer hint
 * type passed in along with a message and an optional Bundle. newInstance puts these into the
 * arguments, initEventAndData reads them back, and onViewCreated configures the views for the
 * type. Types 100 and 101 show a single affirm button that only dismisses. Types 102 and 103 show
 * negative and positive buttons. Only the positive button calls the host's
 * OnWarmHintConfirmListener, passing the hint type and Bundle, before dismissing. For type 103 the
 * content is built from the Bundle instead of the message.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.DebtType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class WarmHintDialogFragment extends BaseDialogFragment {

    public static final String TAG = WarmHintDialogFragment.class.getSimpleName();

    private static final String ARG_WARM_HINT_TYPE = "ARG_WARM_HINT_TYPE";
    private static final String ARG_WARM_HINT_MSG = "ARG_WARM_HINT_MSG";
    private static final String ARG_DATA = "ARG_DATA";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.ll_btn_optionals)
    LinearLayout mLlBtnOptionals;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    public interface OnWarmHintConfirmListener {
        /**
         * The host gets the hint type back, so one host can tell apart confirmations from
         * different dialog types.
         */
        void onConfirm(int hintType, Bundle data);
    }

    private int hintType;
    private String hintMsg;
    /**
     * The Bundle given to newInstance, nested inside the arguments. For type 103 it carries the
     * debt_type and debt_money entries read in onViewCreated.
     */
    private Bundle data;

    public static WarmHintDialogFragment newInstance(int hintType, String hintMsg, Bundle data) {
        Bundle args = new Bundle();
        args.putInt(ARG_WARM_HINT_TYPE, hintType);
        args.putString(ARG_WARM_HINT_MSG, hintMsg);
        args.putParcelable(ARG_DATA, data);
        WarmHintDialogFragment fragment = new WarmHintDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setContentGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    /**
     * The lone affirm button and the optional pair are never shown together. Each of these two
     * helpers shows one group and hides the other.
     */
    private void showAffirmOnly() {
        mLlBtnOptionals.setVisibility(View.GONE);
        mBtnAffirm.setVisibility(View.VISIBLE);
    }

    private void showOptionalButtons() {
        mLlBtnOptionals.setVisibility(View.VISIBLE);
        mBtnAffirm.setVisibility(View.GONE);
    }

    /**
     * Only type 103 uses this, so its content is parsed as HTML while the other types set plain
     * text.
     */
    private void setContentHtml(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(Html.fromHtml(text));
        }
    }

    private void setContentText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvContent.setText(text);
        }
    }

    /**
     * Null or empty text leaves the layout's existing text in place. The title and button setters
     * all go through this check via setTextRes.
     */
    private void setText(TextView textView, String text) {
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    private void setTextRes(TextView textView, int resId) {
        setText(textView, getString(resId));
    }

    private void setTitleRes(int res) {
        setTextRes(mTvTitle, res);
    }

    private void setAffirmTextRes(int res) {
        setTextRes(mBtnAffirm, res);
    }

    private void setNegativeTextRes(int res) {
        setTextRes(mBtnNegative, res);
    }

    private void setPositiveTextRes(int res) {
        setTextRes(mBtnPositive, res);
    }

    private void setContentTypeface(Typeface typeface) {
        mTvContent.setTypeface(typeface);
    }

    private OnWarmHintConfirmListener findConfirmListener() {
        // Looked up on each call instead of stored, so it follows the fragment's current host.
        return FragmentHostFinder.findHost(this, OnWarmHintConfirmListener.class);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            // Without arguments the fields keep their defaults. hintType is then 0, which matches
            // no branch in onViewCreated.
            hintType = getArguments().getInt(ARG_WARM_HINT_TYPE);
            hintMsg = getArguments().getString(ARG_WARM_HINT_MSG);
            data = getArguments().getParcelable(ARG_DATA);
        }
    }


    @OnClick({R.id.btn_affirm, R.id.btn_negative, R.id.btn_positive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.btn_affirm:
            dismissDialog();
            break;
        case R.id.btn_negative:
            LogUtils.logDebug(TAG, "onCancel");
            dismissDialog();
            break;
        case R.id.btn_positive:
            LogUtils.logDebug(TAG, "onConfirm");
            // Without a host the dialog still dismisses and nothing receives the confirmation.
            if (findConfirmListener() != null) {
                findConfirmListener().onConfirm(hintType, data);
            }
            dismissDialog();
            break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any type other than 100 to 103 leaves the views exactly as inflated.
        if (hintType == 100) {
            setTitleRes(R.string.dialog_title_warm_hint);
            setContentGravity(Gravity.CENTER);
            setContentTypeface(Typeface.DEFAULT_BOLD);
            setContentText(hintMsg);
            showAffirmOnly();
            setAffirmTextRes(R.string.text_confirm);
        } else if (hintType == 101) {
            // Matches type 100 except for start alignment and the affirm button's label.
            setTitleRes(R.string.dialog_title_warm_hint);
            setContentGravity(Gravity.START);
            setContentTypeface(Typeface.DEFAULT_BOLD);
            setContentText(hintMsg);
            showAffirmOnly();
            setAffirmTextRes(R.string.button_copy_order_number_to_clipboard);
        } else if (hintType == 102) {
            setTitleRes(R.string.dialog_title_warm_hint);
            setContentGravity(Gravity.CENTER);
            setContentTypeface(Typeface.DEFAULT);
            setContentText(hintMsg);
            showOptionalButtons();
            setNegativeTextRes(R.string.btn_cancel);
            setPositiveTextRes(R.string.confirm_fetch_order);
        } else if (hintType == 103) {
            // No content is taken from hintMsg here. It is built below from the Bundle, and left
            // as the layout default when the Bundle is null.
            setTitleRes(R.string.dialog_title_debt_remain);
            setContentGravity(Gravity.CENTER);
            setContentTypeface(Typeface.DEFAULT);
            showOptionalButtons();
            setNegativeTextRes(R.string.money_in_out);
            setPositiveTextRes(R.string.debt_pay);

            if (data != null) {
                DebtType type = (DebtType) data.getSerializable("debt_type");
                String remaining = data.getString("debt_money");
                // If the type or amount is missing, the method returns with the title and buttons
                // already set and the content left as inflated.
                if ((type == null) || TextUtils.isEmpty(remaining)) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // Only these two debt types add a prefix. Any other type gives the amount sentence
                // on its own.
                if (type == DebtType.OWE_BALANCE) {
                    stringBuilder.append("您当前账户有欠款");
                } else if (type == DebtType.OWE_SECURITY_DEPOSIT) {
                    stringBuilder.append("您当前质保金有欠款");
                }
                // The amount string is parsed by NumberUtils.parseRoundedDouble, formatted by
                // EditTextUtils.formatAmount, and placed between the prefix and the fixed closing
                // sentence.
                stringBuilder.append(EditTextUtils.formatAmount(NumberUtils.parseRoundedDouble(remaining))).append("未结清，请先结清欠款金额再接单");
                setContentHtml(stringBuilder.toString());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_warm_hint;
    }

    @Override
    protected double getWidthRatio() {
        return 0.8;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

}
