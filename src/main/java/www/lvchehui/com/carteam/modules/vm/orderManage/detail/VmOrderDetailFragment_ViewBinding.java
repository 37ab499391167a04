/*
 * Looks up every widget of an order-detail layout inside a given root view, stores each one into a
 * field of the fragment, and sends taps on sixteen of those widgets to the fragment's single
 * onViewClicked method. The constructor does all lookups and listener wiring at once, so the
 * fragment can use its view fields as soon as the binding object exists. The binding keeps its own
 * references to each clickable view so that unbind can later detach the listeners and null out the
 * fragment's fields. The expected order is construct once, then unbind once; a second unbind
 * throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveViewPager;

import www.lvchehui.com.carteam.R;

/**
 * Holds the fragment whose fields are filled and the clickable views whose listeners must be
 * removed later; implements the library's Unbinder so the caller can release everything with one
 * call.
 */
public class VmOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value marks the binding as
   * already released.
   */
  private VmOrderDetailFragment target;

  /**
   * These thirteen references point to the same views that were also stored in fragment fields and
   * given click listeners; unbind uses them to remove those listeners even after the fragment's
   * fields have been nulled.
   */
  private View customerNamePhoneView;
  private View customerLeaderNamePhoneView;
  private View customerEditView;
  private View noticeCustomerView;
  private View privacyView;
  private View copyNumberView;
  private View invoiceSetView;
  private View invoiceModifyView;
  private View feeModifyView;
  private View reminderCollectionView;
  private View orderCancelView;
  private View completeOrderView;
  private View oneKeyNoticeView;

  /**
   * These three views get click listeners but are not stored in any fragment field, so these
   * references are the only handle unbind has to detach their listeners.
   */
  private View clickViewFirst;
  private View clickViewSecond;
  private View clickViewThird;

  /**
   * Walks the source view tree once. Each required lookup throws if the id is missing from the
   * layout, and the cast throws if the widget has another class. The quoted description text only
   * feeds that error message. Any such failure aborts binding before later fields are set.
   */
  public VmOrderDetailFragment_ViewBinding(final VmOrderDetailFragment target, View source) {
    this.target = target;

    // Plain fields only need a lookup plus a type check, done together by findRequiredViewAsType;
    // no listener is attached to them.
    target.mTvTourNumCustomerAmount = Utils.findRequiredViewAsType(source, R.id.tv_tour_num_customer_amount, "field 'mTvTourNumCustomerAmount'", TextView.class);
    target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
    target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
    target.mTvBackupMoney = Utils.findRequiredViewAsType(source, R.id.tv_backup_money, "field 'mTvBackupMoney'", TextView.class);
    // Clickable views are found first as a plain View, because the same instance must be both cast
    // into the field and kept for listener removal; the local variable is reused for each later
    // clickable view.
    View view = Utils.findRequiredView(source, R.id.tv_customer_name_phone, "field 'mTvCustomerNamePhone' and method 'onViewClicked'");
    // castView checks the found view against TextView and assigns it. If the layout puts a
    // different widget under this id, binding stops here with an exception.
    target.mTvCustomerNamePhone = Utils.castView(view, R.id.tv_customer_name_phone, "field 'mTvCustomerNamePhone'", TextView.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    customerNamePhoneView = view;
    // The debouncing listener ignores a tap that arrives before clicks are re-enabled on the next
    // main-thread turn. A fast double tap therefore reaches onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same method with itself as the argument, so the
        // fragment has to tell the sources apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvNoticeCustomerStatus = Utils.findRequiredViewAsType(source, R.id.tv_notice_customer_status, "field 'mTvNoticeCustomerStatus'", TextView.class);
    target.mLlCustomerLeaderNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_customer_leader_name_phone, "field 'mLlCustomerLeaderNamePhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_customer_leader_name_phone, "field 'mTvCustomerLeaderNamePhone' and method 'onViewClicked'");
    target.mTvCustomerLeaderNamePhone = Utils.castView(view, R.id.tv_customer_leader_name_phone, "field 'mTvCustomerLeaderNamePhone'", TextView.class);
    customerLeaderNamePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvCustomerImpression = Utils.findRequiredViewAsType(source, R.id.tv_customer_impression, "field 'mTvCustomerImpression'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_customer_edit, "field 'mBtnCustomerEdit' and method 'onViewClicked'");
    target.mBtnCustomerEdit = Utils.castView(view, R.id.btn_customer_edit, "field 'mBtnCustomerEdit'", Button.class);
    customerEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notice_customer, "field 'mBtnNoticeCustomer' and method 'onViewClicked'");
    target.mBtnNoticeCustomer = Utils.castView(view, R.id.btn_notice_customer, "field 'mBtnNoticeCustomer'", Button.class);
    noticeCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOperatorsCustomer = Utils.findRequiredViewAsType(source, R.id.ll_operators_customer, "field 'mLlOperatorsCustomer'", LinearLayout.class);
    target.mLlOrderCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_customer_info, "field 'mLlOrderCustomerInfo'", LinearLayout.class);
    target.mLlOrderInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_invoice_info, "field 'mLlOrderInvoiceInfo'", LinearLayout.class);
    target.mTvSwitchIssueInvoiceHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_issue_invoice_hint, "field 'mTvSwitchIssueInvoiceHint'", TextView.class);
    // The switch widgets are bound only as fields with no listener here; any reaction to toggling
    // them has to be set up by the fragment itself.
    target.mSwitchIssueInvoice = Utils.findRequiredViewAsType(source, R.id.switch_issue_invoice, "field 'mSwitchIssueInvoice'", SwitchCompat.class);
    target.mTvSwitchPrivacyHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_privacy_hint, "field 'mTvSwitchPrivacyHint'", TextView.class);
    target.mSwitchPrivacy = Utils.findRequiredViewAsType(source, R.id.switch_privacy, "field 'mSwitchPrivacy'", SwitchCompat.class);
    // Same find, cast, keep, listen sequence as the other clickable views; the kept reference goes
    // in privacyView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_number, "field 'mBtnCopyNumber' and method 'onViewClicked'");
    target.mBtnCopyNumber = Utils.castView(view, R.id.btn_copy_number, "field 'mBtnCopyNumber'", Button.class);
    copyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlPrivacyNumber = Utils.findRequiredViewAsType(source, R.id.ll_privacy_number, "field 'mLlPrivacyNumber'", LinearLayout.class);
    target.mLlPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'mLlPrivacy'", LinearLayout.class);
    target.mTvPrivacyNumber = Utils.findRequiredViewAsType(source, R.id.tv_privacy_number, "field 'mTvPrivacyNumber'", TextView.class);
    // The two checkboxes are bound as plain fields with no listener; reading or watching their
    // checked state is left to the fragment.
    target.mCbCharterConfirmationForm = Utils.findRequiredViewAsType(source, R.id.cb_charter_confirmation_form, "field 'mCbCharterConfirmationForm'", CheckBox.class);
    target.mCbCharterContract = Utils.findRequiredViewAsType(source, R.id.cb_charter_contract, "field 'mCbCharterContract'", CheckBox.class);
    target.mTvInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.tv_invoice_header, "field 'mTvInvoiceHeader'", TextView.class);
    target.mTvTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'mTvTaxNum'", TextView.class);
    target.mTvInvoiceCarryingAmount = Utils.findRequiredViewAsType(source, R.id.tv_invoice_carrying_amount, "field 'mTvInvoiceCarryingAmount'", TextView.class);
    target.mTvInvoiceConsignee = Utils.findRequiredViewAsType(source, R.id.tv_invoice_consignee, "field 'mTvInvoiceConsignee'", TextView.class);
    target.mTvInvoiceTypeApproach = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type_approach, "field 'mTvInvoiceTypeApproach'", TextView.class);
    target.mTvInvoiceStatus = Utils.findRequiredViewAsType(source, R.id.tv_invoice_status, "field 'mTvInvoiceStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invoice_set, "field 'mBtnInvoiceSet' and method 'onViewClicked'");
    target.mBtnInvoiceSet = Utils.castView(view, R.id.btn_invoice_set, "field 'mBtnInvoiceSet'", Button.class);
    invoiceSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_modify, "field 'mBtnInvoiceModify' and method 'onViewClicked'");
    target.mBtnInvoiceModify = Utils.castView(view, R.id.btn_invoice_modify, "field 'mBtnInvoiceModify'", Button.class);
    invoiceModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fee_modify, "field 'mBtnFeeModify' and method 'onViewClicked'");
    target.mBtnFeeModify = Utils.castView(view, R.id.btn_fee_modify, "field 'mBtnFeeModify'", Button.class);
    feeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvFeeDes = Utils.findRequiredViewAsType(source, R.id.tv_fee_des, "field 'mTvFeeDes'", TextView.class);
    // This field is assigned under its own name btn_reminder_collection; the description string
    // carries that same name, so it matches any lookup error message.
    view = Utils.findRequiredView(source, R.id.btn_reminder_collection, "field 'btn_reminder_collection' and method 'onViewClicked'");
    target.btn_reminder_collection = Utils.castView(view, R.id.btn_reminder_collection, "field 'btn_reminder_collection'", Button.class);
    reminderCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvOuterQuote = Utils.findRequiredViewAsType(source, R.id.tv_outer_quote, "field 'mTvOuterQuote'", TextView.class);
    target.mTvMotorcadeSettleMoney = Utils.findRequiredViewAsType(source, R.id.tv_motorcade_settle_money, "field 'mTvMotorcadeSettleMoney'", TextView.class);
    target.mTvPremiumMoney = Utils.findRequiredViewAsType(source, R.id.tv_premium_money, "field 'mTvPremiumMoney'", TextView.class);
    target.mLlOrderFeeInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_fee_info, "field 'mLlOrderFeeInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_cancel, "field 'mBtnOrderCancel' and method 'onViewClicked'");
    target.mBtnOrderCancel = Utils.castView(view, R.id.btn_order_cancel, "field 'mBtnOrderCancel'", Button.class);
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_order, "field 'mBtnCompleteOrder' and method 'onViewClicked'");
    target.mBtnCompleteOrder = Utils.castView(view, R.id.btn_complete_order, "field 'mBtnCompleteOrder'", Button.class);
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_key_notice, "field 'mBtnOneKeyNotice' and method 'onViewClicked'");
    target.mBtnOneKeyNotice = Utils.castView(view, R.id.btn_one_key_notice, "field 'mBtnOneKeyNotice'", Button.class);
    oneKeyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOperatorsOrder = Utils.findRequiredViewAsType(source, R.id.ll_operators_order, "field 'mLlOperatorsOrder'", LinearLayout.class);
    target.mTvWarnBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_warn_balance_money, "field 'mTvWarnBalanceMoney'", TextView.class);
    // The tab layout and pager are bound together here, but this class does not link them; pairing
    // tabs with pages is up to the fragment.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The pager is typed as the scroller library's ConsecutiveViewPager, so the layout must
    // declare that class under this id or the type check throws.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ConsecutiveViewPager.class);
    target.mTvCumsomerType = Utils.findRequiredViewAsType(source, R.id.tv_cumsomer_type, "field 'mTvCumsomerType'", TextView.class);
    target.mLlCustomerImpression = Utils.findRequiredViewAsType(source, R.id.ll_customer_impression, "field 'mLlCustomerImpression'", LinearLayout.class);
    target.mLlInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'mLlInvoice'", LinearLayout.class);
    target.mLlDownload = Utils.findRequiredViewAsType(source, R.id.ll_download, "field 'mLlDownload'", LinearLayout.class);
    target.mTvUnitNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_unit_name_title, "field 'mTvUnitNameTitle'", TextView.class);
    target.mLlShowXbcOrder = Utils.findRequiredViewAsType(source, R.id.ll_show_xbc_order, "field 'mLlShowXbcOrder'", LinearLayout.class);
    target.mTvShowXbcOrder = Utils.findRequiredViewAsType(source, R.id.tv_show_xbc_order, "field 'mTvShowXbcOrder'", TextView.class);
    target.mLlFeeInfo = Utils.findRequiredViewAsType(source, R.id.ll_fee_info, "field 'mLlFeeInfo'", LinearLayout.class);
    target.mTvFeeInclude = Utils.findRequiredViewAsType(source, R.id.tv_fee_include, "field 'mTvFeeInclude'", TextView.class);
    target.mTvNotFeeInclude = Utils.findRequiredViewAsType(source, R.id.tv_not_fee_include, "field 'mTvNotFeeInclude'", TextView.class);
    target.tv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tv_leader'", TextView.class);
    target.ll_customer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'll_customer'", LinearLayout.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
    target.mLLOrderHeader = Utils.findRequiredViewAsType(source, R.id.ll_vm_order_header, "field 'mLLOrderHeader'", LinearLayout.class);
    target.mTvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'mTvOrderType'", TextView.class);
    target.mTvHeadCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_head_customer_type, "field 'mTvHeadCustomerType'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    // This lookup's description names only the click method because no fragment field receives the
    // view; if the id is missing, the error refers to the method instead of a field.
    view = Utils.findRequiredView(source, R.id.btn_order_share, "method 'onViewClicked'");
    clickViewFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // A second field-less clickable view; it still routes to the same onViewClicked, so its id has
    // to be handled there alongside the others.
    view = Utils.findRequiredView(source, R.id.btn_copy_number_business, "method 'onViewClicked'");
    clickViewSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The third and last field-less clickable view; clickViewThird is its only stored reference.
    view = Utils.findRequiredView(source, R.id.btn_download_contract, "method 'onViewClicked'");
    clickViewThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases the binding. It nulls every fragment field set in the constructor, then removes and
   * drops all sixteen click listeners, so neither the fragment nor the views keep references to
   * each other after release.
   */
  @Override
  public void unbind() {
    // Copied into a local because the instance field is cleared on the next lines, yet the
    // fragment is still needed to null its fields.
    VmOrderDetailFragment target = this.target;
    // A second unbind finds target already null and fails here, before touching any view; this
    // also stops listener removal on views that were already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields, so the released state is recorded at the start of the
    // release.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so no view reference outlives
    // the binding; a field added to the constructor needs a matching line here.
    target.mTvTourNumCustomerAmount = null;
    target.mLlUnit = null;
    target.mTvUnitName = null;
    target.mTvBackupMoney = null;
    target.mTvCustomerNamePhone = null;
    target.mTvNoticeCustomerStatus = null;
    target.mLlCustomerLeaderNamePhone = null;
    target.mTvCustomerLeaderNamePhone = null;
    target.mTvCustomerImpression = null;
    target.mBtnCustomerEdit = null;
    target.mBtnNoticeCustomer = null;
    target.mLlOperatorsCustomer = null;
    target.mLlOrderCustomerInfo = null;
    target.mLlOrderInvoiceInfo = null;
    target.mTvSwitchIssueInvoiceHint = null;
    target.mSwitchIssueInvoice = null;
    target.mTvSwitchPrivacyHint = null;
    target.mSwitchPrivacy = null;
    target.mTvPrivacy = null;
    target.mBtnCopyNumber = null;
    target.mLlPrivacyNumber = null;
    target.mLlPrivacy = null;
    target.mTvPrivacyNumber = null;
    target.mCbCharterConfirmationForm = null;
    target.mCbCharterContract = null;
    target.mTvInvoiceHeader = null;
    target.mTvTaxNum = null;
    target.mTvInvoiceCarryingAmount = null;
    target.mTvInvoiceConsignee = null;
    target.mTvInvoiceTypeApproach = null;
    target.mTvInvoiceStatus = null;
    target.mBtnInvoiceSet = null;
    target.mBtnInvoiceModify = null;
    target.mBtnFeeModify = null;
    target.mTvFeeDes = null;
    target.btn_reminder_collection = null;
    target.mTvOuterQuote = null;
    target.mTvMotorcadeSettleMoney = null;
    target.mTvPremiumMoney = null;
    target.mLlOrderFeeInfo = null;
    target.mBtnOrderCancel = null;
    target.mBtnCompleteOrder = null;
    target.mBtnOneKeyNotice = null;
    target.mLlOperatorsOrder = null;
    target.mTvWarnBalanceMoney = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvCumsomerType = null;
    target.mLlCustomerImpression = null;
    target.mLlInvoice = null;
    target.mLlDownload = null;
    target.mTvUnitNameTitle = null;
    target.mLlShowXbcOrder = null;
    target.mTvShowXbcOrder = null;
    target.mLlFeeInfo = null;
    target.mTvFeeInclude = null;
    target.mTvNotFeeInclude = null;
    target.tv_leader = null;
    target.ll_customer = null;
    target.mTvUnit = null;
    target.mLLOrderHeader = null;
    target.mTvOrderType = null;
    target.mTvHeadCustomerType = null;
    target.mTvOrderNumber = null;

    // Each listener holds a reference to the fragment through its onViewClicked call, so detaching
    // it keeps a view that lives on from holding the fragment. The field is nulled only after the
    // view's listener is removed.
    customerNamePhoneView.setOnClickListener(null);
    customerNamePhoneView = null;
    customerLeaderNamePhoneView.setOnClickListener(null);
    customerLeaderNamePhoneView = null;
    customerEditView.setOnClickListener(null);
    customerEditView = null;
    noticeCustomerView.setOnClickListener(null);
    noticeCustomerView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    copyNumberView.setOnClickListener(null);
    copyNumberView = null;
    invoiceSetView.setOnClickListener(null);
    invoiceSetView = null;
    invoiceModifyView.setOnClickListener(null);
    invoiceModifyView = null;
    feeModifyView.setOnClickListener(null);
    feeModifyView = null;
    reminderCollectionView.setOnClickListener(null);
    reminderCollectionView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    completeOrderView.setOnClickListener(null);
    completeOrderView = null;
    oneKeyNoticeView.setOnClickListener(null);
    oneKeyNoticeView = null;
    // The three field-less views are detached last, through the only references kept for them; the
    // constructor attached exactly these sixteen listeners.
    clickViewFirst.setOnClickListener(null);
    clickViewFirst = null;
    clickViewSecond.setOnClickListener(null);
    clickViewSecond = null;
    clickViewThird.setOnClickListener(null);
    clickViewThird = null;
  }
}
