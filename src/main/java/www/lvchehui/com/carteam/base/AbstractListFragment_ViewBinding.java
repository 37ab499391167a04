/*
 * Connects the four view fields of AbstractListFragment to views in the source view by id.
 * Utils.findRequiredViewAsType fails if a view is missing or of a different type. unbind sets the
 * fields back to null.
 */
package www.lvchehui.com.carteam.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class AbstractListFragment_ViewBinding implements Unbinder {
    private AbstractListFragment target;

    public AbstractListFragment_ViewBinding(AbstractListFragment target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when a lookup fails.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rlSubmit, "field 'mRlSubmit'", RelativeLayout.class);
        target.mBtnMark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mBtnMark'", Button.class);
    }

    @Override
    public void unbind() {
        AbstractListFragment target = this.target;
        // Clearing target makes a second unbind call throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mRlSubmit = null;
        target.mBtnMark = null;
    }
}
