/*
 * Binds the views of the tracer quote fragment's layout to that fragment's fields and routes four
 * clickable views to its onViewClicked method. The constructor looks up each view by id and fails
 * at once if one is missing or of the wrong type. It also keeps every clickable view in a field of
 * its own. unbind may run only once and reverses that work: it clears the fragment's view fields
 * and detaches each click listener the constructor installed.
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
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class TracerPublishQuoteFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared, which is what makes a second unbind throw.
     */
    private TracerPublishQuoteFragment target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; ll_add_car gets no
     * field in the fragment, so viewAddCar is the only handle left on it.
     */
    private View viewRequestEndTime;
    private View viewBtnMark;
    private View viewAddCar;
    private View viewXbcAgreement;

    public TracerPublishQuoteFragment_ViewBinding(final TracerPublishQuoteFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not the given class;
        // the quoted description names the field in that error.
        target.mBtnUseType = Utils.findRequiredViewAsType(source, R.id.btn_use_type, "field 'mBtnUseType'", Button.class);
        target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
        target.mTvIncludeFeesTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_title, "field 'mTvIncludeFeesTitle'", TextView.class);
        target.mTvCarPassenger = Utils.findRequiredViewAsType(source, R.id.tv_car_passenger, "field 'mTvCarPassenger'", TextView.class);
        target.mTvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'mTvOrderDes'", TextView.class);
        target.mTvIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_des, "field 'mTvIncludeFeesDes'", TextView.class);
        target.mTvNotIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_not_include_fees_des, "field 'mTvNotIncludeFeesDes'", TextView.class);
        target.mRvFees = Utils.findRequiredViewAsType(source, R.id.rv_fees, "field 'mRvFees'", RecyclerView.class);
        target.mLlCars = Utils.findRequiredViewAsType(source, R.id.ll_cars, "field 'mLlCars'", LinearLayout.class);
        target.mSwitchChangeCar = Utils.findRequiredViewAsType(source, R.id.switch_change_car, "field 'mSwitchChangeCar'", SwitchCompat.class);
        target.mSwitchDailyPay = Utils.findRequiredViewAsType(source, R.id.switch_daily_pay, "field 'mSwitchDailyPay'", SwitchCompat.class);
        target.mLlIsDayPay = Utils.findRequiredViewAsType(source, R.id.ll_is_day_pay, "field 'mLlIsDayPay'", LinearLayout.class);
        target.mSwitchRoutePay = Utils.findRequiredViewAsType(source, R.id.switch_route_pay, "field 'mSwitchRoutePay'", SwitchCompat.class);
        target.mLlIsRoutePay = Utils.findRequiredViewAsType(source, R.id.ll_is_route_pay, "field 'mLlIsRoutePay'", LinearLayout.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", ClearEditText.class);
        target.mEtQuote = Utils.findRequiredViewAsType(source, R.id.et_quote, "field 'mEtQuote'", ClearEditText.class);
        // A view that is both a field and a click target is found once, cast for the field, stored
        // for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_request_end_time, "field 'mTvRequestEndTime' and method 'onViewClicked'");
        target.mTvRequestEndTime = Utils.castView(view, R.id.tv_request_end_time, "field 'mTvRequestEndTime'", TextView.class);
        viewRequestEndTime = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap reaches onViewClicked once; the clicked view is passed on
        // so one handler serves all four views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCbAcceptXbcAgreement = Utils.findRequiredViewAsType(source, R.id.cb_accept_xbc_agreement, "field 'mCbAcceptXbcAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        viewBtnMark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Only a listener is bound here; no fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.ll_add_car, "method 'onViewClicked'");
        viewAddCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xbc_agreement, "method 'onViewClicked'");
        viewXbcAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TracerPublishQuoteFragment target = this.target;
        // Guards against a second call: target is nulled on the first run, so the next call throws
        // instead of touching the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields lets the fragment drop its references to views of a layout that
        // has been torn down.
        target.mBtnUseType = null;
        target.mTvOrderTitle = null;
        target.mTvIncludeFeesTitle = null;
        target.mTvCarPassenger = null;
        target.mTvOrderDes = null;
        target.mTvIncludeFeesDes = null;
        target.mTvNotIncludeFeesDes = null;
        target.mRvFees = null;
        target.mLlCars = null;
        target.mSwitchChangeCar = null;
        target.mSwitchDailyPay = null;
        target.mLlIsDayPay = null;
        target.mSwitchRoutePay = null;
        target.mLlIsRoutePay = null;
        target.mEtRemarks = null;
        target.mEtQuote = null;
        target.mTvRequestEndTime = null;
        target.mCbAcceptXbcAgreement = null;
        target.mBtnMark = null;

        // Each listener holds the fragment through the final target captured in the constructor,
        // so removing them breaks that link from the views back to the fragment.
        viewRequestEndTime.setOnClickListener(null);
        viewRequestEndTime = null;
        viewBtnMark.setOnClickListener(null);
        viewBtnMark = null;
        viewAddCar.setOnClickListener(null);
        viewAddCar = null;
        viewXbcAgreement.setOnClickListener(null);
        viewXbcAgreement = null;
    }
}
