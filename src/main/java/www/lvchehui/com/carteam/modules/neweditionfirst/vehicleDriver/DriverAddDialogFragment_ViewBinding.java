/*
 * Binds DriverAddDialogFragment's six view fields to views by id and routes clicks on the sex
 * field, the cancel button and the confirm button to the fragment's onViewClicked. The three
 * clickable views are also kept in fields of their own so unbind can remove their listeners.
 * unbind then nulls every bound field on the fragment.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class DriverAddDialogFragment_ViewBinding implements Unbinder {
    private DriverAddDialogFragment target;

    /**
     * Kept only so unbind can detach the click listener from this same view instance.
     */
    private View sexView;
    private View cancelView;
    private View confirmView;

    public DriverAddDialogFragment_ViewBinding(final DriverAddDialogFragment target, View source) {
        this.target = target;

        target.mEdtDriver = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'mEdtDriver'", EditText.class);
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so the layout must contain every id bound here.
        View sexViewFound = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
        target.mTvSex = Utils.castView(sexViewFound, R.id.tv_sex, "field 'mTvSex'", TextView.class);
        sexView = sexViewFound;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding one to the
        // fragment.
        sexViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtDriverPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone, "field 'mEdtDriverPhone'", EditText.class);
        View cancelViewFound = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(cancelViewFound, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        cancelView = cancelViewFound;
        cancelViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View confirmViewFound = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(confirmViewFound, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        confirmView = confirmViewFound;
        confirmViewFound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DriverAddDialogFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtDriver = null;
        target.mTvSex = null;
        target.mEdtDriverPhone = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mLlRoot = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the fragment.
        sexView.setOnClickListener(null);
        sexView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
