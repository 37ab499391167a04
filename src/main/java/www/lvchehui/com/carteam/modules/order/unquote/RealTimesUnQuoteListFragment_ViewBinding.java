/*
 * Looks up llyt_main in the fragment's root view when constructed and clears it on unbind, and
 * passes both steps on to the base list-fragment binding.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class RealTimesUnQuoteListFragment_ViewBinding extends AbstractListFragment_ViewBinding {

    private RealTimesUnQuoteListFragment target;

    public RealTimesUnQuoteListFragment_ViewBinding(RealTimesUnQuoteListFragment target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the root view has no llyt_main or it is not a LinearLayout, so the popups
        // always have a non-null anchor.
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RealTimesUnQuoteListFragment target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llyt_main = null;

        super.unbind();
    }
}
