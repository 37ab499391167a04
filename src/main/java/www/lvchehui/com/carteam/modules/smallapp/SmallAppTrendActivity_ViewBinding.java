/*
 * Binds the six TextViews of SmallAppTrendActivity and attaches debounced click listeners to the
 * visit and source selector rows. Both listeners call the activity's onViewClicked, which tells
 * the rows apart by view id. Binding of the base activity runs first, in the super constructor.
 * unbind clears this class's fields and listeners before it calls the base unbind.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class SmallAppTrendActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private SmallAppTrendActivity target;

  /**
   * The two selector rows are kept so unbind can remove their listeners.
   */
  private View visitSelectView;

  private View sourceSelectView;

  public SmallAppTrendActivity_ViewBinding(final SmallAppTrendActivity target, View source) {
    // The base binding binds the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mTvSmallAppPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_small_app_people_num, "field 'mTvSmallAppPeopleNum'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvCopyVXNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_vx_num, "field 'mTvCopyVXNum'", TextView.class);
    target.mTvCallNumber = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'mTvCallNumber'", TextView.class);
    target.mTvSelectVist = Utils.findRequiredViewAsType(source, R.id.tv_select_visit, "field 'mTvSelectVist'", TextView.class);
    target.mTvSelectSource = Utils.findRequiredViewAsType(source, R.id.tv_select_source, "field 'mTvSelectSource'", TextView.class);
    // Both rows share one handler method, so each DebouncingOnClickListener passes its clicked
    // view through for the switch on id.
    view = Utils.findRequiredView(source, R.id.ll_select_visit, "method 'onViewClicked'");
    visitSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_source, "method 'onViewClicked'");
    sourceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallAppTrendActivity target = this.target;
    // A repeated call throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmallAppPeopleNum = null;
    target.mTvOrderNum = null;
    target.mTvCopyVXNum = null;
    target.mTvCallNumber = null;
    target.mTvSelectVist = null;
    target.mTvSelectSource = null;

    visitSelectView.setOnClickListener(null);
    visitSelectView = null;
    sourceSelectView.setOnClickListener(null);
    sourceSelectView = null;

    // Base bindings are cleared last, in the reverse order of the constructor.
    super.unbind();
  }
}
