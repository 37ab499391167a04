/*
 * Wires up CarCoverActivity's views by binding mIvPhoto and mBtnMark and sending clicks on them
 * and on btn_next to onViewClicked through debouncing listeners. Each clicked view is also kept in
 * a field so that unbind can detach its listener. btn_next has no activity field and is held only
 * here.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class CarCoverActivity_ViewBinding extends SimpleActivity_ViewBinding {
    private CarCoverActivity target;

    /**
     * These three references exist only so that unbind can remove the listeners, and unbind nulls
     * them afterwards.
     */
    private View CarView;
    private View markView;
    private View clickView;

    public CarCoverActivity_ViewBinding(final CarCoverActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        CarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        markView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method, since btn_next has no field to cast into.
        view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second unbind throws because target is cleared first. Listeners are removed from each
     * saved view before the parent binding releases its own views.
     */
    @Override
    public void unbind() {
        CarCoverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPhoto = null;
        target.mBtnMark = null;

        CarView.setOnClickListener(null);
        CarView = null;
        markView.setOnClickListener(null);
        markView = null;
        clickView.setOnClickListener(null);
        clickView = null;

        super.unbind();
    }
}
