/*
 * Binds the views of VmFlowsFragment's layout to its fields and routes clicks on the three
 * add-flow buttons to the fragment's onViewClicked. The constructor looks up each view by id in
 * the source view, checks its type, and assigns it to the matching fragment field. It also keeps
 * the three clickable views so that unbind can detach their listeners later. unbind must run only
 * once: it nulls every bound field and listener, and a second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;

import www.lvchehui.com.carteam.R;

public class VmFlowsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null and checks it to reject a second
   * call.
   */
  private VmFlowsFragment target;

  /**
   * The three fields below keep the clickable buttons only so that unbind can remove their
   * listeners; the fragment's own fields are cleared separately.
   */
  private View viewBtnNewAddFlowInner;

  private View viewBtnNewAddFlowOuter;

  private View viewBtnXbcNewAddFlowInner;

  /**
   * source is the root view searched for every id. Each required lookup fails with the description
   * string when an id is absent from the layout.
   */
  public VmFlowsFragment_ViewBinding(final VmFlowsFragment target, View source) {
    this.target = target;

    // This variable is reused for each of the three clickable buttons before it is stored in its
    // own field.
    View view;
    target.mTvWarnBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_warn_balance_money, "field 'mTvWarnBalanceMoney'", TextView.class);
    target.mRgFlowTypes = Utils.findRequiredViewAsType(source, R.id.rg_flow_types, "field 'mRgFlowTypes'", RadioGroup.class);
    target.mRbInnerFlow = Utils.findRequiredViewAsType(source, R.id.rb_inner_flow, "field 'mRbInnerFlow'", RadioButton.class);
    target.mRbOuterFlow = Utils.findRequiredViewAsType(source, R.id.rb_outer_flow, "field 'mRbOuterFlow'", RadioButton.class);
    target.mRbXbcFlow = Utils.findRequiredViewAsType(source, R.id.rb_xbc_flow, "field 'mRbXbcFlow'", RadioButton.class);
    // The description names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_new_add_flow_inner, "field 'mBtnNewAddFlowInner' and method 'onViewClicked'");
    // castView checks that the found view is a Button before it is assigned.
    target.mBtnNewAddFlowInner = Utils.castView(view, R.id.btn_new_add_flow_inner, "field 'mBtnNewAddFlowInner'", Button.class);
    viewBtnNewAddFlowInner = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so one double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons share onViewClicked, so the fragment must tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'mTvQuote'", TextView.class);
    target.mTvFinanceUnconfirmMoneyInner = Utils.findRequiredViewAsType(source, R.id.tv_finance_unconfirm_money_inner, "field 'mTvFinanceUnconfirmMoneyInner'", TextView.class);
    target.mTvUnsettleMoneyInner = Utils.findRequiredViewAsType(source, R.id.tv_unsettle_money_inner, "field 'mTvUnsettleMoneyInner'", TextView.class);
    target.mRcvInnerFlows = Utils.findRequiredViewAsType(source, R.id.rcv_inner_flows, "field 'mRcvInnerFlows'", RecyclerView.class);
    // These lookups require ConsecutiveScrollerLayout, so changing the layout's view class without
    // changing the field type fails at bind time.
    target.mLlInnerFlows = Utils.findRequiredViewAsType(source, R.id.ll_inner_flows, "field 'mLlInnerFlows'", ConsecutiveScrollerLayout.class);
    target.mLlCustomerFundSettle = Utils.findRequiredViewAsType(source, R.id.ll_customer_fund_settle, "field 'mLlCustomerFundSettle'", ConsecutiveScrollerLayout.class);
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'mTvHeader'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_new_add_flow_outer, "field 'mBtnNewAddFlowOuter' and method 'onViewClicked'");
    target.mBtnNewAddFlowOuter = Utils.castView(view, R.id.btn_new_add_flow_outer, "field 'mBtnNewAddFlowOuter'", Button.class);
    viewBtnNewAddFlowOuter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOuterFlowMotorcades = Utils.findRequiredViewAsType(source, R.id.ll_outer_flow_motorcades, "field 'mLlOuterFlowMotorcades'", LinearLayout.class);
    target.mRcvOuterFlows = Utils.findRequiredViewAsType(source, R.id.rcv_outer_flows, "field 'mRcvOuterFlows'", RecyclerView.class);
    target.mLlOuterFlows = Utils.findRequiredViewAsType(source, R.id.ll_outer_flows, "field 'mLlOuterFlows'", ConsecutiveScrollerLayout.class);
    target.mLlOuterMotorcadeFundSettle = Utils.findRequiredViewAsType(source, R.id.ll_outer_motorcade_fund_settle, "field 'mLlOuterMotorcadeFundSettle'", ConsecutiveScrollerLayout.class);
    target.mRcvXbcFlows = Utils.findRequiredViewAsType(source, R.id.rcv_xbc_flows, "field 'mRcvXbcFlows'", RecyclerView.class);
    target.mLlXbcFundSettle = Utils.findRequiredViewAsType(source, R.id.ll_xbc_fund_settle, "field 'mLlXbcFundSettle'", ConsecutiveScrollerLayout.class);
    // These field names must match the fragment's declarations exactly as spelled.
    target.cs_xbc_quote_flow = Utils.findRequiredViewAsType(source, R.id.cs_xbc_quote_flow, "field 'cs_xbc_quote_flow'", ConsecutiveScrollerLayout.class);
    target.ll_oter_flow = Utils.findRequiredViewAsType(source, R.id.ll_oter_flow, "field 'll_oter_flow'", LinearLayout.class);
    target.tv_xbc_quote = Utils.findRequiredViewAsType(source, R.id.tv_xbc_quote, "field 'tv_xbc_quote'", TextView.class);
    target.tv_xbc_quote_status = Utils.findRequiredViewAsType(source, R.id.tv_xbc_quote_status, "field 'tv_xbc_quote_status'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvTipShow = Utils.findRequiredViewAsType(source, R.id.tv_tip_show, "field 'tvTipShow'", TextView.class);
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tv_reminder, "field 'tvReminder'", TextView.class);
    // This is the third click source, using the same debounced routing as the inner and outer add
    // buttons.
    view = Utils.findRequiredView(source, R.id.btn_xbc_new_add_flow_inner, "field 'btn_xbc_new_add_flow_inner' and method 'onViewClicked'");
    target.btn_xbc_new_add_flow_inner = Utils.castView(view, R.id.btn_xbc_new_add_flow_inner, "field 'btn_xbc_new_add_flow_inner'", Button.class);
    viewBtnXbcNewAddFlowInner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_xbc_finance_unconfirm_money_inner = Utils.findRequiredViewAsType(source, R.id.tv_xbc_finance_unconfirm_money_inner, "field 'tv_xbc_finance_unconfirm_money_inner'", TextView.class);
    target.ll_unconfirm_money = Utils.findRequiredViewAsType(source, R.id.ll_unconfirm_money, "field 'll_unconfirm_money'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the fragment's
    // fields are nulled.
    VmFlowsFragment target = this.target;
    // Reached on a second unbind, after the first one has nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no view references after unbind.
    target.mTvWarnBalanceMoney = null;
    target.mRgFlowTypes = null;
    target.mRbInnerFlow = null;
    target.mRbOuterFlow = null;
    target.mRbXbcFlow = null;
    target.mBtnNewAddFlowInner = null;
    target.mTvQuote = null;
    target.mTvFinanceUnconfirmMoneyInner = null;
    target.mTvUnsettleMoneyInner = null;
    target.mRcvInnerFlows = null;
    target.mLlInnerFlows = null;
    target.mLlCustomerFundSettle = null;
    target.mTvHeader = null;
    target.mBtnNewAddFlowOuter = null;
    target.mLlOuterFlowMotorcades = null;
    target.mRcvOuterFlows = null;
    target.mLlOuterFlows = null;
    target.mLlOuterMotorcadeFundSettle = null;
    target.mRcvXbcFlows = null;
    target.mLlXbcFundSettle = null;
    target.cs_xbc_quote_flow = null;
    target.ll_oter_flow = null;
    target.tv_xbc_quote = null;
    target.tv_xbc_quote_status = null;
    target.tvWallet = null;
    target.llWallet = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.tvTipShow = null;
    target.tvReminder = null;
    target.btn_xbc_new_add_flow_inner = null;
    target.tv_xbc_finance_unconfirm_money_inner = null;
    target.ll_unconfirm_money = null;

    // Each anonymous listener captures the fragment, so removing it stops the detached buttons
    // from keeping the fragment reachable.
    viewBtnNewAddFlowInner.setOnClickListener(null);
    viewBtnNewAddFlowInner = null;
    viewBtnNewAddFlowOuter.setOnClickListener(null);
    viewBtnNewAddFlowOuter = null;
    viewBtnXbcNewAddFlowInner.setOnClickListener(null);
    viewBtnXbcNewAddFlowInner = null;
  }
}
