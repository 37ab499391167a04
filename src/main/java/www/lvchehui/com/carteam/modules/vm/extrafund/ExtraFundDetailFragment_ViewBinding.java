/*
 * Connects an ExtraFundDetailFragment to the views of its inflated layout. The constructor looks
 * up every view it binds under the source view by id, casts it and stores it in the fragment's
 * field. It also routes taps on five views (the related-order text plus the instant-approve,
 * reject, rollback and get buttons) to the fragment's single onViewClicked method. The fragment
 * and those five clickable views are kept as state so that unbind can null the fragment's view
 * fields and detach the listeners. The constructor runs on the UI thread once the layout exists,
 * and unbind can succeed only once per binding.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ExtraFundDetailFragment_ViewBinding implements Unbinder {
  /**
   * Reference to the bound fragment; unbind sets it to null to record that the binding has been
   * released.
   */
  private ExtraFundDetailFragment target;

  /**
   * The five clickable views are held here so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View viewRelatedOrder;

  private View viewInstantApprove;

  private View viewReject;

  private View viewRollback;

  private View viewGet;

  /**
   * Each click listener created here captures the final target, so the fragment stays reachable
   * from its views until unbind detaches the listeners.
   */
  @UiThread
  public ExtraFundDetailFragment_ViewBinding(final ExtraFundDetailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // description names the field in that error. A layout that drops or retypes one of these ids
    // therefore fails at bind time instead of leaving a null field for later.
    target.mTvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status, "field 'mTvConfirmStatus'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'mTvApplyPerson'", TextView.class);
    target.mTvApprovePerson = Utils.findRequiredViewAsType(source, R.id.tv_approve_person, "field 'mTvApprovePerson'", TextView.class);
    target.mTvApproveTime = Utils.findRequiredViewAsType(source, R.id.tv_approve_time, "field 'mTvApproveTime'", TextView.class);
    target.mTvRemarkDesApprove = Utils.findRequiredViewAsType(source, R.id.tv_remark_des_approve, "field 'mTvRemarkDesApprove'", TextView.class);
    target.mLlApproveInfo = Utils.findRequiredViewAsType(source, R.id.ll_approve_info, "field 'mLlApproveInfo'", LinearLayout.class);
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'mTvConfirmTime'", TextView.class);
    target.mTvRemarkDesFinance = Utils.findRequiredViewAsType(source, R.id.tv_remark_des_finance, "field 'mTvRemarkDesFinance'", TextView.class);
    target.mLlConfirmInfo = Utils.findRequiredViewAsType(source, R.id.ll_confirm_info, "field 'mLlConfirmInfo'", LinearLayout.class);
    // Clickable views are first found as plain Views so that one reference can be cast into the
    // fragment field and also receive a listener. The description mentions the method because the
    // view serves both bindings.
    view = Utils.findRequiredView(source, R.id.tv_related_order, "field 'mTvRelatedOrder' and method 'onViewClicked'");
    target.mTvRelatedOrder = Utils.castView(view, R.id.tv_related_order, "field 'mTvRelatedOrder'", TextView.class);
    // Kept only for unbind, which nulls the fragment field before it detaches listeners.
    viewRelatedOrder = view;
    // The debouncing listener disables clicks after a tap and re-enables them from a task posted
    // to the main thread, so a fast double tap reaches onViewClicked once. All five clickable
    // views share that one fragment method, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRelatedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_related_vehicle, "field 'mTvRelatedVehicle'", TextView.class);
    target.mTvRelatedDriver = Utils.findRequiredViewAsType(source, R.id.tv_related_driver, "field 'mTvRelatedDriver'", TextView.class);
    target.mLlRelatedVehicleDriver = Utils.findRequiredViewAsType(source, R.id.ll_related_vehicle_driver, "field 'mLlRelatedVehicleDriver'", LinearLayout.class);
    target.mTvSettleType = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'mTvSettleType'", TextView.class);
    target.mTvSettleStatus = Utils.findRequiredViewAsType(source, R.id.tv_settle_status, "field 'mTvSettleStatus'", TextView.class);
    target.mLlSettleDate = Utils.findRequiredViewAsType(source, R.id.ll_settle_date, "field 'mLlSettleDate'", LinearLayout.class);
    target.mTvSettleDate = Utils.findRequiredViewAsType(source, R.id.tv_settle_date, "field 'mTvSettleDate'", TextView.class);
    target.mTvTotalMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_total_money_hint, "field 'mTvTotalMoneyHint'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRcvOutputTypes = Utils.findRequiredViewAsType(source, R.id.rcv_output_types, "field 'mRcvOutputTypes'", RecyclerView.class);
    target.mLlOutputTypes = Utils.findRequiredViewAsType(source, R.id.ll_output_types, "field 'mLlOutputTypes'", LinearLayout.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvFeeDes = Utils.findRequiredViewAsType(source, R.id.tv_fee_des, "field 'mTvFeeDes'", TextView.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    // The four action buttons repeat the related-order pattern, and a view under these ids that is
    // not a Button fails the cast at bind time.
    view = Utils.findRequiredView(source, R.id.btn_instant_approve, "field 'mBtnInstantApprove' and method 'onViewClicked'");
    target.mBtnInstantApprove = Utils.castView(view, R.id.btn_instant_approve, "field 'mBtnInstantApprove'", Button.class);
    viewInstantApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject' and method 'onViewClicked'");
    target.mBtnReject = Utils.castView(view, R.id.btn_reject, "field 'mBtnReject'", Button.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rollback, "field 'mBtnRollback' and method 'onViewClicked'");
    target.mBtnRollback = Utils.castView(view, R.id.btn_rollback, "field 'mBtnRollback'", Button.class);
    viewRollback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'mBtnGet' and method 'onViewClicked'");
    target.mBtnGet = Utils.castView(view, R.id.btn_get, "field 'mBtnGet'", Button.class);
    viewGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlOperators = Utils.findRequiredViewAsType(source, R.id.ll_operators, "field 'mLlOperators'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.tv_comfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm, "field 'tv_comfirm'", TextView.class);
    target.tv_confirm_time_label = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time_label, "field 'tv_confirm_time_label'", TextView.class);
    target.tv_remark_des_label = Utils.findRequiredViewAsType(source, R.id.tv_remark_des_label, "field 'tv_remark_des_label'", TextView.class);
    target.mLlDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'mLlDriver'", LinearLayout.class);
    target.mTvDriverType = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'mTvDriverType'", TextView.class);
    target.mTvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'mTvDriver'", TextView.class);
    target.mLlOuterDriverAcccount = Utils.findRequiredViewAsType(source, R.id.ll_outer_driver_acccount, "field 'mLlOuterDriverAcccount'", LinearLayout.class);
    target.mTvOuterDriverAccount = Utils.findRequiredViewAsType(source, R.id.tv_outer_driver_account, "field 'mTvOuterDriverAccount'", TextView.class);
  }

  /**
   * Reverses the constructor: it drops the fragment reference, nulls the fragment's view fields,
   * and then removes the click listeners so the views no longer hold listeners that reference the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExtraFundDetailFragment target = this.target;
    // The null check on target is the released flag, so a second unbind throws instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding stops referencing the fragment; the rest of the method works
    // through the local copy.
    this.target = null;

    target.mTvConfirmStatus = null;
    target.mTvApplyTime = null;
    target.mTvApplyPerson = null;
    target.mTvApprovePerson = null;
    target.mTvApproveTime = null;
    target.mTvRemarkDesApprove = null;
    target.mLlApproveInfo = null;
    target.mTvConfirmPerson = null;
    target.mTvConfirmTime = null;
    target.mTvRemarkDesFinance = null;
    target.mLlConfirmInfo = null;
    target.mTvRelatedOrder = null;
    target.mTvRelatedVehicle = null;
    target.mTvRelatedDriver = null;
    target.mLlRelatedVehicleDriver = null;
    target.mTvSettleType = null;
    target.mTvSettleStatus = null;
    target.mLlSettleDate = null;
    target.mTvSettleDate = null;
    target.mTvTotalMoneyHint = null;
    target.mTvTotalMoney = null;
    target.mRcvOutputTypes = null;
    target.mLlOutputTypes = null;
    target.mTvChannel = null;
    target.mTvAccount = null;
    target.mTvFeeDes = null;
    target.mRcvPhotos = null;
    target.mBtnInstantApprove = null;
    target.mBtnReject = null;
    target.mBtnRollback = null;
    target.mBtnGet = null;
    target.mLlOperators = null;
    target.tv_empty = null;
    target.tv_comfirm = null;
    target.tv_confirm_time_label = null;
    target.tv_remark_des_label = null;
    target.mLlDriver = null;
    target.mTvDriverType = null;
    target.mTvDriver = null;
    target.mLlOuterDriverAcccount = null;
    target.mTvOuterDriverAccount = null;

    // Setting each listener to null breaks the link from view to fragment; the view references are
    // then dropped so the binding holds nothing either.
    viewRelatedOrder.setOnClickListener(null);
    viewRelatedOrder = null;
    viewInstantApprove.setOnClickListener(null);
    viewInstantApprove = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewRollback.setOnClickListener(null);
    viewRollback = null;
    viewGet.setOnClickListener(null);
    viewGet = null;
  }
}
