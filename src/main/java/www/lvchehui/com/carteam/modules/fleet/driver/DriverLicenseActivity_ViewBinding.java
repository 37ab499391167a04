/*
 * Binds the driver licence screen's number input, photo view and mark button to
 * DriverLicenseActivity. It sends clicks on the photo, the mark button and the submit button to
 * the activity's onViewClicked, and unbind reverses all of this once.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DriverLicenseActivity_ViewBinding extends SimpleActivity_ViewBinding {
    private DriverLicenseActivity target;

    /**
     * These three views are kept only so unbind can detach the debounced listeners set on them.
     */
    private View photoView;
    private View markView;
    private View submitView;

    public DriverLicenseActivity_ViewBinding(DriverLicenseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mEtDriverLicenseNum = Utils.findRequiredViewAsType(source, R.id
                        .et_driver_license_num, "field 'mEtDriverLicenseNum'",
                ClearEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_photo,
                "field 'mIvPhoto' and method 'onViewClicked'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView
                .class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark,
                "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark,
                "field 'mBtnMark'", Button.class);
        markView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button has no field on the activity and is bound only for its click.
        // submitView is therefore the only reference through which its listener can be removed.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DriverLicenseActivity target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtDriverLicenseNum = null;
        target.mIvPhoto = null;
        target.mBtnMark = null;

        // Clearing each listener releases the anonymous classes that capture the activity, before
        // the superclass unbinds its own views.
        photoView.setOnClickListener(null);
        photoView = null;
        markView.setOnClickListener(null);
        markView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
