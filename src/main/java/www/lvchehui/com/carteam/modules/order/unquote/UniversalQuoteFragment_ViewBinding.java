/*
 * Connects the universal quote fragment to its layout. The constructor fills twenty-one view
 * fields by id and wires six of those views to the fragment's onViewClicked through debounced
 * listeners. A lookup fails when the binding is created if an id is missing or a view has the
 * wrong type. unbind may run only once; it nulls every view field and removes each listener it
 * set, using the stored reference to every clickable view.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class UniversalQuoteFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is the state the guard in unbind checks.
     */
    private UniversalQuoteFragment target;

    /**
     * One field per clickable view, kept only so unbind can detach that view's listener.
     */
    private View viewBeginArea;
    private View viewClearAllCars;
    private View viewAddCar;
    private View viewRequestEndTime;
    private View viewXbcAgreement;
    private View viewBtnMark;

    public UniversalQuoteFragment_ViewBinding(final UniversalQuoteFragment target, View source) {
        this.target = target;

        View view;
        // Every plain lookup throws if the id is missing from source or the view is not of the
        // named class, and the quoted text names the field in that error.
        target.mBtnUseType = Utils.findRequiredViewAsType(source, R.id.btn_use_type, "field 'mBtnUseType'", Button.class);
        target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
        target.mTvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'mTvOrderDes'", TextView.class);
        target.mTvIncludeFeesTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_title, "field 'mTvIncludeFeesTitle'", TextView.class);
        target.mTvIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_des, "field 'mTvIncludeFeesDes'", TextView.class);
        target.mTvNotIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_not_include_fees_des, "field 'mTvNotIncludeFeesDes'", TextView.class);
        target.mRvFees = Utils.findRequiredViewAsType(source, R.id.rv_fees, "field 'mRvFees'", RecyclerView.class);
        // A view that is both a field and a click target is found once, cast for the field, stored
        // for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_begin_area, "field 'mTvBeginArea' and method 'onViewClicked'");
        target.mTvBeginArea = Utils.castView(view, R.id.tv_begin_area, "field 'mTvBeginArea'", TextView.class);
        viewBeginArea = view;
        // Debouncing lets a click through only if no earlier one is still pending, so a double tap
        // calls onViewClicked once; the clicked view is passed on so one handler serves all six
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvQuoteCarsCount = Utils.findRequiredViewAsType(source, R.id.tv_quote_cars_count, "field 'mTvQuoteCarsCount'", TextView.class);
        target.mLlCars = Utils.findRequiredViewAsType(source, R.id.ll_cars, "field 'mLlCars'", LinearLayout.class);
        // Unlike the add-car row in the tracer binding, this row is also kept as a fragment field.
        view = Utils.findRequiredView(source, R.id.ll_add_car, "field 'mLlAddCar' and method 'onViewClicked'");
        target.mLlAddCar = Utils.castView(view, R.id.ll_add_car, "field 'mLlAddCar'", LinearLayout.class);
        viewAddCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_clear_all_cars, "field 'mLlClearAllCars' and method 'onViewClicked'");
        target.mLlClearAllCars = Utils.castView(view, R.id.ll_clear_all_cars, "field 'mLlClearAllCars'", LinearLayout.class);
        viewClearAllCars = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlIsRoutePay = Utils.findRequiredViewAsType(source, R.id.ll_is_route_pay, "field 'mLlIsRoutePay'", LinearLayout.class);
        target.mSwitchRoutePay = Utils.findRequiredViewAsType(source, R.id.switch_route_pay, "field 'mSwitchRoutePay'", SwitchCompat.class);
        target.mSwitchDailyPay = Utils.findRequiredViewAsType(source, R.id.switch_daily_pay, "field 'mSwitchDailyPay'", SwitchCompat.class);
        target.mLlIsDayPay = Utils.findRequiredViewAsType(source, R.id.ll_is_day_pay, "field 'mLlIsDayPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_request_end_time, "field 'mTvRequestEndTime' and method 'onViewClicked'");
        target.mTvRequestEndTime = Utils.castView(view, R.id.tv_request_end_time, "field 'mTvRequestEndTime'", TextView.class);
        viewRequestEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvRequestEndTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_request_end_time_hint, "field 'mTvRequestEndTimeHint'", TextView.class);
        target.mCbAcceptXbcAgreement = Utils.findRequiredViewAsType(source, R.id.cb_accept_xbc_agreement, "field 'mCbAcceptXbcAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_xbc_agreement, "field 'mTvXbcAgreement' and method 'onViewClicked'");
        target.mTvXbcAgreement = Utils.castView(view, R.id.tv_xbc_agreement, "field 'mTvXbcAgreement'", TextView.class);
        viewXbcAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        viewBtnMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UniversalQuoteFragment target = this.target;
        // A second call finds target already null and throws rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the fragment from keeping views of a layout that has been
        // torn down.
        target.mBtnUseType = null;
        target.mTvOrderTitle = null;
        target.mTvOrderDes = null;
        target.mTvIncludeFeesTitle = null;
        target.mTvIncludeFeesDes = null;
        target.mTvNotIncludeFeesDes = null;
        target.mRvFees = null;
        target.mTvBeginArea = null;
        target.mTvQuoteCarsCount = null;
        target.mLlCars = null;
        target.mLlAddCar = null;
        target.mLlClearAllCars = null;
        target.mLlIsRoutePay = null;
        target.mSwitchRoutePay = null;
        target.mSwitchDailyPay = null;
        target.mLlIsDayPay = null;
        target.mTvRequestEndTime = null;
        target.mTvRequestEndTimeHint = null;
        target.mCbAcceptXbcAgreement = null;
        target.mTvXbcAgreement = null;
        target.mBtnMark = null;

        // Each listener captured the final target from the constructor. Removing the listeners
        // stops the views from holding the fragment, and the stored view fields are then cleared
        // as well.
        viewBeginArea.setOnClickListener(null);
        viewBeginArea = null;
        viewAddCar.setOnClickListener(null);
        viewAddCar = null;
        viewClearAllCars.setOnClickListener(null);
        viewClearAllCars = null;
        viewRequestEndTime.setOnClickListener(null);
        viewRequestEndTime = null;
        viewXbcAgreement.setOnClickListener(null);
        viewXbcAgreement = null;
        viewBtnMark.setOnClickListener(null);
        viewBtnMark = null;
    }
}
