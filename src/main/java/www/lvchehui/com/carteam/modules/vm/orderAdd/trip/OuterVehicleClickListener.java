package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.view.View;
import android.widget.LinearLayout;

import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;

/**
 * Delete button of one outer vehicle row: passes the row's params and views, captured when the row
 * was built, with the clicked view to TripsFragment.onOuterVehicleDelete.
 */
final class OuterVehicleClickListener implements View.OnClickListener {
    private final TripsFragment fragment;
    private final VehicleQuotationCarParams carParams;
    private final LinearLayout outerMotorcades;
    private final LinearLayout outerVehicleView;
    private final LinearLayout outerVehicle;

    OuterVehicleClickListener(TripsFragment fragment, VehicleQuotationCarParams carParams,
                              LinearLayout outerMotorcades, LinearLayout outerVehicleView,
                              LinearLayout outerVehicle) {
        this.fragment = fragment;
        this.carParams = carParams;
        this.outerMotorcades = outerMotorcades;
        this.outerVehicleView = outerVehicleView;
        this.outerVehicle = outerVehicle;
    }

    @Override
    public void onClick(View view) {
        fragment.onOuterVehicleDelete(carParams, outerMotorcades, outerVehicleView, outerVehicle, view);
    }
}
