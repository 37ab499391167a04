/*
 * Binds ContactCustomerDialogFragment's six views from the source view. The phone, confirm and
 * root views are also kept here, each with a debouncing listener that forwards taps to
 * onViewClicked. It implements Unbinder directly, so unbind clears only what this class set, with
 * no base binding to call.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;
import www.lvchehui.com.carteam.R;

public class ContactCustomerDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ContactCustomerDialogFragment target;

  private View viewPhone;

  private View viewAffirm;

  private View viewRoot;

  public ContactCustomerDialogFragment_ViewBinding(final ContactCustomerDialogFragment target,
      View source) {
    // No superclass binding runs first, unlike the activity binding, so every view the dialog uses
    // must be bound here.
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The phone view is both the displayed number and a click target, so it is fetched once, cast,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    viewAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout gets a click listener too, and onViewClicked treats a tap on it as a
    // dismiss.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onViewClicked'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactCustomerDialogFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAffirm = null;
    target.mLlRoot = null;

    // Listeners are removed through the stored views because the fragment's fields were nulled
    // just above.
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewAffirm.setOnClickListener(null);
    viewAffirm = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
