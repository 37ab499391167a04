/*
 * Binds the dialog fragment's views into its fields from a given source view, and sends clicks on
 * the cancel and confirm buttons to the fragment's onViewClicked through ButterKnife's debouncing
 * listener. The two clickable views are kept in fields so that unbind can detach their listeners
 * after it clears the fragment's fields.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VehicleAddDialogFragment_ViewBinding implements Unbinder {
  private VehicleAddDialogFragment target;

  private View cancelView;

  private View confirmView;

  public VehicleAddDialogFragment_ViewBinding(final VehicleAddDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPlateNum = Utils.findRequiredViewAsType(source, R.id.et_plate_num, "field 'mEtPlateNum'", EditText.class);
    target.mEtSeatNum = Utils.findRequiredViewAsType(source, R.id.et_seat_num, "field 'mEtSeatNum'", EditText.class);
    target.mEtCarModel = Utils.findRequiredViewAsType(source, R.id.et_car_model, "field 'mEtCarModel'", EditText.class);
    // ButterKnife's findRequiredView throws when the id is missing from the source view, and the
    // description string names the field and method in that error, so every bound id must exist in
    // the fragment's layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    // Both buttons share one handler, so onViewClicked has to tell them apart by the clicked
    // view's id.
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
    VehicleAddDialogFragment target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPlateNum = null;
    target.mEtSeatNum = null;
    target.mEtCarModel = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mLlRoot = null;

    // Removing the listeners stops the button views from holding the fragment through the
    // anonymous listener classes.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
