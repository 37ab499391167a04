/*
 * Connects MwFundDetaildDealFragment to its inflated layout. The constructor finds four required
 * views by id in the source view and stores them in the fragment's fields. unbind later clears
 * those fields and drops the held fragment.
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

public class MwFundDetaildDealFragment_ViewBinding implements Unbinder {
    private MwFundDetaildDealFragment target;

    public MwFundDetaildDealFragment_ViewBinding(MwFundDetaildDealFragment target, View source) {
        this.target = target;

        // The description string names the target field, so the lookup can report which view was
        // missing or of the wrong type.
        target.llyt = Utils.findRequiredViewAsType(source, R.id.llyt, "field 'llyt'", LinearLayout.class);
        target.mSwiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwiperefreshlayout'", SwipeRefreshLayout.class);
        target.mRy = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRy'", RecyclerView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    public void unbind() {
        MwFundDetaildDealFragment target = this.target;
        // A second call to unbind throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are cleared, the fragment's null check on mSwiperefreshlayout keeps
        // late server callbacks from touching it.
        target.llyt = null;
        target.mSwiperefreshlayout = null;
        target.mRy = null;
        target.tvTip = null;
    }
}
