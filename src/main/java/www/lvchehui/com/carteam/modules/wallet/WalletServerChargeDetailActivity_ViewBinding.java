/*
 * Connects a WalletServerChargeDetailActivity to its layout. The constructor first lets the base
 * binding bind the inherited views. It then looks up five required TextViews by id into the
 * activity's fields and routes clicks on bt_login to the activity's onViewClicked through a
 * debouncing listener. unbind undoes this in reverse: it nulls the fields, detaches the listener
 * and then calls the base unbind. unbind works only once; a second call throws
 * IllegalStateException because target is already null.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class WalletServerChargeDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; null after unbind, which marks the binding as
   * cleared.
   */
  private WalletServerChargeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View mClickView;

  public WalletServerChargeDetailActivity_ViewBinding(final WalletServerChargeDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout mismatch fails here rather than later.
    target.mTvCommisionMoney = Utils.findRequiredViewAsType(source, R.id.tv_commision_money, "field 'mTvCommisionMoney'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvUnderlineMoney = Utils.findRequiredViewAsType(source, R.id.tv_underline_money, "field 'mTvUnderlineMoney'", TextView.class);
    target.mTvContactMoney = Utils.findRequiredViewAsType(source, R.id.tv_contact_money, "field 'mTvContactMoney'", TextView.class);
    target.mTvVehicleMoney = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_money, "field 'mTvVehicleMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    mClickView = view;
    // Suppresses rapid repeat clicks, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletServerChargeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommisionMoney = null;
    target.mTvStartTime = null;
    target.mTvUnderlineMoney = null;
    target.mTvContactMoney = null;
    target.mTvVehicleMoney = null;

    mClickView.setOnClickListener(null);
    mClickView = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
