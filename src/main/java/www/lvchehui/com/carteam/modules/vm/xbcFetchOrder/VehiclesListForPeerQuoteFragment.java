/*
 * Lists the vehicles available for a peer quote, page by page, and marks those whose gid is in the
 * list passed in. Both the first load and each later page call XbcClient.peerQuoteVehiclesList
 * with the current page and a page size of 10. The two calls differ only in which base-class
 * observer receives the result. Rows not in the list show a quote button. Tapping it finds the
 * host OnVehicleQuoteListener and forwards the row's CarQuoteEntity.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class VehiclesListForPeerQuoteFragment extends BaseIncludeCountListFragment<CarQuoteEntity, IncludeCountListEntity<CarQuoteEntity>> {


    public interface OnVehicleQuoteListener {
        void onQuoteSelected(CarQuoteEntity item);
    }

    private static final String ARG_VEHICLES_GID_LIST = "arg_vehicles_gid_list";
    private static final String TAG = VehiclesListForPeerQuoteFragment.class.getSimpleName();
    /**
     * Gids of vehicles that are shown as already chosen. It stays null when no arguments were set.
     */
    private ArrayList<String> vehiclesGidList;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            vehiclesGidList = getArguments().getStringArrayList(ARG_VEHICLES_GID_LIST);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The base nextPage runs first, and the request then uses whatever page getPage() reports.
        // The result goes to the load-more observer rather than the refresh observer used by
        // loadData.
        XbcClient.peerQuoteVehiclesList(getPage(), 10, getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Makes the same request as nextPage, but the result goes to the refresh observer.
        XbcClient.peerQuoteVehiclesList(getPage(), 10, getRefreshObserver());
    }

    @Override
    protected BaseAdapter<CarQuoteEntity, BaseViewHolder> createAdapter() {
        return new VehiclesListAdapter();
    }

    public class VehiclesListAdapter extends BaseAdapter<CarQuoteEntity, BaseViewHolder> {

        VehiclesListAdapter() {
            super(R.layout.item_peer_quote_vehicle_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarQuoteEntity item) {
            super.convert(helper, item);
            // A null row keeps only what the base convert set.
            if (item == null) {
                return;
            }
            helper.setText(R.id.tv_car_info, OrderDisplayHelper.carQuoteText(item));
            Button buttonQuote = helper.getView(R.id.btn_quote);
            Button buttonChosen = helper.getView(R.id.btn_chosen);
            // Exactly one of the two buttons is made visible on every bind, because rows are
            // recycled and may carry the previous row's state.
            if (isInVehiclesList(item.cars_gid)) {
                buttonQuote.setVisibility(View.GONE);
                buttonChosen.setVisibility(View.VISIBLE);
            } else {
                buttonQuote.setVisibility(View.VISIBLE);
                buttonChosen.setVisibility(View.GONE);
                // The listener captures this bind's item, so a tap forwards the entity currently
                // shown in the row.
                buttonQuote.setOnClickListener(v -> {
                    onQuoteClicked(helper.getAdapterPosition(), item);
                });
            }

        }

    }

    /**
     * Scans the list for an exact string match. For example, with the list ["a", "b"] and cgid
     * "b", it returns true at the second element. A null or empty list, or an empty cgid, gives
     * false, so such rows get a quote button.
     */
    private boolean isInVehiclesList(String cgid) {
        if (CollectionUtils.isEmpty(vehiclesGidList)) {
            LogUtils.logDebug(TAG, "mVehiclesGidList 为空");
            return false;
        }
        if (TextUtils.isEmpty(cgid)) {
            LogUtils.logDebug(TAG, "carGid 为空");
            return false;
        }
        for (String s : vehiclesGidList) {
            if (TextUtils.equals(cgid, s)) {
                return true;
            }
        }
        return false;
    }

    public static VehiclesListForPeerQuoteFragment newInstance(ArrayList<String> vehiclesGidList) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_VEHICLES_GID_LIST, vehiclesGidList);
        VehiclesListForPeerQuoteFragment fragment = new VehiclesListForPeerQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onQuoteClicked(int position, CarQuoteEntity item) {
        // If no host implements the interface, the click does nothing.
        OnVehicleQuoteListener listener = FragmentHostFinder.findHost(this, OnVehicleQuoteListener.class);
        if (listener != null) {
            listener.onQuoteSelected(item);
        }
    }

    @Override
    protected void onEventGot(EventType event) {
    }
}
