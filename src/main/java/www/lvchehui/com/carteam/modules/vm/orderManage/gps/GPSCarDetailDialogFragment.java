/*
 * Shows the car detail layout as a bottom sheet. When the dialog appears, it makes the sheet's
 * container transparent, opens it fully expanded, and applies the base class's peek height when
 * that is positive. It also removes the dimming behind the dialog and sets the window to pan for
 * the soft keyboard.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBottomSheetDialogFragment;

public class GPSCarDetailDialogFragment extends BaseBottomSheetDialogFragment {

    public static final String TAG = GPSCarDetailDialogFragment.class.getSimpleName();

    /**
     * The arguments bundle is empty but set, so getArguments returns a bundle rather than null.
     */
    public static GPSCarDetailDialogFragment newInstance() {
        Bundle args = new Bundle();
        GPSCarDetailDialogFragment fragment = new GPSCarDetailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The sheet container is looked up only once the dialog shows, when BottomSheetDialog's
        // own layout, which holds design_bottom_sheet, is in place.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundResource(android.R.color.transparent);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);//设置默认展开BottomSheetBehavior.STATE_EXPANDED
                // A zero or negative value leaves the behavior's default peek height.
                if (getPeekHeight() > 0) {
                    behavior.setPeekHeight(getPeekHeight());
                }
            }
        });


        // A dim amount of 0 leaves the screen behind the sheet undarkened.
        dialog.getWindow().setDimAmount(0);
        Window window = dialog.getWindow();
        if (window != null)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_gps_car_detail_dialog;
    }
}
