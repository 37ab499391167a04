/*
 * Connects the batch date activity's fields to its layout and routes the clicks of six views to
 * its onClick. The constructor binds after the base class. unbind clears the activity's fields,
 * detaches the listeners and then clears the base bindings.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class SuperCheapStockBatchDateSetActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    /**
     * Cleared on the first unbind; a second unbind sees null here and throws.
     */
    private SuperCheapStockBatchDateSetActivity target;

    /**
     * These view fields are kept only so unbind can remove their listeners.
     */
    private View viewStartTime;

    private View viewEndTime;

    private View viewSubmit;

    private View viewSubmitLayout;

    private View viewWeekend;

    private View viewHoliday;

    public SuperCheapStockBatchDateSetActivity_ViewBinding(final SuperCheapStockBatchDateSetActivity target,
                                                           View source) {
        super(target, source);

        this.target = target;

        View view;
        // The start and end time views are both fields and click targets, so each is found once,
        // cast to TextView and stored.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The stock input and the time description are plain fields and get no listener.
        target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
        target.mTvTimeDes = Utils.findRequiredViewAsType(source, R.id.tv_time_des,
                "field 'mTvTimeDes'", TextView.class);
        // Clicks on the two check views reach onClick, which does the toggling.
        view = Utils.findRequiredView(source, R.id.ct_weekend, "field 'ctWeekend' and method 'onClick'");
        target.ctWeekend = Utils.castView(view, R.id.ct_weekend, "field 'ctWeekend'", CheckedTextView.class);
        viewWeekend = view;
        // Every listener forwards to the activity's one onClick, which tells the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ct_holiday, "field 'ctHoliday' and method 'onClick'");
        target.ctHoliday = Utils.castView(view, R.id.ct_holiday, "field 'ctHoliday'", CheckedTextView.class);
        viewHoliday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btn_save and ll_save share one branch in onClick, so either one starts a save.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        viewSubmit = view;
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
    }

    @Override
    public void unbind() {
        SuperCheapStockBatchDateSetActivity target = this.target;
        // Only the first call gets past this check; the next line clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mEtStock = null;
        target.mTvTimeDes = null;
        target.ctWeekend = null;
        target.ctHoliday = null;

        // Detaching the listeners stops the views from keeping the activity reachable through the
        // anonymous classes.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewWeekend.setOnClickListener(null);
        viewWeekend = null;
        viewHoliday.setOnClickListener(null);
        viewHoliday = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewSubmitLayout.setOnClickListener(null);
        viewSubmitLayout = null;

        // The base bindings are cleared after this class's own.
        super.unbind();
    }
}
