/*
 * Connects the add dialog's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id in the source view, assigns it to the fragment's fields and
 * routes both button clicks to onViewClicked. unbind reverses all of that. The two button views
 * are also kept in their own fields so their listeners can be removed later.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class OuterMotorcadeAddDialogFragment_ViewBinding implements Unbinder {
  private OuterMotorcadeAddDialogFragment target;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  public OuterMotorcadeAddDialogFragment_ViewBinding(final OuterMotorcadeAddDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a mismatched layout fails at bind time rather than
    // on first use.
    target.mEtMotorcadeName = Utils.findRequiredViewAsType(source, R.id.et_motorcade_name, "field 'mEtMotorcadeName'", EditText.class);
    target.mEtLeaderName = Utils.findRequiredViewAsType(source, R.id.et_leader_name, "field 'mEtLeaderName'", EditText.class);
    target.mEtLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_leader_phone, "field 'mEtLeaderPhone'", EditText.class);
    target.mEtContactAddress = Utils.findRequiredViewAsType(source, R.id.et_contact_address, "field 'mEtContactAddress'", EditText.class);
    target.mEtMediaApproach = Utils.findRequiredViewAsType(source, R.id.et_media_approach, "field 'mEtMediaApproach'", EditText.class);
    target.mEtRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'mEtRemarkContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    // DebouncingOnClickListener drops repeated clicks until the main thread has handled the first
    // one, so a quick double tap on a button does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OuterMotorcadeAddDialogFragment target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMotorcadeName = null;
    target.mEtLeaderName = null;
    target.mEtLeaderPhone = null;
    target.mEtContactAddress = null;
    target.mEtMediaApproach = null;
    target.mEtRemarkContent = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mLlRoot = null;

    // Listeners are detached so the button views no longer reference the fragment through their
    // click callbacks.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
