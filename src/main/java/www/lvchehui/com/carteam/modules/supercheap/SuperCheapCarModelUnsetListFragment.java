/*
 * Shows the car models that have no promotion set yet (list type 1), using the same paging as the
 * set list but with no switch. Each row says whether any matching cars exist, and only rows with
 * cars open the calendar screen for their gid.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCarModelItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

public class SuperCheapCarModelUnsetListFragment extends BaseListFragment<SuperCheapCarModelItemEntity> {

    public static SuperCheapCarModelUnsetListFragment newInstance() {
        Bundle args = new Bundle();

        SuperCheapCarModelUnsetListFragment fragment = new SuperCheapCarModelUnsetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Type 1 here, against 2 in the set list, is the only difference in the paging calls.
        XbcClient.querySuperCheapCarModelList(1, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.querySuperCheapCarModelList(1, getPage(), getPageSize(), getRefreshObserver());
        // SuperCheapHomeActivity also hosts this fragment through createFragment; there the
        // instanceof check fails, so no counts are scheduled.
        if (getActivity() instanceof SuperCheapHomeTabActivity) {
            ((SuperCheapHomeTabActivity) getActivity()).scheduleCountRefresh();
        }
    }

    @Override
    protected BaseAdapter<SuperCheapCarModelItemEntity, BaseViewHolder> createAdapter() {
        return new UnsetItemAdapter();
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }

    /**
     * Binds rows from item_car_model_list_unset; only ll_root is registered as a child-click
     * source.
     */
    private class UnsetItemAdapter extends BaseAdapter<SuperCheapCarModelItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        UnsetItemAdapter() {
            super(R.layout.item_car_model_list_unset);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, SuperCheapCarModelItemEntity item) {
            super.convert(helper, item);
            if (item == null) {
                LogUtils.logDebug(TAG, "itemEntity = null");
                return;
            }
            TextView tv_status = helper.getView(R.id.tv_status);
            TextView tv_count = helper.getView(R.id.tv_seat_number);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_overtime = helper.getView(R.id.tv_overtime);
            // The view with id tv_expire shows car availability here instead of an expiry date.
            TextView tv_car_status = helper.getView(R.id.tv_expire);
            tv_count.setText(item.seat_number_just + "座");
            tv_price.setText("（" + item.base_price + "元/天）");
            tv_overtime.setText("超时" + item.over_time_money + "元/时；超公里" + item.over_kilo_money + "元/公里；" + "空驶费" + item.empty_driver_money + "元/公里");

            // INVISIBLE keeps tv_status's space, so the row does not shift. Any non-zero cars_num,
            // even a negative one, takes the "has cars" branch.
            if (item.cars_num == 0) {
                tv_status.setVisibility(View.INVISIBLE);
                tv_car_status.setText("无符合车辆");
                tv_car_status.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_status.setVisibility(View.VISIBLE);
                tv_car_status.setText("有符合车辆");
                tv_car_status.setTextColor(Color.parseColor("#F74253"));
            }

            helper.addOnClickListener(R.id.ll_root);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            SuperCheapCarModelItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity = null");
                return;
            }
            switch (view.getId()) {
                case R.id.ll_root:

                    // Rows with cars_num 0 ignore taps, which matches the no-matching-cars text
                    // shown in convert.
                    if(itemEntity.cars_num != 0){
                        startActivity(SuperCheapSetCalendarActivity.newIntent(getContext(), itemEntity.gid));
                    }
                    break;
            }
        }
    }
}
