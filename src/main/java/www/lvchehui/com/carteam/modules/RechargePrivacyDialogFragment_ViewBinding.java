/*
 * Binds the recharge dialog's views by id and routes six clicks to onViewClicked. The constructor
 * fills the fragment's six view fields and installs debouncing listeners on six views, keeping
 * each clickable view so unbind can remove its listener. unbind clears the fragment fields and the
 * listeners and may run only once; a second call throws.
 */
package www.lvchehui.com.carteam.modules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class RechargePrivacyDialogFragment_ViewBinding implements Unbinder {
  private RechargePrivacyDialogFragment target;

  private View walletCheckView;

  private View wxCheckView;

  private View aliCheckView;

  private View payView;

  private View rechargeView;

  private View closeView;

  public RechargePrivacyDialogFragment_ViewBinding(final RechargePrivacyDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw an exception that includes the given description when the id
    // is missing from source.
    target.mRcRecharge = Utils.findRequiredViewAsType(source, R.id.rc_recharge, "field 'mRcRecharge'", RecyclerView.class);
    // The three check icons are both fields and click targets, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_wallet_check, "field 'ivWalletCheck' and method 'onViewClicked'");
    target.ivWalletCheck = Utils.castView(view, R.id.iv_wallet_check, "field 'ivWalletCheck'", ImageView.class);
    walletCheckView = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_check, "field 'ivWxCheck' and method 'onViewClicked'");
    target.ivWxCheck = Utils.castView(view, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
    wxCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ali_check, "field 'ivAliCheck' and method 'onViewClicked'");
    target.ivAliCheck = Utils.castView(view, R.id.iv_ali_check, "field 'ivAliCheck'", ImageView.class);
    aliCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.tvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'tvRemain'", TextView.class);
    // ll_pay, tv_recharge and iv_close are click targets only, so no fragment field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargePrivacyDialogFragment target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcRecharge = null;
    target.ivWalletCheck = null;
    target.ivWxCheck = null;
    target.ivAliCheck = null;
    target.tvWalletBalance = null;
    target.tvRemain = null;

    // Listeners are removed through the kept views, because the fragment holds no field for three
    // of them.
    walletCheckView.setOnClickListener(null);
    walletCheckView = null;
    wxCheckView.setOnClickListener(null);
    wxCheckView = null;
    aliCheckView.setOnClickListener(null);
    aliCheckView = null;
    payView.setOnClickListener(null);
    payView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
