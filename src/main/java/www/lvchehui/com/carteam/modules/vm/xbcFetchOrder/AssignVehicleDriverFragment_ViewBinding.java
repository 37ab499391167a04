/*
 * Connects AssignVehicleDriverFragment to its inflated layout. It looks up each required view by
 * id, assigns the fragment's bound fields, and routes clicks on tvQuotedVehicles and btnSubmit to
 * onViewClicked. unbind reverses this by clearing the fields and click listeners, and it may be
 * called only once.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

/**
 * 指派车辆司机的Fragment列表配置
 *
 */

public class AssignVehicleDriverFragment_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; the null value is what marks the bindings as cleared.
     */
    private AssignVehicleDriverFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * own fields are cleared.
     */
    private View viewQuotedVehicles;
    private View viewSubmit;

    public AssignVehicleDriverFragment_ViewBinding(final AssignVehicleDriverFragment target, View source)
    {
        this.target = target;

        View view;
        // The required-view lookups fail with the quoted field description when the layout lacks
        // that id.
        target.mTvPsgerAmount = Utils.findRequiredViewAsType(source, R.id.tvPsgerAmount, "field 'mTvPsgerAmount'", TextView.class);
        target.mTvRequestedVehicles = Utils.findRequiredViewAsType(source, R.id.tvRequestedVehicles, "field 'mTvRequestedVehicles'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvQuotedVehicles, "field 'mTvQuotedVehicles' and method 'onViewClicked'");
        target.mTvQuotedVehicles = Utils.castView(view, R.id.tvQuotedVehicles, "field 'mTvQuotedVehicles'", TextView.class);

        viewQuotedVehicles = view;
        // DebouncingOnClickListener ignores rapid repeat taps, which keeps a double tap on submit
        // from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.mLlVehicleDrivers = Utils.findRequiredViewAsType(source, R.id.llVehicleDrivers, "field 'mLlVehicleDrivers'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'", Button.class);

        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });

        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'mRlSubmit'", RelativeLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.ll_car_money = Utils.findRequiredViewAsType(source, R.id.ll_car_money, "field 'll_car_money'", LinearLayout.class);
    }

    /**
     * Clears every bound field so the fragment holds no views after its layout is gone.
     */
    @Override
    public void unbind()
    {
        AssignVehicleDriverFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPsgerAmount = null;
        target.mTvRequestedVehicles = null;
        target.mTvQuotedVehicles = null;
        target.mLlVehicleDrivers = null;
        target.mBtnSubmit = null;
        target.mRlSubmit = null;
        target.tv_tip = null;
        target.ll_car_money = null;

        viewQuotedVehicles.setOnClickListener(null);
        viewQuotedVehicles = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
