/*
 * Fills each row from a BeginAddressItem, setting its address, already_quote and no_quote fields
 * into the layout given to the constructor.
 */
package www.lvchehui.com.carteam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.BeginAddressItem;

/**
 * 地址、已报价、未报价
 */

public class UniversalAddressAdapter extends BaseQuickAdapter<BeginAddressItem, BaseViewHolder> {

    public UniversalAddressAdapter(int layoutResId, List<BeginAddressItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeginAddressItem item) {
        helper.setText(R.id.tv_address, item.address);
        // Appending an empty string turns the value into a String before it is set as the text.
        helper.setText(R.id.tv_has_quote, item.already_quote + "");
        helper.setText(R.id.tv_wait_quote, item.no_quote + "");
    }
}
