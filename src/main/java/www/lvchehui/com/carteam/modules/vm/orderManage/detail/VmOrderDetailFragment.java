/*
 * Shows the detail screen for one vehicle order. It fetches the order with XbcClient and binds the
 * customer, invoice, privacy-number, download and fee sections, and it hosts three child pages for
 * trips, flows and logs. Every reload goes through loadOrderDetail, which stores the entity and
 * contactType, sets the status-driven buttons, then calls bindEntity to fill the views. User
 * actions become XbcClient calls whose replies reload the data, post an EventType, close the host
 * activity or open a dialog. Dialogs report back through the implemented listener interfaces, and
 * a fixed set of EventBus events triggers refreshData.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.entity.ContractImageEntity;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.OrderDetailDemand;
import www.lvchehui.com.carteam.entity.invoice.InvoiceInfoEntity;
import www.lvchehui.com.carteam.entity.item.AllFeeEntity;
import www.lvchehui.com.carteam.entity.item.AllFeeType;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.InvoiceApproachType;
import www.lvchehui.com.carteam.entity.item.InvoiceStatusType;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.entity.vm.XbcReceiptGendanInfo;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.BookCarNotSetDialogFragment;
import www.lvchehui.com.carteam.modules.RechargeMessgaeDialogFragment;
import www.lvchehui.com.carteam.modules.RechargePrivacyDialogFragment;
import www.lvchehui.com.carteam.modules.ShareOrderDialogFragment;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceAddActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceDetailActivity;
import www.lvchehui.com.carteam.modules.vm.invoice.InvoiceSetActivity;
import www.lvchehui.com.carteam.modules.vm.notice.NoticeCallbackDialogFragment;
import www.lvchehui.com.carteam.modules.vm.notice.NoticeSelectDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CopyOrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderFilterDialogFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderLogsListFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip.VmTripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.flow.VmFlowsFragment;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.IKnowDialogFragment;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.vm.VmOrderFeeParams;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.view.dialog.ActionSheetDialog;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

/**
 * The four interfaces are how the customer edit dialog, the fee edit dialog, the cancel dialog and
 * the notice-user dialog hand their results back. onCustomerParamsReady, onFeeParams, onResult and
 * onConfirm each start the matching server request for the current demandGid.
 */
public class VmOrderDetailFragment extends BaseFragment implements VmCustomerModifyDialogFragment.CustomerParamsListener, OrderFeeCallback, ResultCallback, NoticeSelectDialogFragment.UserSelectListener {
    private static final String TAG = VmOrderDetailFragment.class.getSimpleName();
    /**
     * Collection reminder button; bindFeeInfo decides its visibility from pay_str and
     * online_pay_finish_status on every bind.
     */
    @BindView(R.id.btn_reminder_collection)
    Button btn_reminder_collection;
    @BindView(R.id.ll_customer)
    LinearLayout ll_customer;
    @BindView(R.id.tv_leader)
    TextView tv_leader;
    /**
     * allFees is rebuilt by buildFeeList on each bind where cost_status is 1. selectedFees and
     * immutableFees are scratch lists that getIncludedFeeText and getExcludedFeeText clear and
     * refill from allFees, so their contents only mean something right after those calls.
     */
    List<AllFeeEntity> allFees = new ArrayList<>();
    List<AllFeeEntity> selectedFees = new ArrayList<>();
    List<AllFeeEntity> immutableFees = new ArrayList<>();
    @BindView(R.id.view_pager)
    ConsecutiveViewPager mViewPager;
    @BindView(R.id.btn_copy_number)
    Button mBtnCopyNumber;
    @BindView(R.id.btn_customer_edit)
    Button mBtnCustomerEdit;
    @BindView(R.id.btn_notice_customer)
    Button mBtnNoticeCustomer;
    @BindView(R.id.btn_one_key_notice)
    Button mBtnOneKeyNotice;
    @BindView(R.id.btn_fee_modify)
    Button mBtnFeeModify;
    @BindView(R.id.btn_invoice_modify)
    Button mBtnInvoiceModify;
    @BindView(R.id.btn_invoice_set)
    Button mBtnInvoiceSet;
    @BindView(R.id.btn_order_cancel)
    Button mBtnOrderCancel;
    @BindView(R.id.btn_complete_order)
    Button mBtnCompleteOrder;
    @BindView(R.id.tv_customer_leader_name_phone)
    TextView mTvCustomerLeaderNamePhone;
    @BindView(R.id.cb_charter_contract)
    CheckBox mCbCharterContract;
    @BindView(R.id.ll_privacy_number)
    LinearLayout mLlPrivacyNumber;
    @BindView(R.id.ll_download)
    LinearLayout mLlDownload;
    @BindView(R.id.btn_order_header)
    LinearLayout mLLOrderHeader;
    @BindView(R.id.cb_charter_confirmation_form)
    CheckBox mCbCharterConfirmationForm;
    @BindView(R.id.ll_operators_customer)
    LinearLayout mLlOperatorsCustomer;
    @BindView(R.id.ll_unit)
    LinearLayout mLlUnit;
    @BindView(R.id.ll_fee_info)
    LinearLayout mLlFeeInfo;
    @BindView(R.id.switch_privacy)
    SwitchCompat mSwitchPrivacy;
    @BindView(R.id.tl_order_tab)
    TabLayout mTabLayout;
    @BindView(R.id.ll_invoice)
    LinearLayout mLlInvoice;
    @BindView(R.id.ll_operators_order)
    LinearLayout mLlOperatorsOrder;
    @BindView(R.id.ll_privacy)
    LinearLayout mLlPrivacy;
    @BindView(R.id.ll_order_invoice_info)
    LinearLayout mLlOrderInvoiceInfo;
    @BindView(R.id.ll_order_customer_info)
    LinearLayout mLlOrderCustomerInfo;
    @BindView(R.id.ll_order_fee_info)
    LinearLayout mLlOrderFeeInfo;
    @BindView(R.id.ll_customer_impression)
    LinearLayout mLlCustomerImpression;
    @BindView(R.id.ll_show_xbc_order)
    LinearLayout mLlShowXbcOrder;
    @BindView(R.id.ll_customer_leader_name_phone)
    LinearLayout mLlCustomerLeaderNamePhone;
    @BindView(R.id.switch_issue_invoice)
    SwitchCompat mSwitchIssueInvoice;
    @BindView(R.id.tv_head_customer_type)
    TextView mTvHeadCustomerType;
    @BindView(R.id.tv_customer_impression)
    TextView mTvCustomerImpression;
    @BindView(R.id.tv_invoice_type_approach)
    TextView mTvInvoiceTypeApproach;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_tour_num_customer_amount)
    TextView mTvTourNumCustomerAmount;
    @BindView(R.id.tv_invoice_status)
    TextView mTvInvoiceStatus;
    @BindView(R.id.tv_taxNum)
    TextView mTvTaxNum;
    @BindView(R.id.tv_invoice_header)
    TextView mTvInvoiceHeader;
    @BindView(R.id.tv_invoice_carrying_amount)
    TextView mTvInvoiceCarryingAmount;
    @BindView(R.id.tv_invoice_consignee)
    TextView mTvInvoiceConsignee;
    @BindView(R.id.tv_switch_issue_invoice_hint)
    TextView mTvSwitchIssueInvoiceHint;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_unit_name)
    TextView mTvUnitName;
    @BindView(R.id.tv_cumsomer_type)
    TextView mTvCumsomerType;
    @BindView(R.id.tv_unit_name_title)
    TextView mTvUnitNameTitle;
    @BindView(R.id.tv_show_xbc_order)
    TextView mTvShowXbcOrder;
    @BindView(R.id.tv_fee_des)
    TextView mTvFeeDes;
    @BindView(R.id.tv_includeFee)
    TextView mTvFeeInclude;
    @BindView(R.id.tv_notIncludeFee)
    TextView mTvNotFeeInclude;
    @BindView(R.id.tv_outer_quote)
    TextView mTvOuterQuote;
    @BindView(R.id.tv_motorcade_settle_money)
    TextView mTvMotorcadeSettleMoney;
    @BindView(R.id.tv_premium_money)
    TextView mTvPremiumMoney;
    @BindView(R.id.tv_backup_money)
    TextView mTvBackupMoney;
    @BindView(R.id.tv_warn_balance_money)
    TextView mTvWarnBalanceMoney;
    @BindView(R.id.tv_switch_privacy_hint)
    TextView mTvSwitchPrivacyHint;
    @BindView(R.id.tv_customer_name_phone)
    TextView mTvCustomerNamePhone;
    @BindView(R.id.tv_notice_customer_status)
    TextView mTvNoticeCustomerStatus;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.tv_privacy_number)
    TextView mTvPrivacyNumber;
    /**
     * Created in setupViewPager; the three child-page getters call getFragment on it, so any path
     * that reaches them needs setupViewPager to have run first.
     */
    private SimpleFragmentsPagerAdapter pagerAdapter;
    /**
     * Order id read from the "arg_vehicle_demand_gid" argument in initData. It is passed to every
     * request and to each child page, so it must be set before initView builds the pager.
     */
    private String demandGid;
    /**
     * Last entity delivered by loadOrderDetail; shareOrder hands it to the share dialog, so it
     * stays null until the first successful load.
     */
    private VmOrderDetailEntity orderEntity;
    /**
     * Copied from the entity's contact_type on each load. updateButtonsByStatus and the cancel
     * button click read it, and the value 3 sends a cancel tap straight to the cancel dialog
     * instead of the delete-or-cancel action sheet.
     */
    private int contactType;
    /**
     * Set in bindInvoice from quote_dypls_phone; the copy-number button copies it only when it is
     * non-empty.
     */
    private String quoteDyplsPhone;
    /**
     * Kept so that submitCustomerModify can dismiss the dialog once the server replies; it is
     * replaced every time the edit button opens a new dialog.
     */
    private VmCustomerModifyDialogFragment customerModifyDialog;
    /**
     * Read from "arg_is_show_header" in initData; initView shows the order header row only when it
     * is true.
     */
    private boolean showHeader;
    /**
     * True only inside setCheckedSilently. Both checkbox listeners return at once while it is set,
     * so writing server state into the boxes does not send that state back to the server.
     */
    private boolean suppressDownloadListener;

    /**
     * Changes a checkbox without triggering the download-status listeners. The flag has to wrap
     * setChecked because OnCheckedChangeListener fires synchronously inside that call. Used when
     * binding the download codes, when a seal check fails and when a failed status update is
     * rolled back.
     */
    private void setCheckedSilently(CheckBox checkBox, boolean checked) {
        suppressDownloadListener = true;
        checkBox.setChecked(checked);
        suppressDownloadListener = false;
    }

    /**
     * Builds the fragment without the header flag, so the order header is hidden. Use the
     * two-argument newInstance to choose.
     */
    public static VmOrderDetailFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        // This key must match the one initData reads. This form stores no header flag, so
        // getBoolean there falls back to false.
        args.putString("arg_vehicle_demand_gid", orderId);
        VmOrderDetailFragment fragment = new VmOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only a RESULT_OK reply with request code 100 reloads. The invoice set screen and the invoice
     * add screen are both started with that code, so finishing either with success refreshes the
     * order; any other request code is ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                refreshData();
            }
        }
    }

    /**
     * Reloads the order and all three child pages every time the fragment resumes, so coming back
     * from another screen always shows current server data.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * One handler for all bound clicks, dispatched on the view id. The two phone text views dial
     * the first digit run found in their tag. The invoice buttons pass the invoice gid kept as the
     * tag of mTvInvoiceHeader. The download button starts the permission chain that ends in
     * chooseContractDownload.
     */
    @OnClick({R.id.tv_customer_name_phone, R.id.tv_customer_leader_name_phone, R.id.btn_customer_edit, R.id.btn_invoice_set, R.id.btn_fee_modify, R.id.btn_order_cancel, R.id.btn_complete_order, R.id.btn_notice_customer, R.id.btn_one_key_notice, R.id.btn_reminder_collection, R.id.tv_privacy, R.id.btn_copy_number, R.id.btn_invoice_modify, R.id.btn_order_share, R.id.btn_copy_number_business, R.id.btn_download_contract})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_customer_name_phone:
                requestCall(extractFirstNumber(mTvCustomerNamePhone));
                break;
            case R.id.tv_customer_leader_name_phone:
                requestCall(extractFirstNumber(mTvCustomerLeaderNamePhone));
                break;
            case R.id.btn_customer_edit:
                showCustomerModifyDialog(demandGid);
                break;
            case R.id.btn_invoice_set:
                handleInvoiceClick(demandGid, VmOrderHelper.getTagString(mTvInvoiceHeader));
                break;
            case R.id.btn_fee_modify:
                showFeeModifyDialog(demandGid);
                break;
            case R.id.btn_order_cancel:
                // Same value 3 that updateButtonsByStatus uses to label this button for cancelling
                // only. Every other order gets an action sheet offering both delete and cancel.
                if (contactType == 3) {
                    showCancelAfterCraftDialog(demandGid);
                } else {
                    showOrderActionSheet(demandGid);
                }
                break;
            case R.id.btn_complete_order:
                completeOrder(demandGid);
                break;
            case R.id.btn_notice_customer:
                // The two notice buttons fetch the user list with range 2 and range 0. Both open
                // the same select dialog, and only that dialog's reply, through onConfirm,
                // actually sends a notice.
                showNoticeSelect(demandGid, 2);
                break;
            case R.id.btn_one_key_notice:
                showNoticeSelectDialog(demandGid, 0);
                break;
            case R.id.btn_reminder_collection:
                noticeContactPay(demandGid);
                break;
            case R.id.tv_privacy:
                // Explains the privacy number in a cancelable single-button dialog; nothing is
                // sent to the server.
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                builder.setTitle(R.string.dialog_title_what_is_privacy);
                builder.setMessage(R.string.dialog_message_privacy);
                builder.setSingleButton(R.string.dialog_got_it, null);
                builder.setCancelable(true);
                builder.create().show();
                break;
            case R.id.btn_copy_number:
                // quoteDyplsPhone is filled by bindInvoice, so a tap before the first load copies
                // nothing.
                if (!TextUtils.isEmpty(quoteDyplsPhone)) {
                    SystemUtils.copyToClipboard(Objects.requireNonNull(getContext()), quoteDyplsPhone);
                }
                break;
            case R.id.btn_invoice_modify:
                openInvoiceAdd(demandGid, VmOrderHelper.getTagString(mTvInvoiceHeader));
                break;
            case R.id.btn_order_share:
                shareOrder();
                break;
            case R.id.btn_copy_number_business:
                showCopyOrderDialog();
                break;
            case R.id.btn_download_contract:
                // Only the read permission is requested here. onPermissionGranted asks for write
                // access next and then opens the contract type chooser, so the chooser appears
                // only after both have been granted.
                checkPermission(PermissionType.READ_EXTERNAL_STORAGE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Passes the cached orderEntity, which is null until loadOrderDetail has bound an order.
     */
    private void shareOrder() {
        ShareOrderDialogFragment shareOrderDialog = ShareOrderDialogFragment.newInstance(orderEntity);
        shareOrderDialog.showDialog(getFragmentManager(), "ShareOrderDialogFragment");
    }

    private void loadOrderDetail(String demandGid) {
        // Shows loading, requests the detail, and binds it when a usable entity comes back.
        // onFinished hides the loading dialog whether the call succeeded or failed.
        showLoading();
        XbcClient.vmOrderDetail(demandGid, new EntityObserver<VmOrderDetailEntity>() {
            @Override
            protected void onGot(VmOrderDetailEntity entity, String message, int code) {
                // A missing entity, or a fragment no longer visible, ends here with the server
                // message as a toast, so the views are never touched after the fragment has left
                // the screen.
                if (entity == null || !isVisible()) {
                    showToast(message);
                    return;
                }
                orderEntity = entity;
                // contactType must be stored before updateButtonsByStatus, which reads it.
                // bindEntity runs last so that bindCustomer can hide, for dispatch orders,
                // controls such as the operators row and fee button that the status step may have
                // made visible.
                contactType = entity.contact_type;
                VmOrderStatusType ordersStatusType = VmOrderStatusType.getTypeByRequestStatus(entity.request_status);
                updateButtonsByStatus(ordersStatusType);
                bindEntity(entity);
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }
        });
    }

    private void chooseContractDownload() {
        // The chooser hands back a contract type code, which downloadContract sends to the server
        // as contactCode along with the current demandGid.
        DialogHelper.showDownloadSelectedDialog(getFragmentManager(), contractType -> downloadContract(getContext(), contractType));
    }

    private void confirmDeleteOrder(String demandGid) {
        // Deletion happens only after this confirmation, and checkOrderDelete has already asked
        // the server whether the order may be deleted.
        showTwoButtonDialog("温馨提示", "您确定删除订单吗？", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOrder(demandGid);
            }
        });
    }

    private void showOrderActionSheet(String demandGid) {
        // The sheet is made non-cancelable and is not closed by an outside touch. Its first item
        // leads to the server delete check and its second to the cancel dialog.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext());
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(false);
        actionSheetDialog.setCanceledOnTouchOutside(false);
        actionSheetDialog.addSheetItem("删除订单", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                checkOrderDelete(demandGid);
            }
        });

        actionSheetDialog.addSheetItem("取消订单", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                showCancelAfterCraftDialog(demandGid);
            }
        });
        actionSheetDialog.show();
    }

    private void showFeeModifyDialog(String demandGid) {
        // Request code 300 ties the dialog to this fragment as its target. The edited fees arrive
        // through OrderFeeCallback.onFeeParams, which passes them to modifyFee.
        VmFeeModifyDialogFragment fragment = VmFeeModifyDialogFragment.newInstance(demandGid);
        fragment.setTargetFragment(this, 300);
        fragment.showDialog(Objects.requireNonNull(getFragmentManager()), VmFeeModifyDialogFragment.TAG);
    }

    private void showPrivacyError(String error) {
        // Undoes the switch-on that the privacy click already showed: the switch goes off, the
        // hint returns to closed and the number row is hidden, then the server error appears in a
        // single-button dialog.
        mSwitchPrivacy.setChecked(false);
        VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, false);
        mLlPrivacyNumber.setVisibility(View.GONE);
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(R.string.dialog_title_operation_failed);
        builder.setMessage(error);
        builder.setSingleButton(R.string.dialog_ok, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    private void showCancelAfterCraftDialog(String demandGid) {
        // The dialog answers through ResultCallback.onResult, which calls cancelOrder with the gid
        // it returns.
        VmOrderCancelAfterCraftDialogFragment dialog = VmOrderCancelAfterCraftDialogFragment.newInstance(demandGid);
        dialog.setTargetFragment(this, 1000);
        DialogHelper.showDialogFragment(dialog, Objects.requireNonNull(getFragmentManager()), VmOrderCancelAfterCraftDialogFragment.TAG);
    }

    private void showCancelFailedDialog(String message) {
        DialogHelper.showDialogFragment(VmOrderCancelFailedDialogFragment.newInstance(message), Objects.requireNonNull(getFragmentManager()),
                VmOrderCancelFailedDialogFragment.TAG);
    }

    private void bindFeeInfo(VmOrderDetailEntity entity) {
        // Payment text is shown only when pay_str is non-empty. The collection reminder then
        // depends on online_pay_finish_status: hidden when it is 1 and shown for any other value.
        // Without payment text the reminder is always hidden.
        if (!TextUtils.isEmpty(entity.pay_str)) {
            mTvFeeDes.setVisibility(View.VISIBLE);
            mTvFeeDes.setText(entity.pay_str);
            if (entity.online_pay_finish_status == 1) {
                btn_reminder_collection.setVisibility(View.GONE);
            } else {
                btn_reminder_collection.setVisibility(View.VISIBLE);
            }
        } else {
            mTvFeeDes.setVisibility(View.GONE);
            btn_reminder_collection.setVisibility(View.GONE);
        }
        VmOrderHelper.setFormattedText(mTvOuterQuote, entity.quote_money);
        // Settlement money is not a field of the entity: it is summed from detail_list by
        // VmOrderHelper and then shown as money.
        VmOrderHelper.setMoneyText(mTvMotorcadeSettleMoney, VmOrderHelper.sumQuotationMoney(entity.detail_list));
        VmOrderHelper.setFormattedText(mTvPremiumMoney, entity.profit);
        // The balance warning is built as HTML from four server fields, so it may carry markup.
        // updateButtonsByStatus hides this view for finished orders.
        mTvWarnBalanceMoney.setText(Html.fromHtml(VmOrderHelper.buildSettlementText(entity.no_flow_money, entity.follow_status, entity.no_tell_money, entity.motor_no_tell_money)));
        // The fee breakdown appears only when cost_status is 1. buildFeeList must run before the
        // two text getters, since both read allFees and would otherwise reflect the previous
        // order's flags.
        if (entity.cost_status == 1) {
            mLlFeeInfo.setVisibility(View.VISIBLE);
            buildFeeList(entity);
            mTvFeeInclude.setText(getIncludedFeeText());
            mTvNotFeeInclude.setText(getExcludedFeeText());
        } else {
            mLlFeeInfo.setVisibility(View.GONE);
        }
    }

    private void bindOrderType(VmOrderDetailEntity entity) {
        // A use_type that matches no UseType leaves the order type label with its previous text.
        UseType currentUserType = ItemTypeFinder.findByType(UseType.values(), entity.use_type);
        if (currentUserType != null) {
            mTvOrderType.setText(currentUserType.getDes());
        }
        // Dispatch orders show the raw request_order and keep the old text when it is empty. Other
        // orders format it through OrderDisplayHelper.
        if (entity.contact_type == CustomerType.XBC_DISPATCH.getType()) {
            mTvHeadCustomerType.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(entity.request_order)) {
                mTvOrderNumber.setText(entity.request_order);
            }
        } else {
            mTvOrderNumber.setText(OrderDisplayHelper.orderNoText(entity.request_order));
            mTvHeadCustomerType.setVisibility(View.GONE);
        }
    }

    private void bindNoticeButtons(VmOrderDetailEntity entity) {
        // The value 2 hides the notice status and both notice buttons. Any other value shows the
        // status and sets the customer notice button from notice_contact_status before the switch
        // below handles the one-key button.
        if (entity.hidden_notice_drivers_bt == 2) {
            mTvNoticeCustomerStatus.setVisibility(View.GONE);
            mBtnNoticeCustomer.setVisibility(View.GONE);
            mBtnOneKeyNotice.setVisibility(View.GONE);
        } else {
            mTvNoticeCustomerStatus.setVisibility(View.VISIBLE);
            VmOrderHelper.setCustomerNoticeStatusLabel(mTvNoticeCustomerStatus, entity.notice_contact_status);
            VmOrderHelper.updateNoticeButton(mBtnNoticeCustomer, entity.notice_contact_status);
            // Value 0 shows the one-key button, green when all_driver_status or
            // notice_contact_status is 0 and gray otherwise. Value 1 hides it. Any other value
            // leaves its visibility as it was.
            switch (entity.hidden_notice_drivers_bt) {
                case 0:
                    mBtnOneKeyNotice.setVisibility(View.VISIBLE);
                    if (entity.all_driver_status == 0 || entity.notice_contact_status == 0) {
                        mBtnOneKeyNotice.setBackground(getResources().getDrawable(R.drawable.btn_green_game_bg_selector));
                    } else {
                        mBtnOneKeyNotice.setBackground(getResources().getDrawable(R.drawable.btn_gray_game_bg));
                    }
                    break;
                case 1:
                    mBtnOneKeyNotice.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    private String getIncludedFeeText() {
        // Rebuilds selectedFees from allFees and joins their descriptions with "、" between items
        // and nothing after the last. For example, three selected fees A, B and C give "A、B、C";
        // one gives "A"; none gives an empty string.
        if (selectedFees.size() > 0) selectedFees.clear();
        for (AllFeeEntity feeEntity : allFees) {
            if (feeEntity.isSelect()) selectedFees.add(feeEntity);
        }
        String feeText = "";
        for (int i = 0; i < selectedFees.size(); i++) {
            if (i == selectedFees.size() - 1) {
                feeText += selectedFees.get(i).getFeeType().getDes();
            } else {
                feeText += selectedFees.get(i).getFeeType().getDes() + "、";
            }
        }
        return feeText;
    }

    private String getExcludedFeeText() {
        // Collects the fees that are immutable and not selected, then joins them the same way
        // getIncludedFeeText does.
        if (immutableFees.size() > 0) immutableFees.clear();
        for (AllFeeEntity feeEntity : allFees) {
            if (feeEntity.isImmutable()) {
                if (!feeEntity.isSelect()) {
                    immutableFees.add(feeEntity);
                }
            }
        }
        String feeText = "";
        // With no such fee a fixed label is returned instead of an empty string, so the
        // excluded-fee line is never blank.
        if (immutableFees.size() == 0) {
            feeText = "一价全包";
        } else {
            for (int i = 0; i < immutableFees.size(); i++) {
                if (i == immutableFees.size() - 1) {
                    feeText += immutableFees.get(i).getFeeType().getDes();
                } else {
                    feeText += immutableFees.get(i).getFeeType().getDes() + "、";
                }
            }
        }
        return feeText;
    }

    private void setupViewPager() {
        // Titles and fragments are matched by index: page 0 is trips, 1 is flows and 2 is logs.
        // getTripsFragment, getFlowsFragment and getLogsFragment depend on that order.
        pagerAdapter = new SimpleFragmentsPagerAdapter(getChildFragmentManager(), getPageTitles(), createFragments());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab reloads that page's data, so each page shows fresh data whenever
                // it comes into view, not only when refreshData runs.
                switch (position) {
                    case 0:
                        if (getTripsFragment() != null) {
                            getTripsFragment().reloadOrderDetail();
                        }
                        break;
                    case 1:
                        if (getFlowsFragment() != null) {
                            getFlowsFragment().refresh();
                        }
                        break;
                    case 2:
                        if (getLogsFragment() != null) {
                            getLogsFragment().onRefresh();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages and a limit of 2, every page lies within range of whichever page is
        // current, so none of them is destroyed while the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        // The tabs take their titles from the adapter's page titles, so they follow the order from
        // getPageTitles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //  TabLayout 初始化完成后自动获取 TabLayout 高度
        mTabLayout.post(() -> mViewPager.setAdjustHeight(mTabLayout.getHeight()));
    }

    private void showCustomerModifyDialog(String demandGid) {
        // The dialog is targeted with request code 100. Its edited params return through
        // onCustomerParamsReady, which submits them for this order.
        customerModifyDialog = VmCustomerModifyDialogFragment.newInstance(demandGid);
        customerModifyDialog.setTargetFragment(this, 100);
        customerModifyDialog.showDialog(Objects.requireNonNull(getFragmentManager()), VmCustomerModifyDialogFragment.TAG);
    }

    /**
     * Reloads the order detail and then each child page the adapter can supply. A page getter
     * returns null when its slot holds an unexpected fragment, and that page is simply skipped.
     */
    public void refreshData() {
        loadOrderDetail(demandGid);
        if (getTripsFragment() != null) {
            getTripsFragment().reloadOrderDetail();
        }
        if (getFlowsFragment() != null) {
            getFlowsFragment().refresh();
        }
        if (getLogsFragment() != null) {
            getLogsFragment().onRefresh();
        }
    }

    private void deleteOrder(String demandGid) {
        // Shows loading and asks the server to delete the order. Any failure only toasts the
        // message, and onFinished always hides the loading dialog.
        showLoading();
        XbcClient.OrderDel(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // On code 1 the completed event is posted and the host activity is finished. The
                // server message is toasted for every reply, including after finishing on success.
                if (code == 1) {
                    postEvent(EventType.VM_ORDER_COMPLETED);
                    Objects.requireNonNull(getActivity()).finish();
                }
                showToast(message);
            }
        });
    }

    /**
     * No loading dialog is shown. Only a reply with code 1 posts VM_ORDER_COMPLETED and closes
     * the activity.
     */
    private void completeOrder(String demandGid) {
        XbcClient.vmOrderComplete(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                // A failed call shows its reason in the IKnow dialog rather than in a toast, so
                // the user has to dismiss it.
                showIKnowDialog("无法完成订单", message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // The message is toasted for every reply. Only code 1 goes on to post the event
                // and close the screen.
                showToast(message);
                if (code == 1) {
                    postEvent(EventType.VM_ORDER_COMPLETED);
                    Objects.requireNonNull(getActivity()).finish();
                }
            }
        });
    }

    private void showCopyOrderDialog() {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle("温馨提示");
        builder.setMessage("当您点选“复用行程”后我们将把该订单的客户信息、联系人信息自动创建为新的订单内容，减少您创建新订单需耗费时间。");
        // Confirming opens CopyOrderAddActivity for the current demandGid; the right button only
        // closes the dialog.
        builder.setLeftButton(R.string.dialog_ok, (click) -> {
            Intent intent = CopyOrderAddActivity.createIntent(getContext(), demandGid);
            startActivity(intent);
        });
        builder.setRightButton(R.string.dialog_cancel, null);
        builder.create().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_order_detail;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // showHeader and demandGid come from initData, so this step depends on initData having run
        // before initView; otherwise the header is hidden and the child pages get a null id.
        if (showHeader) {
            mLLOrderHeader.setVisibility(View.VISIBLE);
        } else {
            mLLOrderHeader.setVisibility(View.GONE);
        }
        setupViewPager();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Missing arguments leave demandGid null and showHeader false.
        if (getArguments() != null) {
            demandGid = getArguments().getString("arg_vehicle_demand_gid");
            showHeader = getArguments().getBoolean("arg_is_show_header");
        }
        // The EventBus registration here is undone in onDestroyView, and onEventReceived is the
        // subscriber it enables.
        EventBus.getDefault().register(this);
    }

    protected List<Fragment> createFragments() {
        // Each child page gets the same demandGid. The order of this list must match getPageTitles
        // and the fixed indexes used by the three page getters.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VmTripsFragment.newInstance(demandGid));
        fragments.add(VmFlowsFragment.newInstance(demandGid));
        fragments.add(VmOrderLogsListFragment.newInstance(demandGid));
        return fragments;
    }

    protected String[] getPageTitles() {
        // Tab titles by index, matching createFragments: trips, flows, logs.
        return new String[]{"订单详情", "订单流水", "订单日志"};
    }

    private void noticeFinance(String demandGid) {
        // Called from handleInvoiceClick with the invoice gid. Shows loading and sends the finance
        // notice; onFinished hides loading in every case.
        showLoading();
        XbcClient.invoiceNoticeFinance(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object object, String message, int code) {
                // The toast and refreshData run for every reply, whatever its code.
                showToast(message);
                refreshData();
            }
        });
    }

    public void showRechargeDialog(String message) {
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(R.string.dialog_title_operation_failed);
        builder.setMessage(message);
        // The left button opens the recharge dialog in the child fragment manager, tagged with
        // VmOrderFilterDialogFragment.TAG. onConfirm calls this when the notice reply code is -2.
        builder.setLeftButton("去充值", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showDialogFragment(RechargeMessgaeDialogFragment.newInstance(),
                        getChildFragmentManager(), VmOrderFilterDialogFragment.TAG);
            }
        });
        builder.setRightButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    public void showRechargePrivacy(String message) {
        // Reached when the privacy switch request returns a code other than 1. The switch and its
        // hint are turned back off before the recharge offer is shown.
        mSwitchPrivacy.setChecked(false);
        VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, false);
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
        builder.setTitle(R.string.dialog_title_operation_failed);
        builder.setMessage(message);
        builder.setLeftButton("去充值", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showDialogFragment(RechargePrivacyDialogFragment.newInstance(),
                        getChildFragmentManager(), VmOrderFilterDialogFragment.TAG);
            }
        });
        builder.setRightButton("取消", null);
        builder.setCancelable(true);
        builder.create().show();
    }

    public static VmOrderDetailFragment newInstance(String orderId, boolean isShowHeader) {
        // Same argument key as the one-argument form, plus the header flag that initData reads and
        // initView applies.
        Bundle args = new Bundle();
        args.putString("arg_vehicle_demand_gid", orderId);
        args.putBoolean("arg_is_show_header", isShowHeader);
        VmOrderDetailFragment fragment = new VmOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindEntity(VmOrderDetailEntity entity) {
        //  订单详情
        bindOrderType(entity);
        bindCustomer(entity);
        bindInvoice(entity);
        // Binding order matters: bindInvoice attaches the checkbox and switch listeners before the
        // boxes are set from the download codes below.
        boolean hasConfirmationForm = false;
        boolean hasContract = false;
        if (!TextUtils.isEmpty(entity.download)) {
            // download is a comma-separated list of codes: "1" checks the contract box, "2" checks
            // the confirmation form box, and any other code is ignored. For example "2,1" checks
            // both, "1" checks only the contract, and an empty value clears both.
            String[] codeArray = entity.download.split(",");
            for (String s : codeArray) {
                if (TextUtils.equals("1", s)) {
                    hasContract = true;
                }
                if (TextUtils.equals("2", s)) {
                    hasConfirmationForm = true;
                }
            }
        }
        // The silent set is required because bindInvoice, called above, has already attached
        // listeners that would otherwise send the status back to the server on every load.
        setCheckedSilently(mCbCharterConfirmationForm, hasConfirmationForm);
        setCheckedSilently(mCbCharterContract, hasContract);
        // The privacy switch reacts through a click listener, which setChecked does not fire, so
        // binding it needs no suppression.
        mSwitchPrivacy.setChecked(entity.dypls_status == 1);
        VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, entity.dypls_status == 1);
        int quote_dypls_status = entity.quote_dypls_status;
        String phone = entity.quote_dypls_phone;
        // Maps quote_dypls_status values 0 to 5 to labels for the privacy number row. Only status
        // 1 shows the number itself and reveals the copy button; any other value keeps the last
        // label. updatePrivacy repeats this same mapping.
        switch (quote_dypls_status) {
            case 0:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error));
                break;
            case 1:
                mBtnCopyNumber.setVisibility(View.VISIBLE);
                mTvPrivacyNumber.setText(phone + getString(R.string.label_connect_privacy_number));
                break;
            case 2:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error1));
                break;
            case 3:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error2));
                break;
            case 4:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error_success));
                break;
            case 5:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error5));
                break;
            default:
                break;
        }
        // The number row follows dypls_status and is visible only when it is 1, matching the
        // switch state set above.
        if (entity.dypls_status == 1) {
            mLlPrivacyNumber.setVisibility(View.VISIBLE);
        } else {
            mLlPrivacyNumber.setVisibility(View.GONE);
        }
        bindFeeInfo(entity);
        bindNoticeButtons(entity);
    }

    private void buildFeeList(VmOrderDetailEntity entity) {
        // Rebuilt from scratch on every bind. The vehicle and driver entries use fixed flags,
        // while the other five take their second flag from the matching entity field being 1.
        if (allFees.size() > 0) allFees.clear();
        allFees.add(new AllFeeEntity(false, true, AllFeeType.IS_VEHICLE_FEE));
        allFees.add(new AllFeeEntity(false, true, AllFeeType.IS_DRIVER_FEE));
        allFees.add(new AllFeeEntity(true, entity.is_road_and_bridge == 1, AllFeeType.IS_TOLL_FEE));
        allFees.add(new AllFeeEntity(true, entity.is_parking == 1, AllFeeType.IS_PARKING_FEE));
        allFees.add(new AllFeeEntity(true, entity.is_gasoline == 1, AllFeeType.IS_GASOLINE_FEE));
        allFees.add(new AllFeeEntity(true, entity.is_table == 1, AllFeeType.IS_WORKING_MEAL_FEE));
        allFees.add(new AllFeeEntity(true, entity.is_lodging == 1, AllFeeType.IS_ACCOMMODATION_FEE));
    }

    /**
     * Deletion takes two server steps: this check, then, on code 1, a confirmation dialog that
     * calls deleteOrder. A failed call or any other code shows the message in a warning dialog.
     */
    private void checkOrderDelete(String demandGid) {
        showLoading();
        XbcClient.checkOrderDel(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showWarningDialog(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                if (code == 1) {
                    confirmDeleteOrder(demandGid);
                } else {
                    showWarningDialog(message);
                }
            }
        });
    }

    private void noticeContactPay(String demandGid) {
        // No loading dialog is shown. A failed call logs the message and shows it in a
        // single-button failure dialog without reloading.
        XbcClient.noticeContactPay(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                LogUtils.logDebug(TAG, "notice: " + message);
                CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                builder.setTitle(R.string.dialog_title_operation_failed);
                builder.setMessage(message);
                builder.setSingleButton(R.string.dialog_ok, null);
                builder.setCancelable(true);
                builder.create().show();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(Object object, String message, int code) {
                LogUtils.logDebug(TAG, "notice: " + message);
                // Code 1 opens the notice result dialog for the customer range; any other code
                // shows the message in a failure dialog.
                if (code == 1) {
                    showNoticeCallback(NoticeRangeType.NOTICE_RANGE_CUSTOMER, true, message);
                } else {
                    CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(getContext());
                    builder.setTitle(R.string.dialog_title_operation_failed);
                    builder.setMessage(message);
                    builder.setSingleButton(R.string.dialog_ok, null);
                    builder.setCancelable(true);
                    builder.create().show();
                }
                // Every reply reloads the detail, so the notice and payment state on screen come
                // from the server.
                loadOrderDetail(demandGid);
            }
        });
    }

    public void bindInvoice(VmOrderDetailEntity entity) {
        // Stores the privacy phone used by the copy button, binds the invoice switch, status and
        // details, and then attaches the switch and checkbox listeners. Each setOn call replaces
        // the previous listener, so after any bind each view holds one listener tied to the latest
        // entity.
        quoteDyplsPhone = entity.quote_dypls_phone;
        // is_need_invoice decides the switch state, its hint text and whether the invoice detail
        // block is shown.
        boolean isOpen = VmOrderHelper.isOneMode(entity.is_need_invoice);
        mSwitchIssueInvoice.setChecked(isOpen);
        VmOrderHelper.setHasText(mTvSwitchIssueInvoiceHint, isOpen);
        mLlOrderInvoiceInfo.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        InvoiceStatusType invoiceStatusType = InvoiceStatusType.getTypeByCode(entity.invoice_status);
        VmOrderHelper.setTypeText(mTvInvoiceStatus, invoiceStatusType);
        mBtnInvoiceSet.setText(invoiceStatusType.getBtnDisplay());
        // The modify button appears only for invoice_status 1.
        if (entity.invoice_status == 1) {
            mBtnInvoiceModify.setVisibility(View.VISIBLE);
        } else {
            mBtnInvoiceModify.setVisibility(View.GONE);
        }
        // The invoice gid travels as the tag of mTvInvoiceHeader; onViewClicked reads it back for
        // the invoice set and invoice modify buttons.
        VmOrderHelper.setTagOrNull(mTvInvoiceHeader, entity.invoice_gid);
        InvoiceInfoEntity invoiceInfo = entity.invoice_info;
        if (invoiceInfo != null) {
            // The header text prefers the invoice name and falls back to company_name. When both
            // are empty nothing is written here, so the view keeps its previous text.
            if (!TextUtils.isEmpty(invoiceInfo.invoice_name)) {
                VmOrderHelper.setTextOrNull(mTvInvoiceHeader, entity.invoice_info.invoice_name);
            } else if (!TextUtils.isEmpty(entity.company_name)) {
                VmOrderHelper.setTextOrNull(mTvInvoiceHeader, entity.company_name);
            }
            VmOrderHelper.setTextOrNull(mTvTaxNum, entity.invoice_info.express_tax_no);
            // An empty total or "0.00" is not shown, so the amount label keeps its previous text.
            if (!TextUtils.isEmpty(entity.invoice_info.total_money) && !entity.invoice_info.total_money.equals("0.00")) {
                mTvInvoiceCarryingAmount.setText(NumberUtils.formatYuanString(entity.invoice_info.total_money));
            }
            // The consignee line uses the express consignee and phone only when both are present;
            // otherwise it uses the order contact's name and phone.
            if (!TextUtils.isEmpty(entity.invoice_info.express_consignee) && !TextUtils.isEmpty(entity.invoice_info.express_phone)) {
                mTvInvoiceConsignee.setText(VmOrderHelper.joinWithSpace(entity.invoice_info.express_consignee, entity.invoice_info.express_phone));
            } else {
                mTvInvoiceConsignee.setText(VmOrderHelper.joinWithSpace(entity.contact_name, entity.contact_phone));
            }
            InvoiceApproachType invoiceApproachType = ItemTypeFinder.findByType(InvoiceApproachType.values(), entity.invoice_info.invoice_type);
            VmOrderHelper.setTypeText(mTvInvoiceTypeApproach, invoiceApproachType);
        }

        // A click listener rather than a check listener, so only user taps send a change. The new
        // checked state is sent, and only a code 1 reply reloads the detail.
        mSwitchIssueInvoice.setOnClickListener(v -> updateInvoiceIssue(demandGid, mSwitchIssueInvoice.isChecked()));
        // Checking either box first verifies through checkLeaderAndConfirm that a seal image
        // exists; unchecking sends the new status at once. Both listeners return early while
        // suppressDownloadListener is set.
        mCbCharterConfirmationForm.setOnCheckedChangeListener((v, isChecked) -> {
            if (suppressDownloadListener) return;
            if (isChecked) {
                checkLeaderAndConfirm((CheckBox) v);
            } else {
                updateDownloadStatus((CheckBox) v, demandGid);
            }
        });
        mCbCharterContract.setOnCheckedChangeListener((v, isChecked) -> {
            if (suppressDownloadListener) return;
            if (isChecked) {
                checkLeaderAndConfirm((CheckBox) v);
            } else {
                updateDownloadStatus((CheckBox) v, demandGid);
            }
        });
        // The switch has already toggled when onClick runs, so isChecked is the requested state.
        // The hint changes at once, and updatePrivacy sends the request, with failures turning the
        // switch back off.
        mSwitchPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isChecked = mSwitchPrivacy.isChecked();
                VmOrderHelper.setOpenCloseText(mTvSwitchPrivacyHint, isChecked);
                updatePrivacy(demandGid, isChecked, entity);
            }
        });
    }

    /**
     * Any of the listed order-change events reloads this screen and its child pages; every other
     * type is ignored.
     */
    @Subscribe
    public void onEventReceived(EventType type) {
        LogUtils.logDebug(TAG, "onEventReceived: " + type.name());
        switch (type) {
            case VM_ORDER_EDIT:
            case INVOICE_SET:
            case VM_ORDER_TRIP_ADD:
            case VM_ORDER_TRIP_DEL:
            case OUTER_VEHICLE_ADD:
            case OUTER_VEHICLE_DEL:
            case INNER_QUOTE_ADD:
            case INNER_QUOTE_DEL:
                refreshData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData, so events stop reaching this fragment once its
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Permissions are requested one at a time: granting read requests write, and granting write
     * opens the contract chooser. Other types only reach the super call.
     */
    @Override
    protected void onPermissionGranted(PermissionType type) {
        super.onPermissionGranted(type);
        if (type == PermissionType.READ_EXTERNAL_STORAGE) {
            checkPermission(PermissionType.WRITE_EXTERNAL_STORAGE);
        } else if (type == PermissionType.WRITE_EXTERNAL_STORAGE) {
            chooseContractDownload();
        }
    }

    /**
     * Every type is reposted through postEvent. Deposit confirmation and flow deletion also reload
     * this screen.
     */
    public void onEventGotFrom(String from, EventType type) {
        LogUtils.logDebug(TAG, "onEventGotFrom: " + from + ", type = " + type);
        postEvent(type);
        if (type == EventType.VM_DEPOSIT_CONFIRM || type == EventType.VM_FLOW_DEL) {
            refreshData();
        }
    }

    /**
     * Index 1 must be the flows page from createFragments. Any other fragment, or none, logs a
     * debug line and returns null, and callers then skip the reload.
     */
    VmFlowsFragment getFlowsFragment() {
        Fragment fragment = pagerAdapter.getFragment(1);
        if (fragment instanceof VmFlowsFragment) {
            return (VmFlowsFragment) fragment;
        } else {
            LogUtils.logDebug(TAG, "getVmFlowsFragment: VmFlowsFragment 获取数据失败");
            return null;
        }
    }

    /**
     * Same lookup at index 0 for the trips page, with the same null result on a mismatch.
     */
    public VmTripsFragment getTripsFragment() {
        Fragment fragment = pagerAdapter.getFragment(0);
        if (fragment instanceof VmTripsFragment) {
            return (VmTripsFragment) fragment;
        } else {
            LogUtils.logDebug(TAG, "getVmTripsFragment: VmTripsFragment 获取数据失败");
            return null;
        }
    }

    public void updateButtonsByStatus(VmOrderStatusType status) {
        // The complete button is shown for scheduled orders and for every order whose contactType
        // is 3, independent of the finished check below.
        boolean visible = (status == VmOrderStatusType.SCHEDULED) || contactType == 3;
        mBtnCompleteOrder.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (contactType == 3) {
            mBtnOrderCancel.setText("取消订单");
        } else {
            mBtnOrderCancel.setText("删除/取消订单");
        }

        // A finished order hides the operation rows, the invoice set button and the fee button,
        // and disables the switches and checkboxes so their listeners cannot be triggered by the
        // user.
        boolean finished = status == VmOrderStatusType.FINISHED;
        //  已完成的订单不再显示操作区域
        mLlOperatorsCustomer.setVisibility(finished ? View.GONE : View.VISIBLE);
        mSwitchIssueInvoice.setEnabled(!finished);
        mCbCharterConfirmationForm.setEnabled(!finished);
        mCbCharterContract.setEnabled(!finished);
        mSwitchPrivacy.setEnabled(!finished);
        mBtnInvoiceSet.setVisibility(finished ? View.GONE : View.VISIBLE);
        mBtnFeeModify.setVisibility(finished ? View.GONE : View.VISIBLE);

        mLlOperatorsOrder.setVisibility(finished ? View.GONE : View.VISIBLE);

        if (status == VmOrderStatusType.FINISHED) {
            mTvWarnBalanceMoney.setVisibility(View.GONE);
        } else {
            mTvWarnBalanceMoney.setVisibility(View.VISIBLE);
        }
    }

    private void handleInvoiceClick(String demandGid, String invoiceGid) {
        // The status comes from the tag of mTvInvoiceStatus, and null is treated like not set. Not
        // set opens the set screen for result 100; not notified sends the finance notice;
        // unpublished or published opens the detail screen; any other status does nothing.
        InvoiceStatusType invoiceStatusType = VmOrderHelper.getTagAs(mTvInvoiceStatus, InvoiceStatusType.class);
        if (invoiceStatusType == null || invoiceStatusType == InvoiceStatusType.STATUS_UN_SET) {
            Intent intent = InvoiceSetActivity.newIntent(getContext(), demandGid);
            startActivityForResult(intent, 100);
        } else if (invoiceStatusType == InvoiceStatusType.STATUS_UN_NOTICE) {
            noticeFinance(invoiceGid);
        } else if (invoiceStatusType == InvoiceStatusType.STATUS_UN_PUBLISH || invoiceStatusType == InvoiceStatusType.STATUS_PUBLISHED) {
            Intent intent = InvoiceDetailActivity.newIntent(getContext(), invoiceGid);
            startActivity(intent);
        }
    }

    private void openInvoiceAdd(String demandGid, String invoiceGid) {
        // The add screen is opened with the invoice gid for request code 100, so a RESULT_OK
        // return reloads through onActivityResult.
        startActivityForResult(InvoiceAddActivity.createIntent(getContext(), invoiceGid), 100);
    }

    private void showIKnowDialog(String title, String message) {
        // Shows a titled message that the user has to acknowledge; completeOrder uses it for
        // failures.
        IKnowDialogFragment.newInstance(title, message).showDialog(Objects.requireNonNull(getFragmentManager()), IKnowDialogFragment.TAG);
    }

    private void showBookCarNotSet(CheckBox checkBox) {
        // Unchecks silently so that the listener does not send an unchecked status, then explains
        // why in BookCarNotSetDialogFragment.
        setCheckedSilently(checkBox, false);
        BookCarNotSetDialogFragment.newInstance().showDialog(getFragmentManager(), "BookCarNotSetDialogFragment");
    }

    public void bindCustomer(VmOrderDetailEntity entity) {
        // The leader row starts hidden when there is no demand or when its driver_status is 1; the
        // branches below can still change that.
        OrderDetailDemand demand = entity.demand;

        if (demand != null) {
            if (demand.driver_status == 1) {
                mLlCustomerLeaderNamePhone.setVisibility(View.GONE);
            } else {
                mLlCustomerLeaderNamePhone.setVisibility(View.VISIBLE);
            }
        } else {
            mLlCustomerLeaderNamePhone.setVisibility(View.GONE);
        }
        // The group number is added to the label only when present; otherwise the label keeps its
        // previous text.
        if (!TextUtils.isEmpty(entity.group_number)) {
            mTvTourNumCustomerAmount.setText(String.format("（团号：%s）", entity.group_number));
        }
        // Dispatch orders hide the operators, invoice, download and impression sections, show the
        // platform notice block, and always hide the fee edit button.
        if (entity.contact_type == CustomerType.XBC_DISPATCH.getType()) {
            mLlOperatorsCustomer.setVisibility(View.GONE);
            mLlInvoice.setVisibility(View.GONE);
            mLlDownload.setVisibility(View.GONE);
            mLlCustomerImpression.setVisibility(View.GONE);
            mLlShowXbcOrder.setVisibility(View.VISIBLE);
            //  订车人名称 电话
            if (demand != null) {
                String name = entity.contact_name;
                // Applies only when contact_type is 3 and chartered_type is not 6. The phone stays
                // in the text only when request_status is 3, 5 or 6 and driver_status is not 1; in
                // every other case only the contact name remains.
                if (entity.contact_type == 3 && demand.chartered_type != 6) {
                    name = entity.demand.contacts_name + " " + entity.demand.contacts_phone + "(隐私号)";
                    if (entity.demand.request_status == 3 || entity.demand.request_status == 5 || entity.demand.request_status == 6) {
                        if (entity.demand.driver_status == 1) {
                            name = entity.demand.contacts_name;
                        }
                    } else {
                        name = entity.demand.contacts_name;
                    }
                }
                // An empty name leaves the text and call icon as they were, but the tag below is
                // still set.
                if (!TextUtils.isEmpty(name)) {
                    mTvCustomerNamePhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_call_custome_green, 0);
                    mTvCustomerNamePhone.setText(name);
                }
                // extractFirstNumber dials the first digit run found in this tag, so a name
                // without digits yields an empty number.
                mTvCustomerNamePhone.setTag(name);
            }
            if (entity.demand != null) {
                mTvUnitNameTitle.setText("订车客户：");
                // chartered_type 6 hides ll_customer and shows the counterpart dispatcher in the
                // leader row. Any other type shows the platform follow-up agent there instead.
                if (entity.demand.chartered_type == 6) {
                    mTvShowXbcOrder.setText("1.您排班的车辆、司机将同步到子订单（享包车接单的订单），但子订单指派的车辆司机将不会同步过来。\n" +
                            "2.本订单通过“我的钱包”走帐，平台已冻结对方帐户车费结算金额，订单结束时款项将自动划入我方帐户。 \n" +
                            "3.为保护派单方权益，平台不会展现同行派单的真实订车人，对方调度及订车人不会存入我方“客户管理”中“我的客户”。");
                    ll_customer.setVisibility(View.GONE);
                    mLlCustomerLeaderNamePhone.setVisibility(View.VISIBLE);
                    tv_leader.setText("对方调度：");
                    VmOrderHelper.setAddressWithTag(mTvCustomerLeaderNamePhone, entity.demand.contacts_name, entity.demand.contacts_phone);
                } else {
                    mTvUnitNameTitle.setText("订车客户：");
                    mTvShowXbcOrder.setText("1. 订车人手机号非客户真实手机号，需要指定的调度员号码才能联系得上。\n" +
                            "2. 您排班的车辆、司机将同步到子订单(享包车接单的订单)，但子订单指派的车辆司机将不会同步过来。 \n" +
                            " 3. 订车人信息不会存入我方“客户管理”中“我的客户”请您知悉。");
                    // ll_customer is hidden for request_status 2 and shown for 1; other values
                    // leave it as it was. The leader row is shown in both handled cases.
                    if (entity.request_status == 2) {
                        ll_customer.setVisibility(View.GONE);
                        mLlCustomerLeaderNamePhone.setVisibility(View.VISIBLE);
                    } else if (entity.request_status == 1) {
                        ll_customer.setVisibility(View.VISIBLE);
                        mLlCustomerLeaderNamePhone.setVisibility(View.VISIBLE);
                    }
                    tv_leader.setText("平台跟单员：");
                    XbcReceiptGendanInfo gendanInfo = entity.demand.receipt_gendan_info;
                    if (gendanInfo != null) {
                        VmOrderHelper.setAddressWithTag(mTvCustomerLeaderNamePhone, gendanInfo.true_name, gendanInfo.phone);
                    }
                }
            }
            //  小包车调度订单不允许编辑费用
            mBtnFeeModify.setVisibility(View.GONE);
        } else {
            mLlPrivacy.setVisibility(View.VISIBLE);
            // Non-dispatch orders show the privacy section and the contact. The car user row
            // appears only when a name or phone is present, and the impression row only when
            // impression is non-empty.
            VmOrderHelper.setAddressWithTag(mTvCustomerNamePhone, entity.contact_name, entity.contact_phone);
            if (TextUtils.isEmpty(entity.car_users_name) && TextUtils.isEmpty(entity.car_users_phone)) {
                mLlCustomerLeaderNamePhone.setVisibility(View.GONE);
            } else {
                mLlCustomerLeaderNamePhone.setVisibility(View.VISIBLE);
                VmOrderHelper.setAddressWithTag(mTvCustomerLeaderNamePhone, entity.car_users_name, entity.car_users_phone);
            }
            if (TextUtils.isEmpty(entity.impression)) {
                mLlCustomerImpression.setVisibility(View.GONE);
            } else {
                mLlCustomerImpression.setVisibility(View.VISIBLE);
                VmOrderHelper.setTextOrNull(mTvCustomerImpression, entity.impression);
            }
        }
        // The company_name check below runs last, so it decides the final visibility of mLlUnit.
        if (entity.contact_type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
            mLlUnit.setVisibility(View.GONE);
        } else {
            mLlUnit.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(entity.company_name)) {
            mLlUnit.setVisibility(View.GONE);
        } else {
            mLlUnit.setVisibility(View.VISIBLE);
            VmOrderHelper.setTextOrNull(mTvUnitName, entity.company_name);
        }
        // Sets the badge text, colour and background, and for two types the unit label, for the
        // three known customer types; any other type hides the badge.
        if (entity.contact_type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
            mTvCumsomerType.setText(getString(R.string.txt_temporary_customer));
            mTvCumsomerType.setTextColor(getActivity().getResources().getColor(R.color.color_text_red));
            mTvCumsomerType.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_customer_tab_red));
        } else if (entity.contact_type == CustomerType.COLLECTIVE_UNIT.getType()) {
            mTvCumsomerType.setText(getString(R.string.txt_collective_unit));
            mTvCumsomerType.setTextColor(getActivity().getResources().getColor(R.color.color_text_orange));
            mTvCumsomerType.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_customer_tab_orange));
            mTvUnit.setText("单位名称：");
        } else if (entity.contact_type == CustomerType.OUTER_MOTORCADE.getType()) {
            mTvCumsomerType.setText(getString(R.string.txt_outer_fleet));
            mTvCumsomerType.setTextColor(getActivity().getResources().getColor(R.color.color_text_green));
            mTvCumsomerType.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_customer_tab_green));
            mTvUnit.setText("车队名称：");
        } else {
            mTvCumsomerType.setVisibility(View.GONE);
        }
    }

    private void showNoticeSelect(String demandGid, int noticeRange) {
        // The user list is fetched only to decide whether to open the dialog; the dialog reports
        // back through onConfirm on this fragment.
        showLoading();
        XbcClient.noticeUserList(demandGid, noticeRange, new EntitiesObserver<NoticeUserItemEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<NoticeUserItemEntity> noticeUsers, String message, int code) {
                // A null or empty list opens nothing and shows no message.
                if (noticeUsers != null && noticeUsers.size() > 0) {
                    NoticeSelectDialogFragment dialog = NoticeSelectDialogFragment.newInstance(noticeRange, demandGid);
                    dialog.setListener(VmOrderDetailFragment.this);
                    dialog.showDialog(getFragmentManager(), "NoticeSelectDialogFragment");
                }
            }
        });
    }

    private void modifyFee(VmOrderFeeParams params) {
        // Shows loading and sends the edited fees; a failed call toasts the message, and
        // onFinished always hides loading.
        showLoading();
        XbcClient.vmOrderFeeModify(params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // The fee-modify event and refreshData follow every reply, whatever its code.
                postEvent(EventType.VM_ORDER_FEE_MODIFY);
                refreshData();
            }
        });
    }

    /**
     * Called by the cancel dialog opened in showCancelAfterCraftDialog, with the order gid to
     * cancel.
     */
    @Override
    public void onResult(String demandGid) {
        cancelOrder(demandGid);
    }

    private void cancelOrder(String demandGid) {
        // Code 1 toasts, posts ORDER_CANCEL and finishes the host activity. Any other code, or a
        // failed call, shows the message in the cancel-failed dialog.
        showLoading();
        XbcClient.vmOrderCancel(demandGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                LogUtils.logDebug(TAG, "vmOrderCancel: " + message);
                showCancelFailedDialog(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                if (code == 1) {
                    showToast(message);
                    postEvent(EventType.ORDER_CANCEL);
                    Objects.requireNonNull(getActivity()).finish();
                } else {
                    showCancelFailedDialog(message);
                }
            }
        });
    }

    VmOrderLogsListFragment getLogsFragment() {
        // Index 2 must be the logs page from createFragments; anything else gives null after a
        // debug log.
        Fragment fragment = pagerAdapter.getFragment(2);
        if (fragment instanceof VmOrderLogsListFragment) {
            return (VmOrderLogsListFragment) fragment;
        } else {
            LogUtils.logDebug(TAG, "getVmOrderLogsListFragment: VmOrderLogsListFragment 获取数据失败");
            return null;
        }
    }

    private void checkLeaderAndConfirm(CheckBox checkBox) {
        // Runs with the box already checked. A missing group entity, a seal_img_id of 0 or a
        // failed call unchecks it silently and shows the not-set dialog; otherwise
        // updateDownloadStatus sends the checked state.
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(DriverGroupDataEntity entity, String message, int code) {
                if (entity == null || entity.seal_img_id == 0) {
                    showBookCarNotSet(checkBox);
                } else {
                    updateDownloadStatus(checkBox, demandGid);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showBookCarNotSet(checkBox);
            }
        });
    }

    private void updateInvoiceIssue(String demandGid, boolean isOpen) {
        // No loading dialog and no message on failure. Only a code 1 reply reloads the detail, so
        // otherwise the switch keeps the state the user chose.
        XbcClient.vmOrderInvoiceIssueModify(demandGid, isOpen, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object object, String message, int code) {
                if (code == 1) {
                    //  刷新订单详情信息来获取最新数据
                    loadOrderDetail(demandGid);
                }
            }
        });
    }

    private void updateDownloadStatus(CheckBox checkBox, String demandGid) {
        // Sends the state of both boxes, not only the one that changed: the confirmation form is
        // "2" and the contract "1", joined with commas in that order. For example, both checked
        // gives "2,1", only the contract gives "1", and neither gives "0".
        List<String> statusList = new ArrayList<>();
        if (mCbCharterConfirmationForm.isChecked()) {
            statusList.add("2");
        }
        if (mCbCharterContract.isChecked()) {
            statusList.add("1");
        }
        String status = TextUtils.join(",", statusList);
        XbcClient.vmSetDowndloadStatusModify(demandGid, TextUtils.isEmpty(status) ? "0" : status, new EntityObserver<Object>() {

            @Override
            public void onError(Throwable e) {
                // An error reverts only the box the user toggled, and does so silently, so the
                // other box is left unchanged.
                super.onError(e);
                setCheckedSilently(checkBox, !checkBox.isChecked());
            }

            @Override
            protected void onGot(Object object, String message, int code) {
                // A reply with any code other than 1 is rolled back the same way.
                if (code != 1) {
                    setCheckedSilently(checkBox, !checkBox.isChecked());
                }
            }
        });
    }

    private void updatePrivacy(String demandGid, boolean isChecked, VmOrderDetailEntity entity) {
        // Refreshes the number label with the same quote_dypls_status mapping as bindEntity, using
        // the entity captured when the listener was attached.
        int quote_dypls_status = entity.quote_dypls_status;
        String phone = entity.quote_dypls_phone;
        switch (quote_dypls_status) {
            case 0:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error));
                break;
            case 1:
                mBtnCopyNumber.setVisibility(View.VISIBLE);
                mTvPrivacyNumber.setText(phone + getString(R.string.label_connect_privacy_number));
                break;
            case 2:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error1));
                break;
            case 3:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error2));
                break;
            case 4:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error_success));
                break;
            case 5:
                mTvPrivacyNumber.setText(getString(R.string.label_purchase_privacy_error5));
                break;
            default:
                break;
        }
        // The number row follows the requested state before the server answers. A failed call
        // hides it again through showPrivacyError, and code 1 reloads everything.
        if (isChecked) {
            mLlPrivacyNumber.setVisibility(View.VISIBLE);
        } else {
            mLlPrivacyNumber.setVisibility(View.GONE);
        }
        // "1" opens the privacy number and "0" closes it.
        XbcClient.vmSetDyplsStatus(demandGid, isChecked ? "1" : "0", new EntityObserver<Object>() {

            @Override
            protected void onFailed(String message) {
                showPrivacyError(message);
            }

            @Override
            protected void onGot(Object object, String message, int code) {
                if (code == 1) {
                    refreshData();
                } else {
                    showRechargePrivacy(message);
                }
            }
        });
    }

    private void downloadContract(Context context, int contactCode) {
        // Shows loading for the request for the chosen contract type; a failed call toasts, and
        // onFinished always hides loading.
        showLoading();
        XbcClient.downloadContract(demandGid, contactCode, new EntitiesObserver<ContractImageEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<ContractImageEntity> entityList, String message, int code) {
                // Only the first image is saved. A code other than 1, a null or empty list, or a
                // null first item ends with the message toast, while an empty path ends with no
                // message.
                if (code == 1) {
                    if (entityList == null || entityList.isEmpty()) {
                        showToast(message);
                        return;
                    }
                    ContractImageEntity imageEntity = entityList.get(0);
                    if (imageEntity == null) {
                        showToast(message);
                        return;
                    }
                    String imgUrl = imageEntity.path;
                    if (!TextUtils.isEmpty(imgUrl)) {
                        saveBitmapFromUrl(context, imgUrl);
                    }
                } else {
                    showToast(message);
                }
            }
        });
    }

    private void saveBitmapFromUrl(Context context, String url) {
        // Downloads and decodes on the io scheduler, then saves on the main thread. A stream that
        // does not decode emits nothing, so no file is written and no toast is shown; an exception
        // in the download shows the save-failed toast.
        Flowable.create((FlowableEmitter<Bitmap> emitter) -> {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(is);
            is.close();
            if (bmp != null) {
                emitter.onNext(bmp);
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Bitmap bitmap) -> {
                    // The file name is the text after the last "/", with ".png" added when it has
                    // no dot. For example ".../files/contract" becomes "contract.png", while
                    // ".../files/a.jpg" stays "a.jpg".
                    String name = url.substring(url.lastIndexOf("/") + 1);
                    if (!name.contains(".")) {
                        name += ".png";
                    }
                    StorageUtils.savePicture(context, bitmap, name);
                }, error -> ToastUtils.showLongToast("保存失败"));
    }

    /**
     * Same flow as showNoticeSelect; the one-key notice button calls it with range 0.
     */
    private void showNoticeSelectDialog(String demandGid, int noticeRange) {
        showLoading();
        XbcClient.noticeUserList(demandGid, noticeRange, new EntitiesObserver<NoticeUserItemEntity>() {
            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<NoticeUserItemEntity> noticeUsers, String message, int code) {
                if (noticeUsers != null && noticeUsers.size() > 0) {
                    NoticeSelectDialogFragment dialog = NoticeSelectDialogFragment.newInstance(noticeRange, demandGid);
                    dialog.setListener(VmOrderDetailFragment.this);
                    dialog.showDialog(getFragmentManager(), "NoticeSelectDialogFragment");
                }
            }
        });
    }

    private String extractFirstNumber(TextView textView) {
        // Only a non-empty String tag is searched, and the first digit run is returned: a tag
        // "Name 12345 (x) 678" gives "12345". A tag with no digits makes group() throw, which is
        // caught, so the result is an empty string, as it is for a missing tag.
        if (textView.getTag() instanceof String && !TextUtils.isEmpty((String) textView.getTag())) {
            try {
                Pattern pattern = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher((String) textView.getTag());
                matcher.find();
                return matcher.group();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Called by the customer edit dialog; the params go straight to the server for the current
     * order.
     */
    @Override
    public void onCustomerParamsReady(VmCustomerParams params) {
        LogUtils.logDebug(TAG, "onCancelParamsSubmit");
        submitCustomerModify(demandGid, params);
    }

    private void submitCustomerModify(String demandGid, VmCustomerParams params) {
        // Shows loading and submits the customer change; a failed call only toasts and leaves the
        // dialog open, and onFinished always hides loading.
        showLoading();
        XbcClient.vmOrderCustomerModify(demandGid, params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                //  更新客户信息
                loadOrderDetail(demandGid);
                // Any reply, whatever its code, reloads the detail and dismisses the edit dialog
                // when one is held.
                if (customerModifyDialog != null) {
                    customerModifyDialog.dismissDialog();
                }
            }
        });
    }

    /**
     * Called by the fee edit dialog with the edited fees.
     */
    @Override
    public void onFeeParams(VmOrderFeeParams params) {
        modifyFee(params);
    }

    /**
     * Result dialog without the extra flag; onConfirm uses it for notice type 1 and
     * noticeContactPay for the customer range.
     */
    private void showNoticeCallback(NoticeRangeType noticeRangeType, boolean isSuccess, String message) {
        NoticeCallbackDialogFragment.newInstance(noticeRangeType, isSuccess, message).showDialog(Objects.requireNonNull(getFragmentManager()), NoticeCallbackDialogFragment.TAG);
    }

    /**
     * Result dialog with the extra flag; onConfirm uses it for every notice type other than 1,
     * always passing true.
     */
    private void showNoticeCallbackWithFlag(NoticeRangeType noticeRangeType, boolean isSuccess, String message, boolean isVoice) {
        NoticeCallbackDialogFragment.newInstance(noticeRangeType, isSuccess, message, isVoice).showDialog(Objects.requireNonNull(getFragmentManager()), NoticeCallbackDialogFragment.TAG);
    }

    /**
     * Called by the notice select dialog. The range sent is a fixed 3, together with the chosen
     * user gid and notice type.
     */
    @Override
    public void onConfirm(String demandGid, String userGid, int noticeType) {
        showLoading();
        // Shows loading for the notice request; a failed call shows the failure result dialog, and
        // onFinished always hides loading.
        XbcClient.noticeUserType(demandGid, 3, userGid, noticeType, new EntityObserver<Object>() {

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                if (noticeType == 1) {
                    showNoticeCallback(NoticeRangeType.NOTICE_RANGE, false, message);
                } else {
                    showNoticeCallbackWithFlag(NoticeRangeType.NOTICE_RANGE, false, message, true);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // Every reply reloads the screen first. Code 1 shows success, -2 offers a
                // recharge, and any other code shows failure; notice type 1 uses the plain result
                // dialog, and every other type uses the flagged one.
                refreshData();
                if (code == 1) {
                    if (noticeType == 1) {
                        showNoticeCallback(NoticeRangeType.NOTICE_RANGE, true, message);
                    } else {
                        showNoticeCallbackWithFlag(NoticeRangeType.NOTICE_RANGE, true, message, true);
                    }
                } else if (code == -2) {
                    showRechargeDialog(message);
                } else {
                    if (noticeType == 1) {
                        showNoticeCallback(NoticeRangeType.NOTICE_RANGE, false, message);
                    } else {
                        showNoticeCallbackWithFlag(NoticeRangeType.NOTICE_RANGE, false, message, true);
                    }

                }
            }
        });
    }
}
