/*
 * Connects the orderer-car detail layout to OrdererCarDetailFragment. The constructor resolves
 * each required view by id into the fragment's fields and gives eleven views debounced click
 * listeners. Every listener forwards to the fragment's one onViewClicked(View), so that method
 * must branch on the clicked view's id. Seven of those views also have fragment fields; the other
 * four are reachable only through this object's fields. unbind() clears every fragment field and
 * every listener, and may be called at most once.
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

public class OrdererCarDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment these bindings write into; unbind() nulls it, and a null here makes a repeated
   * unbind() throw.
   */
  private OrdererCarDetailFragment target;

  /**
   * One field per view that received a listener, in the same order as the constructor sets them
   * up. unbind() walks these to detach each listener. The four extra ones at the end are the only
   * references to views the fragment does not store.
   */
  private View addOrderView;
  private View callPhoneView;
  private View ctvTopView;
  private View visitView;
  private View checkReviewRecordMoreView;
  private View checkCustomerLogMoreView;
  private View checkMarketingSmsRecordMoreView;
  private View firstExtraClickView;
  private View secondExtraClickView;
  private View thirdExtraClickView;
  private View fourthExtraClickView;

  /**
   * view must be the inflated root that contains every id used below. If one is missing or has an
   * unexpected type, Butter Knife's required lookup throws IllegalStateException carrying the
   * quoted description, so layout and fragment must change together.
   */
  public OrdererCarDetailFragment_ViewBinding(final OrdererCarDetailFragment target,
      View view) {
    this.target = target;

    // Reused for every clickable view. Each view is looked up once with findRequiredView, cast
    // into its fragment field if it has one, stored in its binding field, and then given a
    // listener.
    View clickView;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.slv_worker, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvCustomerType = Utils.findRequiredViewAsType(view, R.id.tvCustomerType, "field 'mTvCustomerType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(view, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.tvAddOrder, "field 'mTvAddOrder' and method 'onViewClicked'");
    target.mTvAddOrder = Utils.castView(clickView, R.id.tvAddOrder, "field 'mTvAddOrder'", TextView.class);
    addOrderView = clickView;
    // All eleven listeners look the same and call onViewClicked with the clicked view.
    // DebouncingOnClickListener ignores further debounced clicks until its reset is posted back to
    // the main thread, so a rapid double tap on any of these views produces one call.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvPhoneStatus = Utils.findRequiredViewAsType(view, R.id.tvPhoneStatus, "field 'mTvPhoneStatus'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.ivCallPhone, "field 'mIvCallPhone' and method 'onViewClicked'");
    target.mIvCallPhone = Utils.castView(clickView, R.id.ivCallPhone, "field 'mIvCallPhone'", ImageView.class);
    callPhoneView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mTvCreator = Utils.findRequiredViewAsType(view, R.id.tvCreator, "field 'mTvCreator'", TextView.class);
    target.mLlCompany = Utils.findRequiredViewAsType(view, R.id.llCompany, "field 'mLlCompany'", LinearLayout.class);
    target.mTvCompanyHint = Utils.findRequiredViewAsType(view, R.id.tvCompanyHint, "field 'mTvCompanyHint'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(view, R.id.tvCompany, "field 'mTvCompany'", TextView.class);
    target.mTvBackMoney = Utils.findRequiredViewAsType(view, R.id.tvBackMoney, "field 'mTvBackMoney'", TextView.class);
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
    target.mTvCustomerImpression = Utils.findRequiredViewAsType(view, R.id.tvCustomerImpression, "field 'mTvCustomerImpression'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(view, R.id.tvRemind, "field 'mTvRemind'", TextView.class);
    target.mTvVisitDesc = Utils.findRequiredViewAsType(view, R.id.tvVisitDesc, "field 'mTvVisitDesc'", TextView.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.mVLineVisitDesc = Utils.findRequiredView(view, R.id.vLineVisitDesc, "field 'mVLineVisitDesc'");
    target.mTvVisitHint = Utils.findRequiredViewAsType(view, R.id.tvVisitHint, "field 'mTvVisitHint'", TextView.class);
    // The id name differs from the field name; this field is filled from
    // tv_return_visit_soon_time, and renaming either side must keep that pairing.
    target.mTvVisitTime = Utils.findRequiredViewAsType(view, R.id.tv_return_visit_soon_time, "field 'mTvVisitTime'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.tvVisit, "field 'mTvVisit' and method 'onViewClicked'");
    target.mTvVisit = Utils.castView(clickView, R.id.tvVisit, "field 'mTvVisit'", TextView.class);
    visitView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mLlOrdererCar = Utils.findRequiredViewAsType(view, R.id.llOrdererCar, "field 'mLlOrdererCar'", LinearLayout.class);
    target.mTvOrdererCar = Utils.findRequiredViewAsType(view, R.id.tvOrdererCar, "field 'mTvOrdererCar'", TextView.class);
    target.mRvOrderCar = Utils.findRequiredViewAsType(view, R.id.rvOrderCar, "field 'mRvOrderCar'", RecyclerView.class);
    target.mLlVisitLog = Utils.findRequiredViewAsType(view, R.id.llVisitLog, "field 'mLlVisitLog'", LinearLayout.class);
    target.mTvReviewRecord = Utils.findRequiredViewAsType(view, R.id.tvReviewRecord, "field 'mTvReviewRecord'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.tvCheckReviewRecordMore, "field 'mTvCheckReviewRecordMore' and method 'onViewClicked'");
    target.mTvCheckReviewRecordMore = Utils.castView(clickView, R.id.tvCheckReviewRecordMore, "field 'mTvCheckReviewRecordMore'", TextView.class);
    checkReviewRecordMoreView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRvVisitLog = Utils.findRequiredViewAsType(view, R.id.rvVisitLog, "field 'mRvVisitLog'", RecyclerView.class);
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
    target.mLlMarketingSmsRecord = Utils.findRequiredViewAsType(view, R.id.llMarketingSmsRecord, "field 'mLlMarketingSmsRecord'", LinearLayout.class);
    target.mTvMarketingSmsRecord = Utils.findRequiredViewAsType(view, R.id.tvMarketingSmsRecord, "field 'mTvMarketingSmsRecord'", TextView.class);
    clickView = Utils.findRequiredView(view, R.id.tvCheckMarketingSmsRecordMore, "field 'mTvCheckMarketingSmsRecordMore' and method 'onViewClicked'");
    target.mTvCheckMarketingSmsRecordMore = Utils.castView(clickView, R.id.tvCheckMarketingSmsRecordMore, "field 'mTvCheckMarketingSmsRecordMore'", TextView.class);
    checkMarketingSmsRecordMoreView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRvMarketingSmsRecord = Utils.findRequiredViewAsType(view, R.id.rvMarketingSmsRecord, "field 'mRvMarketingSmsRecord'", RecyclerView.class);
    // These four views are bound for their clicks only, so no fragment field is set and the
    // description names just the method. firstExtraClickView through fourthExtraClickView hold
    // them so unbind() can still clear their listeners.
    clickView = Utils.findRequiredView(view, R.id.iv_customer_impression, "method 'onViewClicked'");
    firstExtraClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.iv_customer_remind, "method 'onViewClicked'");
    secondExtraClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The same id is bound the same way in CustomerUnitDetailFragment_ViewBinding, so
    // onViewClicked in both fragments receives clicks from it.
    clickView = Utils.findRequiredView(view, R.id.tv_check_all_orderer_car, "method 'onViewClicked'");
    thirdExtraClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.ll_related_order, "method 'onViewClicked'");
    fourthExtraClickView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    OrdererCarDetailFragment target = this.target;
    // Fails fast on a second call, because the binding fields below would already be null and
    // setOnClickListener on them would throw a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment drops its references
    // to the old view tree; fragment code running after unbind() sees null in all of them.
    target.mSwipeRefreshLayout = null;
    target.mTvCustomerType = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvAddOrder = null;
    target.mTvPhoneStatus = null;
    target.mIvCallPhone = null;
    target.mTvCreator = null;
    target.mLlCompany = null;
    target.mTvCompanyHint = null;
    target.mTvCompany = null;
    target.mTvBackMoney = null;
    target.mCtvTop = null;
    target.mTvAccountsReceivable = null;
    target.mTvInvoiceInfo = null;
    target.mTvOrderAmount = null;
    target.mTvOuterQuote = null;
    target.mTvCustomerImpression = null;
    target.mTvRemind = null;
    target.mTvVisitDesc = null;
    // Cleared like the others even though it was bound without a cast.
    target.mVLineVisitDesc = null;
    target.mTvVisitHint = null;
    target.mTvVisitTime = null;
    target.mTvVisit = null;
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

    // Each listener captured the fragment, so it is detached before its binding field is dropped;
    // left in place, the views would keep the fragment reachable through their listeners.
    addOrderView.setOnClickListener(null);
    addOrderView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    ctvTopView.setOnClickListener(null);
    ctvTopView = null;
    visitView.setOnClickListener(null);
    visitView = null;
    checkReviewRecordMoreView.setOnClickListener(null);
    checkReviewRecordMoreView = null;
    checkCustomerLogMoreView.setOnClickListener(null);
    checkCustomerLogMoreView = null;
    checkMarketingSmsRecordMoreView.setOnClickListener(null);
    checkMarketingSmsRecordMoreView = null;
    firstExtraClickView.setOnClickListener(null);
    firstExtraClickView = null;
    secondExtraClickView.setOnClickListener(null);
    secondExtraClickView = null;
    thirdExtraClickView.setOnClickListener(null);
    thirdExtraClickView = null;
    fourthExtraClickView.setOnClickListener(null);
    fourthExtraClickView = null;
  }
}
