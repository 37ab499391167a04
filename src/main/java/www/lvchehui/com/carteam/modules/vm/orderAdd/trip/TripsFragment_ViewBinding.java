/*
 * Attaches the trip fragment's views and its three button click handlers, and detaches them again.
 * The constructor looks up each view by id in source and assigns it to the matching fragment
 * field. It wires the previous-step, add-trip and confirm-submit buttons to the fragment's single
 * onViewClicked method, and keeps each button so it can be detached later. unbind nulls every
 * field and removes the three listeners. It can run once per binding.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TripsFragment_ViewBinding implements Unbinder {
  private TripsFragment target;

  /**
   * Holds the previous-step button so unbind can remove its listener.
   */
  private View view2131296458;

  /**
   * Holds the add-trip button for the same reason.
   */
  private View view2131296348;

  /**
   * Holds the confirm-submit button for the same reason.
   */
  private View view2131296382;

  @UiThread
  public TripsFragment_ViewBinding(final TripsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when source has no view with that id, so the layout must contain
    // every one of these views.
    target.mRcvOrderTypes = Utils.findRequiredViewAsType(source, R.id.rcv_order_types, "field 'mRcvOrderTypes'", RecyclerView.class);
    target.mRgTripTemplatesForRoundTrip = Utils.findRequiredViewAsType(source, R.id.rg_trip_templates_for_round_trip, "field 'mRgTripTemplatesForRoundTrip'", RadioGroup.class);
    target.mRbRoundDifferentTemplate = Utils.findRequiredViewAsType(source, R.id.rb_round_different_template, "field 'mRbRoundDifferentTemplate'", RadioButton.class);
    target.mRbRoundSameTemplate = Utils.findRequiredViewAsType(source, R.id.rb_round_same_template, "field 'mRbRoundSameTemplate'", RadioButton.class);
    target.mLlInflateTrips = Utils.findRequiredViewAsType(source, R.id.ll_inflate_trips, "field 'mLlInflateTrips'", LinearLayout.class);
    target.mLlAddTrip = Utils.findRequiredViewAsType(source, R.id.ll_add_trip, "field 'mLlAddTrip'", LinearLayout.class);
    // The view is looked up once, cast for the field, and the same reference is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_previous_step, "field 'mBtnPreviousStep' and method 'onViewClicked'");
    target.mBtnPreviousStep = Utils.castView(view, R.id.btn_previous_step, "field 'mBtnPreviousStep'", Button.class);
    view2131296458 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons call the same method, which has to tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mLlXbcEditTitle = Utils.findRequiredViewAsType(source, R.id.ll_xbc_edit_title, "field 'mLlXbcEditTitle'", LinearLayout.class);
    target.mTvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'mTvQuote'", TextView.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvNumberCars = Utils.findRequiredViewAsType(source, R.id.tv_number_cars, "field 'mTvNumberCars'", TextView.class);
    target.mTvBeginAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_address, "field 'mTvBeginAddress'", TextView.class);
    target.mTvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'mTvEndAddress'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_end_area_address = Utils.findRequiredViewAsType(source, R.id.ll_end_area_address, "field 'll_end_area_address'", LinearLayout.class);
    target.ll_start_address = Utils.findRequiredViewAsType(source, R.id.ll_start_address, "field 'll_start_address'", LinearLayout.class);
    // Only a listener is attached here, because the fragment has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_add_trip, "method 'onViewClicked'");
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripsFragment target = this.target;
    // Throws on a second unbind, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvOrderTypes = null;
    target.mRgTripTemplatesForRoundTrip = null;
    target.mRbRoundDifferentTemplate = null;
    target.mRbRoundSameTemplate = null;
    target.mLlInflateTrips = null;
    target.mLlAddTrip = null;
    target.mBtnPreviousStep = null;
    target.mLlXbcEditTitle = null;
    target.mTvQuote = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvNumberCars = null;
    target.mTvBeginAddress = null;
    target.mTvEndAddress = null;
    target.tv_remark = null;
    target.ll_remark = null;
    target.ll_end_area_address = null;
    target.ll_start_address = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment through
    // the anonymous listeners after unbinding.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
