/*
 * Binds the fee-editing dialog's views to the fields of a VmFeeModifyDialogFragment and wires
 * three of them to its click handler. The constructor looks up each view by id in the inflated
 * layout, casts it to the field's type and assigns it, so every view listed must exist in the
 * layout with a matching type. The header, cancel and confirm-submit views each get a debouncing
 * listener that forwards to target.onViewClicked. unbind undoes all of this once: it nulls the
 * target's fields, removes the three listeners and drops its own references.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 *  @describe 财务信息修改
 */


public class VmFeeModifyDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; nulled by unbind, which is how a second unbind is
     * detected.
     */
    private VmFeeModifyDialogFragment target;

    /**
     * The header, cancel and confirm-submit views are kept here only so unbind can detach their
     * click listeners later.
     */
    private View headerView;
    private View cancelView;
    private View confirmSubmitView;

    /**
     * The source view must already contain the whole dialog layout: each required lookup fails
     * with the quoted description if an id is missing or the view has the wrong type, so a layout
     * edit that drops or retypes one of these ids breaks binding.
     */
    public VmFeeModifyDialogFragment_ViewBinding(final VmFeeModifyDialogFragment target, View source) {
        this.target = target;

        View view;
        // A clickable view is fetched untyped first, because the same view is both assigned to a
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_header, "field 'mTvHeader' and method 'onViewClicked'");
        target.mTvHeader = Utils.castView(view, R.id.tv_header, "field 'mTvHeader'", TextView.class);
        headerView = view;
        // All three click handlers route to the same target.onViewClicked(View), which must tell
        // the sources apart by view id; the debouncing base class filters rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain fields need only a typed lookup and get no listener.
        target.mTvSwitchIssueInvoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_issue_invoice_hint, "field 'mTvSwitchIssueInvoiceHint'", TextView.class);
        target.mSwitchIssueInvoice = Utils.findRequiredViewAsType(source, R.id.switch_issue_invoice, "field 'mSwitchIssueInvoice'", SwitchCompat.class);
        target.mEtOuterQuote = Utils.findRequiredViewAsType(source, R.id.et_outer_quote, "field 'mEtOuterQuote'", ClearEditText.class);
        target.mRcvAdvancePayType = Utils.findRequiredViewAsType(source, R.id.rcv_advance_pay_type, "field 'mRcvAdvancePayType'", RecyclerView.class);
        target.mTvAdvancePayType = Utils.findRequiredViewAsType(source, R.id.tv_advance_pay_type, "field 'mTvAdvancePayType'", TextView.class);
        target.mLlDepositGatherInfo = Utils.findRequiredViewAsType(source, R.id.ll_deposit_gather_info, "field 'mLlDepositGatherInfo'", LinearLayout.class);
        target.mEtDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'mEtDeposit'", ClearEditText.class);
        target.mTvSwitchDepositGatherFromOnlineHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_deposit_gather_from_online_hint, "field 'mTvSwitchDepositGatherFromOnlineHint'", TextView.class);
        target.mSwitchDepositGatherFromOnline = Utils.findRequiredViewAsType(source, R.id.switch_deposit_gather_from_online, "field 'mSwitchDepositGatherFromOnline'", SwitchCompat.class);
        target.mTvSwitchBalanceGatherFromOnlineHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_balance_gather_from_online_hint, "field 'mTvSwitchBalanceGatherFromOnlineHint'", TextView.class);
        target.mSwitchBalanceGatherFromOnline = Utils.findRequiredViewAsType(source, R.id.switch_balance_gather_from_online, "field 'mSwitchBalanceGatherFromOnline'", SwitchCompat.class);
        target.mLlSumGatherInfo = Utils.findRequiredViewAsType(source, R.id.ll_sum_gather_info, "field 'mLlSumGatherInfo'", LinearLayout.class);
        target.mTvSwitchSumGatherFromOnlineHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_sum_gather_from_online_hint, "field 'mTvSwitchSumGatherFromOnlineHint'", TextView.class);
        target.mSwitchSumGatherFromOnline = Utils.findRequiredViewAsType(source, R.id.switch_sum_gather_from_online, "field 'mSwitchSumGatherFromOnline'", SwitchCompat.class);
        target.mLlNotifyBookerConfirmTrip = Utils.findRequiredViewAsType(source, R.id.ll_notify_booker_confirm_trip, "field 'mLlNotifyBookerConfirmTrip'", LinearLayout.class);
        target.mSwitchNotifyBookerConfirmTrip = Utils.findRequiredViewAsType(source, R.id.switch_notify_booker_confirm_trip, "field 'mSwitchNotifyBookerConfirmTrip'", SwitchCompat.class);
        target.mLlBookCarPictureDownload = Utils.findRequiredViewAsType(source, R.id.ll_book_car_picture_download, "field 'mLlBookCarPictureDownload'", LinearLayout.class);
        // Cancel and confirm-submit follow the same fetch, cast, remember and listen steps as the
        // header.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
        target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
        confirmSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field name mTvWwitchFeeInclude must match the fragment's declared field exactly,
        // even though the id is tv_switch_fee_include.
        target.mTvWwitchFeeInclude = Utils.findRequiredViewAsType(source, R.id.tv_switch_fee_include, "field 'mTvWwitchFeeInclude'", TextView.class);
        target.mSwitchFeeInclude = Utils.findRequiredViewAsType(source, R.id.switch_fee_include, "field 'mSwitchFeeInclude'", SwitchCompat.class);
        target.mLlAllFee = Utils.findRequiredViewAsType(source, R.id.ll_all_fee, "field 'mLlAllFee'", LinearLayout.class);
        target.mRvAllFee = Utils.findRequiredViewAsType(source, R.id.rv_all_fee, "field 'mRvAllFee'", RecyclerView.class);
        target.mFeeTag = Utils.findRequiredViewAsType(source, R.id.fee_tag, "field 'mFeeTag'", TextView.class);
    }

    /**
     * Must be called at most once per binding; the cleared target acts as the guard.
     */
    @Override
    public void unbind() {
        VmFeeModifyDialogFragment target = this.target;
        // A second call throws instead of doing nothing, so the caller must not unbind twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the field resets, so the binding holds no reference to the
        // fragment afterwards.
        this.target = null;

        // Every bound field is reset to null, so fragment code that runs after unbind must
        // null-check these views.
        target.mTvHeader = null;
        target.mTvSwitchIssueInvoiceHint = null;
        target.mSwitchIssueInvoice = null;
        target.mEtOuterQuote = null;
        target.mRcvAdvancePayType = null;
        target.mTvAdvancePayType = null;
        target.mLlDepositGatherInfo = null;
        target.mEtDeposit = null;
        target.mTvSwitchDepositGatherFromOnlineHint = null;
        target.mSwitchDepositGatherFromOnline = null;
        target.mTvSwitchBalanceGatherFromOnlineHint = null;
        target.mSwitchBalanceGatherFromOnline = null;
        target.mLlSumGatherInfo = null;
        target.mTvSwitchSumGatherFromOnlineHint = null;
        target.mSwitchSumGatherFromOnline = null;
        target.mLlNotifyBookerConfirmTrip = null;
        target.mSwitchNotifyBookerConfirmTrip = null;
        target.mLlBookCarPictureDownload = null;
        target.mBtnCancel = null;
        target.mBtnConfirmSubmit = null;
        target.mTvWwitchFeeInclude = null;
        target.mSwitchFeeInclude = null;
        target.mLlAllFee = null;
        target.mRvAllFee = null;
        target.mFeeTag = null;

        // Listeners are removed so the views no longer hold the anonymous listener that captures
        // the fragment.
        headerView.setOnClickListener(null);
        headerView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmSubmitView.setOnClickListener(null);
        confirmSubmitView = null;
    }
}
