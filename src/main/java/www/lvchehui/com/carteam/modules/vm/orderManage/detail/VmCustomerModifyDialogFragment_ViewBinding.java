/*
 * Connects VmCustomerModifyDialogFragment's annotated fields and click handler to the inflated
 * layout using Butter Knife helpers. The constructor looks up each required view by id and casts
 * it to the field's type. For seven views it also installs a debounced listener that forwards to
 * onViewClicked, and keeps those views so the listeners can be removed later. unbind reverses all
 * of this: it nulls the fragment's view fields, detaches the listeners and drops its own
 * references. It can run only once.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.et.ClearEditText;

public class VmCustomerModifyDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private VmCustomerModifyDialogFragment target;

  /**
   * These view references are kept only so unbind can detach their click listeners.
   */
  private View headerView;

  private View customerTypeView;

  private View cancelView;

  private View confirmSubmitView;

  private View customerUnitView;

  private View clickTargetView;

  private View orderFlowCheckView;

  /**
   * Must receive the view that contains every id below; any missing or mistyped view makes
   * construction throw.
   */
  public VmCustomerModifyDialogFragment_ViewBinding(final VmCustomerModifyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the error message includes
    // this description of the field and method.
    view = Utils.findRequiredView(source, R.id.tv_header, "field 'mTvHeader' and method 'onViewClicked'");
    // castView checks that the view is a TextView and reports a mismatch using the description.
    target.mTvHeader = Utils.castView(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    headerView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType' and method 'onViewClicked'");
    target.mTvCustomerType = Utils.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
    customerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single call, and no reference to them
    // is kept here.
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", ClearEditText.class);
    target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
    target.mEtCustomerImpression = Utils.findRequiredViewAsType(source, R.id.et_customer_impression, "field 'mEtCustomerImpression'", ClearEditText.class);
    target.mEtCustomerLeaderName = Utils.findRequiredViewAsType(source, R.id.et_customer_leader_name, "field 'mEtCustomerLeaderName'", ClearEditText.class);
    target.mEtCustomerLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_leader_phone, "field 'mEtCustomerLeaderPhone'", ClearEditText.class);
    target.mEtTourNum = Utils.findRequiredViewAsType(source, R.id.et_tour_num, "field 'mEtTourNum'", ClearEditText.class);
    target.mLlCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'mLlCustomerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
    target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
    confirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_unit, "field 'mTvCustomerUnit' and method 'onViewClicked'");
    target.mTvCustomerUnit = Utils.castView(view, R.id.tv_customer_unit, "field 'mTvCustomerUnit'", TextView.class);
    customerUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    // These two ids have no field in the fragment. Only the click listener is bound, and the view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.view_click_target, "method 'onViewClicked'");
    clickTargetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_flow_check, "method 'onViewClicked'");
    orderFlowCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VmCustomerModifyDialogFragment target = this.target;
    // A second unbind throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fragment's fields drops its hold on the released views while the fragment itself
    // lives on.
    target.mTvHeader = null;
    target.mTvCustomerType = null;
    target.mEtCustomerName = null;
    target.mEtCustomerPhone = null;
    target.mEtCustomerImpression = null;
    target.mEtCustomerLeaderName = null;
    target.mEtCustomerLeaderPhone = null;
    target.mEtTourNum = null;
    target.mLlCustomerInfo = null;
    target.mBtnCancel = null;
    target.mBtnConfirmSubmit = null;
    target.mTvCustomerUnit = null;
    target.mLlUnit = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // fragment and would keep it reachable from the view.
    headerView.setOnClickListener(null);
    headerView = null;
    customerTypeView.setOnClickListener(null);
    customerTypeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmSubmitView.setOnClickListener(null);
    confirmSubmitView = null;
    customerUnitView.setOnClickListener(null);
    customerUnitView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
    orderFlowCheckView.setOnClickListener(null);
    orderFlowCheckView = null;
  }
}
