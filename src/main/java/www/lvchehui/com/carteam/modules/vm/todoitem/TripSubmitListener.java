/*
 * Callbacks that either submit a trip, with its origin and destination codes, date, params and
 * patch, or reset the form.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import www.lvchehui.com.carteam.request.VmTripParams;

public interface TripSubmitListener {
    void onTripSubmit(String local_code, String destination_code, String date,
                      VmTripParams tripParams, int patch);

    void onReset();
}
