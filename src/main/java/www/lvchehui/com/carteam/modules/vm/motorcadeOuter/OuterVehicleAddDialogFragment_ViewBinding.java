/*
 * Connects the add-vehicle dialog's views to its fields and sends clicks on the buy-time text and
 * the cancel and confirm buttons to onViewClicked. unbind undoes all of this. The constructor
 * needs the inflated layout, because every lookup is required and a missing id fails at once with
 * a message naming the field. The three clickable views are kept in their own fields so unbind can
 * remove their listeners after the target's fields are cleared.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.RatingBarView;

public class OuterVehicleAddDialogFragment_ViewBinding implements Unbinder {
  private OuterVehicleAddDialogFragment target;

  private View buyTimeView;

  private View cancelView;

  private View confirmView;

  public OuterVehicleAddDialogFragment_ViewBinding(final OuterVehicleAddDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and fails with the quoted field name if
    // the id is absent or the view has another type.
    target.mEtPlateNum = Utils.findRequiredViewAsType(source, R.id.et_plate_num, "field 'mEtPlateNum'", EditText.class);
    target.mEtSeatNum = Utils.findRequiredViewAsType(source, R.id.et_seat_num, "field 'mEtSeatNum'", EditText.class);
    target.mEtCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'mEtCarModel'", EditText.class);
    // Views with click handlers are found and cast in two steps so the plain View can also be
    // stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_buy_time, "field 'mTvBuyTime' and method 'onViewClicked'");
    target.mTvBuyTime = Utils.castView(view, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    buyTimeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap on confirm does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSwitchRbvVehicle = Utils.findRequiredViewAsType(source, R.id.switch_rbv_vehicle, "field 'mSwitchRbvVehicle'", SwitchCompat.class);
    target.mRbvVehicle = Utils.findRequiredViewAsType(source, R.id.rbv_vehicle, "field 'mRbvVehicle'", RatingBarView.class);
    target.mTvRbvVehicle = Utils.findRequiredViewAsType(source, R.id.tv_rbv_vehicle, "field 'mTvRbvVehicle'", TextView.class);
    target.mLlRbvVehicle = Utils.findRequiredViewAsType(source, R.id.ll_rbv_vehicle, "field 'mLlRbvVehicle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OuterVehicleAddDialogFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that belong to a destroyed view
    // hierarchy.
    target.mEtPlateNum = null;
    target.mEtSeatNum = null;
    target.mEtCarModel = null;
    target.mTvBuyTime = null;
    target.mSwitchRbvVehicle = null;
    target.mRbvVehicle = null;
    target.mTvRbvVehicle = null;
    target.mLlRbvVehicle = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mLlRoot = null;

    // Removing the listeners stops the views from keeping the target reachable through the click
    // closures.
    buyTimeView.setOnClickListener(null);
    buyTimeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
