/*
 * Connects MwFundDetaildOutstandingAccountFragment to its layout. The constructor looks up the
 * list container, swipe layout, RecyclerView and tip text by id in the source view and assigns
 * them to the fragment's fields. unbind reverses this by clearing the fields and the stored
 * fragment.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet.funddetailnew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class MwFundDetaildOutstandingAccountFragment_ViewBinding implements Unbinder {
    private MwFundDetaildOutstandingAccountFragment target;

    public MwFundDetaildOutstandingAccountFragment_ViewBinding(MwFundDetaildOutstandingAccountFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing view or a wrong type fails here, with the field name
        // in the message, rather than later in the fragment.
        target.llyt = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'llyt'", LinearLayout.class);
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        target.mRy = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRy'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        MwFundDetaildOutstandingAccountFragment target = this.target;
        // Calling unbind twice throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is why the fragment checks mSwiperefreshlayout for null in its
        // server callbacks.
        target.llyt = null;
        target.mSwiperefreshlayout = null;
        target.mRy = null;
        target.tvTip = null;
    }
}
