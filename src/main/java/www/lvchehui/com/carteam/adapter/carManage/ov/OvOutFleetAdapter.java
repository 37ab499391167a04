package www.lvchehui.com.carteam.adapter.carManage.ov;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.carManage.ov.OvGetOutFleetListResponse;

public class OvOutFleetAdapter extends BaseQuickAdapter<OvGetOutFleetListResponse, BaseViewHolder> {

    protected OvOutFleetAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, OvGetOutFleetListResponse item) {

        helper.setText(R.id.item_company, "车队:" + item.getMotorcade_name());

        helper.setText(R.id.item_leader, "负责人:" + item.getIdentity_name());

        helper.setText(R.id.item_phone, item.getIdentity_phone());

        helper.setText(R.id.item_order, "订单:");
        if (isToday(item.getAdd_time())) {

        } else {

        }
    }

    /**
     * Compares whole-day indexes after adding 28800000 ms to both times. A difference below 1 counts
     * as today, and that includes future times. Example: a time 86400000 ms earlier gives 1, so
     * the result is false.
     */
    private Boolean isToday(long mills){
        Date now = new Date();
        long daysAgo = (now.getTime()+28800000)/86400000 - (mills+28800000)/86400000;
        if(daysAgo<1){ //不跨天
            return true;
        }else{ //跨天了
            return false;
        }
    }
}
