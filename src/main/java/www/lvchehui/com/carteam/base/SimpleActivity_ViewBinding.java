/*
 * Binds SimpleActivity's toolbar and title fields by looking up their ids in the source view, and
 * fails if either view is missing. unbind clears both fields and drops the activity reference, so
 * it can run only once.
 */
package www.lvchehui.com.carteam.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SimpleActivity_ViewBinding implements Unbinder {
  private SimpleActivity activity;

  public SimpleActivity_ViewBinding(SimpleActivity target, View source) {
    this.activity = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleActivity target = activity;
    // A second unbind finds the reference already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mToolbar = null;
    target.mTvToolbarTitle = null;
  }
}
