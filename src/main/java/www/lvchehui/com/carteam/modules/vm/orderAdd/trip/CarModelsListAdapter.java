/*
 * Shows a list of seat counts as RecyclerView rows and lets the user change any row with a seat
 * picker. onBindViewHolder writes each row's text and click listener. A click opens the picker
 * with that row's current value, and a different pick is written back into the stored list by
 * updateModel, which then refreshes all rows. The constructor stores the caller's list as given.
 * setCarModels refills the stored list in place, and getCarModels returns that same list, so
 * callers holding it see every edit.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.trip;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs2;

public class CarModelsListAdapter extends RecyclerView.Adapter<CarModelsListAdapter.CarModelHolder> {
    private Activity activity;
    private List<Integer> carModels;

    CarModelsListAdapter(Activity activity, List<Integer> carModels) {
        this.activity = activity;
        this.carModels = carModels;
    }

    @Override
    public void onBindViewHolder(@NonNull final CarModelsListAdapter.CarModelHolder holder, int position) {
        final Integer carModel = carModels.get(position);
        holder.mTvCarModel.setTag(carModel);

        // A value of 0 marks a row with no model chosen and shows empty text. Any other value goes
        // through getCarModelDisplay, so 9 shows as the count followed by the SMALL_BUSINESS_CAR
        // description.
        if (0 != carModel) {
            holder.mTvCarModel.setText(VehicleModel.getCarModelDisplay(carModel));
        } else {
            holder.mTvCarModel.setText(null);
        }

        holder.mTvCarModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured during binding, so the
                // write goes to the row's current index. It can be -1 (NO_POSITION), which
                // updateModel ignores.
                showModelPicker(holder.getAdapterPosition(), carModel);
            }
        });
    }

    private void showModelPicker(final int position, final int currentModel) {
        PickerDialogs2.showSeatPicker(getActivity(), currentModel, new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int i, String bankName) {
                // The picked text is parsed into a seat count. A pick equal to the current value
                // changes nothing.
                int newModel = NumberUtils.parseIntOrDefault(bankName);
                if (newModel != currentModel) {
                    updateModel(position, newModel);
                }
            }
        });
    }

    private void updateModel(int position, int newModel) {
        // Ignores the pick when no list is set, or when the position is -1 or no longer inside the
        // list.
        if (carModels == null || position < 0 || position >= carModels.size()) {
            return;
        }

        carModels.set(position, newModel);
        // Rebinding every row also rebuilds each click listener with the new value.
        notifyDataSetChanged();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setCarModels(List<Integer> carModels) {
        if (carModels != null) {
            // The input is copied before the clear below. Without the copy, passing the list
            // returned by getCarModels would empty that list before addAll runs.
            carModels = new ArrayList<>(carModels);
        }
        // A null argument leaves an empty list, never null.
        if (this.carModels == null) {
            this.carModels = new ArrayList<>();
        } else {
            this.carModels.clear();
        }

        if (carModels != null) {
            this.carModels.addAll(carModels);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarModelsListAdapter.CarModelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_add_car_model, parent, false);
        return new CarModelHolder(view);
    }

    public List<Integer> getCarModels() {
        return carModels;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while no list is set.
        return carModels == null ? 0 : carModels.size();
    }

    class CarModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_model)
        TextView mTvCarModel;

        CarModelHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
