package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

/**
 * Shown when addXBCThree refuses xbc dispatch for a trip: tells the fleet the service is not open
 * and offers the consultants list to open it.
 */
public class XBCAddThreeDialogFragment extends BaseDialogFragment {

    public static XBCAddThreeDialogFragment newInstance() {
        Bundle args = new Bundle();
        XBCAddThreeDialogFragment fragment = new XBCAddThreeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_xbc_add_three;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_confirm) {
            startActivity(ConsultServersListActivity.createIntent(getContext()));
        }
        dismissDialog();
    }
}
