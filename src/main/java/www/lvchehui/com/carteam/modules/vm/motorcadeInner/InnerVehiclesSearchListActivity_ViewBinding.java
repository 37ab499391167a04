/*
 * Butter Knife binding that fills the activity's view fields from the inflated layout and routes
 * clicks on the search text and the delete-all icon to onViewClicked. The constructor binds these
 * views after the base binding has run. unbind reverses this: it clears the fields, detaches both
 * click listeners and then lets the base class release its own bindings.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class InnerVehiclesSearchListActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private InnerVehiclesSearchListActivity target;

    public InnerVehiclesSearchListActivity_ViewBinding(InnerVehiclesSearchListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEtKeywords'", EditText.class);
        View view;
        // The view is kept in a field so unbind can detach its listener later. The debounced
        // listener filters out rapid repeated clicks before they reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSearchResult = Utils.findRequiredViewAsType(source, R.id.tv_search_result, "field 'mTvSearchResult'", TextView.class);
        // Same pattern as the search button. Both views share onViewClicked, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_delete_all, "field 'mIvDeleteAll' and method 'onViewClicked'");
        target.mIvDeleteAll = Utils.castView(view, R.id.iv_delete_all, "field 'mIvDeleteAll'", ImageView.class);
        deleteAllButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRcvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rcv_search_history, "field 'mRcvSearchHistory'", RecyclerView.class);
        target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
        target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        InnerVehiclesSearchListActivity target = this.target;
        // A second unbind fails fast instead of clearing fields of a target that is no longer
        // held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtKeywords = null;
        target.mTvSearch = null;
        target.mTvSearchResult = null;
        target.mIvDeleteAll = null;
        target.mRcvSearchHistory = null;
        target.mLlSearchHistory = null;
        target.mFlFragmentContainer = null;

        // Detaching the listeners drops their references to the target activity along with the
        // stored views.
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;

        deleteAllButtonView.setOnClickListener(null);
        deleteAllButtonView = null;

        // The base bindings are released last, after this class has cleared its own.
        super.unbind();
    }

    private View searchButtonView;
    private View deleteAllButtonView;
}
