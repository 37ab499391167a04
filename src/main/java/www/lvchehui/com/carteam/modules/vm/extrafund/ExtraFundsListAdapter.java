/*
 * Binds extra-fund rows for the tab and search fragments and turns taps on three parts of a row
 * into ItemActionListener calls. Each call receives the filter type given at construction, the
 * row's adapter position at tap time and the row entity. The base adapter's convert fills the row
 * first, and this class only adds click handling. Type 0 uses the no-data layout, and types 1 to 4
 * share one row layout.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.ExtraFundFilterType;
import www.lvchehui.com.carteam.entity.vm.ExtraFundItemEntity;

public class ExtraFundsListAdapter extends ExtraFundsAbstractAdapter {
    private ExtraFundFilterType filterType;
    private ItemActionListener listener;

    /**
     * The second parameter holds the filter type whatever its name. It may be null, as the search
     * fragment passes it, and it is forwarded unchanged to every listener call.
     */
    ExtraFundsListAdapter(Context context, ExtraFundFilterType refreshLayout, ItemActionListener listener) {
        this.filterType = refreshLayout;
        this.listener = listener;
        addItemType(0, R.layout.no_data_view);
        addItemType(1, R.layout.cell_extra_fund_list_item);
        addItemType(2, R.layout.cell_extra_fund_list_item);
        addItemType(3, R.layout.cell_extra_fund_list_item);
        addItemType(4, R.layout.cell_extra_fund_list_item);

    }

    @Override
    protected void convert(final BaseViewHolder holder, final ExtraFundItemEntity entity) {
        super.convert(holder, entity);
        if (entity == null) return;
        // The order link gets a listener here only when the entity has order data with a non-empty
        // request order.
        if (entity.getOrder_data() != null && !TextUtils.isEmpty(entity.getOrder_data().getRequest_order())) {
            holder.getView(R.id.extraFundOrder).setOnClickListener(v -> {
                // A null listener turns each tap into a no-op instead of throwing.
                if (getListener() != null) {
                    // getAdapterPosition is read when the tap happens, not when the row is bound,
                    // so the position stays current after rows above it are inserted or removed.
                    getListener().onOrderClicked(getFilterType(), holder.getAdapterPosition(), entity);
                }
            });
        }
        holder.getView(R.id.layoutExtraFundItem).setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onItemClicked(getFilterType(), holder.getAdapterPosition(), entity);
            }
        });
        holder.getView(R.id.extraFundDetail).setOnClickListener(v -> {
            if (getListener() != null) {
                getListener().onDetailClicked(getFilterType(), holder.getAdapterPosition(), entity);
            }
        });
    }

    private ExtraFundFilterType getFilterType() {
        return filterType;
    }

    public ItemActionListener getListener() {
        return listener;
    }


    /**
     * Receives row taps. Every method gets the adapter's filter type, which may be null, along
     * with the adapter position and the tapped entity.
     */
    public interface ItemActionListener {
        void onItemClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity);

        void onOrderClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity);

        void onDetailClicked(ExtraFundFilterType filter, int position, ExtraFundItemEntity entity);
    }

}
