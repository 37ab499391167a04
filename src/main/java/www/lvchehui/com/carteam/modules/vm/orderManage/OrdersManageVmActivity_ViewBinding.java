/*
 * Binds an OrdersManageVmActivity to its view hierarchy using Butter Knife. The constructor runs
 * the superclass binding first, then looks up each required view by id and stores it on the
 * activity's fields. Seven of the views also get a debounced click listener that forwards to the
 * activity's onViewClicked. unbind undoes all of this: it clears the activity fields, detaches
 * every listener, drops the held views and then lets the superclass clear its own bindings. A
 * second call to unbind throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class OrdersManageVmActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrdersManageVmActivity target;

  /**
   * Each View field below holds a clickable view so that unbind can remove its listener later.
   * This includes views that have no field on the activity.
   */
  private View filterScopeView;

  private View sortListView;

  private View sortManView;

  private View fiveIncludeListView;

  private View justTodayView;

  private View billInquiryView;

  private View dispatchStatisticView;

  public OrdersManageVmActivity_ViewBinding(final OrdersManageVmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain every id used here.
    target.mLlSearchFilter = Utils.findRequiredViewAsType(source, R.id.ll_search_filter, "field 'mLlSearchFilter'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once, cast for the field and
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_filter_scope, "field 'mTvFilterScope' and method 'onViewClicked'");
    target.mTvFilterScope = Utils.castView(view, R.id.tv_filter_scope, "field 'mTvFilterScope'", CheckedTextView.class);
    filterScopeView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSortRule = Utils.findRequiredViewAsType(source, R.id.tv_sort_rule, "field 'mTvSortRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_list, "field 'mRlSortList' and method 'onViewClicked'");
    target.mRlSortList = Utils.castView(view, R.id.rl_sort_list, "field 'mRlSortList'", RelativeLayout.class);
    sortListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSortMan = Utils.findRequiredViewAsType(source, R.id.tv_sort_man, "field 'mTvSortMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sort_man, "field 'mRlSortMan' and method 'onViewClicked'");
    target.mRlSortMan = Utils.castView(view, R.id.rl_sort_man, "field 'mRlSortMan'", RelativeLayout.class);
    sortManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The day-type radio group and its four buttons are only bound as fields. No listener is
    // attached to them here.
    target.mRgDayType = Utils.findRequiredViewAsType(source, R.id.rg_day_type, "field 'mRgDayType'", RadioGroup.class);
    target.mRbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
    target.mRbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'mRbToday'", RadioButton.class);
    target.mRbTomorrow = Utils.findRequiredViewAsType(source, R.id.rb_tomorrow, "field 'mRbTomorrow'", RadioButton.class);
    target.mRbAfterDay = Utils.findRequiredViewAsType(source, R.id.rb_after_day, "field 'mRbAfterDay'", RadioButton.class);
    // tv_close, iv_search, iv_filter and iv_add_order have no activity field and exist here only
    // to route clicks. They are held in fiveIncludeListView, justTodayView, billInquiryView and
    // dispatchStatisticView respectively.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    fiveIncludeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    justTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onViewClicked'");
    billInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_order, "method 'onViewClicked'");
    dispatchStatisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the assignments below still
    // reach the activity. A null target means unbind already ran, and the method throws rather
    // than acting twice.
    OrdersManageVmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSearchFilter = null;
    target.mTvFilterScope = null;
    target.mTvSortRule = null;
    target.mRlSortList = null;
    target.mTvSortMan = null;
    target.mRlSortMan = null;
    target.mRgDayType = null;
    target.mRbAll = null;
    target.mRbToday = null;
    target.mRbTomorrow = null;
    target.mRbAfterDay = null;

    // Each anonymous listener captures target, so removing the listeners cuts the path from these
    // views back to the activity.
    filterScopeView.setOnClickListener(null);
    filterScopeView = null;
    sortListView.setOnClickListener(null);
    sortListView = null;
    sortManView.setOnClickListener(null);
    sortManView = null;
    fiveIncludeListView.setOnClickListener(null);
    fiveIncludeListView = null;
    justTodayView.setOnClickListener(null);
    justTodayView = null;
    billInquiryView.setOnClickListener(null);
    billInquiryView = null;
    dispatchStatisticView.setOnClickListener(null);
    dispatchStatisticView = null;

    // The superclass unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
