/*
 * Connects WalletInvoiceTaxActivity to its layout. The constructor looks up five text views and
 * five clickable views in source, stores the text views in the activity's fields and sends every
 * click to the activity's onViewClicked. The clickable views are kept in this object's own fields
 * so that unbind can remove their listeners; unbind then clears everything and calls the parent
 * binding's unbind last. The constructor must run before the activity reads its views, and unbind
 * may run only once.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class WalletInvoiceTaxActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private WalletInvoiceTaxActivity target;

    private View viewBack;

    private View viewLastMonth;

    private View viewApply;

    private View viewHistory;

    private View viewCurrentMonth;

    public WalletInvoiceTaxActivity_ViewBinding(final WalletInvoiceTaxActivity target, View source) {
        // The parent binding is set up first, before this class binds its own views.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from source or the view is not a
        // TextView; the quoted text names the field in that error.
        target.mTvLastMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_month_money, "field 'mTvLastMonthMoney'", TextView.class);
        target.mTvLastMonthTax = Utils.findRequiredViewAsType(source, R.id.tv_last_month_tax, "field 'mTvLastMonthTax'", TextView.class);
        target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'mTvMonthMoney'", TextView.class);
        target.mTvMonthTax = Utils.findRequiredViewAsType(source, R.id.tv_month_tax, "field 'mTvMonthTax'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // ButterKnife's debouncing listener ignores further clicks, on this view or any other
        // debouncing listener, until its re-enable step has run on the main thread, so a quick
        // double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // All five listeners call the same handler, and onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_last_month, "method 'onViewClicked'");
        viewLastMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
        viewApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_current_month, "method 'onViewClicked'");
        viewCurrentMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WalletInvoiceTaxActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvLastMonthMoney = null;
        target.mTvLastMonthTax = null;
        target.mTvMonthMoney = null;
        target.mTvMonthTax = null;
        target.mTvDetail = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLastMonth.setOnClickListener(null);
        viewLastMonth = null;
        viewApply.setOnClickListener(null);
        viewApply = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewCurrentMonth.setOnClickListener(null);
        viewCurrentMonth = null;

        super.unbind();
    }
}
