/*
 * Binds the fragment's annotated fields to views in its inflated layout, and routes clicks on the
 * submit button, channel view and account view to onViewClicked. The constructor looks up every id
 * under the given root and assigns it straight into the fragment's fields. The three clickable
 * views are also kept here, so that unbind can detach their listeners. unbind nulls every bound
 * field and releases the target; a second call throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.v7.widget.RecyclerView;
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

public class DriverGatherConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DriverGatherConfirmFragment target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the two fields below.
   */
  private View viewSubmit;

  private View viewPayChannel;

  private View viewPaymentAccount;

  /**
   * source is the root view that all ids are searched under; fields are written directly on
   * target, so they must not be private.
   */
  public DriverGatherConfirmFragment_ViewBinding(final DriverGatherConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with an error naming the quoted field when the id is missing from
    // the layout or the view has another type.
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvApplicator = Utils.findRequiredViewAsType(source, R.id.tv_applicator, "field 'mTvApplicator'", TextView.class);
    target.mTvOriginInsteadGatherMoney = Utils.findRequiredViewAsType(source, R.id.tv_origin_instead_gather_money, "field 'mTvOriginInsteadGatherMoney'", TextView.class);
    target.mTvDriverGatherMoney = Utils.findRequiredViewAsType(source, R.id.tv_driver_gather_money, "field 'mTvDriverGatherMoney'", TextView.class);
    target.mTvRemarkDesDriver = Utils.findRequiredViewAsType(source, R.id.tv_remark_des_driver, "field 'mTvRemarkDesDriver'", TextView.class);
    target.mRcvPhotosDriver = Utils.findRequiredViewAsType(source, R.id.rcv_photos_driver, "field 'mRcvPhotosDriver'", RecyclerView.class);
    target.mRbDoNot = Utils.findRequiredViewAsType(source, R.id.rb_do_not, "field 'mRbDoNot'", RadioButton.class);
    target.mRbDo = Utils.findRequiredViewAsType(source, R.id.rb_do, "field 'mRbDo'", RadioButton.class);
    target.mRgModifyGatherMoney = Utils.findRequiredViewAsType(source, R.id.rg_modify_gather_money, "field 'mRgModifyGatherMoney'", RadioGroup.class);
    target.mEtRealInsteadGatherMoney = Utils.findRequiredViewAsType(source, R.id.et_real_instead_gather_money, "field 'mEtRealInsteadGatherMoney'", ClearEditText.class);
    target.mLlRealInsteadGatherMoney = Utils.findRequiredViewAsType(source, R.id.ll_real_instead_gather_money, "field 'mLlRealInsteadGatherMoney'", LinearLayout.class);
    target.mEtConfirmRemark = Utils.findRequiredViewAsType(source, R.id.et_confirm_remark, "field 'mEtConfirmRemark'", EditText.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    // Clickable views are fetched as plain View first and then cast, so one lookup serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_channel, "field 'mTvPayChannel' and method 'onViewClicked'");
    target.mTvPayChannel = Utils.castView(view, R.id.tv_pay_channel, "field 'mTvPayChannel'", TextView.class);
    viewPayChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payment_account, "field 'mTvPaymentAccount' and method 'onViewClicked'");
    target.mTvPaymentAccount = Utils.castView(view, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
    viewPaymentAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refund views are bound after the clickable ones; lookup order does not matter, since
    // every id is searched independently under source.
    target.mRbDoNotRefund = Utils.findRequiredViewAsType(source, R.id.rb_do_not_refund, "field 'mRbDoNotRefund'", RadioButton.class);
    target.mRbDoRefund = Utils.findRequiredViewAsType(source, R.id.rb_do_refund, "field 'mRbDoRefund'", RadioButton.class);
    target.mRefundRadioGroup = Utils.findRequiredViewAsType(source, R.id.refund_radio_group, "field 'mRefundRadioGroup'", RadioGroup.class);
    target.mLlRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'mLlRefund'", LinearLayout.class);
    target.mEtDriverReturnMoney = Utils.findRequiredViewAsType(source, R.id.et_driver_return_money, "field 'mEtDriverReturnMoney'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared before the fields are nulled.
    DriverGatherConfirmFragment target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvApplyTime = null;
    target.mTvApplicator = null;
    target.mTvOriginInsteadGatherMoney = null;
    target.mTvDriverGatherMoney = null;
    target.mTvRemarkDesDriver = null;
    target.mRcvPhotosDriver = null;
    target.mRbDoNot = null;
    target.mRbDo = null;
    target.mRgModifyGatherMoney = null;
    target.mEtRealInsteadGatherMoney = null;
    target.mLlRealInsteadGatherMoney = null;
    target.mEtConfirmRemark = null;
    target.mRcvPhotos = null;
    target.mBtnSubmit = null;
    target.mTvPayChannel = null;
    target.mTvPaymentAccount = null;
    target.mRbDoNotRefund = null;
    target.mRbDoRefund = null;
    target.mRefundRadioGroup = null;
    target.mLlRefund = null;
    target.mEtDriverReturnMoney = null;

    // Removing listeners stops the views from keeping the fragment reachable through the click
    // callbacks.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewPayChannel.setOnClickListener(null);
    viewPayChannel = null;
    viewPaymentAccount.setOnClickListener(null);
    viewPaymentAccount = null;
  }
}
