/*
 * Connects WalletServerChargeActivity to its layout. The constructor looks up the commission,
 * start-time and explanation text views and the levels RecyclerView, and sends clicks on the back
 * view and tv_extra to the activity's onViewClicked. unbind reverses this and calls the parent
 * binding's unbind last.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class WalletServerChargeActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    private WalletServerChargeActivity target;

    /**
     * Both clickable views are kept here so that unbind can remove their listeners.
     */
    private View viewBack;

    private View viewExtra;

    public WalletServerChargeActivity_ViewBinding(final WalletServerChargeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTvCommisionMoney = Utils.findRequiredViewAsType(source, R.id.tv_commision_money, "field 'mTvCommisionMoney'", TextView.class);
        target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
        // The RecyclerView is required just like the text views; a missing or wrongly typed view
        // makes the lookup throw.
        target.mRcServerSteps = Utils.findRequiredViewAsType(source, R.id.rc_server_steps, "field 'mRcServerSteps'", RecyclerView.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_extra, "method 'onViewClicked'");
        viewExtra = view;
        // Uses the same debouncing listener type as the back view and calls the same handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WalletServerChargeActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvCommisionMoney = null;
        target.mTvStartTime = null;
        target.mRcServerSteps = null;
        target.mTvExplain = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewExtra.setOnClickListener(null);
        viewExtra = null;

        // The parent's bindings are released after this class's own.
        super.unbind();
    }
}
