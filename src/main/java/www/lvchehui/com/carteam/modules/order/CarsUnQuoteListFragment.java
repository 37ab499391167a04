/*
 * Shows a paged list of the team's vehicles for a quote and lets the user pick one that has not
 * already been chosen. Pages of 10 come from XbcClient.peerQuoteVehiclesList: loadData feeds the
 * base fragment's refresh observer, and nextPage feeds its load-more observer. The ids of vehicles
 * already chosen arrive through the arguments built by newInstance and are read in
 * initEventAndData, and the inner adapter checks each row against them. Tapping select on a free
 * row posts that CarQuoteEntity on the default EventBus and finishes the host activity, so the
 * pick reaches whoever subscribes to that type.
 */
package www.lvchehui.com.carteam.modules.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarsUnQuoteListFragment extends BaseIncludeCountListFragment<CarQuoteEntity, IncludeCountListEntity<CarQuoteEntity>> {

    private static final String TAG = CarsUnQuoteListFragment.class.getSimpleName();

    private String demandOtherGid;
    private ArrayList<String> selectedCarGids;//选定的车辆 ID 列表

    @Override
    protected BaseQuickAdapter<CarQuoteEntity, BaseViewHolder> createAdapter() {
        return new VehiclesListAdapter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // These keys must match the ones written in newInstance. A missing list leaves
        // selectedCarGids null, which isCarGidSelected treats as nothing selected.
        demandOtherGid = getArguments().getString("arg_demand_other_gid");
        selectedCarGids = getArguments().getStringArrayList("ARG_SELECTED_CAR_GIDS");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Runs after super.nextPage and requests the page getPage then reports, 10 rows per page.
        // The rows go to the load-more observer, not the refresh one used by loadData.
        XbcClient.peerQuoteVehiclesList(getPage(),10,getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.peerQuoteVehiclesList(getPage(),10,getRefreshObserver());
    }

    @Override
    protected void onEventGot(EventType eventMessage) {

    }

    public static CarsUnQuoteListFragment newInstance(String demandOtherGid, ArrayList<String> selectedCarGids) {
        Bundle args = new Bundle();
        args.putString("arg_demand_other_gid", demandOtherGid);
        args.putStringArrayList("ARG_SELECTED_CAR_GIDS", selectedCarGids);

        CarsUnQuoteListFragment fragment = new CarsUnQuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does a linear scan with TextUtils.equals. A null or empty list, or an empty carGid, gives
     * false. For example, the list ["a","b"] with carGid "b" gives true.
     */
    private boolean isCarGidSelected(String carGid) {
        if (selectedCarGids == null || selectedCarGids.size() == 0) {
            LogUtils.logDebug(TAG, "mSelectedCarGids 为空");
            return false;
        }
        if (TextUtils.isEmpty(carGid)) {
            LogUtils.logDebug(TAG, "carGid 为空");
            return false;
        }

        for (String gid : selectedCarGids) {
            if (TextUtils.equals(carGid, gid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 提交选定的车辆，并关闭当前界面
     */
    private void postSelectedCarAndFinish(CarQuoteEntity carQuoteEntity) {
        // Any EventBus subscriber for CarQuoteEntity receives the chosen row, and the host
        // activity is then closed, so this screen returns a single pick.
        EventBus.getDefault().post(carQuoteEntity);
        getActivity().finish();
    }

    /**
     * 车辆列表适配器
     */
    public class VehiclesListAdapter extends BaseAdapter<CarQuoteEntity, BaseViewHolder> {
        VehiclesListAdapter() {
            super(R.layout.item_vehicle_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarQuoteEntity item) {
            super.convert(helper, item);

            if (item == null) {
                return;
            }

            helper.setText(R.id.vehicle_info_tv, OrderDisplayHelper.carQuoteText(item));
            Button selectBtn = helper.getView(R.id.select_btn);
            Button selectedBtn = helper.getView(R.id.selected_btn);
            // Both branches set both visibilities because rows are recycled. The click listener is
            // only set on the select button, which is hidden for chosen rows, so a listener left
            // from an earlier row cannot be tapped there.
            if (isCarGidSelected(item.cars_gid)) {
                selectBtn.setVisibility(View.GONE);
                selectedBtn.setVisibility(View.VISIBLE);

            } else {
                selectBtn.setVisibility(View.VISIBLE);
                selectedBtn.setVisibility(View.GONE);

                selectBtn.setOnClickListener(v -> {
                    postSelectedCarAndFinish(item);
                });
            }


        }
    }

}
