/*
 * Handles the server's answer to the customer-existence check that
 * SmallAppAddCustomActivity.checkCustomer sends, carrying the params that were already built. Code
 * 2 opens a dialog showing the entered name, the activity's intent phone and the selected type,
 * and submission then waits for the user to confirm through ExistDialogListener. Any other code
 * submits the params immediately. A failure only shows the error text.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.request.SmallAppAddCutsomerParams;

class CustomerCheckObserver extends EntityObserver<Object> {
    final SmallAppAddCustomActivity activity;
    final SmallAppAddCutsomerParams params;

    CustomerCheckObserver(SmallAppAddCustomActivity activity, SmallAppAddCutsomerParams params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    protected void onFailed(String errorMsg) {
        super.onFailed(errorMsg);
        activity.showToastText(errorMsg);
    }

    @Override
    protected void onGot(Object response, String msg, int code) {
        if(code ==2){
            final String customerName =activity.getCustomerName();
            SmallAppCustomerExistDialogFragemnt existDialogFragemnt = SmallAppCustomerExistDialogFragemnt.newInstance(customerName, activity.phone, activity.getCustomerType().getType());
            existDialogFragemnt.setListener(new ExistDialogListener(this));
            existDialogFragemnt.showDialog(activity.getSupportFragmentManager(), "SmallAppCustomerExistDialogFragemnt");
        }else {
            activity.submitCustomer(params);
        }
    }
}
