/*
 * Binds the activity's views to its fields and sends clicks on three views to the activity's
 * onViewClicked, then undoes both in unbind. The constructor runs the base binding first, fills
 * five fields on the target from the source view, and keeps each clicked view so unbind can detach
 * its listener. Each lookup is a required one, so a missing id fails binding with the quoted field
 * or method name in the message. unbind releases this class's references before calling the base
 * unbind.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class InnerVehiclesListActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  /**
   * Kept so unbind can null the target's fields; set to null by unbind, which marks the binding as
   * cleared.
   */
  private InnerVehiclesListActivity target;

  /**
   * Holds the view with id ll_selected_info so its click listener can be removed in unbind.
   */
  private View viewIvSearch;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  public InnerVehiclesListActivity_ViewBinding(final InnerVehiclesListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRcvVehicleFilterSections = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_filter_sections, "field 'mRcvVehicleFilterSections'", RecyclerView.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvAlreadySelectedVehiclesCount = Utils.findRequiredViewAsType(source, R.id.tv_already_selected_vehicles_count, "field 'mTvAlreadySelectedVehiclesCount'", TextView.class);
    target.mTvPsgerArrangeInfo = Utils.findRequiredViewAsType(source, R.id.tv_psger_arrange_info, "field 'mTvPsgerArrangeInfo'", TextView.class);
    // All three views share one handler, so onViewClicked has to tell them apart by the view it is
    // passed.
    view = Utils.findRequiredView(source, R.id.ll_selected_info, "method 'onViewClicked'");
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InnerVehiclesListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvVehicleFilterSections = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvAlreadySelectedVehiclesCount = null;
    target.mTvPsgerArrangeInfo = null;

    // Listeners are removed so the views no longer reach the activity through these anonymous
    // listeners.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

    super.unbind();
  }
}
