/*
 * When the user confirms the existing-customer dialog, submits the params held by the observer
 * through that observer's activity.
 */
package www.lvchehui.com.carteam.modules.smallapp;

class ExistDialogListener implements SmallAppCustomerExistDialogFragemnt.ConfirmListener {
    final CustomerCheckObserver observer;

    ExistDialogListener(CustomerCheckObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onConfirm() {
        observer.activity.submitCustomer(observer.params);
    }
}
