/*
 * Binds and unbinds TagHolder's one text view. The lookup fails with a named-field message if
 * tv_tag is missing or is not a TextView, and a second unbind throws.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TagHolder_ViewBinding implements Unbinder {
    private TagHolder target;

    @UiThread
    public TagHolder_ViewBinding(TagHolder target, View source) {
        this.target = target;

        target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    }

    @Override
    public void unbind() {
        TagHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the field, so calling unbind again reaches the guard above.
        this.target = null;

        target.mTvTag = null;
    }
}
