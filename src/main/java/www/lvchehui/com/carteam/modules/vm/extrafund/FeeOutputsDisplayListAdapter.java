/*
 * Shows read-only rows of vehicle output items, each a name label and its value with the yuan unit
 * appended.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VehicleOutputItemEntity;

public class FeeOutputsDisplayListAdapter extends BaseQuickAdapter<VehicleOutputItemEntity, BaseViewHolder> {

    FeeOutputsDisplayListAdapter(List<VehicleOutputItemEntity> outputsList) {
        super(R.layout.item_output_types_display, outputsList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VehicleOutputItemEntity item) {
        if (!TextUtils.isEmpty(item.getName())) {
            // A name such as "Toll" becomes "Toll：" with a full-width colon; an empty name leaves
            // the label untouched.
            baseViewHolder.setText(R.id.tvOutputKey, String.format("%s：", item.getName()));
        }

        // A value of "120" shows as "120元".
        baseViewHolder.setText(R.id.tvValue, item.getValues() + "元");
    }
}
