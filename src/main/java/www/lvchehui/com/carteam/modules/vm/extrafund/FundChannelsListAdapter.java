/*
 * Binds fund channel choices, each showing its description and a check mark when selected, and
 * reports taps on a channel row to one optional listener.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.bean.HTabItem;

public class FundChannelsListAdapter extends BaseQuickAdapter<HTabItem, BaseViewHolder> {

    private OnChannelSelectedListener listener;

    @Override
    protected void convert(BaseViewHolder helper, final HTabItem item) {
        if (item.isSelected()) {
            helper.getView(R.id.ivCheckbox).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space in the layout.
            helper.getView(R.id.ivCheckbox).setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.tvChannelName, item.getDes());

        // The listener is set again on each bind so a recycled row reports its current item; taps
        // do nothing until a listener is set.
        helper.getView(R.id.llChannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onChannelSelected(item);
                }
            }
        });

    }

    /**
     * The adapter starts without data; items are supplied later.
     */
    protected FundChannelsListAdapter() {
        super(R.layout.item_fund_channel);
    }

    public void setOnChannelSelectedListener(OnChannelSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnChannelSelectedListener {
        void onChannelSelected(HTabItem item);
    }
}
