/*
 * Attaches a WarmHintDialogFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and sends clicks on the affirm, negative and positive
 * buttons to the fragment's one onViewClicked(View) handler. unbind reverses this: it clears the
 * fragment's fields and the click listeners, and it can run only once per binding.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class WarmHintDialogFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private WarmHintDialogFragment target;

  /**
   * The button views are kept here as well as in the fragment's fields, so unbind can still remove
   * their listeners after it has nulled those fields.
   */
  private View btnAffirmView;

  private View btnNegativeView;

  private View btnPositiveView;

  @UiThread
  public WarmHintDialogFragment_ViewBinding(final WarmHintDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If the layout lacks the id or the view has another type, binding
    // fails with an exception whose message uses the quoted field description.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
    target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
    btnAffirmView = view;
    // All three buttons share one handler and pass the clicked view, so the fragment tells them
    // apart by its id. The debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBtnOptionals = Utils.findRequiredViewAsType(source, R.id.ll_btn_optionals, "field 'mLlBtnOptionals'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'mBtnNegative' and method 'onViewClicked'");
    target.mBtnNegative = Utils.castView(view, R.id.btn_negative, "field 'mBtnNegative'", Button.class);
    btnNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'mBtnPositive' and method 'onViewClicked'");
    target.mBtnPositive = Utils.castView(view, R.id.btn_positive, "field 'mBtnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarmHintDialogFragment target = this.target;
    // A second unbind throws here instead of running again on state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlRoot = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mBtnAffirm = null;
    target.mLlBtnOptionals = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;

    btnAffirmView.setOnClickListener(null);
    btnAffirmView = null;
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
  }
}
