/*
 * Connects BaseCustomerListFragment's annotated fields to views found in the source view and
 * routes clicks on the sort label, the select-all box and the delete button to its onViewClicked.
 * The constructor looks up each view by id and fails if a required one is missing or has the wrong
 * type. It keeps the three clickable views so that unbind can detach their listeners. unbind
 * clears every bound field and may be called only once.
 */
package www.lvchehui.com.carteam.modules.customer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class BaseCustomerListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private BaseCustomerListFragment target;

    /**
     * The three click sources are held only so that unbind can remove the listeners set on them.
     */
    private View viewSort;
    private View viewAllChecked;
    private View viewDelete;

    public BaseCustomerListFragment_ViewBinding(final BaseCustomerListFragment target, View source) {
        this.target = target;

        View view;
        target.mLlSearchSort = Utils.findRequiredViewAsType(source, R.id.ll_search_sort, "field 'mLlSearchSort'", LinearLayout.class);
        target.mEtKeyWords = Utils.findRequiredViewAsType(source, R.id.et_key_words, "field 'mEtKeyWords'", EditText.class);
        target.mViewVLine = Utils.findRequiredView(source, R.id.view_v_line, "field 'mViewVLine'");
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
        target.mTvSort = Utils.castView(view, R.id.tv_sort, "field 'mTvSort'", TextView.class);
        viewSort = view;
        // DebouncingOnClickListener ignores repeat clicks within a short window, so a fast double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ctv_all_checked, "field 'mCtvAllChecked' and method 'onViewClicked'");
        target.mCtvAllChecked = Utils.castView(view, R.id.ctv_all_checked, "field 'mCtvAllChecked'", CheckedTextView.class);
        viewAllChecked = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'mTvSelectLabel'", TextView.class);
        target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
        // The delete button has no field; only its click is bound, and it shares onViewClicked,
        // which tells the sources apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BaseCustomerListFragment fragment = this.target;
        if (fragment == null) {
            // A second call fails here because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            fragment.mLlSearchSort = null;
            fragment.mEtKeyWords = null;
            fragment.mViewVLine = null;
            fragment.mTvSort = null;
            fragment.mRecyclerView = null;
            fragment.mSwipeRefreshLayout = null;
            fragment.mCtvAllChecked = null;
            fragment.mTvSelectLabel = null;
            fragment.mTvSelectCount = null;
            // The listeners are removed so that the views no longer reference the fragment.
            this.viewSort.setOnClickListener(null);
            this.viewSort = null;
            this.viewAllChecked.setOnClickListener(null);
            this.viewAllChecked = null;
            this.viewDelete.setOnClickListener(null);
            this.viewDelete = null;
        }
    }
}
