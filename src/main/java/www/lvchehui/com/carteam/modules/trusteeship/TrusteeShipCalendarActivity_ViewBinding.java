/*
 * Binds the calendar activity's layout views to its fields and sends clicks from four buttons to
 * its single onViewClicked handler. The constructor writes eleven found views straight into the
 * activity. It keeps the four clickable views in this object so their listeners can be removed
 * later. unbind undoes both steps and then defers to the base binding, and it can succeed only
 * once per instance.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.calendar.calendar.BaseCalendar;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class TrusteeShipCalendarActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private TrusteeShipCalendarActivity target;

  /**
   * Kept here so unbind can detach the listener, since the activity has no field for this button.
   */
  private View addView;

  private View batchAddView;

  private View backView;

  private View submitView;

  public TrusteeShipCalendarActivity_ViewBinding(final TrusteeShipCalendarActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the source lacks the id or the view has
    // another type, so a layout change fails here rather than as a later null.
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendar'", BaseCalendar.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    target.mTvTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_time_des, "field 'mTvTimeDes'", TextView.class);
    target.mRvPriceTypes = Utils.findRequiredViewAsType(source, R.id.rv_price_types, "field 'mRvPriceTypes'", RecyclerView.class);
    target.mLlWeekend = Utils.findRequiredViewAsType(source, R.id.ll_weekend, "field 'mLlWeekend'", LinearLayout.class);
    target.mLlHoliday = Utils.findRequiredViewAsType(source, R.id.ll_holiday, "field 'mLlHoliday'", LinearLayout.class);
    target.mLlSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'mLlSpecial'", LinearLayout.class);
    target.mEtWeekendMutiple = Utils.findRequiredViewAsType(source, R.id.et_weekend_mutiple, "field 'mEtWeekendMutiple'", EditText.class);
    target.mEtHolidaysMutiple = Utils.findRequiredViewAsType(source, R.id.et_holidays_mutiple, "field 'mEtHolidaysMutiple'", EditText.class);
    target.mLLSpecialInflate = Utils.findRequiredViewAsType(source, R.id.ll_special_inflate, "field 'mLLSpecialInflate'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    // All four buttons call the same handler with the clicked view, so onViewClicked must tell
    // them apart by view id; the debouncing listener drops repeat clicks that arrive too quickly.
    addView = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicked'");
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    batchAddView = Utils.findRequiredView(source, R.id.bt_batch_add, "method 'onViewClicked'");
    batchAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    backView = Utils.findRequiredView(source, R.id.bt_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    submitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrusteeShipCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above throws on any second call.
    this.target = null;

    target.mCalendar = null;
    target.mTvYear = null;
    target.mTvTimeDes = null;
    target.mRvPriceTypes = null;
    target.mLlWeekend = null;
    target.mLlHoliday = null;
    target.mLlSpecial = null;
    target.mEtWeekendMutiple = null;
    target.mEtHolidaysMutiple = null;
    target.mLLSpecialInflate = null;
    target.mLlRoot = null;

    // Removing the listeners stops these views from keeping references back to the activity.
    addView.setOnClickListener(null);
    addView = null;
    batchAddView.setOnClickListener(null);
    batchAddView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The base binding clears its own views after this class's.
    super.unbind();
  }
}
