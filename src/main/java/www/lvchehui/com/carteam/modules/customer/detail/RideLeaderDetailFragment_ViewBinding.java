/*
 * Binds the ride leader detail fragment's layout views to its fields, and wires a click handler to
 * each tappable view. The constructor looks up every view by id in the given source view and
 * assigns it to the fragment. Twelve of these views get a debouncing click listener, and all
 * twelve forward to the fragment's single onViewClicked method. The binding keeps each clicked
 * view in a field of its own so that unbind can later detach the listeners. The fragment's fields
 * may be read only between construction and unbind, which clears them all and may run only once.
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

/**
 * Owns the link between one fragment and its views. The target field records whether the bindings
 * are live, and the twelve view fields exist only so that unbind can remove the click listeners it
 * attached.
 */
public class RideLeaderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live; unbind sets it to null and later uses that null to
   * refuse a second call.
   */
  private RideLeaderDetailFragment target;

  /**
   * Each field of this kind holds one view that received a click listener in the constructor;
   * unbind clears its listener and then drops the reference.
   */
  private View view2131298113;

  private View view2131296924;

  private View view2131296600;

  private View view2131299201;

  private View view2131298271;

  private View view2131298265;

  private View view2131298268;

  private View view2131296953;

  private View view2131296954;

  private View view2131298264;

  private View view2131298270;

  private View view2131297419;

  /**
   * The source must be the root of the inflated layout that holds every id used here. Any id that
   * is missing or of the wrong type makes the constructor throw, and the fields assigned before
   * that point stay set.
   */
  public RideLeaderDetailFragment_ViewBinding(final RideLeaderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // missing from source or the view is not the expected class.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast.
    // The description names both the field and the method, so an error message points to both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_add_order, "field 'mTvAddOrder' and method 'onViewClicked'");
    target.mTvAddOrder = Utils.castView(view, R.id.tv_add_order, "field 'mTvAddOrder'", TextView.class);
    // Kept so that unbind can detach this view's listener; a local variable would leave the
    // listener attached after unbind.
    view2131298113 = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the taps apart by v's
    // id. The debouncing base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status, "field 'mTvPhoneStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call_phone, "field 'mIvCallPhone' and method 'onViewClicked'");
    target.mIvCallPhone = Utils.castView(view, R.id.iv_call_phone, "field 'mIvCallPhone'", ImageView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'mTvCreator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ctv_top, "field 'mCtvTop' and method 'onViewClicked'");
    target.mCtvTop = Utils.castView(view, R.id.ctv_top, "field 'mCtvTop'", CheckedTextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.tv_accounts_receivable, "field 'mTvAccountsReceivable'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.tv_invoice_info, "field 'mTvInvoiceInfo'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_outer_quote, "field 'mTvOuterQuote'", TextView.class);
    target.mTvCustomerImpression = Utils.findRequiredViewAsType(source, R.id.tv_customer_impression, "field 'mTvCustomerImpression'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'mTvRemind'", TextView.class);
    target.mTvVisitDesc = Utils.findRequiredViewAsType(source, R.id.tv_visit_desc, "field 'mTvVisitDesc'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mVLineVisitDesc = Utils.findRequiredView(source, R.id.v_visit_desc, "field 'mVLineVisitDesc'");
    target.mTvVisitHint = Utils.findRequiredViewAsType(source, R.id.tv_visit_hint, "field 'mTvVisitHint'", TextView.class);
    // The field name and the layout id differ here; the id is the one looked up, and the field
    // name only shows up in the error text.
    target.mTvVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_return_visit_soon_time, "field 'mTvVisitTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_visit, "field 'mTvVisit' and method 'onViewClicked'");
    target.mTvVisit = Utils.castView(view, R.id.tv_visit, "field 'mTvVisit'", TextView.class);
    view2131299201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAssociatedUnit = Utils.findRequiredViewAsType(source, R.id.ll_associated_unit, "field 'mLlAssociatedUnit'", LinearLayout.class);
    target.mTvAssociatedUnit = Utils.findRequiredViewAsType(source, R.id.tv_associated_unit, "field 'mTvAssociatedUnit'", TextView.class);
    target.mRvAssociatedUnit = Utils.findRequiredViewAsType(source, R.id.rv_associated_unit, "field 'mRvAssociatedUnit'", RecyclerView.class);
    target.mLlOrdererCar = Utils.findRequiredViewAsType(source, R.id.ll_orderer_car, "field 'mLlOrdererCar'", LinearLayout.class);
    target.mTvOrdererCar = Utils.findRequiredViewAsType(source, R.id.tv_orderer_car, "field 'mTvOrdererCar'", TextView.class);
    target.mRvOrderCar = Utils.findRequiredViewAsType(source, R.id.rv_order_car, "field 'mRvOrderCar'", RecyclerView.class);
    target.mLlVisitLog = Utils.findRequiredViewAsType(source, R.id.ll_visit_log, "field 'mLlVisitLog'", LinearLayout.class);
    target.mTvReviewRecord = Utils.findRequiredViewAsType(source, R.id.tv_review_record, "field 'mTvReviewRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_review_record_more, "field 'mTvCheckReviewRecordMore' and method 'onViewClicked'");
    target.mTvCheckReviewRecordMore = Utils.castView(view, R.id.tv_check_review_record_more, "field 'mTvCheckReviewRecordMore'", TextView.class);
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvVisitLog = Utils.findRequiredViewAsType(source, R.id.rv_visit_log, "field 'mRvVisitLog'", RecyclerView.class);
    target.mLlCustomerLog = Utils.findRequiredViewAsType(source, R.id.ll_customer_log, "field 'mLlCustomerLog'", LinearLayout.class);
    target.mTvCustomerLog = Utils.findRequiredViewAsType(source, R.id.tv_customer_log, "field 'mTvCustomerLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_customer_log_more, "field 'mTvCheckCustomerLogMore' and method 'onViewClicked'");
    target.mTvCheckCustomerLogMore = Utils.castView(view, R.id.tv_check_customer_log_more, "field 'mTvCheckCustomerLogMore'", TextView.class);
    view2131298265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvCustomerLog = Utils.findRequiredViewAsType(source, R.id.rv_customer_log, "field 'mRvCustomerLog'", RecyclerView.class);
    target.mLlMarketingSmsRecord = Utils.findRequiredViewAsType(source, R.id.ll_marketing_sms_record, "field 'mLlMarketingSmsRecord'", LinearLayout.class);
    target.mTvMarketingSmsRecord = Utils.findRequiredViewAsType(source, R.id.tv_marketing_sms_record, "field 'mTvMarketingSmsRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_marketing_sms_record_more, "field 'mTvCheckMarketingSmsRecordMore' and method 'onViewClicked'");
    target.mTvCheckMarketingSmsRecordMore = Utils.castView(view, R.id.tv_check_marketing_sms_record_more, "field 'mTvCheckMarketingSmsRecordMore'", TextView.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvMarketingSmsRecord = Utils.findRequiredViewAsType(source, R.id.rv_marketing_sms_record, "field 'mRvMarketingSmsRecord'", RecyclerView.class);
    // These last five views get only a click listener and no fragment field, so the binding's own
    // field is the only reference to each of them.
    view = Utils.findRequiredView(source, R.id.iv_customer_impression, "method 'onViewClicked'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer_remind, "method 'onViewClicked'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all_associated_unit, "method 'onViewClicked'");
    view2131298264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all_orderer_car, "method 'onViewClicked'");
    view2131298270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Even a layout container under this id becomes clickable, because setOnClickListener also
    // makes the view clickable.
    view = Utils.findRequiredView(source, R.id.ll_related_order, "method 'onViewClicked'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor. It nulls each fragment field and then detaches and forgets each
   * listener view. A second call throws instead of quietly doing nothing.
   */
  @Override
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to
    // null.
    RideLeaderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so that a repeated call fails the null check above.
    this.target = null;

    // Nulling these fields lets the fragment, which can outlive its view, drop its references to
    // the destroyed view hierarchy.
    target.mSwipeRefreshLayout = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddOrder = null;
    target.mTvPhoneStatus = null;
    target.mIvCallPhone = null;
    target.mTvCreator = null;
    target.mCtvTop = null;
    target.mTvAccountsReceivable = null;
    target.mTvInvoiceInfo = null;
    target.mTvOrderAmount = null;
    target.mTvOuterQuote = null;
    target.mTvCustomerImpression = null;
    target.mTvRemind = null;
    target.mTvVisitDesc = null;
    target.mVLineVisitDesc = null;
    target.mTvVisitHint = null;
    target.mTvVisitTime = null;
    target.mTvVisit = null;
    target.mLlAssociatedUnit = null;
    target.mTvAssociatedUnit = null;
    target.mRvAssociatedUnit = null;
    target.mLlOrdererCar = null;
    target.mTvOrdererCar = null;
    target.mRvOrderCar = null;
    target.mLlVisitLog = null;
    target.mTvReviewRecord = null;
    target.mTvCheckReviewRecordMore = null;
    target.mRvVisitLog = null;
    target.mLlCustomerLog = null;
    target.mTvCustomerLog = null;
    target.mTvCheckCustomerLogMore = null;
    target.mRvCustomerLog = null;
    target.mLlMarketingSmsRecord = null;
    target.mTvMarketingSmsRecord = null;
    target.mTvCheckMarketingSmsRecordMore = null;
    target.mRvMarketingSmsRecord = null;

    // Each anonymous listener captures target, so a view that kept its listener would keep the
    // fragment reachable. Clearing the listener breaks that link, and then the field is nulled.
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131299201.setOnClickListener(null);
    view2131299201 = null;
    view2131298271.setOnClickListener(null);
    view2131298271 = null;
    view2131298265.setOnClickListener(null);
    view2131298265 = null;
    view2131298268.setOnClickListener(null);
    view2131298268 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131298264.setOnClickListener(null);
    view2131298264 = null;
    view2131298270.setOnClickListener(null);
    view2131298270 = null;
    view2131297419.setOnClickListener(null);
    view2131297419 = null;
  }
}
