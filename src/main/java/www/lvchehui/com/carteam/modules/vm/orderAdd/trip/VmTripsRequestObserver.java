/*
 * Handles the reply of a trip request for TripsFragment; on failure it runs the base handling and
 * then shows the message as a toast.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.widget.LinearLayout;

import www.lvchehui.com.carteam.http.rx.EntityObserver;

class VmTripsRequestObserver extends EntityObserver<Object> {
    final TripsFragment fragment;
    final LinearLayout layout;

    VmTripsRequestObserver(TripsFragment fragment, LinearLayout autoAll) {
        this.fragment = fragment;
        layout = autoAll;
    }

    @Override
    protected void onFailed(String message) {
        super.onFailed(message);
        fragment.showToast(message);
    }

    @Override
    protected void onGot(Object data, String message, int code) {
        // Code 1 continues to onOuterCarsAddClick with the stored layout; any other code shows the
        // server message in a dialog.
        if (code == 1) {
            fragment.onOuterCarsAddClick(layout);
        } else {
            fragment.showXbcAddDialog(message);
        }
    }
}
