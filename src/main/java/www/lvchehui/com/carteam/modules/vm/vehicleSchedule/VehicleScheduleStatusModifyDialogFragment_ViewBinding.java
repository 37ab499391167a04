/*
 * Connects the dialog fragment's fields to the views of its inflated layout and routes clicks on
 * four of them to one handler. The constructor finds each required view by id, casts it and
 * assigns it to the fragment. For the header, start time, end time and confirm button it also
 * installs a click listener and keeps the view. unbind reverses all of this and may run only once;
 * a second call throws.
 */
package www.lvchehui.com.carteam.modules.vm.vehicleSchedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class VehicleScheduleStatusModifyDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VehicleScheduleStatusModifyDialogFragment target;

  /**
   * This and the next three view fields are kept only so unbind can remove the click listeners
   * installed on them.
   */
  private View viewHeader;

  private View viewStartTime;

  private View viewEndTime;

  private View viewConfirmSubmit;

  public VehicleScheduleStatusModifyDialogFragment_ViewBinding(
      final VehicleScheduleStatusModifyDialogFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it goes into the error raised when
    // the id is not found in source.
    view = Utils.findRequiredView(source, R.id.tv_header, "field 'mTvHeader' and method 'onViewClicked'");
    target.mTvHeader = Utils.castView(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    viewHeader = view;
    // ButterKnife's debouncing listener drops a tap that arrives right after another, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this handler, and the view passed in is the only thing
        // that tells them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list and the remark field get no listener, so no view reference is kept for them.
    target.mRcvVehicleStatusTypes = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_status_types, "field 'mRcvVehicleStatusTypes'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
    target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
    viewConfirmSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VehicleScheduleStatusModifyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a nested or repeated unbind fails fast instead of clearing twice.
    this.target = null;

    target.mTvHeader = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mRcvVehicleStatusTypes = null;
    target.mEtRemark = null;
    target.mBtnConfirmSubmit = null;

    // Removing the listeners drops the anonymous instances that still hold the fragment captured
    // in the constructor.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewConfirmSubmit.setOnClickListener(null);
    viewConfirmSubmit = null;
  }
}
