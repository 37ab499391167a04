/*
 * Shows fee output items as rows with a checkbox and a name. A tap flips the item's selected flag
 * and passes the row position and item to the listener given at construction.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;

public class OutputTypesFromVehicleAdapter extends BaseQuickAdapter<FeeOutputItemEntity, BaseViewHolder> {

    private FeeOutputSelectListener listener;

    OutputTypesFromVehicleAdapter(FeeOutputSelectListener listener) {
        super(R.layout.item_output_types);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeeOutputItemEntity item) {
        // A null item skips binding entirely.
        if (item == null) {
            return;
        }

        // Selection is shown through the checkbox view's selected state.
        baseViewHolder.<ImageView>getView(R.id.ivCheckbox).setSelected(item.getSelected());

        if (!TextUtils.isEmpty(item.getName())) {
            baseViewHolder.setText(R.id.tvOutputName, item.getName());
        }

        // getAdapterPosition is read at tap time, so the position reflects the row's current place
        // rather than its place at bind time.
        View.OnClickListener selectClickListener = view -> {
            item.setSelected(!item.getSelected());
            if (listener != null) {
                listener.onFeeOutputSelected(baseViewHolder.getAdapterPosition(), item);
            }
        };

        baseViewHolder.getView(R.id.llOutputSelect).setOnClickListener(selectClickListener);
    }
}
