package www.lvchehui.com.carteam.modules.supercheap;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * Binds the batch-date screen's fields and sends all six clickable views to the activity's
 * onClick(View), whose switch tells them apart by id.
 */
public class SuperCheapStockBatchDateSetActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    private SuperCheapStockBatchDateSetActivity target;

    /**
     * Clickable views are kept so unbind() can remove their listeners.
     */
    private View viewStartTime;

    private View viewEndTime;

    private View viewSubmit;

    private View viewSubmitLayout;

    private View viewWeekend;

    private View viewHoliday;

    public SuperCheapStockBatchDateSetActivity_ViewBinding(final SuperCheapStockBatchDateSetActivity target,
                                                           View source) {
        // The base binding runs first, so its views are bound before this screen's.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. One lookup supplies both
        // the field and the listener.
        view = Utils.findRequiredView(source, 2131299040, "field 'mTvStartTime' and method 'onClick'");
        target.mTvStartTime = Utils.castView(view, 2131299040, "field 'mTvStartTime'", TextView.class);
        viewStartTime = view;
        // The debouncing listener ignores repeat clicks until the current one is handled, so one
        // tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131298446, "field 'mTvEndTime' and method 'onClick'");
        target.mTvEndTime = Utils.castView(view, 2131298446, "field 'mTvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtStock = Utils.findRequiredViewAsType(source, 2131296789, "field 'mEtStock'", EditText.class);
        target.mTvTimeDes = Utils.findRequiredViewAsType(source, 2131299089,
                "field 'mTvTimeDes'", TextView.class);
        view = Utils.findRequiredView(source, 2131296590, "field 'ctWeekend' and method 'onClick'");
        target.ctWeekend = Utils.castView(view, 2131296590, "field 'ctWeekend'", CheckedTextView.class);
        viewWeekend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131296589, "field 'ctHoliday' and method 'onClick'");
        target.ctHoliday = Utils.castView(view, 2131296589, "field 'ctHoliday'", CheckedTextView.class);
        viewHoliday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button and the submit layout have no field. Both reach the same case in
        // onClick.
        view = Utils.findRequiredView(source, 2131296476, "method 'onClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131297437, "method 'onClick'");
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
        // A second unbind() throws rather than repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mEtStock = null;
        target.mTvTimeDes = null;
        target.ctWeekend = null;
        target.ctHoliday = null;

        // Removing the listeners drops their captured reference to the activity.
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

        // The base is unbound last, the reverse of the constructor's order.
        super.unbind();
    }
}
