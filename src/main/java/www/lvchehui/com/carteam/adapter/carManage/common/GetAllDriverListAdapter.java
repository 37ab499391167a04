/*
 * Declares a related-driver list adapter with a layout id of 0. Its convert step writes nothing,
 * so each row keeps whatever its inflated layout shows.
 */
package www.lvchehui.com.carteam.adapter.carManage.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;

public class GetAllDriverListAdapter extends BaseQuickAdapter<RelatedDriverItemEntity, BaseViewHolder> {

    protected GetAllDriverListAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, RelatedDriverItemEntity item) {

    }
}
