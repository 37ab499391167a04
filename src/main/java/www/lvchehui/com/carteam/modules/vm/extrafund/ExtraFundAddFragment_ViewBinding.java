/*
 * Binds ExtraFundAddFragment's view fields to the views of its inflated layout and wires its
 * clickable rows to the fragment's onViewClicked, following ButterKnife's Unbinder contract. The
 * constructor does every lookup in one pass and remembers each view it gave a click listener.
 * unbind later nulls the fragment's fields and detaches those listeners through the remembered
 * views. A binding is single-use: it is built with the layout's root view, and unbind may be
 * called once.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class ExtraFundAddFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null target marks a binding that
   * has already been cleared.
   */
  private ExtraFundAddFragment target;

  /**
   * Each of these seven views gets a listener in the constructor. They are kept here so unbind can
   * remove the listeners after the fragment's fields are nulled; the submit button has only this
   * reference and no fragment field.
   */
  private View relatedOrderView;

  private View relatedVehicleView;

  private View relatedDriverView;

  private View fundChannelView;

  private View fundAccountView;

  private View settleDateView;

  private View submitView;

  /**
   * source is the root of the fragment's inflated layout, and every id used below must exist in
   * it. The findRequired helpers throw an IllegalStateException naming the quoted field when a
   * view is missing or of the wrong type.
   */
  public ExtraFundAddFragment_ViewBinding(final ExtraFundAddFragment target, View source) {
    this.target = target;

    View view;
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mRgFlowType = Utils.findRequiredViewAsType(source, R.id.rg_flow_type, "field 'mRgFlowType'", RadioGroup.class);
    target.mRbFeeInput = Utils.findRequiredViewAsType(source, R.id.rb_fee_input, "field 'mRbFeeInput'", RadioButton.class);
    target.mRbFeeOutput = Utils.findRequiredViewAsType(source, R.id.rb_fee_output, "field 'mRbFeeOutput'", RadioButton.class);
    // Clickable views are fetched untyped first so one reference can be cast for the fragment
    // field, stored for unbind and given a listener. The description names both the field and the
    // method, so a lookup failure reports both.
    view = Utils.findRequiredView(source, R.id.ll_related_order, "field 'mLlRelatedOrder' and method 'onViewClicked'");
    target.mLlRelatedOrder = Utils.castView(view, R.id.ll_related_order, "field 'mLlRelatedOrder'", LinearLayout.class);
    relatedOrderView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onViewClicked only once. The anonymous listener captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view in this binding routes to this one method with the clicked view, so
        // the handler has to tell the sources apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvRelatedOrder = Utils.findRequiredViewAsType(source, R.id.tv_related_order, "field 'mTvRelatedOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_related_vehicle, "field 'mLlRelatedVehicle' and method 'onViewClicked'");
    target.mLlRelatedVehicle = Utils.castView(view, R.id.ll_related_vehicle, "field 'mLlRelatedVehicle'", LinearLayout.class);
    relatedVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRelatedVehicleHint = Utils.findRequiredViewAsType(source, R.id.tv_related_vehicle_hint, "field 'mTvRelatedVehicleHint'", TextView.class);
    target.mTvRelatedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_related_vehicle, "field 'mTvRelatedVehicle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_related_driver, "field 'mLlRelatedDriver' and method 'onViewClicked'");
    target.mLlRelatedDriver = Utils.castView(view, R.id.ll_related_driver, "field 'mLlRelatedDriver'", LinearLayout.class);
    relatedDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvRelatedDriverHint = Utils.findRequiredViewAsType(source, R.id.tv_related_driver_hint, "field 'mTvRelatedDriverHint'", TextView.class);
    target.mTvRelatedDriver = Utils.findRequiredViewAsType(source, R.id.tv_related_driver, "field 'mTvRelatedDriver'", TextView.class);
    target.mLlTripForRelate = Utils.findRequiredViewAsType(source, R.id.ll_trip_for_relate, "field 'mLlTripForRelate'", LinearLayout.class);
    target.mLlOutputTypes = Utils.findRequiredViewAsType(source, R.id.ll_output_types, "field 'mLlOutputTypes'", LinearLayout.class);
    target.mRcvOutputTypes = Utils.findRequiredViewAsType(source, R.id.rcv_output_types, "field 'mRcvOutputTypes'", RecyclerView.class);
    target.mLlVehicleOutputTypes = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_output_types, "field 'mLlVehicleOutputTypes'", LinearLayout.class);
    target.mRcvVehicleOutputTypes = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_output_types, "field 'mRcvVehicleOutputTypes'", RecyclerView.class);
    target.mRcvVehicleOutputTypesSelected = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_output_types_selected, "field 'mRcvVehicleOutputTypesSelected'", RecyclerView.class);
    target.mLlTotalMoney = Utils.findRequiredViewAsType(source, R.id.ll_total_money, "field 'mLlTotalMoney'", LinearLayout.class);
    target.mEtTotalMoney = Utils.findRequiredViewAsType(source, R.id.et_total_money, "field 'mEtTotalMoney'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_fund_channel, "field 'mLlFundChannel' and method 'onViewClicked'");
    target.mLlFundChannel = Utils.castView(view, R.id.ll_fund_channel, "field 'mLlFundChannel'", LinearLayout.class);
    fundChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fund_account, "field 'mLlFundAccount' and method 'onViewClicked'");
    target.mLlFundAccount = Utils.castView(view, R.id.ll_fund_account, "field 'mLlFundAccount'", LinearLayout.class);
    fundAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvFundAccount = Utils.findRequiredViewAsType(source, R.id.tv_fund_account, "field 'mTvFundAccount'", TextView.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    target.mRcvSettleTypes = Utils.findRequiredViewAsType(source, R.id.rcv_settle_types, "field 'mRcvSettleTypes'", RecyclerView.class);
    target.mLlSettleDate = Utils.findRequiredViewAsType(source, R.id.ll_settle_date, "field 'mLlSettleDate'", LinearLayout.class);
    // Unlike the other clickable views, the settle date listener sits on the TextView itself
    // rather than on its row, whose LinearLayout is bound only as a plain field.
    view = Utils.findRequiredView(source, R.id.tv_settle_date, "field 'mTvSettleDate' and method 'onViewClicked'");
    target.mTvSettleDate = Utils.castView(view, R.id.tv_settle_date, "field 'mTvSettleDate'", TextView.class);
    settleDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.mVSettle = Utils.findRequiredView(source, R.id.v_settle, "field 'mVSettle'");
    // The submit button is needed only for its click, so it is bound to no fragment field and is
    // referenced only by submitView.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExtraFundAddFragment target = this.target;
    // Clearing target before anything else makes a second unbind throw here, instead of failing
    // further down on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views of a layout that is being
    // torn down, so the fragment must not use these fields after unbind.
    target.mLlRoot = null;
    target.mRgFlowType = null;
    target.mRbFeeInput = null;
    target.mRbFeeOutput = null;
    target.mLlRelatedOrder = null;
    target.mTvRelatedOrder = null;
    target.mLlRelatedVehicle = null;
    target.mTvRelatedVehicleHint = null;
    target.mTvRelatedVehicle = null;
    target.mLlRelatedDriver = null;
    target.mTvRelatedDriverHint = null;
    target.mTvRelatedDriver = null;
    target.mLlTripForRelate = null;
    target.mLlOutputTypes = null;
    target.mRcvOutputTypes = null;
    target.mLlVehicleOutputTypes = null;
    target.mRcvVehicleOutputTypes = null;
    target.mRcvVehicleOutputTypesSelected = null;
    target.mLlTotalMoney = null;
    target.mEtTotalMoney = null;
    target.mEtRemark = null;
    target.mLlFundChannel = null;
    target.mTvChannel = null;
    target.mLlFundAccount = null;
    target.mTvFundAccount = null;
    target.mRcvPhotos = null;
    target.mRcvSettleTypes = null;
    target.mLlSettleDate = null;
    target.mTvSettleDate = null;
    target.mVSettle = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target. Each listener is removed before its reference is nulled, because that
    // reference is the only way to reach it.
    relatedOrderView.setOnClickListener(null);
    relatedOrderView = null;
    relatedVehicleView.setOnClickListener(null);
    relatedVehicleView = null;
    relatedDriverView.setOnClickListener(null);
    relatedDriverView = null;
    fundChannelView.setOnClickListener(null);
    fundChannelView = null;
    fundAccountView.setOnClickListener(null);
    fundAccountView = null;
    settleDateView.setOnClickListener(null);
    settleDateView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
