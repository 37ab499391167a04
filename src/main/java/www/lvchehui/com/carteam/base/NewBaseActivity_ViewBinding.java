/*
 * ButterKnife-style binder for NewBaseActivity. It finds the toolbar and the toolbar title
 * TextView as required views of their exact types. unbind() clears both fields and the target, so
 * a second call throws IllegalStateException.
 */
package www.lvchehui.com.carteam.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class NewBaseActivity_ViewBinding implements Unbinder {

    private NewBaseActivity target;

    public NewBaseActivity_ViewBinding(NewBaseActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(source, www.lvchehui.com.carteam.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewBaseActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvToolbarTitle = null;
    }
}
