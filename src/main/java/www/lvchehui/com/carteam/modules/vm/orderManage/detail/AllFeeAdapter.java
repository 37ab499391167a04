/*
 * Binds fee entries to checkable text rows. Each tap flips the row's check and reports the entity,
 * the adapter position and the new checked state to an optional OnFeeToggleListener.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail;

import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.AllFeeEntity;

public class AllFeeAdapter extends BaseQuickAdapter<AllFeeEntity, BaseViewHolder> {

    private OnFeeToggleListener listener;

    public AllFeeAdapter(List<AllFeeEntity> feeList) {
        super(R.layout.item_all_fee, feeList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AllFeeEntity item) {

        // The enabled state comes from isImmutable and the checked state from isSelect, so a
        // rebound row reflects the entity rather than earlier taps.
        CheckedTextView tv = (CheckedTextView) helper.itemView.findViewById(R.id.ctv_fee);
        tv.setEnabled(item.isImmutable);
        tv.setChecked(item.isSelect);
        tv.setText(item.mFeeType.getDes());
        // A new listener is set on every bind and replaces the one on a recycled row, so item and
        // helper always refer to the row's current entity.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs before the callback, so isChecked reports the new state.
                // item.isSelect is not updated here and is left to the listener.
                tv.toggle();
                if (listener != null){
                    // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while the row is
                    // being removed or rebound.
                    listener.onFeeToggled(item, helper.getAdapterPosition(), tv.isChecked());
                }
            }
        });
    }

    public void setListener(OnFeeToggleListener listener) {
        this.listener = listener;
    }

    public interface OnFeeToggleListener{

        void onFeeToggled(AllFeeEntity feeEntity,int position,boolean isSelected);
    }
}
