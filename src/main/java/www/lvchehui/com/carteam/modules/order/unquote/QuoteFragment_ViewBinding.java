/*
 * Binds QuoteFragment's views from a root view: it fills the fragment's fields by id, checking
 * each view's type, and sends clicks from four views to the fragment's single onViewClicked
 * method, which must tell them apart by view id. Two of the clickable views also fill fields,
 * while the cancel button and the car-team agreement text are held only by this class. unbind
 * nulls the fragment's fields, detaches the four listeners and drops the references; it can run
 * only once for each binding.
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

import cn.iwgang.countdownview.CountdownView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class QuoteFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
     */
    private QuoteFragment target;

    /**
     * These four view references exist only so unbind can remove the listeners set on them.
     */
    private View tvRequestEndTimeView;
    private View mBtnMarkView;
    private View firstClickableView;
    private View secondClickableView;

    public QuoteFragment_ViewBinding(final QuoteFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the id is missing from the
        // layout or the view has another type, so the layout and the field types must change
        // together.
        target.mBtnUseType = Utils.findRequiredViewAsType(source, R.id.btn_use_type, "field 'mBtnUseType'", Button.class);
        target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
        target.mTvIncludeFeesTitle = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_title, "field 'mTvIncludeFeesTitle'", TextView.class);
        target.mTvCarPassenger = Utils.findRequiredViewAsType(source, R.id.tv_car_passenger, "field 'mTvCarPassenger'", TextView.class);
        target.mTvOrderDes = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'mTvOrderDes'", TextView.class);
        target.mTvIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_include_fees_des, "field 'mTvIncludeFeesDes'", TextView.class);
        target.mTvNotIncludeFeesDes = Utils.findRequiredViewAsType(source, R.id.tv_not_include_fees_des, "field 'mTvNotIncludeFeesDes'", TextView.class);
        target.mRvFees = Utils.findRequiredViewAsType(source, R.id.rv_fees, "field 'mRvFees'", RecyclerView.class);
        target.mLlCars = Utils.findRequiredViewAsType(source, R.id.ll_cars, "field 'mLlCars'", LinearLayout.class);
        target.mSwitchDailyPay = Utils.findRequiredViewAsType(source, R.id.switch_daily_pay, "field 'mSwitchDailyPay'", SwitchCompat.class);
        target.mLlIsDayPay = Utils.findRequiredViewAsType(source, R.id.ll_is_day_pay, "field 'mLlIsDayPay'", LinearLayout.class);
        target.mSwitchRoutePay = Utils.findRequiredViewAsType(source, R.id.switch_route_pay, "field 'mSwitchRoutePay'", SwitchCompat.class);
        target.mLlIsRoutePay = Utils.findRequiredViewAsType(source, R.id.ll_is_route_pay, "field 'mLlIsRoutePay'", LinearLayout.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", ClearEditText.class);
        target.mEtQuote = Utils.findRequiredViewAsType(source, R.id.et_quote, "field 'mEtQuote'", ClearEditText.class);
        // The end-time text is both a field and a click target, so it is found as a plain View
        // first, then cast for the field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.tv_request_end_time, "field 'mTvRequestEndTime' and method 'onViewClicked'");
        target.mTvRequestEndTime = Utils.castView(view, R.id.tv_request_end_time, "field 'mTvRequestEndTime'", TextView.class);
        tvRequestEndTimeView = view;
        // All four listeners are debouncing and call the same onViewClicked, so a burst of taps on
        // one view does not fire it several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mCbAcceptXbcAgreement = Utils.findRequiredViewAsType(source, R.id.cb_accept_xbc_agreement, "field 'mCbAcceptXbcAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        mBtnMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The snake_case fields are bound the same way as the others and are just as required in
        // the layout.
        target.tv_tip_all_price = Utils.findRequiredViewAsType(source, R.id.tv_tip_all_price, "field 'tv_tip_all_price'", TextView.class);
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
        // The countdown view comes from the countdownview library and is type-checked like any
        // other view.
        target.cdv_quotation_time = Utils.findRequiredViewAsType(source, R.id.cdv_quotation_time, "field 'cdv_quotation_time'", CountdownView.class);
        target.ll_lock_time = Utils.findRequiredViewAsType(source, R.id.ll_lock_time, "field 'll_lock_time'", LinearLayout.class);
        // The cancel button has no field on the fragment; only its click is bound, so this class
        // keeps the one reference to it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        firstClickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The agreement text is likewise click-only and has no field on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_car_team_agreement, "method 'onViewClicked'");
        secondClickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuoteFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the fragment holds no views once its layout is torn down.
        target.mBtnUseType = null;
        target.mTvOrderTitle = null;
        target.mTvIncludeFeesTitle = null;
        target.mTvCarPassenger = null;
        target.mTvOrderDes = null;
        target.mTvIncludeFeesDes = null;
        target.mTvNotIncludeFeesDes = null;
        target.mRvFees = null;
        target.mLlCars = null;
        target.mSwitchDailyPay = null;
        target.mLlIsDayPay = null;
        target.mSwitchRoutePay = null;
        target.mLlIsRoutePay = null;
        target.mEtRemarks = null;
        target.mEtQuote = null;
        target.mTvRequestEndTime = null;
        target.mCbAcceptXbcAgreement = null;
        target.mBtnMark = null;
        target.tv_tip_all_price = null;
        target.llyt_main = null;
        target.cdv_quotation_time = null;
        target.ll_lock_time = null;

        // Listeners are removed before the references are dropped, so none of the four views can
        // call back into the fragment afterwards.
        tvRequestEndTimeView.setOnClickListener(null);
        tvRequestEndTimeView = null;
        mBtnMarkView.setOnClickListener(null);
        mBtnMarkView = null;
        firstClickableView.setOnClickListener(null);
        firstClickableView = null;
        secondClickableView.setOnClickListener(null);
        secondClickableView = null;
    }
}
