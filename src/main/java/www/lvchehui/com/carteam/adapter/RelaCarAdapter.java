/*
 * Lists RelatedVehicleItemEntity items in item_rela_car rows, joining the seat count, 座, the
 * vehicle model and the plate number into one txt_info string with no separators.
 */
package www.lvchehui.com.carteam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.RelatedVehicleItemEntity;

public class RelaCarAdapter extends BaseQuickAdapter<RelatedVehicleItemEntity,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RelatedVehicleItemEntity item) {
        helper.setText(R.id.txt_info,item.getSeat_number_just()+"座"+item.getVehicle_model()+item.getPlate_number());
    }

    /**
     * Protected, so only this package and subclasses can create it; the row layout is fixed here.
     */
    protected RelaCarAdapter() {
        super(R.layout.item_rela_car);
    }
}
