/*
 * Binds the license screen's four views to the activity's fields and sends clicks on three of
 * them, the photo, the take/select button and the save button, to its onViewClicked handler.
 * unbind undoes this once, and a second call throws.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class RoadManageLicenseActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private RoadManageLicenseActivity target;

    /**
     * These handles let unbind detach the three click listeners after the target's fields have
     * been nulled.
     */
    private View photoView;
    private View takeSelectView;
    private View markView;

    /**
     * The superclass binds its views first; each lookup throws if the id is missing or the view
     * has the wrong class.
     */
    public RoadManageLicenseActivity_ViewBinding(final RoadManageLicenseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mEtRoadManageLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_road_manage_license_num, "field 'mEtRoadManageLicenseNum'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
        target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        photoView = view;
        // Debounced, so a quick double tap on the photo or on a button dispatches a single click
        // to the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_take_select, "field 'mBtnTakeSelect' and method 'onViewClicked'");
        target.mBtnTakeSelect = Utils.castView(view, R.id.btn_take_select, "field 'mBtnTakeSelect'", Button.class);
        takeSelectView = view;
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
                // Save goes through this same handler, which runs the input check before the
                // activity returns its result.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoadManageLicenseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call to unbind fails at the null check above.
        this.target = null;

        target.mEtRoadManageLicenseNum = null;
        target.mIvPhoto = null;
        target.mBtnTakeSelect = null;
        target.mBtnMark = null;

        // Removing each listener releases its reference to the activity before the handle itself
        // is dropped.
        photoView.setOnClickListener(null);
        photoView = null;
        takeSelectView.setOnClickListener(null);
        takeSelectView = null;
        markView.setOnClickListener(null);
        markView = null;

        // Runs last, in reverse of the constructor order.
        super.unbind();
    }
}
