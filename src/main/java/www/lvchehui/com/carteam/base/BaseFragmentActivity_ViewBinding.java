/*
 * Sets BaseFragmentActivity's mTitleView from the source view and clears it on unbind. The title
 * view is optional, so a layout without titleView leaves the field null instead of failing the
 * bind.
 */
package www.lvchehui.com.carteam.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * Binds the title view, which a content layout may leave out.
 */
public class BaseFragmentActivity_ViewBinding implements Unbinder {
    private BaseFragmentActivity target;

    public BaseFragmentActivity_ViewBinding(BaseFragmentActivity target, View source) {
        this.target = target;
        target.mTitleView = Utils.findOptionalViewAsType(source, R.id.titleView, "field 'mTitleView'", CustomToolbar.class);
    }

    @Override
    public void unbind() {
        BaseFragmentActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
    }
}
