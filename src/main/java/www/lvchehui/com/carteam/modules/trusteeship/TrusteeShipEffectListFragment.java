/*
 * Lists trustee-ship cars of list type 2 in pages. Each row can open the car's detail page, open
 * its stock calendar, or send an online-status change. The base list fragment drives loading:
 * loadData fetches with the refresh observer and nextPage with the load-more observer, both using
 * getPage() and getPageSize(). The inner adapter binds the rows, and its child clicks call the
 * fragment's private methods. After a status request, success posts TRUSTEE_SHIP_LINE and asks a
 * parent XbcTrusteeShipFragment to refresh, while a failure or a non-1 code reloads this list
 * instead.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipCarItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class TrusteeShipEffectListFragment extends BaseIncludeCountListFragment<TrusteeShipCarItemEntity, IncludeCountListEntity<TrusteeShipCarItemEntity>> {

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new TrusteeShipCarAdapter();
    }

    /**
     * This is an inner class so its bind and click code can call getActivity() and the fragment's
     * private helpers. It registers itself as its own child-click listener in the constructor.
     */
    public class TrusteeShipCarAdapter extends BaseAdapter<TrusteeShipCarItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        TrusteeShipCarAdapter() {
            super(R.layout.item_trustee_ship_car_profile);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipCarItemEntity item) {
            super.convert(helper, item);
            TextView carsInfo = helper.getView(R.id.tv_car_info);
            // The row title is the plate, two spaces, the seat count with the seat suffix, a
            // middle dot and the model; for example plate "A1", 7 seats and model "M" give "A1
            // 7座·M".
            carsInfo.setText(item.plate_number + "  " + item.seat_number_just + "座·" + item.vehicle_model);
            // City visibility follows whether city is non-empty, and the text is only written when
            // it is.
            helper.setGone(R.id.tv_city, !TextUtils.isEmpty(item.city));
            if (!TextUtils.isEmpty(item.city))
                helper.setText(R.id.tv_city, item.city);
            SwitchCompat switchCompat = helper.getView(R.id.sc_online);
            TextView onLineState = helper.getView(R.id.tv_online_status);
            TextView tvShowRefuseReason = helper.getView(R.id.tv_show_refuse_reason);
            // Only 1, 0 and -1 set a label; any other value leaves the text the recycled view
            // already had.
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
            // The switch is checked only for status 1, so 0, -1 and any other value show it off.
            switchCompat.setChecked(item.online_status == 1);
            TextView mStockIsTips = helper.getView(R.id.tv_stock_is_status);
            // The stock tip's colour and text depend on stock_nobook_status being 0 or 1, and each
            // case prints everyday_stock with %d in the default locale. Other values, or a
            // fragment with no activity, leave the view as it was.
            switch (item.stock_nobook_status) {
                case 0:
                    if (getActivity() != null) {
                        mStockIsTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_no_setting));
                        mStockIsTips.setText(String.format(Locale.getDefault(), "每日库存%d辆，未设置不可预订日期", item.everyday_stock));
                    }
                    break;
                case 1:
                    if (getActivity() != null) {
                        mStockIsTips.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_EE4547));
                        mStockIsTips.setText(String.format(Locale.getDefault(), "每日库存%d辆，已设置不可预订日期", item.everyday_stock));
                    }
                    break;
            }
            // The reason line is shown only for a non-empty check_remark and hidden otherwise, so
            // a recycled row does not keep an older reason.
            if (!TextUtils.isEmpty(item.check_remark)) {
                tvShowRefuseReason.setVisibility(View.VISIBLE);
                tvShowRefuseReason.setText("理由：" + item.check_remark);
            } else {
                tvShowRefuseReason.setVisibility(View.GONE);
            }
            // These three views report clicks to onItemChildClick, which tells them apart by view
            // id.
            helper.addOnClickListener(R.id.tv_car_detail);
            helper.addOnClickListener(R.id.sc_online);
            helper.addOnClickListener(R.id.tv_set_stock);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's entity is looked up by adapter position; a null entry ends the click with
            // no action.
            TrusteeShipCarItemEntity item = (TrusteeShipCarItemEntity) getData().get(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.tv_car_detail:
                    startCarDetail(item.vehicle_cars_gid);
                    break;
                case R.id.tv_set_stock:
                    openStockCalendar(item.vehicle_cars_gid);
                    break;
                case R.id.sc_online:
                    updateOnlineStatus(item.vehicle_cars_gid);
                    break;
            }
        }
    }

    /**
     * Opens the car detail screen for the given car GID.
     */
    private void startCarDetail(String vehicleCarsGid) {
        startActivity(TrusteeShipCarDetailActivity.createIntent(getContext(), vehicleCarsGid));
    }


    /**
     * Opens the stock calendar screen for the given car GID.
     */
    private void openStockCalendar(String vehicleCarsGid) {
        startActivity(SetCarStockCalendarActivity.createIntent(getContext(), vehicleCarsGid));
    }

    /**
     * 上/下架操作
     *
     * @param vehicleCarsGid 车辆GID
     */
    private void updateOnlineStatus(String vehicleCarsGid) {
        // The loading indicator shown here is dismissed in onFinished.
        showLoading();
        // The second argument is always 0 here; only the GID of the tapped row varies.
        XbcClient.onlineVehicle(vehicleCarsGid, 0, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showMessageDialog(msg);
                // Reloading after a failure brings the row, including the switch the tap has
                // already flipped, back to what the server returns.
                onRefresh();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                // Only code 1 counts as success; other codes show the server message and reload
                // this list.
                if (code == 1) {
                    postEvent(EventType.TRUSTEE_SHIP_LINE);
                    // On success the parent container is refreshed rather than this list alone.
                    refreshParent();
                } else {
                    showWarningDialog(message);
                    onRefresh();
                }
            }
        });
    }


    /**
     * Creates the fragment with an empty arguments bundle; no values are passed in.
     */
    public static TrusteeShipEffectListFragment newInstance() {
        TrusteeShipEffectListFragment fragment = new TrusteeShipEffectListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    private void refreshParent() {
        // Does nothing when the fragment is not hosted inside an XbcTrusteeShipFragment.
        if (getParentFragment() != null && getParentFragment() instanceof XbcTrusteeShipFragment) {
            ((XbcTrusteeShipFragment) getParentFragment()).refresh();
        }
    }

    @Override
    protected void nextPage() {
        // super.nextPage() runs before getPage() is read, so the request uses whatever page value
        // it leaves.
        super.nextPage();
        // Same list type 2 as loadData. Later pages use the load-more observer, while the first
        // load uses the refresh observer.
        XbcClient.queryTrusteeShipCarList(2, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.queryTrusteeShipCarList(2, getPage(), getPageSize(), getRefreshObserver());
    }

    /**
     * No event type is handled here.
     */
    @Override
    protected void onEventGot(EventType eventType) {

    }
}
