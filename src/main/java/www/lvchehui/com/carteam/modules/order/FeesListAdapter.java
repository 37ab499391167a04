/*
 * Adapts fee items to a RecyclerView of checkboxes, splitting the input into changeable and fixed
 * fees. Only changeable fees become rows. Ticking a box writes the state straight back into that
 * FeeItem. getAllFees returns both groups together, so the caller sees the updated selections
 * along with the fixed fees.
 */
package www.lvchehui.com.carteam.modules.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.tools.LogUtils;

public class FeesListAdapter extends RecyclerView.Adapter<FeesListAdapter.FeeHolder> {

    private static final String TAG = FeesListAdapter.class.getSimpleName();

    private Context context;
    private List<FeeItem> fixedFees = new ArrayList<>();
    private List<FeeItem> changeableFees = new ArrayList<>();


    public FeesListAdapter(Context context, List<FeeItem> fees) {
        this.context = context;
        // A null or empty list leaves both groups empty; otherwise each fee goes into exactly one
        // group, chosen by isChangeable.
        if (fees == null || fees.size() == 0) {
            return;
        }

        for (FeeItem fee : fees) {
            if (fee.isChangeable()) {
                changeableFees.add(fee);
            } else {
                fixedFees.add(fee);
            }
        }

    }

    /**
     * Null or empty input returns early and keeps the previous groups; otherwise both groups are
     * cleared and rebuilt from the new list.
     */
    public void setFees(List<FeeItem> fees) {
        if (fees == null || fees.size() == 0) {
            return;
        }

        changeableFees.clear();
        fixedFees.clear();
        for (FeeItem fee : fees) {
            if (fee.isChangeable()) {
                changeableFees.add(fee);
            } else {
                fixedFees.add(fee);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts changeable fees only, so fixed fees never get a row. With 3 changeable and 2
        // fixed fees, this returns 3.
        return changeableFees == null ? 0 : changeableFees.size();
    }

    @Override
    public FeeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_fee_list, parent, false);
        return new FeeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FeeHolder holder, int position) {
        final FeeItem feeItem = changeableFees.get(position);
        LogUtils.logDebug(TAG, "onBindViewHolder: item = " + feeItem);
        holder.mCbFee.setText(feeItem.getDisplayName());
        holder.mCbFee.setChecked(feeItem.isSelected());
        // The listener reads isChecked after the click has toggled the box, so the item's
        // selection follows what the user sees. It is set again on every bind because holders are
        // reused for other positions.
        holder.mCbFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feeItem.setSelected(holder.mCbFee.isChecked());
            }
        });
    }

    /**
     * Returns a new list with changeable fees first and fixed fees after them, holding the same
     * FeeItem objects that the checkboxes updated.
     */
    public List<FeeItem> getAllFees() {
        List<FeeItem> allFees = new ArrayList<>();
        allFees.addAll(changeableFees);
        allFees.addAll(fixedFees);

        return allFees;
    }

    class FeeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_fee)
        CheckBox mCbFee;

        FeeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
