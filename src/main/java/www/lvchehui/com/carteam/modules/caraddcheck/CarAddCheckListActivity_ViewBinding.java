/*
 * Wires CarAddCheckListActivity's year-month label. The constructor looks up tv_year_month, stores
 * it in mTvYearMonth and routes debounced clicks to onViewClicked. unbind clears both and then
 * delegates to the parent binding, and a second call to unbind throws.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

/**
 * 车身广告审查 任务列表页 View Binding
 **/
public class CarAddCheckListActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private CarAddCheckListActivity target;

    private View yearMonthView;

    public CarAddCheckListActivity_ViewBinding(CarAddCheckListActivity target, View view) {
        super(target, view);
        this.target = target;

        View clickView;
        // If the view is missing from the layout, the description string is quoted in the
        // resulting exception.
        clickView = Utils.findRequiredView(view, R.id.tv_year_month, "field 'mTvYearMonth' and method 'onViewClicked'");
        target.mTvYearMonth = Utils.castView(clickView, R.id.tv_year_month, "field 'mTvYearMonth'", TextView.class);
        // Kept so unbind can still detach the click listener after the target's field is nulled.
        yearMonthView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarAddCheckListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated unbind hits the IllegalStateException above.
        this.target = null;

        target.mTvYearMonth = null;

        // Removing the listener drops its reference to the target activity.
        yearMonthView.setOnClickListener(null);
        yearMonthView = null;

        super.unbind();
    }
}
