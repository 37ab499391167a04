/*
 * Form fragment for a GPS path. A checked text view shows or hides the end time and end area rows,
 * and a button opens GPSCarPathInMapActivity. Both clicks come through the single handler
 * onViewClicked.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.gps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;

public class GPSPathFragment extends BaseFragment {

    public static GPSPathFragment newInstance() {
        Bundle args = new Bundle();
        GPSPathFragment fragment = new GPSPathFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.ctv_collapse_expand)
    CheckedTextView mCtvCollapseExpand;

    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;

    @BindView(R.id.ll_end_area)
    LinearLayout mLlEndArea;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gps_path;
    }

    @OnClick({R.id.ctv_collapse_expand, R.id.btn_gps_path})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ctv_collapse_expand: {
                // The check is flipped first, so the branch below reads the new state: checked
                // means expanded, with both rows shown and the label set to collapse.
                mCtvCollapseExpand.toggle();
                if (mCtvCollapseExpand.isChecked()) {
                    mCtvCollapseExpand.setText(R.string.pickCar_collapse);
                    mLlEndTime.setVisibility(View.VISIBLE);
                    mLlEndArea.setVisibility(View.VISIBLE);
                } else {
                    mCtvCollapseExpand.setText(R.string.pickCar_expand);
                    mLlEndTime.setVisibility(View.GONE);
                    mLlEndArea.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.btn_gps_path:
                // No extras are passed, so the path map screen gets nothing from this form.
                startActivity(new Intent(getContext(), GPSCarPathInMapActivity.class));
                break;
        }
    }
}
