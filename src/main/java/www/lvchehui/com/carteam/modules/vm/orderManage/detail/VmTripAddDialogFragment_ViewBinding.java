/*
 * ButterKnife binding for VmTripAddDialogFragment. The constructor looks up each annotated view in
 * the inflated source, assigns it to the fragment's field, and wires the click views to
 * onViewClicked. Views that get a listener are also kept in private fields so that unbind can
 * detach them later. unbind nulls the fragment's fields and those listeners and may run only once
 * per binding; a second call throws. The ids used here must match the fragment's @BindView and
 * @OnClick annotations, or lookups fail or clicks go unhandled.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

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

import www.lvchehui.com.carteam.view.et.ClearEditText;

public class VmTripAddDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VmTripAddDialogFragment target;

  /**
   * Each of these holds a view with a click listener, kept only so unbind can remove that
   * listener.
   */
  private View tvHeaderView;
  private View beginTimeView;
  private View endTimeView;
  private View beginAreaView;
  private View beginAddressView;
  private View endAreaView;
  private View endAddressView;
  private View cancelView;
  private View confirmView;
  private View addPassAddressView;

  public VmTripAddDialogFragment_ViewBinding(final VmTripAddDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string only
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_header, "field 'mTvHeader' and method 'onViewClicked'");
    target.mTvHeader = Utils.castView(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    tvHeaderView = view;
    // DebouncingOnClickListener forwards to onViewClicked after ButterKnife's debounce, which is
    // shared by all such listeners and drops clicks that arrive before the previous one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The radio buttons and group are bound without a click method; the fragment handles template
    // changes through its own checked-change listener.
    target.mRbTemplateDefault = Utils.findRequiredViewAsType(source, R.id.rb_template_default, "field 'mRbTemplateDefault'", RadioButton.class);
    target.mRbTemplateAb = Utils.findRequiredViewAsType(source, R.id.rb_template_ab, "field 'mRbTemplateAb'", RadioButton.class);
    target.mRgTripTemplates = Utils.findRequiredViewAsType(source, R.id.rg_trip_templates, "field 'mRgTripTemplates'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'onViewClicked'");
    target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    beginTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType both finds and casts, and fails with the given description if the
    // view is missing or of another type.
    target.mEtCustomerAmount = Utils.findRequiredViewAsType(source, R.id.et_customer_amount, "field 'mEtCustomerAmount'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_begin_area, "field 'mTvBeginArea' and method 'onViewClicked'");
    target.mTvBeginArea = Utils.castView(view, R.id.tv_begin_area, "field 'mTvBeginArea'", TextView.class);
    beginAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin_address, "field 'mTvBeginAddress' and method 'onViewClicked'");
    target.mTvBeginAddress = Utils.castView(view, R.id.tv_begin_address, "field 'mTvBeginAddress'", TextView.class);
    beginAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPassAddresses = Utils.findRequiredViewAsType(source, R.id.ll_pass_addresses, "field 'mLlPassAddresses'", LinearLayout.class);
    target.mLlAddresses = Utils.findRequiredViewAsType(source, R.id.ll_addresses, "field 'mLlAddresses'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_end_area, "field 'mTvEndArea' and method 'onViewClicked'");
    target.mTvEndArea = Utils.castView(view, R.id.tv_end_area, "field 'mTvEndArea'", TextView.class);
    endAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'mTvEndAddress' and method 'onViewClicked'");
    target.mTvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
    endAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlEndArea = Utils.findRequiredViewAsType(source, R.id.ll_end_area, "field 'mLlEndArea'", LinearLayout.class);
    target.mEtDetailTrip = Utils.findRequiredViewAsType(source, R.id.et_detail_trip, "field 'mEtDetailTrip'", EditText.class);
    target.mLlDetailTrip = Utils.findRequiredViewAsType(source, R.id.ll_detail_trip, "field 'mLlDetailTrip'", LinearLayout.class);
    target.mEtRemarkDes = Utils.findRequiredViewAsType(source, R.id.et_remark_des, "field 'mEtRemarkDes'", EditText.class);
    target.mLlMotorcadeOperators = Utils.findRequiredViewAsType(source, R.id.ll_motorcade_operators, "field 'mLlMotorcadeOperators'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
    target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_add_pass_address has a click method but no field in the fragment, so only the listener
    // is bound here.
    view = Utils.findRequiredView(source, R.id.btn_add_pass_address, "method 'onViewClicked'");
    addPassAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VmTripAddDialogFragment target = this.target;
    // A second unbind fails fast instead of touching views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to the view hierarchy; any fragment code
    // that reads them after unbind gets null.
    target.mTvHeader = null;
    target.mRbTemplateDefault = null;
    target.mRbTemplateAb = null;
    target.mRgTripTemplates = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mEtCustomerAmount = null;
    target.mTvBeginArea = null;
    target.mTvBeginAddress = null;
    target.mLlPassAddresses = null;
    target.mLlAddresses = null;
    target.mTvEndArea = null;
    target.mTvEndAddress = null;
    target.mLlEndArea = null;
    target.mEtDetailTrip = null;
    target.mLlDetailTrip = null;
    target.mEtRemarkDes = null;
    target.mLlMotorcadeOperators = null;
    target.mBtnCancel = null;
    target.mBtnConfirmSubmit = null;

    // Removing the listeners detaches the anonymous listeners, which capture target, from views
    // that may outlive the binding.
    tvHeaderView.setOnClickListener(null);
    tvHeaderView = null;
    beginTimeView.setOnClickListener(null);
    beginTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    beginAreaView.setOnClickListener(null);
    beginAreaView = null;
    beginAddressView.setOnClickListener(null);
    beginAddressView = null;
    endAreaView.setOnClickListener(null);
    endAreaView = null;
    endAddressView.setOnClickListener(null);
    endAddressView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    // The add-pass-address view is cleared the same way, even though it never had a fragment
    // field.
    addPassAddressView.setOnClickListener(null);
    addPassAddressView = null;
  }
}
