/*
 * Binds the bottom sheet's views into the fragment's fields by id and sends clicks on four of them
 * to onViewClicked. unbind undoes this by clearing the fields and listeners. It may run only once.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class InnerVehiclesBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then sees null and throws.
   */
  private InnerVehiclesBottomDialogFragment target;

  /**
   * The clickable views are kept in fields so unbind can detach their listeners.
   */
  private View viewSelectedCountTop;

  private View viewBtnCancel;

  private View viewBtnSave;

  private View viewSelectedInfo;

  /**
   * findRequiredView throws if an id is missing from the layout. Each of the four clickable views
   * gets a DebouncingOnClickListener, which drops rapid repeat taps before they reach
   * onViewClicked.
   */
  public InnerVehiclesBottomDialogFragment_ViewBinding(final InnerVehiclesBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_already_selected_vehicles_count_top, "field 'mTvAlreadySelectedVehiclesCountTop' and method 'onViewClicked'");
    target.mTvAlreadySelectedVehiclesCountTop = Utils.castView(view, R.id.tv_already_selected_vehicles_count_top, "field 'mTvAlreadySelectedVehiclesCountTop'", TextView.class);
    viewSelectedCountTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are only bound to fields; they have no click handling.
    target.mRcvVehicles = Utils.findRequiredViewAsType(source, R.id.rcv_vehicles, "field 'mRcvVehicles'", RecyclerView.class);
    target.mTvAlreadySelectedVehiclesCount = Utils.findRequiredViewAsType(source, R.id.tv_already_selected_vehicles_count, "field 'mTvAlreadySelectedVehiclesCount'", TextView.class);
    target.mTvPsgerArrangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_psger_arrange_info, "field 'mTvPsgerArrangeInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selected_info, "field 'mLlSelectedInfo' and method 'onViewClicked'");
    target.mLlSelectedInfo = Utils.castView(view, R.id.ll_selected_info, "field 'mLlSelectedInfo'", LinearLayout.class);
    viewSelectedInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InnerVehiclesBottomDialogFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlreadySelectedVehiclesCountTop = null;
    target.mRcvVehicles = null;
    target.mTvAlreadySelectedVehiclesCount = null;
    target.mTvPsgerArrangeInfo = null;
    target.mBtnCancel = null;
    target.mBtnSave = null;
    target.mLlSelectedInfo = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the fragment.
    viewSelectedCountTop.setOnClickListener(null);
    viewSelectedCountTop = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewSelectedInfo.setOnClickListener(null);
    viewSelectedInfo = null;
  }
}
