/*
 * Finds the calendar screen's views in the inflated layout, stores them in the activity's fields,
 * and sends every clickable view's click to the activity's single onClick. The constructor first
 * lets the base binding run, then looks up each view by id. unbind clears the fields, detaches the
 * listeners and finally clears the base bindings. After unbind the activity's view fields are
 * null, so the activity must not touch them afterwards.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.calendar.calendar.MonthCalendar;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class SuperCheapSetCalendarActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private SuperCheapSetCalendarActivity target;

  /**
   * Each of the eight view fields below keeps a view that got a click listener, so unbind can
   * detach it. The names don't always match the ids: viewIvLast holds iv_prev, viewTvOption holds
   * iv_back and viewTvAction holds btn_next.
   */
  private View viewSubmit;

  private View viewIvLast;

  private View viewSubmitLayout;

  private View viewTvAddress;

  private View viewTvOption;

  private View viewTvAction;

  private View viewScOnline;

  private View viewIvNext;

  public SuperCheapSetCalendarActivity_ViewBinding(final SuperCheapSetCalendarActivity target,
      View source) {
    // The base class binds its own views before this class binds the calendar screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // type; the quoted text names the field in that error.
    target.mTvSeatNumber = Utils.findRequiredViewAsType(source, R.id.tv_seat_number, "field 'mTvSeatNumber'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast, stored and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.sc_online, "field 'mScOnline' and method 'onClick'");
    target.mScOnline = Utils.castView(view, R.id.sc_online, "field 'mScOnline'", SwitchCompat.class);
    viewScOnline = view;
    // Every listener here forwards to the same target.onClick, which has to tell the views apart
    // by id. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTvYearMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onClick'");
    target.mIvNext = Utils.castView(view, R.id.iv_next, "field 'mIvNext'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", MonthCalendar.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvScHint = Utils.findRequiredViewAsType(source, R.id.tv_sc_hint, "field 'mTvScHint'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'mTvPlate'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    // The next five views only take clicks, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prev, "method 'onClick'");
    viewIvLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    viewSubmitLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewTvOption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperCheapSetCalendarActivity target = this.target;
    // Only the first call gets past this check; target was cleared on that call, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSeatNumber = null;
    target.mTvMoney = null;
    target.mScOnline = null;
    target.mTvHint = null;
    target.mTvYearMonth = null;
    target.mIvNext = null;
    target.mCalendar = null;
    target.mLlRoot = null;
    target.mTvScHint = null;
    target.mTvDay = null;
    target.mTvAddress = null;
    target.mTvPlate = null;
    target.mTvRule = null;

    // Removing the listeners stops the views from holding the anonymous classes, and through them
    // the activity.
    viewScOnline.setOnClickListener(null);
    viewScOnline = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSubmitLayout.setOnClickListener(null);
    viewSubmitLayout = null;
    viewTvOption.setOnClickListener(null);
    viewTvOption = null;
    viewIvLast.setOnClickListener(null);
    viewIvLast = null;
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
