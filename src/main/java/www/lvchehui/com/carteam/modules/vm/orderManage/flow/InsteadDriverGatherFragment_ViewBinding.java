/*
 * Connects InsteadDriverGatherFragment's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each view by id in source, casts it and writes it into the
 * fragment. The four clickable views are also stored here and given a listener that forwards to
 * onViewClicked. unbind reverses all of this: it clears the target, nulls every view field and
 * detaches the four click listeners, and it may be called only once.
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

public class InsteadDriverGatherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private InsteadDriverGatherFragment target;

  /**
   * This field and the three below are kept only so unbind can remove the click listener set on
   * each view.
   */
  private View viewPayChannel;

  private View viewPaymentAccount;

  private View viewCancel;

  private View viewSubmit;

  /**
   * Every lookup is required. A missing id or a wrong view type raises an error whose message uses
   * the quoted field description, so the layout ids and the fragment's fields must stay in step.
   */
  public InsteadDriverGatherFragment_ViewBinding(final InsteadDriverGatherFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvInsteadDriverGatherWarn = Utils.findRequiredViewAsType(source, R.id.tv_instead_driver_gather_warn, "field 'mTvInsteadDriverGatherWarn'", TextView.class);
    target.mTvOriginInsteadGatherMoney = Utils.findRequiredViewAsType(source, R.id.tv_origin_instead_gather_money, "field 'mTvOriginInsteadGatherMoney'", TextView.class);
    target.mTvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'mTvVehicle'", TextView.class);
    target.mTvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'mTvVehicleType'", TextView.class);
    target.mTvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'mTvDriver'", TextView.class);
    target.mTvDriverType = Utils.findRequiredViewAsType(source, R.id.tv_driver_type, "field 'mTvDriverType'", TextView.class);
    target.mLlMotorcade = Utils.findRequiredViewAsType(source, R.id.ll_motorcade, "field 'mLlMotorcade'", LinearLayout.class);
    target.mTvMotorcadeName = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_name, "field 'mTvMotorcadeName'", TextView.class);
    target.mEtRealInsteadGatherMoney = Utils.findRequiredViewAsType(source, R.id.et_real_instead_gather_money, "field 'mEtRealInsteadGatherMoney'", ClearEditText.class);
    target.mRbHad = Utils.findRequiredViewAsType(source, R.id.rb_had, "field 'mRbHad'", RadioButton.class);
    target.mRbUnHad = Utils.findRequiredViewAsType(source, R.id.rb_un_had, "field 'mRbUnHad'", RadioButton.class);
    target.mRgHadReturnMoney = Utils.findRequiredViewAsType(source, R.id.rg_had_return_money, "field 'mRgHadReturnMoney'", RadioGroup.class);
    target.mEtDriverReturnMoney = Utils.findRequiredViewAsType(source, R.id.et_driver_return_money, "field 'mEtDriverReturnMoney'", ClearEditText.class);
    // Clickable views are first found as plain Views, so the same instance can be cast to the
    // field type, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_channel, "field 'mTvPayChannel' and method 'onViewClicked'");
    target.mTvPayChannel = Utils.castView(view, R.id.tv_pay_channel, "field 'mTvPayChannel'", TextView.class);
    viewPayChannel = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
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
    target.mLlReturnInfo = Utils.findRequiredViewAsType(source, R.id.ll_return_info, "field 'mLlReturnInfo'", LinearLayout.class);
    target.mLlReturnMoneyChannelAccount = Utils.findRequiredViewAsType(source, R.id.ll_return_money_channel_account, "field 'mLlReturnMoneyChannelAccount'", LinearLayout.class);
    target.mEtRemarkDes = Utils.findRequiredViewAsType(source, R.id.et_remark_des, "field 'mEtRemarkDes'", EditText.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvReturnMoneyHint = Utils.findRequiredViewAsType(source, R.id.tv_return_money_hint, "field 'mTvReturnMoneyHint'", TextView.class);
  }

  @Override
  public void unbind() {
    InsteadDriverGatherFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the fragment keeps no references to views after they are gone.
    target.mTvInsteadDriverGatherWarn = null;
    target.mTvOriginInsteadGatherMoney = null;
    target.mTvVehicle = null;
    target.mTvVehicleType = null;
    target.mTvDriver = null;
    target.mTvDriverType = null;
    target.mLlMotorcade = null;
    target.mTvMotorcadeName = null;
    target.mEtRealInsteadGatherMoney = null;
    target.mRbHad = null;
    target.mRbUnHad = null;
    target.mRgHadReturnMoney = null;
    target.mEtDriverReturnMoney = null;
    target.mTvPayChannel = null;
    target.mTvPaymentAccount = null;
    target.mLlReturnInfo = null;
    target.mLlReturnMoneyChannelAccount = null;
    target.mEtRemarkDes = null;
    target.mRcvPhotos = null;
    target.mBtnCancel = null;
    target.mBtnSubmit = null;
    target.mTvReturnMoneyHint = null;

    // Removes the listeners so the views stop referencing this binding and, through it, the
    // fragment.
    viewPayChannel.setOnClickListener(null);
    viewPayChannel = null;
    viewPaymentAccount.setOnClickListener(null);
    viewPaymentAccount = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
