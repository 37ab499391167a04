/*
 * Connects the views of SearchPoiActivity's layout to its fields and sends clicks on the city,
 * save and clear views to onViewClicked. The constructor looks up each view by id, and unbind
 * nulls the fields, removes the click listeners and then calls the parent unbind.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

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

public class SearchPoiActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Nulled by unbind, so a second unbind call is detected.
   */
  private SearchPoiActivity target;

  /**
   * Kept so that unbind can remove the click listeners.
   */
  private View tvCityView;

  private View ivClearView;

  private View tvSaveView;

  public SearchPoiActivity_ViewBinding(final SearchPoiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and its text names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    tvCityView = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'mEtKeywords'", AutoCompleteTextView.class);
    target.mPbSearchLoading = Utils.findRequiredViewAsType(source, R.id.pb_search_loading, "field 'mPbSearchLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPoiActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCity = null;
    target.mEtKeywords = null;
    target.mPbSearchLoading = null;
    target.mTvSave = null;
    target.mTvMsg = null;
    target.mLvSearchResult = null;
    target.ivClear = null;

    // The listeners are removed so the views no longer reference the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;

    super.unbind();
  }
}
