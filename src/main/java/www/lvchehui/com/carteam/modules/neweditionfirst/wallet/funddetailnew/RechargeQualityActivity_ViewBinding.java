/*
 * Connects the activity's view fields and its click handler to the inflated layout. The
 * constructor looks up each id in source, casts the view to the field's type and stores it on the
 * target. All seven clickable views get a debouncing listener that forwards to onViewClicked, and
 * they are also kept here so unbind can detach them. unbind clears the target's fields and those
 * listeners, and it may only be called once.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class RechargeQualityActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind and serves as the already-cleared flag checked there.
     */
    private RechargeQualityActivity target;

    /**
     * Only the clickable views are kept, since unbind needs them to remove listeners; the four
     * views without click handling are not kept.
     */
    private View ivBackView;
    private View ivDelView;
    private View tvGotoRechargeView;
    private View ivWalletCheckView;
    private View ivWxCheckView;
    private View ivAliCheckView;
    private View llytSureView;

    public RechargeQualityActivity_ViewBinding(final RechargeQualityActivity target, View source) {
        this.target = target;

        View view;
        // A missing id raises an error whose message is built from this description. castView then
        // checks that the view is an ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtAmountMoney = Utils.findRequiredViewAsType(source, R.id.edt_amount_money, "field 'edtAmountMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
        target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
        ivDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_quatitiy_balance = Utils.findRequiredViewAsType(source, R.id.tv_quatitiy_balance, "field 'tv_quatitiy_balance'", TextView.class);
        target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_goto_recharge, "field 'tvGotoRecharge' and method 'onViewClicked'");
        target.tvGotoRecharge = Utils.castView(view, R.id.tv_goto_recharge, "field 'tvGotoRecharge'", TextView.class);
        tvGotoRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallet_check, "field 'ivWalletCheck' and method 'onViewClicked'");
        target.ivWalletCheck = Utils.castView(view, R.id.iv_wallet_check, "field 'ivWalletCheck'", ImageView.class);
        ivWalletCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_check, "field 'ivWxCheck' and method 'onViewClicked'");
        target.ivWxCheck = Utils.castView(view, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
        ivWxCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ali_check, "field 'ivAliCheck' and method 'onViewClicked'");
        target.ivAliCheck = Utils.castView(view, R.id.iv_ali_check, "field 'ivAliCheck'", ImageView.class);
        ivAliCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llytSure is the confirm area whose click starts payment in the activity.
        view = Utils.findRequiredView(source, R.id.llyt_sure, "field 'llytSure' and method 'onViewClicked'");
        target.llytSure = Utils.castView(view, R.id.llyt_sure, "field 'llytSure'", LinearLayout.class);
        llytSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeQualityActivity target = this.target;
        // A second unbind call throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.edtAmountMoney = null;
        target.ivDel = null;
        target.tv_quatitiy_balance = null;
        target.tvWalletBalance = null;
        target.tvGotoRecharge = null;
        target.ivWalletCheck = null;
        target.ivWxCheck = null;
        target.ivAliCheck = null;
        target.llytSure = null;

        // Each listener captures target, so removing it drops the view's reference to the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivDelView.setOnClickListener(null);
        ivDelView = null;
        tvGotoRechargeView.setOnClickListener(null);
        tvGotoRechargeView = null;
        ivWalletCheckView.setOnClickListener(null);
        ivWalletCheckView = null;
        ivWxCheckView.setOnClickListener(null);
        ivWxCheckView = null;
        ivAliCheckView.setOnClickListener(null);
        ivAliCheckView = null;
        llytSureView.setOnClickListener(null);
        llytSureView = null;
    }
}
