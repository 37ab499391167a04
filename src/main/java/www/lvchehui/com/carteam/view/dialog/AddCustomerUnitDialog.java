/*
 * Presents a three-item chooser dialog: one item opens the customer add/edit screen, one opens the
 * unit add/edit screen, and the third only closes it. The layout comes from getLayoutId and the
 * click handler is wired by the generated binding class. Every branch ends in dismissDialog, so
 * the chooser never stays open behind the screen it started.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.modules.customer.addedit.AddEditCustomerActivity;
import www.lvchehui.com.carteam.modules.customer.addedit.AddEditUnitActivity;

public class AddCustomerUnitDialog extends BaseDialogFragment {
    public static final String TAG = AddCustomerUnitDialog.class.getSimpleName();

    public AddCustomerUnitDialog() {
    }

    /**
     * The bundle carries no values because the chooser needs no input; it is still attached so
     * getArguments() is non-null.
     */
    public static AddCustomerUnitDialog newInstance() {
        final AddCustomerUnitDialog dialog = new AddCustomerUnitDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_customer_unit;
    }

    @OnClick({R.id.item_add_customer, R.id.item_add_unit, R.id.item_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_add_customer:
                // The activity is started before dismissDialog() so getContext() is read while the
                // fragment is still attached to its host.
                startActivity(AddEditCustomerActivity.newIntent(getContext(), null, null));
                dismissDialog();
                break;
            case R.id.item_add_unit:
                startActivity(AddEditUnitActivity.newIntent(getContext(), null));
                dismissDialog();
                break;
            case R.id.item_cancel:
                dismissDialog();
                break;
        }
    }
}
