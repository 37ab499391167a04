/*
 * Click listener that hands the VmTripsParams given at construction to
 * TripsFragment.pushTripsParams on every click.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.view.View;

import www.lvchehui.com.carteam.request.VmTripsParams;

class VmTripsActionClickListener implements View.OnClickListener {
    final TripsFragment fragment;
    final VmTripsParams params;

    VmTripsActionClickListener(TripsFragment fragment, VmTripsParams params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onClick(View v) {
        fragment.pushTripsParams(params);
    }
}
