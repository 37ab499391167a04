/*
 * A rule dialog at a 0.9 width ratio that ignores touches outside it and closes through fl_button.
 * Closing through fl_button records in UserSession that the rules were read, so
 * SuperCheapHomeTabActivity stops opening the dialog automatically on entry.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.helper.UserSession;

public class SuperCheapRuleDialogFragment extends BaseDialogFragment {

    @BindView(R.id.fl_button)
    FrameLayout mFrameLayout;

    public static SuperCheapRuleDialogFragment newInstance() {
        Bundle args = new Bundle();

        SuperCheapRuleDialogFragment fragment = new SuperCheapRuleDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_super_cheap_rule;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @OnClick(R.id.fl_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_button:
                // The read flag is set before dismissing, so later entries into the tab screen
                // skip the automatic display.
                UserSession.markSuperCheapRead();
                SuperCheapRuleDialogFragment.this.dismissDialog();
                break;
        }
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        // Returning false means an outside touch does not close the dialog, which leaves fl_button
        // as the way shown here to dismiss it.
        return false;
    }
}
