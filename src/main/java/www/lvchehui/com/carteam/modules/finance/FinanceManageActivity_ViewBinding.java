/*
 * Connects FinanceManageActivity's annotated fields to views in the inflated layout and routes
 * clicks on its three action views to onViewClicked. The constructor looks up each view by id and
 * fails if one is missing or has the wrong type. It keeps the three clicked views so unbind can
 * detach their listeners. unbind clears all bound fields and listeners, and it can run only once
 * per binding.
 */
package www.lvchehui.com.carteam.modules.finance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class FinanceManageActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private FinanceManageActivity target;

  private View viewWarrantyPrice;

  private View viewWithdrawAccountManage;

  private View viewWithdrawal;

  /**
   * The activity's view fields are usable only after this constructor returns, which is why
   * setupViews and the click paths can rely on them.
   */
  public FinanceManageActivity_ViewBinding(final FinanceManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvFinanceSum = Utils.findRequiredViewAsType(source, R.id.tv_finance_sum, "field 'mTvFinanceSum'", TextView.class);
    target.mTvOrdersSum = Utils.findRequiredViewAsType(source, R.id.tv_orders_sum, "field 'mTvOrdersSum'", TextView.class);
    target.mTvWithdrawalsPrice = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_price, "field 'mTvWithdrawalsPrice'", TextView.class);
    target.mTvNotDuePrice = Utils.findRequiredViewAsType(source, R.id.tv_not_due_price, "field 'mTvNotDuePrice'", TextView.class);
    target.mTvWarranty = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'mTvWarranty'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Only the listener is needed for this view, so the activity gets no field for it. The view is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_warranty_price, "method 'onViewClicked'");
    viewWarrantyPrice = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not, for example, open the withdrawal action sheet twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_withdraw_account_manage, "method 'onViewClicked'");
    viewWithdrawAccountManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "method 'onViewClicked'");
    viewWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FinanceManageActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFinanceSum = null;
    target.mTvOrdersSum = null;
    target.mTvWithdrawalsPrice = null;
    target.mTvNotDuePrice = null;
    target.mTvWarranty = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners drops the anonymous classes that still hold the activity.
    viewWarrantyPrice.setOnClickListener(null);
    viewWarrantyPrice = null;
    viewWithdrawAccountManage.setOnClickListener(null);
    viewWithdrawAccountManage = null;
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;

    // The superclass clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
