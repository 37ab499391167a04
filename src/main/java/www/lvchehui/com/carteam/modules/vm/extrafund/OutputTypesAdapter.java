/*
 * Binds selectable fee output types as rows with a checkbox and a name. A tap flips the item's
 * selected flag and reports the row position to an optional listener.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;

public class OutputTypesAdapter extends BaseQuickAdapter<FeeOutputItemEntity, BaseViewHolder> {

    private FeeOutputSelectListener listener;

    OutputTypesAdapter(FeeOutputSelectListener listener) {
        super(R.layout.item_output_types);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeeOutputItemEntity item) {
        // Null items leave the row as previously bound.
        if (item == null) {
            return;
        }

        // The checkbox's selected state mirrors the item's flag on each bind.
        baseViewHolder.<ImageView>getView(R.id.ivCheckbox).setSelected(item.getSelected());

        if (!TextUtils.isEmpty(item.getName())) {
            baseViewHolder.setText(R.id.tvOutputName, item.getName());
        }

        View.OnClickListener selectClickListener = view -> {
            // The flag is flipped on the item itself before the listener hears of it, so the
            // listener sees the new value.
            item.setSelected(!item.getSelected());
            if (listener != null) {
                listener.onFeeOutputSelected(baseViewHolder.getAdapterPosition(), item);
            }
        };

        baseViewHolder.getView(R.id.llOutputSelect).setOnClickListener(selectClickListener);
    }
}
