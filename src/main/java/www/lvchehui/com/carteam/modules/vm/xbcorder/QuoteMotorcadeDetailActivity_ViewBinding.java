/*
 * Binds the detail activity's mark button after the base binding has bound its own views, and
 * sends a debounced click on it to the activity's onViewClicked. unbind undoes this and then hands
 * off to the base unbind; a second unbind throws because target is already null.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class QuoteMotorcadeDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
    private QuoteMotorcadeDetailActivity target;

    private View btnMarkView;

    public QuoteMotorcadeDetailActivity_ViewBinding(final QuoteMotorcadeDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // If the layout has no btn_mark this throws, and the description string names both the
        // field and the click handler that need the view.
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        // Kept only so unbind can detach the listener; the activity's button field is cleared
        // separately.
        btnMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }

        });
    }

    @Override
    public void unbind() {
        QuoteMotorcadeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnMark = null;

        btnMarkView.setOnClickListener(null);
        btnMarkView = null;

        super.unbind();
    }
}
