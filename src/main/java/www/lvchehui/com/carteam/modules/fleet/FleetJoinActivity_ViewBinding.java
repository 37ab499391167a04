/*
 * Binds the four views that FleetJoinActivity declares with BindView onto its fields, and clears
 * them again on unbind. findRequiredViewAsType fails at once when an id is absent or the view has
 * another type.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class FleetJoinActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private FleetJoinActivity target;

    /**
     * super runs first, so the base activity's bound fields are set before these.
     */
    public FleetJoinActivity_ViewBinding(FleetJoinActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mIvHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'mIvHint'", ImageView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    }

    /**
     * The target reference is nulled first, so a second unbind throws instead of clearing twice.
     * The parent binding is released last, after this class's own fields.
     */
    @Override
    public void unbind() {
        FleetJoinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTvToolbarTitle = null;
        target.mIvHint = null;
        target.mTvHint = null;

        super.unbind();
    }
}
