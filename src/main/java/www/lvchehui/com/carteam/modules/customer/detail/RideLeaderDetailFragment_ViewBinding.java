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

/**
 * Connects a RideLeaderDetailFragment to the views under one root. Fields are filled and click
 * handlers attached when this is built, and both are undone by unbind(). Each instance binds
 * exactly once and unbinds exactly once.
 */
public class RideLeaderDetailFragment_ViewBinding implements Unbinder {
  private RideLeaderDetailFragment target;

  /**
   * One reference is kept per clickable view, named after its resource id, so unbind() can remove
   * that view's listener later.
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
   * Lookups run in order and stop at the first failure. A missing id or a wrong type throws, and
   * any fields already assigned stay set on the target.
   */
  public RideLeaderDetailFragment_ViewBinding(final RideLeaderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the id is absent from source, so a field is
    // never left null.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 2131298032, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, 2131298684, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, 2131298824, "field 'mTvPhone'", TextView.class);
    // The same view fills a field and also gets a click listener. The description string names
    // both uses so a failed lookup can report them.
    view = Utils.findRequiredView(source, 2131298113, "field 'mTvAddOrder' and method 'onViewClicked'");
    // The type is checked here, apart from the lookup, because the raw view is also needed for the
    // listener below.
    target.mTvAddOrder = Utils.castView(view, 2131298113, "field 'mTvAddOrder'", TextView.class);
    view2131298113 = view;
    // Every clickable view calls the single onViewClicked. The view passed in is the only way to
    // tell which one was tapped. The debouncing listener drops repeat taps that arrive before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhoneStatus = Utils.findRequiredViewAsType(source, 2131298825, "field 'mTvPhoneStatus'", TextView.class);
    view = Utils.findRequiredView(source, 2131296924, "field 'mIvCallPhone' and method 'onViewClicked'");
    target.mIvCallPhone = Utils.castView(view, 2131296924, "field 'mIvCallPhone'", ImageView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCreator = Utils.findRequiredViewAsType(source, 2131298322, "field 'mTvCreator'", TextView.class);
    view = Utils.findRequiredView(source, 2131296600, "field 'mCtvTop' and method 'onViewClicked'");
    target.mCtvTop = Utils.castView(view, 2131296600, "field 'mCtvTop'", CheckedTextView.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvAccountsReceivable = Utils.findRequiredViewAsType(source, 2131298106, "field 'mTvAccountsReceivable'", TextView.class);
    target.mTvInvoiceInfo = Utils.findRequiredViewAsType(source, 2131298567, "field 'mTvInvoiceInfo'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, 2131298734, "field 'mTvOrderAmount'", TextView.class);
    target.mTvOuterQuote = Utils.findRequiredViewAsType(source, 2131298761, "field 'mTvOuterQuote'", TextView.class);
    target.mTvCustomerImpression = Utils.findRequiredViewAsType(source, 2131298341, "field 'mTvCustomerImpression'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, 2131298939, "field 'mTvRemind'", TextView.class);
    target.mTvVisitDesc = Utils.findRequiredViewAsType(source, 2131299202, "field 'mTvVisitDesc'", TextView.class);
    // This is kept as a plain View with no cast, so any view type at this id is accepted.
    target.mVLineVisitDesc = Utils.findRequiredView(source, 2131299295, "field 'mVLineVisitDesc'");
    target.mTvVisitHint = Utils.findRequiredViewAsType(source, 2131299203, "field 'mTvVisitHint'", TextView.class);
    target.mTvVisitTime = Utils.findRequiredViewAsType(source, 2131298954, "field 'mTvVisitTime'", TextView.class);
    view = Utils.findRequiredView(source, 2131299201, "field 'mTvVisit' and method 'onViewClicked'");
    target.mTvVisit = Utils.castView(view, 2131299201, "field 'mTvVisit'", TextView.class);
    view2131299201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlAssociatedUnit = Utils.findRequiredViewAsType(source, 2131297089, "field 'mLlAssociatedUnit'", LinearLayout.class);
    target.mTvAssociatedUnit = Utils.findRequiredViewAsType(source, 2131298168, "field 'mTvAssociatedUnit'", TextView.class);
    target.mRvAssociatedUnit = Utils.findRequiredViewAsType(source, 2131297919, "field 'mRvAssociatedUnit'", RecyclerView.class);
    target.mLlOrdererCar = Utils.findRequiredViewAsType(source, 2131297365, "field 'mLlOrdererCar'", LinearLayout.class);
    target.mTvOrdererCar = Utils.findRequiredViewAsType(source, 2131298753, "field 'mTvOrdererCar'", TextView.class);
    target.mRvOrderCar = Utils.findRequiredViewAsType(source, 2131297936, "field 'mRvOrderCar'", RecyclerView.class);
    target.mLlVisitLog = Utils.findRequiredViewAsType(source, 2131297532, "field 'mLlVisitLog'", LinearLayout.class);
    target.mTvReviewRecord = Utils.findRequiredViewAsType(source, 2131298959, "field 'mTvReviewRecord'", TextView.class);
    view = Utils.findRequiredView(source, 2131298271, "field 'mTvCheckReviewRecordMore' and method 'onViewClicked'");
    target.mTvCheckReviewRecordMore = Utils.castView(view, 2131298271, "field 'mTvCheckReviewRecordMore'", TextView.class);
    view2131298271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvVisitLog = Utils.findRequiredViewAsType(source, 2131297949, "field 'mRvVisitLog'", RecyclerView.class);
    target.mLlCustomerLog = Utils.findRequiredViewAsType(source, 2131297153, "field 'mLlCustomerLog'", LinearLayout.class);
    target.mTvCustomerLog = Utils.findRequiredViewAsType(source, 2131298345, "field 'mTvCustomerLog'", TextView.class);
    view = Utils.findRequiredView(source, 2131298265, "field 'mTvCheckCustomerLogMore' and method 'onViewClicked'");
    target.mTvCheckCustomerLogMore = Utils.castView(view, 2131298265, "field 'mTvCheckCustomerLogMore'", TextView.class);
    view2131298265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvCustomerLog = Utils.findRequiredViewAsType(source, 2131297924, "field 'mRvCustomerLog'", RecyclerView.class);
    target.mLlMarketingSmsRecord = Utils.findRequiredViewAsType(source, 2131297316, "field 'mLlMarketingSmsRecord'", LinearLayout.class);
    target.mTvMarketingSmsRecord = Utils.findRequiredViewAsType(source, 2131298625, "field 'mTvMarketingSmsRecord'", TextView.class);
    view = Utils.findRequiredView(source, 2131298268, "field 'mTvCheckMarketingSmsRecordMore' and method 'onViewClicked'");
    target.mTvCheckMarketingSmsRecordMore = Utils.castView(view, 2131298268, "field 'mTvCheckMarketingSmsRecordMore'", TextView.class);
    view2131298268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRvMarketingSmsRecord = Utils.findRequiredViewAsType(source, 2131297932, "field 'mRvMarketingSmsRecord'", RecyclerView.class);
    // These views only need a click handler and never go into a field. The reference stored here
    // is the only one kept, so unbind() can still reach them.
    view = Utils.findRequiredView(source, 2131296953, "method 'onViewClicked'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296954, "method 'onViewClicked'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298264, "method 'onViewClicked'");
    view2131298264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131298270, "method 'onViewClicked'");
    view2131298270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297419, "method 'onViewClicked'");
    view2131297419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is used because the field is cleared before the target's references are
    // released.
    RideLeaderDetailFragment target = this.target;
    // Calling this a second time throws instead of silently doing nothing. Calling it twice
    // indicates a lifecycle mismatch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() fail the check above.
    this.target = null;

    // Nulling the fields lets the fragment drop its view tree while the fragment object itself
    // stays alive.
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

    // The listeners are removed before the references are dropped. Otherwise a view that outlives
    // this binding would keep a path to the target through the listener's closure.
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
