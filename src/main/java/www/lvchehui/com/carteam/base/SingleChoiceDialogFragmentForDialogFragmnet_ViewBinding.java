/*
 * Connects SingleChoiceDialogFragmentForDialogFragmnet to its inflated layout. The constructor
 * finds each required view in source, checks its type, stores it in the fragment's field, and
 * sends clicks on the title and the three buttons to onViewClicked through debounced listeners.
 * unbind reverses this by nulling every field and detaching those four click listeners, and it may
 * run only once.
 */
package www.lvchehui.com.carteam.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SingleChoiceDialogFragmentForDialogFragmnet_ViewBinding implements Unbinder {
  private SingleChoiceDialogFragmentForDialogFragmnet target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * own fields are cleared.
   */
  private View titleView;
  private View affirmView;
  private View negativeView;
  private View positiveView;

  public SingleChoiceDialogFragmentForDialogFragmnet_ViewBinding(final SingleChoiceDialogFragmentForDialogFragmnet target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    titleView = view;
    // The listener is debounced, so a quick second tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is required but is bound as a plain View, with no type check.
    target.mViewTitleDivider = Utils.findRequiredView(source, R.id.v_title_divider, "field 'mViewTitleDivider'");
    target.mRcvChoices = Utils.findRequiredViewAsType(source, R.id.rcv_choices, "field 'mRcvChoices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    affirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mBtnNegative' and method 'onViewClicked'");
    target.mBtnNegative = Utils.castView(view, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mBtnPositive' and method 'onViewClicked'");
    target.mBtnPositive = Utils.castView(view, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBtnOptionals = Utils.findRequiredViewAsType(source, R.id.ll_btn_optionals, "field 'mLlBtnOptionals'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleChoiceDialogFragmentForDialogFragmnet target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mViewTitleDivider = null;
    target.mRcvChoices = null;
    target.mBtnAffirm = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mLlBtnOptionals = null;
    target.mLlRoot = null;

    // The listeners are cleared so these views no longer hold references back to the fragment.
    titleView.setOnClickListener(null);
    titleView = null;
    affirmView.setOnClickListener(null);
    affirmView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
