/*
 * Callbacks that a trip list sends to its host. They cover per-row actions such as collapse, edit,
 * cancel, refresh and small-charter detail. They also carry quote events relayed from each trip's
 * nested vehicle list, with the trip and its adapter position added.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import www.lvchehui.com.carteam.entity.QuoteAdjustmentEntity;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;

public interface TripActionListener {

    /**
     * The position is the holder's adapter position read at click time; by then the row's
     * collapsed flag has already been flipped.
     */
    void onToggleCollapse(int position);

    void onQuoteSelected(int position, VmOrderItemDemandEntity trip, VehicleType type, VmOrderItemDemandQuoteEntity quote);

    void onTimeChanged(String start, long duration);

    void onExtraFundChanged(String tripGid, VmOrderItemDemandQuoteEntity vehicle, ExtraFundFilterType type, boolean selected);

    void onNoteChanged(String note);

    void onQuoteDeleted(int position, VmOrderItemDemandEntity trip, VehicleType type, VmOrderItemDemandQuoteEntity vehicle);

    void onVehicleQuoteChanged(VehicleType type, VmOrderItemDemandQuoteEntity vehicle);

    void onVehicleNoteChanged(VehicleType type, String note);

    void onTripQuoteChanged(VmOrderItemDemandEntity trip, VmOrderItemDemandQuoteEntity quote);

    void onVehicleNoteDeleted(VehicleType type, String note);

    void onNoteDeleted(String note);

    void onRefresh();

    void onTripEdit(int position, VmOrderItemDemandEntity trip);

    void onTripCancel(int position, String orderGid, String demandGid);

    /**
     * When a trip has no small-charter entry, VmTripsAdapter sends empty xbcDemandGid and
     * xbcQuoteId, requestStatus 1 and a null entity_new.
     */
    void onXbcDetail(int position, String orderGid, String demandGid, int xbcStatus, String xbcDemandGid, String xbcQuoteId, int requestStatus, int requestType, QuoteAdjustmentEntity entity_new);
}
