/*
 * Binds the schedule-status dialog fragment's views from a source view into its fields, and sends
 * clicks on the header, start time, end time and confirm button to the fragment's one
 * onViewClicked handler. The constructor looks up each required view by id and casts it into the
 * matching fragment field. For the clickable ones it also keeps the view in a private field, so
 * that unbind can later remove the listener. unbind clears the fragment's fields and those
 * listeners, and a second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.vm.driverScheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DriverScheduleStatusModifyDialogFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind sets it to null. Null is how a repeated unbind is
     * detected.
     */
    private DriverScheduleStatusModifyDialogFragment target;

    /**
     * These four fields keep the clickable views only so unbind can detach their listeners. The
     * list and remark views get no listener, so they are not kept here.
     */
    private View view2131298523;
    private View view2131299040;
    private View view2131298446;
    private View view2131296382;

    public DriverScheduleStatusModifyDialogFragment_ViewBinding(final DriverScheduleStatusModifyDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error if the id is absent from source. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_modify_status_dialog_deliver_date, "field 'mTvHeader' and method 'onViewClicked'");
        target.mTvHeader = Utils.castView(view, R.id.tv_modify_status_dialog_deliver_date, "field 'mTvHeader'", TextView.class);
        view2131298523 = view;
        // A debounced listener, so a quick double tap is not delivered to onViewClicked twice. The
        // fragment must tell the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_status_dialog_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
        target.mTvStartTime = Utils.castView(view, R.id.tv_modify_status_dialog_start_time, "field 'mTvStartTime'", TextView.class);
        view2131299040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_modify_status_dialog_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(view, R.id.tv_modify_status_dialog_end_time, "field 'mTvEndTime'", TextView.class);
        view2131298446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status list and remark field are only assigned to the fragment. Their behaviour is
        // set up by the fragment itself.
        target.mRcvDriverStatusTypes = Utils.findRequiredViewAsType(source, R.id.rcv_modify_status_dialog, "field 'mRcvDriverStatusTypes'", RecyclerView.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_modify_status_dialog_remark, "field 'mEtRemark'", ClearEditText.class);
        // The confirm button shares the same onViewClicked handler as the three text views.
        view = Utils.findRequiredView(source, R.id.btn_modify_status_dialog_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
        target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_modify_status_dialog_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
        view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriverScheduleStatusModifyDialogFragment target = this.target;
        // Guards against a repeated unbind. The target field is nulled right after, so only the
        // first call gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHeader = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
        target.mRcvDriverStatusTypes = null;
        target.mEtRemark = null;
        target.mBtnConfirmSubmit = null;

        // Removing the listeners matters because each anonymous listener captures the fragment.
        // Leaving them would keep the fragment reachable through the views.
        view2131298523.setOnClickListener(null);
        view2131298523 = null;
        view2131299040.setOnClickListener(null);
        view2131299040 = null;
        view2131298446.setOnClickListener(null);
        view2131298446 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
