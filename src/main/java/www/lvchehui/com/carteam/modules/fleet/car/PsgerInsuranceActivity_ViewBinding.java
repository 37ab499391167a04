/*
 * Binds the passenger insurance screen's views from a layout root. It assigns the amount field,
 * photo image and submit button into the activity's fields by resource id. Clicks on the photo,
 * the submit button and the take/select button all go to the activity's single onViewClicked
 * handler through debouncing listeners. Those three clicked views are also kept here so unbind can
 * detach their listeners. unbind nulls the activity fields and then defers to the parent binding,
 * and it may run only once.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class PsgerInsuranceActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private PsgerInsuranceActivity target;

  private View actionView;

  private View photoView;

  private View markView;

  public PsgerInsuranceActivity_ViewBinding(final PsgerInsuranceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtPsgerInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.et_psger_insurance_amount, "field 'mEtPsgerInsuranceAmount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_submit, "field 'mBtnMark'", Button.class);
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The take/select button has no field on the activity. It is looked up only to attach the
    // click handler, and it is kept in actionView so unbind can remove that listener again.
    view = Utils.findRequiredView(source, R.id.btn_take_select, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PsgerInsuranceActivity target = this.target;
    // target is cleared on the next line, so a second unbind fails here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPsgerInsuranceAmount = null;
    target.mIvPhoto = null;
    target.mBtnMark = null;

    photoView.setOnClickListener(null);
    photoView = null;
    markView.setOnClickListener(null);
    markView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
