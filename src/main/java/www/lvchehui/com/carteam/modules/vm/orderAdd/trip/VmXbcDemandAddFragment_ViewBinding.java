/*
 * Connects the demand fragment to its layout. Each required view is found by id and cast into the
 * matching field, and the passenger amount, vehicle amount, cancel and confirm views get click
 * listeners that call onViewClicked. References to those four views are kept so unbind can detach
 * their listeners. unbind then nulls every bound field and may run only once, since a second call
 * throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class VmXbcDemandAddFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private VmXbcDemandAddFragment target;

    /**
     * Kept only so unbind can remove the listener set on this view.
     */
    private View psgerAmountView;
    private View vehicleAmountView;
    private View cancelView;
    private View confirmView;

    public VmXbcDemandAddFragment_ViewBinding(final VmXbcDemandAddFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method when the layout
        // lacks this id, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.tv_psger_amount, "field 'mTvPsgerAmount' and method 'onViewClicked'");
        target.mTvPsgerAmount = Utils.castView(view, R.id.tv_psger_amount, "field 'mTvPsgerAmount'", TextView.class);
        psgerAmountView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // rapid double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vehicle_amount, "field 'mTvVehicleAmount' and method 'onViewClicked'");
        target.mTvVehicleAmount = Utils.castView(view, R.id.tv_vehicle_amount, "field 'mTvVehicleAmount'", TextView.class);
        vehicleAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining fields get no listener; findRequiredViewAsType finds and casts each one in
        // a single step.
        target.mRcvRequestedCarModels = Utils.findRequiredViewAsType(source, R.id.rcv_requested_car_models, "field 'mRcvRequestedCarModels'", RecyclerView.class);
        target.mRcvQuoteTypes = Utils.findRequiredViewAsType(source, R.id.rcv_quote_types, "field 'mRcvQuoteTypes'", RecyclerView.class);
        target.mTvQuoteTypeDes = Utils.findRequiredViewAsType(source, R.id.tv_quote_type_des, "field 'mTvQuoteTypeDes'", TextView.class);
        target.mLlCarFee = Utils.findRequiredViewAsType(source, R.id.ll_car_fee, "field 'mLlCarFee'", LinearLayout.class);
        target.mEtCarFee = Utils.findRequiredViewAsType(source, R.id.et_car_fee, "field 'mEtCarFee'", ClearEditText.class);
        target.mTvMotorcadeCoverFees = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_covered_fees, "field 'mTvMotorcadeCoverFees'", TextView.class);
        target.mTvCustomerCoverFees = Utils.findRequiredViewAsType(source, R.id.tv_customer_covered_fees, "field 'mTvCustomerCoverFees'", TextView.class);
        target.mTvHintHotelFee = Utils.findRequiredViewAsType(source, R.id.tv_hint_hotel_fee, "field 'mTvHintHotelFee'", TextView.class);
        target.mEtRemarkContent = Utils.findRequiredViewAsType(source, R.id.et_remark_content, "field 'mEtRemarkContent'", EditText.class);
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
        // Cancel and confirm have no field in the fragment; only their listeners are attached, and
        // the views are kept for unbind.
        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VmXbcDemandAddFragment target = this.target;
        // The field is cleared right after this guard, so any later unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to these views once its view is gone.
        target.mTvPsgerAmount = null;
        target.mTvVehicleAmount = null;
        target.mRcvRequestedCarModels = null;
        target.mRcvQuoteTypes = null;
        target.mTvQuoteTypeDes = null;
        target.mLlCarFee = null;
        target.mEtCarFee = null;
        target.mTvMotorcadeCoverFees = null;
        target.mTvCustomerCoverFees = null;
        target.mTvHintHotelFee = null;
        target.mEtRemarkContent = null;
        target.llyt_main = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        psgerAmountView.setOnClickListener(null);
        psgerAmountView = null;
        vehicleAmountView.setOnClickListener(null);
        vehicleAmountView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
