/*
 * Binds the customer-unit detail layout to CustomerUnitDetailFragment. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and gives five views debounced
 * click listeners. Every listener forwards to the fragment's single onViewClicked(View), so that
 * method must tell the sources apart by view id. The clickable views are also kept in this
 * object's own fields so unbind() can detach their listeners later, including two views the
 * fragment has no field for. unbind() reverses the constructor and may be called only once per
 * binding.
 */
package www.lvchehui.com.carteam.modules.customer.detail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CustomerUnitDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the fragment; it is set to null there, and that null is how a
   * second unbind() call is detected.
   */
  private CustomerUnitDetailFragment target;

  /**
   * Each of these keeps a view that received a click listener so unbind() can remove it; the last
   * two are the only references to their views, because the fragment has no field for them.
   */
  private View callPhoneView;
  private View ctvTopView;
  private View checkCustomerLogMoreView;
  private View secondaryClickView;
  private View tertiaryClickView;

  /**
   * Expects view to be the inflated root holding every id below. Butter Knife's required lookups
   * throw IllegalStateException, quoting the description string, when an id is absent or its view
   * has another type. A layout change that drops or retypes one of these views therefore fails
   * here rather than later.
   */
  public CustomerUnitDetailFragment_ViewBinding(final CustomerUnitDetailFragment target,
      View view) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the fragment field where
    // one exists, recorded in a binding field, then given its listener.
    View clickView;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.slv_worker, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(view, R.id.tvCompanyName, "field 'mTvCompanyName'", TextView.class);
    target.mTvReserveFund = Utils.findRequiredViewAsType(view, R.id.tvReserveFund, "field 'mTvReserveFund'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.ivCallPhone, "field 'mIvCallPhone' and method 'onViewClicked'");
    target.mIvCallPhone = Utils.castView(clickView, R.id.ivCallPhone, "field 'mIvCallPhone'", ImageView.class);
    callPhoneView = clickView;
    // A quick double tap reaches onViewClicked once, because DebouncingOnClickListener ignores
    // further debounced clicks until its reset is posted back to the main thread. The listener
    // captures the constructor's final target rather than this.target, so it keeps the fragment
    // reachable until unbind() removes it.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvCreator = Utils.findRequiredViewAsType(view, R.id.tvCreator, "field 'mTvCreator'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.ctvTop, "field 'mCtvTop' and method 'onViewClicked'");
    target.mCtvTop = Utils.castView(clickView, R.id.ctvTop, "field 'mCtvTop'", CheckedTextView.class);
    ctvTopView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvAccountsReceivable = Utils.findRequiredViewAsType(view, R.id.tvAccountsReceivable, "field 'mTvAccountsReceivable'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(view, R.id.tvInvoiceInfo, "field 'mTvInvoiceInfo'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(view, R.id.tvOrderAmount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOuterQuote = Utils.findRequiredViewAsType(view, R.id.tvOuterQuote, "field 'mTvOuterQuote'", TextView.class);
    target.mTvUnitRemark = Utils.findRequiredViewAsType(view, R.id.tvUnitRemark, "field 'mTvUnitRemark'", TextView.class);
    target.mLlOrdererCar = Utils.findRequiredViewAsType(view, R.id.llOrdererCar, "field 'mLlOrdererCar'", LinearLayout.class);
    target.mTvOrdererCar = Utils.findRequiredViewAsType(view, R.id.tvOrdererCar, "field 'mTvOrdererCar'", TextView.class);
    target.mRvOrderCar = Utils.findRequiredViewAsType(view, R.id.rvOrderCar, "field 'mRvOrderCar'", RecyclerView.class);
    target.mLlCustomerLog = Utils.findRequiredViewAsType(view, R.id.llCustomerLog, "field 'mLlCustomerLog'", LinearLayout.class);
    target.mTvCustomerLog = Utils.findRequiredViewAsType(view, R.id.tvCustomerLog, "field 'mTvCustomerLog'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.tvCheckCustomerLogMore, "field 'mTvCheckCustomerLogMore' and method 'onViewClicked'");
    target.mTvCheckCustomerLogMore = Utils.castView(clickView, R.id.tvCheckCustomerLogMore, "field 'mTvCheckCustomerLogMore'", TextView.class);
    checkCustomerLogMoreView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRvCustomerLog = Utils.findRequiredViewAsType(view, R.id.rvCustomerLog, "field 'mRvCustomerLog'", RecyclerView.class);
    // Bound for its click only, so no fragment field is set and secondaryClickView is the only
    // reference to this view; the description names just the method if the lookup fails.
    clickView = Utils.findRequiredView(view, R.id.tv_check_all_orderer_car, "method 'onViewClicked'");
    secondaryClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Also click-only, with tertiaryClickView as its only reference here.
    clickView = Utils.findRequiredView(view, R.id.ll_related_order, "method 'onViewClicked'");
    tertiaryClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerUnitDetailFragment target = this.target;
    // A null target means the bindings were already cleared, so a second call fails fast instead
    // of calling setOnClickListener on the binding fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it holding the old view tree after unbind();
    // fragment code that runs later and touches these fields will see null.
    target.mSwipeRefreshLayout = null;
    target.mTvCompanyName = null;
    target.mTvReserveFund = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mIvCallPhone = null;
    target.mTvCreator = null;
    target.mCtvTop = null;
    target.mTvAccountsReceivable = null;
    target.mTvInvoiceInfo = null;
    target.mTvOrderAmount = null;
    target.mTvOuterQuote = null;
    target.mTvUnitRemark = null;
    target.mLlOrdererCar = null;
    target.mTvOrdererCar = null;
    target.mRvOrderCar = null;
    target.mLlCustomerLog = null;
    target.mTvCustomerLog = null;
    target.mTvCheckCustomerLogMore = null;
    target.mRvCustomerLog = null;

    // Each anonymous listener holds the fragment, so the listeners are removed before the
    // references are dropped; otherwise the views would keep the fragment reachable.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    ctvTopView.setOnClickListener(null);
    ctvTopView = null;
    checkCustomerLogMoreView.setOnClickListener(null);
    checkCustomerLogMoreView = null;
    secondaryClickView.setOnClickListener(null);
    secondaryClickView = null;
    tertiaryClickView.setOnClickListener(null);
    tertiaryClickView = null;
  }
}
