/*
 * Binds the search screen's views to SearchPoitNoSaceActivity's fields, and routes clicks on the
 * city label, the cancel text and the clear icon to onViewClicked through debouncing listeners.
 * The constructor runs the base binding first, then finds each required view by id and casts it to
 * the field's type. The three clickable views are also kept in this class's own fields, so unbind
 * can detach their listeners after clearing the activity's fields. Unbind works once only: a
 * second call finds target null and throws.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class SearchPoitNoSaceActivity_ViewBinding extends SimpleActivity_ViewBinding {
    private SearchPoitNoSaceActivity target;

    /**
     * Kept apart from the target's fields so that unbind can still remove these click listeners
     * after those fields are nulled.
     */
    private View viewTvCity;
    private View viewTvCancel;
    private View viewIvClear;

    public SearchPoitNoSaceActivity_ViewBinding(final SearchPoitNoSaceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing from the
        // inflated layout, so every bound id must exist there.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
        target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
        viewTvCity = view;
        // The debouncing listener filters out rapid repeat clicks before calling onViewClicked
        // with the clicked view, whose id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEtKeywords'", AutoCompleteTextView.class);
        target.mPbSearchLoading = Utils.findRequiredViewAsType(source, R.id.pb_search_loading, "field 'mPbSearchLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity's fields are cleared first, then the listeners are removed, and the base
        // class unbinds last.
        SearchPoitNoSaceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCity = null;
        target.mEtKeywords = null;
        target.mPbSearchLoading = null;
        target.mTvCancel = null;
        target.mTvMsg = null;
        target.mLvSearchResult = null;
        target.ivClear = null;

        viewTvCity.setOnClickListener(null);
        viewTvCity = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;

        super.unbind();
    }
}
