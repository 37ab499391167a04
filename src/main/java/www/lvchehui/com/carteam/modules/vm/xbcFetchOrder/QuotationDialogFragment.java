/*
 * Shows a hint dialog whose title, content style and buttons depend on an integer hint type,
 * alongside a message and a caller Bundle. newInstance packs these into the arguments,
 * initEventAndData reads them back, and onViewCreated relies on hintType already being set. That
 * method shows either a single affirm button or a negative and positive pair. A click reports the
 * hint type and Bundle to one listener and then dismisses the dialog. The affirm listener is set
 * by the caller; the negative and positive listeners are whichever hosts FragmentHostFinder
 * returns for the matching interfaces.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.graphics.Typeface;
import android.os.Bundle;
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
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.tools.LogUtils;

public class QuotationDialogFragment extends BaseDialogFragment {

  /**
   * Hint types chosen by the caller. The same value is passed back to each listener, so one host
   * can tell these dialogs apart.
   */
  public static final int HINT_CONFIRM_QUERY_24H = 100;
  public static final int HINT_ALERT_QUERY = 101;
  public static final int HINT_CONFIRM_CANCEL_ORDER = 102;
  public static final int HINT_CONFIRM_CANCEL_QUOTATION = 103;
  public static final int HINT_CONFIRM_CANCEL_SERVICE = 104;

  public static final String TAG = QuotationDialogFragment.class.getSimpleName();

  @BindView(R.id.ll_btn_optionals) LinearLayout mLlBtnOptionals;
  @BindView(R.id.tv_title) TextView mTvTitle;
  @BindView(R.id.ll_root) LinearLayout mLlRoot;
  @BindView(R.id.btn_negative) Button mBtnNegative;
  @BindView(R.id.btn_positive) Button mBtnPositive;
  @BindView(R.id.tv_content) TextView mTvContent;
  @BindView(R.id.btn_affirm) Button mBtnAffirm;
  /**
   * Set directly through setAffirmListener, unlike the negative and positive listeners, which are
   * looked up from the host at click time.
   */
  private AffirmListener listener;
  private int hintType;
  private String hintMsg;
  /**
   * The caller's Bundle, handed on to whichever listener is notified.
   */
  private Bundle data;

  private void setContentGravity(int gravity) {
    mTvContent.setGravity(gravity);
  }

  private void setNegativeText(int res) {
    setTextRes(mBtnNegative, res);
  }

  private void setContentText(String content) {
    setTextValue(mTvContent, content);
  }

  private void setTitleRes(int res) {
    setTextRes(mTvTitle, res);
  }

  /**
   * 处理接口回调
   */
  private PositiveListener findPositiveListener() {
    return FragmentHostFinder.findHost(this, PositiveListener.class);
  }

  private NegativeListener findNegativeListener() {
    return FragmentHostFinder.findHost(this, NegativeListener.class);
  }

  /**
   * 单个按钮 确认，点击时触发回调
   */
  private void showAffirmButton() {
    mLlBtnOptionals.setVisibility(View.GONE);
    mBtnAffirm.setVisibility(View.VISIBLE);
  }

  private void showOptionalButtons() {
    mLlBtnOptionals.setVisibility(View.VISIBLE);
    mBtnAffirm.setVisibility(View.GONE);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.f_quotation;
  }

  @Override
  protected double getWidthRatio() {
    return 0.8;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    if (getArguments() != null) {
      hintType = getArguments().getInt("ARG_WARM_HINT_TYPE");
      hintMsg = getArguments().getString("ARG_WARM_HINT_MSG");
      data = getArguments().getParcelable("ARG_DATA");
    }
  }

  public void setAffirmListener(AffirmListener listener) {
    this.listener = listener;
  }

  /**
   * Each button notifies at most one listener and then dismisses the dialog, so a missing listener
   * still closes it. The host lookup runs once for the null check and again for the call.
   */
  @OnClick({ R.id.btn_affirm, R.id.btn_negative, R.id.btn_positive }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_affirm:
        if (listener != null) {
          listener.onAffirm(hintType, data);
        }
        dismissDialog();
        break;
      case R.id.btn_negative:
        LogUtils.logDebug(TAG, "onCancel");
        if (findNegativeListener() != null) {
          findNegativeListener().onNegative(hintType, data);
        }
        dismissDialog();
        break;
      case R.id.btn_positive:
        LogUtils.logDebug(TAG, "onConfirm");

        if (findPositiveListener() != null) {
          findPositiveListener().onPositive(hintType, data);
        }
        dismissDialog();
        break;
    }
  }

  public interface AffirmListener {
    void onAffirm(int hintType, Bundle data);
  }

  public interface NegativeListener {
    void onNegative(int hintType, Bundle data);
  }

  public interface PositiveListener {
    void onPositive(int hintType, Bundle data);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Types 100 and 101 show the single affirm button, and 102 to 104 show the negative and
    // positive pair. A type outside the five constants leaves the layout's own texts and
    // visibility unchanged.
    switch (hintType) {
      case HINT_CONFIRM_QUERY_24H:
        setTitleRes(R.string.hint_title);
        setContentGravity(Gravity.CENTER);
        setContentTypeface(Typeface.DEFAULT_BOLD);
        setContentText(hintMsg);
        showAffirmButton();
        setAffirmText(R.string.i_know);
        break;
      case HINT_ALERT_QUERY:
        setTitleRes(R.string.hint_title);
        setContentGravity(Gravity.START);
        setContentTypeface(Typeface.DEFAULT_BOLD);
        setContentText(hintMsg);
        showAffirmButton();
        setAffirmText(R.string.abandon_boot);
        break;
      case HINT_CONFIRM_CANCEL_ORDER:
        setTitleRes(R.string.hint_title);
        setContentGravity(Gravity.CENTER);
        setContentTypeface(Typeface.DEFAULT);
        setContentText(hintMsg);
        showOptionalButtons();
        setNegativeText(R.string.cancel_order);
        setPositiveText(R.string.continue_get_good);
        break;
      case HINT_CONFIRM_CANCEL_QUOTATION:
        setTitleRes(R.string.hint_title);
        setContentGravity(Gravity.CENTER);
        setContentTypeface(Typeface.DEFAULT);
        showOptionalButtons();
        setNegativeText(R.string.continue_offer);
        setPositiveText(R.string.cancel_quotation);
        setContentText(hintMsg);
        break;
      case HINT_CONFIRM_CANCEL_SERVICE:
        setTitleRes(R.string.hint_title);
        setContentGravity(Gravity.CENTER);
        setContentTypeface(Typeface.DEFAULT);
        showOptionalButtons();
        setNegativeText(R.string.no);
        setPositiveText(R.string.sure);
        setContentText(hintMsg);
        break;
    }
  }

  /**
   * Packs the hint type, message and caller data under the keys that initEventAndData reads back.
   */
  public static QuotationDialogFragment newInstance(int hintType, String hintMsg, Bundle data) {

    Bundle args = new Bundle();

    args.putInt("ARG_WARM_HINT_TYPE", hintType);
    args.putString("ARG_WARM_HINT_MSG", hintMsg);
    args.putParcelable("ARG_DATA", data);
    QuotationDialogFragment fragment = new QuotationDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void setPositiveText(int res) {
    setTextRes(mBtnPositive, res);
  }

  private void setContentTypeface(Typeface typeface) {
    mTvContent.setTypeface(typeface);
  }

  private void setAffirmText(int res) {
    setTextRes(mBtnAffirm, res);
  }

  private void setTextRes(TextView view, int res) {
    setTextValue(view, getString(res));
  }

  /**
   * Null or empty text keeps whatever the view already shows, so a null hintMsg leaves the
   * layout's default content text in place.
   */
  private void setTextValue(TextView view, String text) {
    if (!TextUtils.isEmpty(text)) {
      view.setText(text);
    }
  }
}
