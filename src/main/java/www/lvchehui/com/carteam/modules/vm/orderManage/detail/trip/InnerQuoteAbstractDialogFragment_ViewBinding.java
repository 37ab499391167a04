/*
 * Connects the dialog layout to InnerQuoteAbstractDialogFragment: each bound field gets its view,
 * and six clickable views send their clicks to onViewClicked. Each clickable view is also kept in
 * its own field so unbind can remove its listener later. The constructor has to run before the
 * fragment reads any bound field. unbind must run only once, because it nulls every field and the
 * target. The description strings only name the field and method for the error raised when a
 * required view is missing from the layout.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.et.ClearEditText;

public class InnerQuoteAbstractDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target means the bindings have already been cleared.
     */
    private InnerQuoteAbstractDialogFragment target;

    /**
     * These six references exist only so unbind can detach the click listeners; the fragment never
     * reads them.
     */
    private View headerView;
    private View assignCarView;
    private View assignDriverView;
    private View assignDriverBackupView;
    private View cancelView;
    private View confirmSubmitView;

    /**
     * source is the inflated root. A required id missing from it throws before later fields are
     * assigned.
     */
    public InnerQuoteAbstractDialogFragment_ViewBinding(final InnerQuoteAbstractDialogFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_header, "field 'mTvHeader' and method 'onViewClicked'");
        target.mTvHeader = Utils.castView(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
        headerView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap on confirm does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assignCar, "field 'mTvAssignCar' and method 'onViewClicked'");
        target.mTvAssignCar = Utils.castView(view, R.id.tv_assignCar, "field 'mTvAssignCar'", TextView.class);
        assignCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assignDriver, "field 'mTvAssignDriver' and method 'onViewClicked'");
        target.mTvAssignDriver = Utils.castView(view, R.id.tv_assignDriver, "field 'mTvAssignDriver'", TextView.class);
        assignDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The backup-driver container is only assigned and gets no click handling; the backup text
        // view inside it is the clickable one.
        target.mLlAssignDriverBackup = Utils.findRequiredViewAsType(source, R.id.ll_assignDriverBackup, "field 'mLlAssignDriverBackup'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_assignDriverBackup, "field 'mTvAssignDriverBackup' and method 'onViewClicked'");
        target.mTvAssignDriverBackup = Utils.castView(view, R.id.tv_assignDriverBackup, "field 'mTvAssignDriverBackup'", TextView.class);
        assignDriverBackupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The four edit fields are bound without listeners; the fragment adds its own watchers in
        // onViewCreated.
        target.mCetCarFee = Utils.findRequiredViewAsType(source, R.id.cet_carFee, "field 'mCetCarFee'", ClearEditText.class);
        target.mCetDriverGather = Utils.findRequiredViewAsType(source, R.id.cet_driverGather, "field 'mCetDriverGather'", ClearEditText.class);
        target.mCetSalesRemark = Utils.findRequiredViewAsType(source, R.id.cet_salesRemark, "field 'mCetSalesRemark'", ClearEditText.class);
        target.mCetDriverSalary = Utils.findRequiredViewAsType(source, R.id.cet_driverSalary, "field 'mCetDriverSalary'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirmSubmit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
        target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirmSubmit, "field 'mBtnConfirmSubmit'", Button.class);
        confirmSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These two are also plain assignments with no listeners.
        target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", TextView.class);
        target.mTvSalaryHint = Utils.findRequiredViewAsType(source, R.id.tv_salary_hint, "field 'mTvSalaryHint'", TextView.class);
    }

    @Override
    public void unbind() {
        InnerQuoteAbstractDialogFragment target = this.target;
        // A second unbind throws rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding onto views after they are gone.
        target.mTvHeader = null;
        target.mTvAssignCar = null;
        target.mTvAssignDriver = null;
        target.mLlAssignDriverBackup = null;
        target.mTvAssignDriverBackup = null;
        target.mCetCarFee = null;
        target.mCetDriverGather = null;
        target.mCetSalesRemark = null;
        target.mCetDriverSalary = null;
        target.mBtnCancel = null;
        target.mBtnConfirmSubmit = null;
        target.tv_offline = null;
        target.mTvSalaryHint = null;

        // The listeners are anonymous classes that capture target, so they are removed to drop
        // that reference from the views.
        headerView.setOnClickListener(null);
        headerView = null;
        assignCarView.setOnClickListener(null);
        assignCarView = null;
        assignDriverView.setOnClickListener(null);
        assignDriverView = null;
        assignDriverBackupView.setOnClickListener(null);
        assignDriverBackupView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmSubmitView.setOnClickListener(null);
        confirmSubmitView = null;
    }
}
