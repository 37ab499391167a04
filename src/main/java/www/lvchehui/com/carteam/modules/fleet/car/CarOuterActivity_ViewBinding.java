/*
 * Connects the exterior-photo layout to CarOuterActivity. Both photo views and the save button are
 * cast into activity fields and, like the two select buttons, get a debounced click listener that
 * forwards to onViewClicked. The select buttons have no activity field, so this binding's own
 * references are unbind's only way to reach them. unbind clears the three fields, removes all five
 * listeners, releases the base binding and refuses a second call.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class CarOuterActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Null once unbound; it guards against unbinding twice.
     */
    private CarOuterActivity boundActivity;

    /**
     * Kept so unbind can remove the listeners on these views.
     */
    private View rightPhotoView;
    private View leftPhotoView;
    private View markButtonView;

    /**
     * Click-only views with no activity field.
     */
    private View takeRightButtonView;
    private View takeLeftButtonView;

    public CarOuterActivity_ViewBinding(CarOuterActivity target, View source) {
        super(target, source);

        boundActivity = target;

        // Lookup fails here with the quoted description if the id is missing or the view is not an
        // ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_photo_out_right, "field 'mIvPhotoOutRight' and method 'onViewClicked'");
        target.mIvPhotoOutRight = Utils.castView(view, R.id.iv_photo_out_right, "field 'mIvPhotoOutRight'", ImageView.class);
        rightPhotoView = view;
        // Debounced against rapid repeat taps; the listener captures the activity until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_out_left, "field 'mIvPhotoOutLeft' and method 'onViewClicked'");
        target.mIvPhotoOutLeft = Utils.castView(view, R.id.iv_photo_out_left, "field 'mIvPhotoOutLeft'", ImageView.class);
        leftPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        markButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The select buttons are found without a cast, since only their clicks are needed.
        view = Utils.findRequiredView(source, R.id.btn_take_select_right, "method 'onViewClicked'");
        takeRightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_take_select_left, "method 'onViewClicked'");
        takeLeftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarOuterActivity target = boundActivity;
        // A second call throws instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        boundActivity = null;

        target.mIvPhotoOutRight = null;
        target.mIvPhotoOutLeft = null;
        target.mBtnMark = null;

        // Each listener is removed so the view no longer reaches the activity, and then the
        // reference is dropped.
        rightPhotoView.setOnClickListener(null);
        rightPhotoView = null;
        leftPhotoView.setOnClickListener(null);
        leftPhotoView = null;
        markButtonView.setOnClickListener(null);
        markButtonView = null;
        takeRightButtonView.setOnClickListener(null);
        takeRightButtonView = null;
        takeLeftButtonView.setOnClickListener(null);
        takeLeftButtonView = null;

        // The base binding is released last.
        super.unbind();
    }
}
