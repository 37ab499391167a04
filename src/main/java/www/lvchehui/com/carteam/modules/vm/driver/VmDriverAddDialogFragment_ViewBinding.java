/*
 * Connects the dialog's annotated fields to the views of its inflated layout, wires the cancel and
 * confirm buttons to onViewClicked, and undoes all of this in unbind. Every lookup is required, so
 * the constructor needs a view that holds each listed id. unbind may run only once; after it, the
 * fields are null and both buttons have no listener.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.RatingBarView;

public class VmDriverAddDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private VmDriverAddDialogFragment target;

  /**
   * These are kept so unbind can detach the click listeners. The listeners capture the
   * constructor's target parameter, not this field, so nulling the field alone would still let
   * them call into the fragment.
   */
  private View mBtnCancelClickView;
  private View mBtnConfirmSubmitClickView;

  public VmDriverAddDialogFragment_ViewBinding(final VmDriverAddDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // or the view has another type. A layout change therefore fails here at binding time rather
    // than later as a null view.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlSelectDriverType = Utils.findRequiredViewAsType(source, R.id.ll_select_driver_type, "field 'mLlSelectDriverType'", LinearLayout.class);
    target.mRbInnerDriver = Utils.findRequiredViewAsType(source, R.id.rb_inner_driver, "field 'mRbInnerDriver'", RadioButton.class);
    target.mRbOuterDriver = Utils.findRequiredViewAsType(source, R.id.rb_outer_driver, "field 'mRbOuterDriver'", RadioButton.class);
    target.mRgDriverTypes = Utils.findRequiredViewAsType(source, R.id.rg_driver_types, "field 'mRgDriverTypes'", RadioGroup.class);
    target.mEtDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'mEtDriverName'", EditText.class);
    target.mEtDriverPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone, "field 'mEtDriverPhone'", EditText.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
    target.mRgGenders = Utils.findRequiredViewAsType(source, R.id.rg_genders, "field 'mRgGenders'", RadioGroup.class);
    target.mLlDriverGender = Utils.findRequiredViewAsType(source, R.id.ll_driver_gender, "field 'mLlDriverGender'", LinearLayout.class);
    target.mRbvVehicleCondition = Utils.findRequiredViewAsType(source, R.id.rbv_vehicle_condition, "field 'mRbvVehicleCondition'", RatingBarView.class);
    target.mTvVehicleCondition = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_condition, "field 'mTvVehicleCondition'", TextView.class);
    target.mSwitchVehicleConditionRating = Utils.findRequiredViewAsType(source, R.id.switch_vehicle_condition_rating, "field 'mSwitchVehicleConditionRating'", SwitchCompat.class);
    target.mLlVehicleCondition = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_condition, "field 'mLlVehicleCondition'", LinearLayout.class);
    // Button fields need the untyped view as well as the cast one, because that view also receives
    // the click listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    mBtnCancelClickView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // has moved on, which guards against a quick double tap calling submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
    target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
    mBtnConfirmSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This field is looked up after the buttons; the order of lookups has no effect, since each
    // one reads the same source view.
    target.mTvVehicleHit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_hit, "field 'mTvVehicleHit'", TextView.class);
  }

  @Override
  public void unbind() {
    VmDriverAddDialogFragment target = this.target;
    // Clearing target first makes a repeated call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLlSelectDriverType = null;
    target.mRbInnerDriver = null;
    target.mRbOuterDriver = null;
    target.mRgDriverTypes = null;
    target.mEtDriverName = null;
    target.mEtDriverPhone = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRgGenders = null;
    target.mLlDriverGender = null;
    target.mRbvVehicleCondition = null;
    target.mTvVehicleCondition = null;
    target.mSwitchVehicleConditionRating = null;
    target.mLlVehicleCondition = null;
    target.mBtnCancel = null;
    target.mBtnConfirmSubmit = null;
    target.mTvVehicleHit = null;

    // Needed even though the fields are cleared above, because these listeners hold the fragment
    // through the captured constructor parameter.
    mBtnCancelClickView.setOnClickListener(null);
    mBtnCancelClickView = null;
    mBtnConfirmSubmitClickView.setOnClickListener(null);
    mBtnConfirmSubmitClickView = null;
  }
}
