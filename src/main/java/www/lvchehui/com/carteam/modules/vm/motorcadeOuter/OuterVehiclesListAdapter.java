/*
 * Renders outer vehicle rows, each with a checkable title, a condition rating, a purchase date and
 * a bound-driver line, and keeps at most one row selected. Selection starts at the row whose gid
 * matches carParams' car gid. After the user taps any title, only taps change it. The
 * select-driver and change-driver buttons pass the whole data list, the row position and a BtnType
 * to the listener set through setClickListener. getSelectedVehicle reads the selection, and both
 * bind methods replace a row's drivers_info and redraw that row.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.BtnType;
import www.lvchehui.com.carteam.entity.item.VehicleDriverRateType;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleBindDriverEntity;
import www.lvchehui.com.carteam.entity.vm.OuterVehicleItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.RatingBarView;

public class OuterVehiclesListAdapter extends BaseAdapter<OuterVehicleItemEntity, BaseViewHolder> {
    /**
     * Adapter position of the checked row, or -1 for none.
     */
    private int selectedPosition = -1;
    /**
     * Set by the first title tap; from then on carParams no longer drives the selection.
     */
    private boolean userSelected;
    /**
     * When true, every title also ends with the vehicle's demand count.
     */
    private boolean showOrderCount = false;
    private VehicleQuotationCarParams carParams;
    private VehicleButtonListener clickListener;

    OuterVehiclesListAdapter(VehicleQuotationCarParams carParams) {
        super(R.layout.list_item_outer_vehicles);
        this.carParams = carParams;
    }

    OuterVehiclesListAdapter(VehicleQuotationCarParams carParams, boolean showOrderCount) {
        super(R.layout.list_item_outer_vehicles);
        this.carParams = carParams;
        this.showOrderCount = showOrderCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, OuterVehicleItemEntity entity) {
        super.convert(holder, entity);
        if (entity == null) {
            return;
        }
        CheckedTextView checkedTextView = holder.getView(R.id.check_text);
        if (showOrderCount) {
            if (!TextUtils.isEmpty(entity.vehicle_model)) {
                // Title layout is seat count with its unit, then the model if present, a space,
                // and the plate. Without a model, the space follows the seat unit instead.
                checkedTextView.setText(
                        entity.seat_number_just + "座"
                                + entity.vehicle_model + " "
                                + entity.plate_number + "/订单" + entity.demand_count);
            } else {
                checkedTextView.setText(
                        entity.seat_number_just + "座 "
                                + entity.plate_number + "/订单" + entity.demand_count);
            }

        } else {
            if (!TextUtils.isEmpty(entity.vehicle_model)) {
                checkedTextView.setText(
                        entity.seat_number_just + "座"
                                + entity.vehicle_model + " "
                                + entity.plate_number);
            } else {
                checkedTextView.setText(
                        entity.seat_number_just + "座 "
                                + entity.plate_number);
            }
        }

        // preselect the vehicle passed in until the user picks one
        if (!userSelected) {
            if (carParams != null) {
                // Matching happens only when a row is bound, so before the preselected row has
                // been shown, getSelectedVehicle can still return null.
                if (TextUtils.equals(carParams.getCars_gid(), entity.gid)) {
                    selectedPosition = holder.getAdapterPosition();
                }
            }
        }

        // Every row that is not the selected one is unchecked explicitly, because a recycled view
        // keeps its previous checked state.
        if (selectedPosition == -1) {
            checkedTextView.setChecked(false);
        } else if (selectedPosition == holder.getAdapterPosition()) {
            checkedTextView.setChecked(true);
        } else {
            checkedTextView.setChecked(false);
        }

        // Tapping a new row redraws the old one so it unchecks, and tapping the selected row
        // clears the selection. Example: selected 2, tap row 5, and row 2 is redrawn while
        // selectedPosition becomes 5; tap row 5 again and it becomes -1.
        checkedTextView.setOnClickListener(v -> {
            checkedTextView.toggle();
            userSelected = true;
            if (holder.getAdapterPosition() != selectedPosition) {
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getAdapterPosition();
            } else {
                selectedPosition = -1;
            }
        });

        RatingBarView ratingBarView = holder.getView(R.id.rbv_vehicle);
        int star = NumberUtils.parseIntOrDefault(entity.condition_star);
        // A star value of 0 hides the bar, but the label below is still set from that 0.
        if (star == 0) {
            ratingBarView.setVisibility(View.GONE);
        } else {
            ratingBarView.setVisibility(View.VISIBLE);
        }
        ratingBarView.setStar(star);
        ratingBarView.setmClickable(false);

        // buy_time is a count of seconds; 0 or less shows placeholder text instead of a date.
        if (entity.buy_time > 0) {
            holder.setText(R.id.tv_buy_time, "购置车辆时间:" + (TimeUtils.formatDateFromSeconds(entity.buy_time)));
        } else {
            holder.setText(R.id.tv_buy_time, "购置车辆时间:无参数");
        }
        holder.setText(R.id.tv_rbv_vehicle, VehicleDriverRateType.getDesByCode(star));

        Button selectDriverBtn = holder.getView(R.id.btn_select_driver);
        Button changeBtn = holder.getView(R.id.btn_change);

        // Made visible first because a recycled view may come from a row that hid the driver line.
        holder.setVisible(R.id.tv_bind_driver, true);
        // drivers_info, which the bind methods set, takes priority over drivers_list, and only the
        // first drivers_list entry is shown. With either source the change button is offered; with
        // neither, the select button is offered and the driver line is hidden.
        if (entity.drivers_info != null) {
            OuterVehicleBindDriverEntity driverInfo = entity.drivers_info;
            holder.setText(R.id.tv_bind_driver, "司机：" + OrderDisplayHelper.formatDemandLine(driverInfo.drivers_name, driverInfo.drivers_phone));
            changeBtn.setVisibility(View.VISIBLE);
            selectDriverBtn.setVisibility(View.GONE);

        } else {
            if (entity.drivers_list != null && entity.drivers_list.size() > 0) {
                holder.setText(R.id.tv_bind_driver, "司机：" + OrderDisplayHelper.formatDemandLine(entity.drivers_list.get(0).name, entity.drivers_list.get(0).phone));
                changeBtn.setVisibility(View.VISIBLE);
                selectDriverBtn.setVisibility(View.GONE);
            } else {
                holder.setVisible(R.id.tv_bind_driver, false);
                changeBtn.setVisibility(View.GONE);
                selectDriverBtn.setVisibility(View.VISIBLE);
            }
        }
        // The position is read at click time, so it follows moved rows. A -1 from a detached
        // holder is rejected by the fragment's bounds check.
        selectDriverBtn.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onVehicleButtonClick(
                        getData(), holder.getAdapterPosition(),
                        BtnType.SELECT_DRIVER);
        });

        changeBtn.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onVehicleButtonClick(
                        getData(), holder.getAdapterPosition(),
                        BtnType.CHANGE_DRIVER);
        });
    }


    public OuterVehicleItemEntity getSelectedVehicle() {
        // The upper bound also guards against an index left over after the list has shrunk.
        if (selectedPosition == -1 || selectedPosition >= getItemCount()) {
            return null;
        } else {
            return getData().get(selectedPosition);
        }
    }

    void setClickListener(VehicleButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Converts the picked driver and stores it as drivers_info, which convert shows ahead of
     * drivers_list. The position must lie within the current data.
     */
    public void rebindDriverAtPosition(int position,
                                VmDriverItemEntity vmDriverItemEntity) {
        getData().get(position).drivers_info =
                vmDriverItemEntity.toOuterVehicleBindDriverEntity();
        notifyItemChanged(position);
    }

    /**
     * Has the same effect as rebindDriverAtPosition; the fragment uses this one for a first-time
     * selection.
     */
    public void bindDriverAtPosition(int position,
                              VmDriverItemEntity vmDriverItemEntity) {
        getData().get(position).drivers_info =
                vmDriverItemEntity.toOuterVehicleBindDriverEntity();
        notifyItemChanged(position);
    }
}
