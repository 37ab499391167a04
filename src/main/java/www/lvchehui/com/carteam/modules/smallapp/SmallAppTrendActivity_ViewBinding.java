package www.lvchehui.com.carteam.modules.smallapp;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class SmallAppTrendActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private SmallAppTrendActivity target;

  private View visitSelectView;

  private View sourceSelectView;

  public SmallAppTrendActivity_ViewBinding(final SmallAppTrendActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvSmallAppPeopleNum = Utils.findRequiredViewAsType(source, 2131298004, "field 'mTvSmallAppPeopleNum'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, 2131298743, "field 'mTvOrderNum'", TextView.class);
    target.mTvCopyVXNum = Utils.findRequiredViewAsType(source, 2131298313, "field 'mTvCopyVXNum'", TextView.class);
    target.mTvCallNumber = Utils.findRequiredViewAsType(source, 2131298214, "field 'mTvCallNumber'", TextView.class);
    target.mTvSelectVist = Utils.findRequiredViewAsType(source, 2131299005, "field 'mTvSelectVist'", TextView.class);
    target.mTvSelectSource = Utils.findRequiredViewAsType(source, 2131299003, "field 'mTvSelectSource'", TextView.class);
    view = Utils.findRequiredView(source, 2131297451, "method 'onViewClicked'");
    visitSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297450, "method 'onViewClicked'");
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

    super.unbind();
  }
}
