/*
 * Binds the fee-change screen's views from a layout onto FeeChangeActivity's fields, and later
 * releases them. The superclass constructor binds its own views first. Then each view is looked up
 * by id in source and assigned to a target field. Seven of them also get a click listener that
 * forwards to target.onViewClicked. Those seven views are also kept in this object so that unbind
 * can detach their listeners. unbind must follow the constructor exactly once: it nulls the target
 * fields, removes the listeners and then lets the superclass clear its part, and a second call
 * throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.order.ondriving;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class FeeChangeActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private FeeChangeActivity target;

  /**
   * The clickable views are held here separately because unbind nulls the target's fields before
   * it detaches listeners, and it needs these references to do so.
   */
  private View moneyIncreaseRangeView;

  private View overHourCountView;

  private View overMileCountView;

  private View roadBridgeFeeRangeView;

  private View parkFeeRangeView;

  private View moneyReduceRangeView;

  private View markView;

  public FeeChangeActivity_ViewBinding(final FeeChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception whose message includes the quoted description,
    // both when the id is absent from source and when the view is not of the requested class.
    target.mTvMotorcadeMoneyOrigin = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_money_origin, "field 'mTvMotorcadeMoneyOrigin'", TextView.class);
    target.mTvPlatformMoneyOrigin = Utils.findRequiredViewAsType(source, R.id.tv_platform_money_origin, "field 'mTvPlatformMoneyOrigin'", TextView.class);
    target.mTvInvoiceMoneyOrigin = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money_origin, "field 'mTvInvoiceMoneyOrigin'", TextView.class);
    target.mLlInvoiceMoneyOrigin = Utils.findRequiredViewAsType(source, R.id.ll_invoice_money_origin, "field 'mLlInvoiceMoneyOrigin'", LinearLayout.class);
    target.mTvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mTvPaidMoney'", TextView.class);
    target.mTvUnpaidMoneyOrigin = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_money_origin, "field 'mTvUnpaidMoneyOrigin'", TextView.class);
    target.mTvUnitPriceDes = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_des, "field 'mTvUnitPriceDes'", TextView.class);
    target.mRbIncrease = Utils.findRequiredViewAsType(source, R.id.rb_increase, "field 'mRbIncrease'", RadioButton.class);
    target.mRbReduce = Utils.findRequiredViewAsType(source, R.id.rb_reduce, "field 'mRbReduce'", RadioButton.class);
    target.mRgFeeChangeTypes = Utils.findRequiredViewAsType(source, R.id.rg_fee_change_types, "field 'mRgFeeChangeTypes'", RadioGroup.class);
    // The lookup and the cast are split because the same view is needed both as a typed TextView
    // field and as a plain View for the listener. The description names both the field and the
    // method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_money_increase_range, "field 'mTvMoneyIncreaseRange' and method 'onViewClicked'");
    target.mTvMoneyIncreaseRange = Utils.castView(view, R.id.tv_money_increase_range, "field 'mTvMoneyIncreaseRange'", TextView.class);
    moneyIncreaseRangeView = view;
    // The debouncing listener ignores further taps that arrive while an earlier click is still
    // being dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views share the single onViewClicked handler, so the activity has to
        // tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    target.mLlMoneyIncrease = Utils.findRequiredViewAsType(source, R.id.ll_money_increase, "field 'mLlMoneyIncrease'", LinearLayout.class);
    target.mLlOverHourCount = Utils.findRequiredViewAsType(source, R.id.ll_over_hour_count, "field 'mLlOverHourCount'", LinearLayout.class);
    // Same pattern as above: one lookup serves both the typed field and the stored view, and the
    // listener forwards to the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_over_hour_count, "field 'mTvOverHourCount' and method 'onViewClicked'");
    target.mTvOverHourCount = Utils.castView(view, R.id.tv_over_hour_count, "field 'mTvOverHourCount'", TextView.class);
    overHourCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over_mile_count, "field 'mTvOverMileCount' and method 'onViewClicked'");
    target.mTvOverMileCount = Utils.castView(view, R.id.tv_over_mile_count, "field 'mTvOverMileCount'", TextView.class);
    overMileCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_road_bridge_fee_range, "field 'mTvRoadBridgeFeeRange' and method 'onViewClicked'");
    target.mTvRoadBridgeFeeRange = Utils.castView(view, R.id.tv_road_bridge_fee_range, "field 'mTvRoadBridgeFeeRange'", TextView.class);
    roadBridgeFeeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlParkFeeRange = Utils.findRequiredViewAsType(source, R.id.ll_park_fee_range, "field 'mLlParkFeeRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_park_fee_range, "field 'mTvParkFeeRange' and method 'onViewClicked'");
    target.mTvParkFeeRange = Utils.castView(view, R.id.tv_park_fee_range, "field 'mTvParkFeeRange'", TextView.class);
    parkFeeRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMoneyIncreaseUniversal = Utils.findRequiredViewAsType(source, R.id.ll_money_increase_universal, "field 'mLlMoneyIncreaseUniversal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_money_reduce_range, "field 'mTvMoneyReduceRange' and method 'onViewClicked'");
    target.mTvMoneyReduceRange = Utils.castView(view, R.id.tv_money_reduce_range, "field 'mTvMoneyReduceRange'", TextView.class);
    moneyReduceRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlMoneyReduce = Utils.findRequiredViewAsType(source, R.id.ll_money_reduce, "field 'mLlMoneyReduce'", LinearLayout.class);
    target.mTvMotorcadeMoneyRange = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_money_range, "field 'mTvMotorcadeMoneyRange'", TextView.class);
    target.mTvPlatformMoneyRange = Utils.findRequiredViewAsType(source, R.id.tv_platform_money_range, "field 'mTvPlatformMoneyRange'", TextView.class);
    target.mTvMotorcadeMoneyAfterDes = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_money_after_des, "field 'mTvMotorcadeMoneyAfterDes'", TextView.class);
    target.mTvPlatformMoneyAfterDes = Utils.findRequiredViewAsType(source, R.id.tv_platform_money_after_des, "field 'mTvPlatformMoneyAfterDes'", TextView.class);
    target.mTvInvoiceMoneyAfterDes = Utils.findRequiredViewAsType(source, R.id.tv_invoice_money_after_des, "field 'mTvInvoiceMoneyAfterDes'", TextView.class);
    target.mTvUnpaidMoneyAfterDes = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_money_after_des, "field 'mTvUnpaidMoneyAfterDes'", TextView.class);
    target.mEtFeeChangeReason = Utils.findRequiredViewAsType(source, R.id.et_fee_change_reason, "field 'mEtFeeChangeReason'", EditText.class);
    // The mark button is the last clickable view; it is cast to Button rather than TextView but
    // routes to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the lines below can still
    // reach the activity's fields.
    FeeChangeActivity target = this.target;
    // Reaching here with a null target means unbind already ran; calling it twice is treated as an
    // error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds on to the views of the released
    // layout.
    target.mTvMotorcadeMoneyOrigin = null;
    target.mTvPlatformMoneyOrigin = null;
    target.mTvInvoiceMoneyOrigin = null;
    target.mLlInvoiceMoneyOrigin = null;
    target.mTvPaidMoney = null;
    target.mTvUnpaidMoneyOrigin = null;
    target.mTvUnitPriceDes = null;
    target.mRbIncrease = null;
    target.mRbReduce = null;
    target.mRgFeeChangeTypes = null;
    target.mTvMoneyIncreaseRange = null;
    target.mLlMoneyIncrease = null;
    target.mLlOverHourCount = null;
    target.mTvOverHourCount = null;
    target.mTvOverMileCount = null;
    target.mTvRoadBridgeFeeRange = null;
    target.mLlParkFeeRange = null;
    target.mTvParkFeeRange = null;
    target.mLlMoneyIncreaseUniversal = null;
    target.mTvMoneyReduceRange = null;
    target.mLlMoneyReduce = null;
    target.mTvMotorcadeMoneyRange = null;
    target.mTvPlatformMoneyRange = null;
    target.mTvMotorcadeMoneyAfterDes = null;
    target.mTvPlatformMoneyAfterDes = null;
    target.mTvInvoiceMoneyAfterDes = null;
    target.mTvUnpaidMoneyAfterDes = null;
    target.mEtFeeChangeReason = null;
    target.mBtnMark = null;

    // Each anonymous listener captures target, so removing it from the view stops the view from
    // keeping the activity reachable.
    moneyIncreaseRangeView.setOnClickListener(null);
    moneyIncreaseRangeView = null;
    overHourCountView.setOnClickListener(null);
    overHourCountView = null;
    overMileCountView.setOnClickListener(null);
    overMileCountView = null;
    roadBridgeFeeRangeView.setOnClickListener(null);
    roadBridgeFeeRangeView = null;
    parkFeeRangeView.setOnClickListener(null);
    parkFeeRangeView = null;
    moneyReduceRangeView.setOnClickListener(null);
    moneyReduceRangeView = null;
    markView.setOnClickListener(null);
    markView = null;

    // The superclass is released last, mirroring the constructor where it was bound first.
    super.unbind();
  }
}
