/*
 * Events raised from one trip's list of vehicle quotes: selection, deletion, edits, time, notes
 * and extra-fund toggles. VmTripsAdapter implements it for each trip it expands. It forwards every
 * event to its TripActionListener and adds the trip's row position and entity where the trip-level
 * method takes them.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;

public interface QuoteActionListener {

    void onVehicleQuoteSelected(VehicleType type, VmOrderItemDemandQuoteEntity vehicle);

    void onTimeChanged(String start, long duration);

    void onExtraFundChanged(ExtraFundFilterType type, VmOrderItemDemandQuoteEntity vehicle, boolean selected);

    void onNoteChanged(String note);

    void onVehicleQuoteDeleted(VehicleType type, VmOrderItemDemandQuoteEntity vehicle);

    void onVehicleQuoteChanged(VehicleType type, VmOrderItemDemandQuoteEntity vehicle);

    void onVehicleNoteChanged(VehicleType type, String note);

    /**
     * VmTripsAdapter forwards this as onTripQuoteChanged, with the owning trip attached.
     */
    void onQuoteChanged(VmOrderItemDemandQuoteEntity quoteEntity);

    void onVehicleNoteDeleted(VehicleType type, String note);

    void onNoteDeleted(String note);
}
