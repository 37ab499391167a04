/*
 * Lists trustee-ship cars of list type 1 in pages. Each row shows the car's listing state, its
 * review state and its last edit time, and can open the car's detail page or request that the car
 * go online. The base list fragment drives paging through loadData with the refresh observer and
 * nextPage with the load-more observer. The inner adapter binds the rows and routes child clicks
 * to the fragment's private methods. A successful online request shows a toast, posts
 * TRUSTEE_SHIP_LINE and refreshes a parent XbcTrusteeShipFragment, while a failure or a non-1 code
 * shows a warning and reloads this list.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class TrusteeShipInEffectListFragment extends BaseIncludeCountListFragment<TrusteeShipCarItemEntity, IncludeCountListEntity<TrusteeShipCarItemEntity>> {

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TrusteeShipCarAdapter();
    }

    /**
     * This is an inner class so binding and clicks can reach the fragment's helpers. It listens to
     * its own child clicks.
     */
    public class TrusteeShipCarAdapter extends BaseAdapter<TrusteeShipCarItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        TrusteeShipCarAdapter() {
            super(R.layout.item_trustee_ship_car_group);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipCarItemEntity item) {
            super.convert(helper, item);
            // The group layout's disapproval block and stock tip are hidden on every bind, so no
            // row in this list shows them.
            helper.getView(R.id.ll_disapprove_yet).setVisibility(View.GONE);
            helper.getView(R.id.tv_stock_is_status).setVisibility(View.GONE);
            TextView carsInfo = helper.getView(R.id.tv_car_info);
            // The title is the plate, two spaces, the seat count with the seat suffix, a middle
            // dot and the model; plate "A1", 7 seats and model "M" give "A1  7座·M".
            carsInfo.setText(item.plate_number + "  " + item.seat_number_just + "座·" + item.vehicle_model);
            helper.setGone(R.id.tv_city, !TextUtils.isEmpty(item.city));
            if (!TextUtils.isEmpty(item.city))
                helper.setText(R.id.tv_city, item.city);
            SwitchCompat switchCompat = helper.getView(R.id.sc_online);
            TextView onLineState = helper.getView(R.id.tv_online_status);
            TextView tvShowRefuseReason = helper.getView(R.id.tv_show_refuse_reason);
            // Only 1, 0 and -1 set the online label; other values keep the recycled view's text.
            switch (item.online_status) {
                case 1:
                    onLineState.setText("已上架");
                    break;
                case 0:
                    onLineState.setText("未上架");
                    break;
                case -1:
                    onLineState.setText("未设置");
                    break;
            }
            // The switch is checked only when online_status is 1.
            switchCompat.setChecked(item.online_status == 1);
            TextView mStockStatus = helper.getView(R.id.tv_stock_status);
            TextView mModifyTimeTv = helper.getView(R.id.tv_modify_time_tips);
            // check_status picks the review label and its colour string; -1 and 2 share one
            // colour, and 0 and 3 share another. For -1 the edit-time note becomes INVISIBLE,
            // which keeps its space, while the other four cases show it. Any other value changes
            // neither view.
            switch (item.check_status) {
                case -1:
                    mStockStatus.setTextColor(Color.parseColor("#EE4547"));
                    mStockStatus.setText("未设置");
                    mModifyTimeTv.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    mStockStatus.setTextColor(Color.parseColor("#13C2C2"));
                    mStockStatus.setText("已审核");
                    mModifyTimeTv.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mStockStatus.setTextColor(Color.parseColor("#EE4547"));
                    mStockStatus.setText("审核失败");
                    mModifyTimeTv.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    mStockStatus.setTextColor(Color.parseColor("#F5A623"));
                    mStockStatus.setText("待审核");
                    mModifyTimeTv.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mStockStatus.setTextColor(Color.parseColor("#F5A623"));
                    mStockStatus.setText("未过审");
                    mModifyTimeTv.setVisibility(View.VISIBLE);
                    break;
            }
            // The edit-time text is written for every row, even when the note is invisible, using
            // TimeUtils.formatYearMonthDayTime on update_time.
            mModifyTimeTv.setText("(最近编辑：" + TimeUtils.formatYearMonthDayTime(item.update_time) + ")");
            // The reason line is shown only for a non-empty check_remark and hidden otherwise, so
            // recycled rows lose old reasons.
            if (!TextUtils.isEmpty(item.check_remark)) {
                tvShowRefuseReason.setVisibility(View.VISIBLE);
                tvShowRefuseReason.setText("理由：" + item.check_remark);
            } else {
                tvShowRefuseReason.setVisibility(View.GONE);
            }
            // Only detail and switch clicks are registered; this list has no stock-setting action.
            helper.addOnClickListener(R.id.tv_car_detail);
            helper.addOnClickListener(R.id.sc_online);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The entity is looked up by adapter position, and a null entry stops the click.
            TrusteeShipCarItemEntity item = (TrusteeShipCarItemEntity) getData().get(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.tv_car_detail:
                    startCarDetail(item.vehicle_cars_gid);
                    break;
                case R.id.sc_online:
                    putOnline(item.vehicle_cars_gid);
                    break;
            }
        }
    }

    private void startCarDetail(String vehicleCarsGid) {
        startActivity(TrusteeShipCarDetailActivity.createIntent(getContext(), vehicleCarsGid));
    }

    /**
     * Sends the online request with second argument 1 for the given car GID. The loading indicator
     * shown here is dismissed in onFinished on both success and failure.
     */
    private void putOnline(String vehicleCarsGid) {
        showLoading();
        XbcClient.onlineVehicle(vehicleCarsGid, 1, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showWarningDialog(msg);
                // The reload brings the switch that the tap flipped back to the server's state.
                onRefresh();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // Only code 1 is success; any other code shows the message and reloads this list.
                if (code == 1) {
                    showToast("上架成功");
                    postEvent(EventType.TRUSTEE_SHIP_LINE);
                    refreshParent();
                } else {
                    showWarningDialog(message);
                    onRefresh();
                }
            }
        });
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static TrusteeShipInEffectListFragment newInstance() {
        TrusteeShipInEffectListFragment fragment = new TrusteeShipInEffectListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    private void refreshParent() {
        // This is a no-op unless the parent fragment is an XbcTrusteeShipFragment.
        if (getParentFragment() != null && getParentFragment() instanceof XbcTrusteeShipFragment) {
            ((XbcTrusteeShipFragment) getParentFragment()).refresh();
        }
    }

    @Override
    protected void nextPage() {
        // super.nextPage() runs before getPage() is read for the request.
        super.nextPage();
        // Type 1 matches loadData. Paging uses the load-more observer.
        XbcClient.queryTrusteeShipCarList(1, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.queryTrusteeShipCarList(1, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }
}
