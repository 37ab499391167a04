/*
 * Finds the fragment's views inside the given source view, stores each one in the matching
 * fragment field, and routes clicks on the month chooser to onViewClicked. unbind sets those
 * fields back to null and removes the click listener. A second unbind throws instead of running
 * again.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class FundsDetailListFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind. Null afterwards means the bindings are already cleared.
     */
    private FundsDetailListFragment target;

    /**
     * Kept so that unbind can remove the click listener it added.
     */
    private View chooseView;

    public FundsDetailListFragment_ViewBinding(final FundsDetailListFragment target, View source) {
        this.target = target;

        // A missing view makes findRequiredViewAsType throw. The string names the field for that
        // error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llyt = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'llyt'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        View view;
        // The chooser view is looked up once and used both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.llyt_choose, "field 'llyt_choose' and method 'onViewClicked'");
        target.llyt_choose = Utils.castView(view, R.id.llyt_choose, "field 'llyt_choose'", LinearLayout.class);
        chooseView = view;
        // The debouncing listener filters quick repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_year_month = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tv_year_month'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_in_out_money = Utils.findRequiredViewAsType(source, R.id.tv_in_out_money, "field 'tv_in_out_money'", TextView.class);
    }

    @Override
    public void unbind() {
        FundsDetailListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.llyt = null;
        target.tvTip = null;
        target.llyt_choose = null;
        target.tv_year_month = null;
        target.mRecyclerView = null;
        target.tv_in_out_money = null;

        // Removing the listener means the view no longer holds a reference to the fragment.
        chooseView.setOnClickListener(null);
        chooseView = null;
    }
}
