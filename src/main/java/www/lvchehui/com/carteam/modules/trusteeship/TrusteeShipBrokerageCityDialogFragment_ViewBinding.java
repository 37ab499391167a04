/*
 * Connects the brokerage-city dialog to its layout. Four views are looked up into the dialog's
 * fields, and five clickable views each get a listener that forwards to onViewClicked, which
 * switches on the view id. Each clickable view is also kept in a field so unbind can detach its
 * listener. The constructor must run on the inflated layout before the dialog uses those fields,
 * and unbind undoes both kinds of wiring, once.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TrusteeShipBrokerageCityDialogFragment_ViewBinding implements Unbinder {
    private TrusteeShipBrokerageCityDialogFragment target;

    private View view2131296361;
    private View view2131296493;
    private View view2131297122;
    private View view2131297127;
    private View view2131296340;

    public TrusteeShipBrokerageCityDialogFragment_ViewBinding(final TrusteeShipBrokerageCityDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given description if the layout lacks the id or the view is
        // of another type.
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'mTvCommision'", TextView.class);
        target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
        target.mTvCommisionCompany = Utils.findRequiredViewAsType(source, R.id.tv_commision_company, "field 'mTvCommisionCompany'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view2131296361 = view;
        // Debouncing filters rapid repeat taps. All five listeners pass on the clicked view
        // itself, so onViewClicked can tell them apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view2131296493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_city, "method 'onViewClicked'");
        view2131297122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_commision, "method 'onViewClicked'");
        view2131297127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        view2131296340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrusteeShipBrokerageCityDialogFragment target = this.target;
        // A second unbind throws, because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the view fields and click listeners drops the links between the dialog and its
        // views.
        target.mTvCity = null;
        target.mTvCommision = null;
        target.mRvCity = null;
        target.mTvCommisionCompany = null;

        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131296493.setOnClickListener(null);
        view2131296493 = null;
        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131297127.setOnClickListener(null);
        view2131297127 = null;
        view2131296340.setOnClickListener(null);
        view2131296340 = null;
    }
}
