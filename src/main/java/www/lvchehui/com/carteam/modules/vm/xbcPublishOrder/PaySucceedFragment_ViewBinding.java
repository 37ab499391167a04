/*
 * Connects PaySucceedFragment to its layout. The constructor looks up each annotated view in the
 * source view and stores it in the fragment's fields. It also routes clicks on the five clickable
 * views to onViewClicked and keeps those views so unbind can detach their listeners. unbind can
 * succeed only once, after which every bound field in the fragment is null.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;

public class PaySucceedFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private PaySucceedFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View backToHomeView;

  private View seeOrderView;

  private View phoneView;

  private View copyView;

  private View qrcodeView;

  public PaySucceedFragment_ViewBinding(final PaySucceedFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change that drops one of these ids fails at bind time rather than later.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mTvPaidMoney'", TextView.class);
    // Views that are both fields and click targets are found once and then cast, so the same
    // instance receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_back_to_home, "field 'mBtnBackToHome' and method 'onViewClicked'");
    target.mBtnBackToHome = Utils.castView(view, R.id.btn_back_to_home, "field 'mBtnBackToHome'", Button.class);
    backToHomeView = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap does
    // not run onViewClicked twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_see_order, "field 'mBtnSeeOrder' and method 'onViewClicked'");
    target.mBtnSeeOrder = Utils.castView(view, R.id.btn_see_order, "field 'mBtnSeeOrder'", Button.class);
    seeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'mBtnCopy' and method 'onViewClicked'");
    target.mBtnCopy = Utils.castView(view, R.id.btn_copy, "field 'mBtnCopy'", Button.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode' and method 'onViewClicked'");
    target.mIvQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    qrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then clearing target first makes a second call fail with IllegalStateException
    // instead of running again.
    PaySucceedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderNumber = null;
    target.mTvPayTime = null;
    target.mTvPaidMoney = null;
    target.mBtnBackToHome = null;
    target.mBtnSeeOrder = null;
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvWechatNumber = null;
    target.mBtnCopy = null;
    target.mIvQrcode = null;

    // Removing the listeners drops their references back to the fragment, so the views no longer
    // hold it after unbinding.
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
    seeOrderView.setOnClickListener(null);
    seeOrderView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
  }
}
