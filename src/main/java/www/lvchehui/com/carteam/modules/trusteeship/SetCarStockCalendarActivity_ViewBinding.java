/*
 * Binds the activity's views for ButterKnife: the constructor looks up each required view by id
 * and stores it in the target's fields, then wires the switch, both month arrows, batch set and
 * submit to the target's onClick through debouncing listeners. The clickable views are also kept
 * here so that unbind can remove their listeners. unbind clears the target's view fields and these
 * references, then calls the base unbind; a second call throws because target is already null.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.calendar.calendar.MonthCalendar;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class SetCarStockCalendarActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Non-null from the constructor until unbind; unbind uses it to detect a second call.
   */
  private SetCarStockCalendarActivity target;

  private View viewScEffect;

  private View viewPrevMonth;

  private View viewNextMonth;

  private View viewBatchSet;

  private View viewSubmit;

  public SetCarStockCalendarActivity_ViewBinding(final SetCarStockCalendarActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so the layout must contain every id looked up here.
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tvCarName, "field 'tvCarName'", TextView.class);
    target.tvHintStatus = Utils.findRequiredViewAsType(source, R.id.tvHintStatus, "field 'tvHintStatus'", TextView.class);
    // The switch is both a bound field and a click source, so it is first found as a plain View,
    // then cast and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.scEffect, "field 'scEffect' and method 'onClick'");
    target.scEffect = Utils.castView(view, R.id.scEffect, "field 'scEffect'", SwitchCompat.class);
    viewScEffect = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly and passes the rest to
    // the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tvCarStatus, "field 'tvCarStatus'", TextView.class);
    target.tvModifyTime = Utils.findRequiredViewAsType(source, R.id.tvModifyTime, "field 'tvModifyTime'", TextView.class);
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tvYearMonth, "field 'tvYearMonth'", TextView.class);
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.mCalendar, "field 'mCalendar'", MonthCalendar.class);
    target.tvSupplyDay = Utils.findRequiredViewAsType(source, R.id.tvSupplyDay, "field 'tvSupplyDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPrevMonth, "method 'onClick'");
    viewPrevMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextMonth, "method 'onClick'");
    viewNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBatchSet, "method 'onClick'");
    viewBatchSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fields and listeners are cleared in the reverse role to the constructor, and the base
    // class is unbound last.
    SetCarStockCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarName = null;
    target.tvHintStatus = null;
    target.scEffect = null;
    target.tvCarStatus = null;
    target.tvModifyTime = null;
    target.tvYearMonth = null;
    target.mCalendar = null;
    target.tvSupplyDay = null;

    viewScEffect.setOnClickListener(null);
    viewScEffect = null;
    viewPrevMonth.setOnClickListener(null);
    viewPrevMonth = null;
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
    viewBatchSet.setOnClickListener(null);
    viewBatchSet = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
