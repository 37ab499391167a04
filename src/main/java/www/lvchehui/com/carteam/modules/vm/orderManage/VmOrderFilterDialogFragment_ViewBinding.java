/*
 * Wires the filter dialog's layout to its fragment: looks up views by id into the fragment's
 * fields and routes clicks on six views to onViewClicked. unbind reverses all of it. The
 * constructor must run after the layout exists, and unbind may run only once.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmOrderFilterDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private VmOrderFilterDialogFragment target;

    /**
     * These clickable views are kept so unbind can detach their listeners; the close icon has no
     * field in the fragment, so closeView is its only reference.
     */
    private View beginTimeView;
    private View endTimeView;
    private View cancelView;
    private View resetView;
    private View confirmView;
    private View closeView;

    /**
     * Each findRequired* call throws if the id is missing from source, naming the quoted field or
     * method in the message, so a layout without any of these ids fails here.
     */
    public VmOrderFilterDialogFragment_ViewBinding(VmOrderFilterDialogFragment target, View source) {
        this.target = target;

        View view;
        // The RecyclerViews are only assigned; they get no click handling.
        target.mRcvOrderEditStatusTypes = Utils.findRequiredViewAsType(source, R.id.rcv_order_edit_status_types, "field 'mRcvOrderEditStatusTypes'", RecyclerView.class);
        target.mRcvOrderTypes = Utils.findRequiredViewAsType(source, R.id.rcv_order_types, "field 'mRcvOrderTypes'", RecyclerView.class);
        target.mRcvCustomerTypes = Utils.findRequiredViewAsType(source, R.id.rcv_customer_types, "field 'mRcvCustomerTypes'", RecyclerView.class);
        target.mRcvOrderSourceTypes = Utils.findRequiredViewAsType(source, R.id.rcv_order_source_types, "field 'mRcvOrderSourceTypes'", RecyclerView.class);
        target.mRcvVehicleTypes = Utils.findRequiredViewAsType(source, R.id.rcv_vehicle_types, "field 'mRcvVehicleTypes'", RecyclerView.class);
        target.mRcvFlowStatusTypes = Utils.findRequiredViewAsType(source, R.id.rcv_flow_status_types, "field 'mRcvFlowStatusTypes'", RecyclerView.class);
        // Each clickable view is looked up once, cast into its fragment field, remembered for
        // unbind, and given a DebouncingOnClickListener so that taps repeated too quickly do not
        // reach onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.tv_begin_time, "field 'mTvBeginTime' and method 'onViewClicked'");
        target.mTvBeginTime = Utils.castView(view, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
        beginTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'mTvReset' and method 'onViewClicked'");
        target.mTvReset = Utils.castView(view, R.id.tv_reset, "field 'mTvReset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon only gets the click listener, since the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clearing target first makes a second call throw IllegalStateException. After this, the
     * fragment's view fields are null and must not be used.
     */
    @Override
    public void unbind() {
        VmOrderFilterDialogFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRcvOrderEditStatusTypes = null;
        target.mRcvOrderTypes = null;
        target.mRcvCustomerTypes = null;
        target.mRcvOrderSourceTypes = null;
        target.mRcvVehicleTypes = null;
        target.mRcvFlowStatusTypes = null;
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mTvCancel = null;
        target.mTvReset = null;
        target.mTvConfirm = null;

        // The anonymous listeners capture the fragment, so removing them stops the views from
        // keeping it reachable.
        beginTimeView.setOnClickListener(null);
        beginTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
