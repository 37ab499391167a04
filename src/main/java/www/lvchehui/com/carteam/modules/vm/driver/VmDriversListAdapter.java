/*
 * Renders driver rows and keeps a single selection among them. Each row shows a type badge and the
 * name with the phone, then a gender icon for inner drivers or a read-only star rating for outer
 * drivers with a nonzero rating. Below that it shows either the related-order count or a top
 * divider. Until the user first taps a row, binding the row whose drivers_gid matches the
 * preselected driver selects it; after that only taps change the selection. getSelectedDriver
 * returns the chosen driver only while a row is selected.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.Locale;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.GenderType;
import www.lvchehui.com.carteam.entity.item.RateStarType;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.RatingBarView;

public class VmDriversListAdapter extends BaseAdapter<VmDriverItemEntity, BaseViewHolder> {

    private Context context;
    private VmDriverItemEntity preselectedDriver;
    /**
     * -1 means nothing is selected. selectedDriver is not cleared when a row is deselected, so
     * getSelectedDriver checks this value before returning it.
     */
    private int selectedPosition = -1;
    private VmDriverItemEntity selectedDriver;

    //是否点击了，如果没有点过，需要根据预设的司机来设置选中项
    private boolean hasUserClicked;

    /**
     * 是否显示关联订单数，默认是true
     */
    private boolean showDemandCount = true;

    public VmDriversListAdapter(Context context, VmDriverItemEntity preselectedDriver) {
        super(R.layout.vm_driver_item);
        this.context = context;
        this.preselectedDriver = preselectedDriver;
    }

    public VmDriversListAdapter(Context context, VmDriverItemEntity preselectedDriver, boolean showDemandCount) {
        super(R.layout.vm_driver_item);
        this.context = context;
        this.preselectedDriver = preselectedDriver;
        this.showDemandCount = showDemandCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, VmDriverItemEntity item) {
        DriverType driverType = DriverType.getTypeByCode(NumberUtils.parseIntOrDefault(item.drivers_type));
        TextView tvType = helper.getView(R.id.tv_driver_type);
        tvType.setText(driverType.getDes());
        tvType.setBackground(context.getResources().getDrawable(driverType.getBgResId()));

        TextView tvName = helper.getView(R.id.tv_driver_name);
        LinearLayout llRating = helper.getView(R.id.ll_rating);
        tvName.setText(OrderDisplayHelper.formatLeaderName(item.name, item.phone));
        if (driverType == DriverType.DRIVER_INNER) {
            // Rows are recycled, so each branch sets the rating panel and the name drawable
            // explicitly; skipping one would leave the previous row's state showing.
            llRating.setVisibility(View.GONE);
            GenderType genderType = GenderType.getGenderTypeByCode(item.sex);
            // A resource id of 0 means no drawable, so an unknown gender shows no icon.
            int drawableId = genderType == GenderType.UNKNOWN ? 0 : genderType.getIconResId();
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        } else if (driverType == DriverType.DRIVER_OUTER) {
            llRating.setVisibility(View.VISIBLE);
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            RatingBarView rbvVehicleCondition = helper.getView(R.id.rbv_vehicle_condition);
            TextView tvConditionDes = helper.getView(R.id.tv_condition_des);
            int rating = NumberUtils.parseIntOrDefault(item.condition_star);
            // The add dialog sends 0 when its rating switch is off, so such drivers show no stars
            // at all.
            if (rating == 0) {
                llRating.setVisibility(View.GONE);
            } else {
                llRating.setVisibility(View.VISIBLE);
                rbvVehicleCondition.setStar(rating);
                rbvVehicleCondition.setmClickable(false);
                tvConditionDes.setText(RateStarType.getDesByCode(rating));
            }
        } else {
            llRating.setVisibility(View.GONE);
            tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        TextView tvDemandCount = helper.getView(R.id.tv_demand_count);
        View viewTopLine = helper.getView(R.id.view_top_line);
        View viewBottomLine = helper.getView(R.id.view_bottom_line);
        //显示关联订单数时只显示订单数，否则只显示顶部视图
        if (showDemandCount) {
            tvDemandCount.setVisibility(View.VISIBLE);
            viewTopLine.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
            tvDemandCount.setText(String.format(Locale.CHINESE, "关联订单：%s", item.demand_count));
        } else {
            viewTopLine.setVisibility(View.VISIBLE);
            tvDemandCount.setVisibility(View.GONE);
            viewBottomLine.setVisibility(View.GONE);
        }

        LinearLayout llRoot = helper.getView(R.id.ll_root);
        CheckedTextView ctvButton = helper.getView(R.id.ctv_button);
        // Preselection applies only until the first tap. It selects as the matching row is bound,
        // so a preselected driver further down is not selected until that row has been bound.
        if (!hasUserClicked) {
            if (preselectedDriver != null && TextUtils.equals(preselectedDriver.drivers_gid, item.drivers_gid)) {
                selectedPosition = helper.getAdapterPosition();
                selectedDriver = item;
            }
        }
        // The checked state is recomputed on every bind because this view may last have shown
        // another row.
        if (selectedPosition == -1) {
            ctvButton.setChecked(false);
        } else if (selectedPosition == helper.getAdapterPosition()) {
            ctvButton.setChecked(true);
        } else {
            ctvButton.setChecked(false);
        }
        // Example: row 2 selected, tap row 5. Row 5 toggles on, row 2 is marked for rebinding, and
        // selectedPosition becomes 5 before that rebind runs, so row 2 shows unchecked. Tapping
        // row 5 again toggles it off and sets -1, so getSelectedDriver returns null.
        llRoot.setOnClickListener(v -> {
            ctvButton.toggle();
            hasUserClicked = true;
            if (selectedPosition != helper.getAdapterPosition()) {
                notifyItemChanged(selectedPosition);
                selectedPosition = helper.getAdapterPosition();
                selectedDriver = item;
            } else {
                selectedPosition = -1;
            }
        });
    }

    /**
     * Returns null whenever selectedPosition is -1, even though selectedDriver may still hold the
     * last tapped item.
     */
    public VmDriverItemEntity getSelectedDriver() {
        if (selectedPosition != -1) {
            return selectedDriver;
        }
        return null;
    }
}
