/*
 * Connects RouteQuoteFragment's fields to views in its inflated layout and routes clicks from five
 * views to the fragment's single onViewClicked handler. The constructor finds each view and
 * assigns the field, and for clickable views it keeps a private reference and attaches a
 * debouncing listener. unbind nulls every fragment field, then detaches those listeners using the
 * kept references, so it can run only once per binding.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class RouteQuoteFragment_ViewBinding implements Unbinder {
  private RouteQuoteFragment target;

  /**
   * These five references exist only so unbind can remove the click listeners it attached; the
   * fragment itself has no field for two of them.
   */
  private View requestEndTimeView;
  private View xbcAgreementView;
  private View markView;
  private View firstClickView;
  private View secondClickView;

  public RouteQuoteFragment_ViewBinding(final RouteQuoteFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is both cast into the fragment field and
    // remembered for unbind.
    View view;
    target.mBtnUseType = Utils.findRequiredViewAsType(source, R.id.btn_use_type, "field 'mBtnUseType'", Button.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'mTvOrderDes'", TextView.class);
    target.mTvBeginAreaDes = Utils.findRequiredViewAsType(source, R.id.tv_begin_area_des, "field 'mTvBeginAreaDes'", TextView.class);
    target.mTvIncludeFeesTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_title, "field 'mTvIncludeFeesTitle'", TextView.class);
    target.mTvIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_des, "field 'mTvIncludeFeesDes'", TextView.class);
    target.mTvNotIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_not_include_fees_des, "field 'mTvNotIncludeFeesDes'", TextView.class);
    target.mRvFees = Utils.findRequiredViewAsType(source, R.id.rv_fees, "field 'mRvFees'", RecyclerView.class);
    target.mTvQuoteCarsCount = Utils.findRequiredViewAsType(source, R.id.tv_quote_cars_count, "field 'mTvQuoteCarsCount'", TextView.class);
    target.mLlCars = Utils.findRequiredViewAsType(source, R.id.ll_cars, "field 'mLlCars'", LinearLayout.class);
    target.mSwitchDailyPay = Utils.findRequiredViewAsType(source, R.id.switch_daily_pay, "field 'mSwitchDailyPay'", SwitchCompat.class);
    target.mLlIsDayPay = Utils.findRequiredViewAsType(source, R.id.ll_is_day_pay, "field 'mLlIsDayPay'", LinearLayout.class);
    target.mSwitchRoutePay = Utils.findRequiredViewAsType(source, R.id.switch_route_pay, "field 'mSwitchRoutePay'", SwitchCompat.class);
    target.mLlIsRoutePay = Utils.findRequiredViewAsType(source, R.id.ll_is_route_pay, "field 'mLlIsRoutePay'", LinearLayout.class);
    // findRequiredView is used instead of findRequiredViewAsType because the raw view is needed
    // for the listener and the kept reference, with castView checking the type separately.
    view = Utils.findRequiredView(source, R.id.tv_request_end_time, "field 'mTvRequestEndTime' and method 'onViewClicked'");
    target.mTvRequestEndTime = Utils.castView(view, R.id.tv_request_end_time, "field 'mTvRequestEndTime'", TextView.class);
    requestEndTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the end-time
    // view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked, which has to tell the sources apart
        // by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvRequestEndTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_request_end_time_hint, "field 'mTvRequestEndTimeHint'", TextView.class);
    target.mCbAcceptXbcAgreement = Utils.findRequiredViewAsType(source, R.id.cb_accept_xbc_agreement, "field 'mCbAcceptXbcAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xbc_agreement, "field 'mTvXbcAgreement' and method 'onViewClicked'");
    target.mTvXbcAgreement = Utils.castView(view, R.id.tv_xbc_agreement, "field 'mTvXbcAgreement'", TextView.class);
    xbcAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    markView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The daily-pay and route-pay layouts are only click targets; no fragment field holds them,
    // which is why they are kept as firstClickView and secondClickView.
    view = Utils.findRequiredView(source, R.id.layout_daily_pay, "method 'onViewClicked'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_route_pay, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteQuoteFragment target = this.target;
    // Clearing target first makes any later unbind call throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUseType = null;
    target.mTvOrderTitle = null;
    target.mTvOrderDes = null;
    target.mTvBeginAreaDes = null;
    target.mTvIncludeFeesTitle = null;
    target.mTvIncludeFeesDes = null;
    target.mTvNotIncludeFeesDes = null;
    target.mRvFees = null;
    target.mTvQuoteCarsCount = null;
    target.mLlCars = null;
    target.mSwitchDailyPay = null;
    target.mLlIsDayPay = null;
    target.mSwitchRoutePay = null;
    target.mLlIsRoutePay = null;
    target.mTvRequestEndTime = null;
    target.mTvRequestEndTimeHint = null;
    target.mCbAcceptXbcAgreement = null;
    target.mTvXbcAgreement = null;
    target.mBtnMark = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // fragment after unbind.
    requestEndTimeView.setOnClickListener(null);
    requestEndTimeView = null;
    xbcAgreementView.setOnClickListener(null);
    xbcAgreementView = null;
    markView.setOnClickListener(null);
    markView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
