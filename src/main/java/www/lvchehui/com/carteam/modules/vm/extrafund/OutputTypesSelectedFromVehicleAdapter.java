/*
 * Binds the chosen fee output items as editable rows, each a name label and an amount field. Edits
 * are written straight back to the item's value and reported, with the row position, to an
 * optional listener. Each field keeps its current watcher in a view tag, so a rebind can detach it
 * before setting new text.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.FeeOutputItemEntity;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class OutputTypesSelectedFromVehicleAdapter extends BaseQuickAdapter<FeeOutputItemEntity, BaseViewHolder> {

    private OnValueChangedListener listener;

    OutputTypesSelectedFromVehicleAdapter(List<FeeOutputItemEntity> selectedFeeOutputItentEntities, OnValueChangedListener listener) {
        super(R.layout.item_output_types_selected_from_vehicle, selectedFeeOutputItentEntities);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final FeeOutputItemEntity item) {
        // A null item leaves the row unbound.
        if (item == null) {
            return;
        }

        final TextView tvKey = baseViewHolder.getView(R.id.tvOutputKey);
        final EditText etValue = baseViewHolder.getView(R.id.etValue);

        if (!TextUtils.isEmpty(item.getName())) {
            tvKey.setText(String.format("%s：", item.getName()));
        }

        // Removing the old watcher first stops setText below from writing this item's value into
        // the previously bound item and from firing a spurious change report.
        Object oldWatcher = etValue.getTag(R.id.etValue);
        if (oldWatcher instanceof TextWatcher) {
            etValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        // An empty value clears the field. Otherwise the value is shown through
        // NumberUtils.formatDecimalString.
        if (!TextUtils.isEmpty(item.getValues())) {
            etValue.setText(NumberUtils.formatDecimalString(item.getValues()));
        } else {
            etValue.setText("");
        }

        //文字内容监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke stores the raw text, unformatted, on the item.
                item.setValues(s.toString());
                if (listener != null) {
                    // The position is read when the text changes, not when the row was bound.
                    listener.onValueChanged(baseViewHolder.getAdapterPosition(), s.toString());
                }
            }
        };
        etValue.addTextChangedListener(watcher);
        // Tagged under R.id.etValue so the next bind of this view can find and remove it.
        etValue.setTag(R.id.etValue, watcher);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int position, String value);
    }
}
