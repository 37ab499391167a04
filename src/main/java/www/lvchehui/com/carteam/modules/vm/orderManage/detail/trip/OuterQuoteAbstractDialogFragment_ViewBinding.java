/*
 * Wires the views of an OuterQuoteAbstractDialogFragment layout to that fragment's fields, and
 * sends clicks on seven of them to its onViewClicked. The constructor looks up each view by id
 * under the given source view. It fails with an exception naming the field if a view is missing or
 * of the wrong type, then stores the view on the target. For clickable views it also keeps its own
 * reference, so the listener can be removed later. unbind undoes all of this and may run only once
 * after construction: it nulls the target's fields and detaches the click listeners, and a second
 * call throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.et.ClearEditText;

public class OuterQuoteAbstractDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private OuterQuoteAbstractDialogFragment target;

  /**
   * The seven view references below are kept apart from the target's fields, so unbind can still
   * clear their listeners after it has nulled those fields.
   */
  private View viewHeader;

  private View viewAssignMotorcade;

  private View viewAssignCar;

  private View viewAssignDriver;

  private View viewAssignDriverBackup;

  private View viewCancel;

  private View viewConfirmSubmit;

  /**
   * source is the root view searched by id. Every lookup is required, so a layout that lacks any
   * of these ids makes construction fail.
   */
  public OuterQuoteAbstractDialogFragment_ViewBinding(final OuterQuoteAbstractDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_header, "field 'mTvHeader' and method 'onViewClicked'");
    target.mTvHeader = Utils.castView(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    viewHeader = view;
    // A DebouncingOnClickListener ignores a click that comes right after another one it accepted,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share this one handler, so the fragment has to tell them apart
        // by the id of v.
        target.onViewClicked(v);
      }
    });
    // Containers and edit fields bound with findRequiredViewAsType get no listener and no saved
    // reference, so unbind only nulls them on the target.
    target.mllAssignMotorcade = Utils.findRequiredViewAsType(source, R.id.ll_assign_motorcade, "field 'mllAssignMotorcade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assign_motorcade, "field 'mTvAssignMotorcade' and method 'onViewClicked'");
    target.mTvAssignMotorcade = Utils.castView(view, R.id.tv_assign_motorcade, "field 'mTvAssignMotorcade'", TextView.class);
    viewAssignMotorcade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assign_car, "field 'mTvAssignCar' and method 'onViewClicked'");
    target.mTvAssignCar = Utils.castView(view, R.id.tv_assign_car, "field 'mTvAssignCar'", TextView.class);
    viewAssignCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assign_driver, "field 'mTvAssignDriver' and method 'onViewClicked'");
    target.mTvAssignDriver = Utils.castView(view, R.id.tv_assign_driver, "field 'mTvAssignDriver'", TextView.class);
    viewAssignDriver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAssignDriverBackup = Utils.findRequiredViewAsType(source, R.id.ll_assign_driver_backup, "field 'mLlAssignDriverBackup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assign_driver_backup, "field 'mTvAssignDriverBackup' and method 'onViewClicked'");
    target.mTvAssignDriverBackup = Utils.castView(view, R.id.tv_assign_driver_backup, "field 'mTvAssignDriverBackup'", TextView.class);
    viewAssignDriverBackup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCetCarFee = Utils.findRequiredViewAsType(source, R.id.cet_car_fee, "field 'mCetCarFee'", ClearEditText.class);
    target.mCetDriverGather = Utils.findRequiredViewAsType(source, R.id.cet_driver_gather, "field 'mCetDriverGather'", ClearEditText.class);
    target.mCetSalesRemark = Utils.findRequiredViewAsType(source, R.id.cet_sales_remark, "field 'mCetSalesRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
    target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
    viewConfirmSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_offline gets no listener; the subclasses show or hide it and set its text.
    target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
    target.mCetDriverSalary = Utils.findRequiredViewAsType(source, R.id.cet_driver_salary, "field 'mCetDriverSalary'", ClearEditText.class);
    target.mLlDriverSalary = Utils.findRequiredViewAsType(source, R.id.ll_driver_salary, "field 'mLlDriverSalary'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and then cleared before any other work, so a second unbind throws
    // IllegalStateException instead of touching the fields again.
    OuterQuoteAbstractDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeader = null;
    target.mllAssignMotorcade = null;
    target.mTvAssignMotorcade = null;
    target.mTvAssignCar = null;
    target.mTvAssignDriver = null;
    target.mLlAssignDriverBackup = null;
    target.mTvAssignDriverBackup = null;
    target.mCetCarFee = null;
    target.mCetDriverGather = null;
    target.mCetSalesRemark = null;
    target.mBtnCancel = null;
    target.mBtnConfirmSubmit = null;
    target.tv_offline = null;
    target.mCetDriverSalary = null;
    target.mLlDriverSalary = null;

    // Listeners are removed through the saved references because the target's fields are already
    // null at this point.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewAssignMotorcade.setOnClickListener(null);
    viewAssignMotorcade = null;
    viewAssignCar.setOnClickListener(null);
    viewAssignCar = null;
    viewAssignDriver.setOnClickListener(null);
    viewAssignDriver = null;
    viewAssignDriverBackup.setOnClickListener(null);
    viewAssignDriverBackup = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirmSubmit.setOnClickListener(null);
    viewConfirmSubmit = null;
  }
}
