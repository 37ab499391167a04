/*
 * Lists the cars quoted on a demand, each with a checkbox. Checked cars are collected in
 * selectedCars, keyed by car gid. Requested pause, online and offline events open a confirmation
 * dialog only when cars are selected and the list's onlineStatus allows that change. On
 * confirmation, modifyCarsStatus sets eventType and modifyStatus and sends the selected cars in
 * one request. On success it posts the matching past-tense event and clears the selection and
 * modifyStatus. The past-tense events reload the list, and so does a change of area, which also
 * empties the selection.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.CarOnlineParam;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class QuotedCarsListFragment
        extends BaseListFragment<CarQuoteEntity> {
    private static final String TAG = QuotedCarsListFragment.class.getSimpleName();

    private String demandOtherGid;
    /**
     * The status of the cars this list shows. It is fixed from the arguments, and it decides which
     * status changes the list offers.
     */
    private int onlineStatus;
    private int bookType;
    private String areaGid;

    /**
     * The change most recently confirmed by the user. It stays null until modifyCarsStatus runs.
     */
    private EventType eventType;
    /**
     * -1 means no change is in progress. updateStatusByEvent sets it to 1 or 2, and a successful
     * request sets it back to -1.
     */
    private int modifyStatus = -1;

    /**
     * Keyed by cars_gid, so checking the same car again replaces its entry instead of adding a
     * second one.
     */
    private HashMap<String, CarQuoteEntity> selectedCars = new HashMap<>();

    public static QuotedCarsListFragment newInstance(String demandOtherGid, int onlineStatus, int bookType) {
        final Bundle bundle = new Bundle();
        bundle.putString("arg_demand_other_gid", demandOtherGid);
        bundle.putInt("arg_online_status", onlineStatus);
        bundle.putInt("arg_book_type", bookType);

        final QuotedCarsListFragment fragment = new QuotedCarsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True only while the current or last change is offline. Pause and offline both send
     * modifyStatus 2, and this flag is what tells them apart in the request.
     */
    private boolean isOffline() {
        return eventType == EventType.QUOTED_CARS_OFFLINE;
    }

    /**
     * Route bookings are always filtered by online status. Universal bookings are filtered only
     * once an area has been chosen.
     */
    private boolean shouldFilterOnlineStatus() {
        return isRouteBookType()
                || (isUniversalBookType() && !TextUtils.isEmpty(getAreaGid()));
    }

    private boolean isOnlineStatus() {
        return OrderDisplayHelper.isOnlineStatus(getOnlineStatus());
    }

    private boolean isPausedStatus() {
        return OrderDisplayHelper.isPausedStatus(getOnlineStatus());
    }

    private boolean isRouteBookType() {
        return OrderDisplayHelper.isRouteBookType(getBookType());
    }

    private boolean isUniversalBookType() {
        return OrderDisplayHelper.isUniversalBookType(getBookType());
    }

    /**
     * The lambda runs modifyCarsStatus when the dialog invokes it. Until then, nothing is sent and
     * the selection is left as it is.
     */
    private void showOfflineConfirm() {
        DialogHelper.showConfirmDialogRes(getContext(),
                R.string.prompt_quoted_cars_offline,
                view -> modifyCarsStatus(EventType.QUOTED_CARS_OFFLINE));
    }

    private void showOnlineConfirm() {
        DialogHelper.showConfirmDialogRes(getContext(),
                R.string.prompt_quoted_cars_online,
                view -> modifyCarsStatus(EventType.QUOTED_CARS_ONLINE));
    }

    private void showPauseConfirm() {
        DialogHelper.showConfirmDialogRes(getContext(),
                R.string.prompt_quoted_cars_pause,
                view -> modifyCarsStatus(EventType.QUOTED_CARS_PAUSE));
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public int getModifyStatus() {
        return modifyStatus;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * Offline and pause both map to 2 and online maps to 1. For example, QUOTED_CARS_PAUSE sets 2
     * with isOffline false, while QUOTED_CARS_OFFLINE sets 2 with isOffline true.
     */
    public void updateStatusByEvent() {
        switch (getEventType()) {
            case QUOTED_CARS_OFFLINE:
                setModifyStatus(2);
                break;

            case QUOTED_CARS_ONLINE:
                setModifyStatus(1);
                break;

            case QUOTED_CARS_PAUSE:
                setModifyStatus(2);
                break;

            default:
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Without arguments, the fields keep their defaults: a null gid and 0 for both ints.
        if (getArguments() != null) {
            demandOtherGid = getArguments().getString("arg_demand_other_gid");
            onlineStatus = getArguments().getInt("arg_online_status");
            bookType = getArguments().getInt("arg_book_type");
        }
    }

    public void setAreaGid(String areaGid) {
        this.areaGid = areaGid;
    }

    /**
     * Subscribes with EventBus's default thread mode, so it runs on the thread that posted the
     * area.
     */
    @Subscribe
    public void onAreaReceived(BeginAddressItem item) {
        LogUtils.logDebug(TAG, "onAreaReceived: " + item + ", onlineStatus = " + onlineStatus);

        setAreaGid(item.gid);
        // The selection is cleared because cars chosen under the previous area may no longer be in
        // the reloaded list.
        selectedCars.clear();
        onRefresh();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // These are the past-tense events that modifyCarsStatus posts after success, so receiving
        // one reloads the list.
        if (eventType == EventType.QUOTED_CARS_PAUSED
                || eventType == EventType.QUOTED_CARS_ONLINED
                || eventType == EventType.QUOTED_CARS_OFFLINED) {
            onRefresh();
        } else if (isOnlineStatus()) {
            if (selectedCars == null || selectedCars.values().size() == 0) {
                LogUtils.logDebug(TAG, "isOnline, mSelectedCars 为空");
                return;
            }
            if (eventType == EventType.QUOTED_CARS_PAUSE) {
                showPauseConfirm();
            } else if (eventType == EventType.QUOTED_CARS_OFFLINE) {
                showOfflineConfirm();
            }
        } else if (isPausedStatus()) {
            if (selectedCars == null || selectedCars.values().size() == 0) {
                LogUtils.logDebug(TAG, "isPause, mSelectedCars 为空");
                return;
            }
            if (eventType == EventType.QUOTED_CARS_ONLINE) {
                showOnlineConfirm();
            } else if (eventType == EventType.QUOTED_CARS_OFFLINE) {
                showOfflineConfirm();
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void loadData() {
        XbcClient.quoteCarsListOthers(
                getDemandOtherGid(),
                getAreaGid(),
                shouldFilterOnlineStatus() ? getOnlineStatus() : -1,
                getRefreshObserver());
    }

    public String getAreaGid() {
        return areaGid;
    }

    public int getBookType() {
        return bookType;
    }

    public String getDemandOtherGid() {
        return demandOtherGid;
    }

    /**
     * Builds one param per selected car, each carrying the target status and the offline flag.
     * With no selection, the list is empty.
     */
    private ArrayList<CarOnlineParam> buildCarOnlineParams(int online) {
        ArrayList<CarOnlineParam> ids = new ArrayList<>();
        if (selectedCars == null || selectedCars.size() == 0) {
            return ids;
        }

        LogUtils.logDebug(TAG, "getCarGids: " + selectedCars);

        for (CarQuoteEntity entity : selectedCars.values()) {
            ids.add(new CarOnlineParam(entity.cars_gid, online, isOffline()));
        }

        return ids;
    }

    @Override
    protected int getPageSize() {
        // Requests up to 1000 cars per page.
        return 1000;
    }

    @Override
    protected BaseAdapter<CarQuoteEntity, BaseViewHolder> createAdapter() {
        return new QuotedCarsAdapter();
    }

    private void modifyCarsStatus(EventType eventType) {
        // The order matters here. updateStatusByEvent reads eventType, and buildCarOnlineParams
        // reads the modifyStatus it sets, so swapping these calls would send a stale status.
        setEventType(eventType);
        updateStatusByEvent();

        showLoading();
        XbcClient.quotedCarsStatusModify(
                getDemandOtherGid(),
                getAreaGid(),
                buildCarOnlineParams(getModifyStatus()),
                isOffline(),
                new EntityObserver<Object>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                        QuotedCarsListFragment.this.showToast(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();

                        // Closes the loading indicator opened before the request.
                        QuotedCarsListFragment.this.dismissLoading();
                    }

                    @Override
                    protected void onGot(Object initEntity, String message, int code) {
                        // Turns the requested change into its past-tense event, for example
                        // QUOTED_CARS_PAUSE into QUOTED_CARS_PAUSED.
                        switch (QuotedCarsListFragment.this.getEventType()) {
                            case QUOTED_CARS_ONLINE:
                                QuotedCarsListFragment.this.postEvent(EventType.QUOTED_CARS_ONLINED);
                                break;
                            case QUOTED_CARS_OFFLINE:
                                QuotedCarsListFragment.this.postEvent(EventType.QUOTED_CARS_OFFLINED);
                                break;
                            case QUOTED_CARS_PAUSE:
                                QuotedCarsListFragment.this.postEvent(EventType.QUOTED_CARS_PAUSED);
                                break;
                            default:
                                break;
                        }

                        // The status and selection are cleared only on success; after a failure
                        // the selection stays in place so the same cars can be sent again.
                        QuotedCarsListFragment.this.setModifyStatus(-1);
                        selectedCars.clear();
                    }
                });
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void setModifyStatus(int modifyStatus) {
        this.modifyStatus = modifyStatus;
    }

    private class QuotedCarsAdapter extends BaseAdapter<CarQuoteEntity, BaseViewHolder> {
        QuotedCarsAdapter() {
            super(R.layout.item_quoted_cars);
        }

        @Override
        protected void convert(BaseViewHolder holder, CarQuoteEntity entity) {
            super.convert(holder, entity);

            // A null entity leaves the row as the superclass bound it.
            if (entity == null) {
                return;
            }

            holder.setText(R.id.tv_car_info, OrderDisplayHelper.carQuoteText(entity));
            holder.setText(R.id.tv_quote_money, OrderDisplayHelper.quoteAmountLabel(entity.motorcade_quotation_money));

            CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_car_online);

            // Each bind shows whether the car is in selectedCars. selectedCars changes only through this listener.
            checkBox.setChecked(selectedCars.containsKey(entity.cars_gid));
            checkBox.setOnClickListener(v -> {
                // By the time the listener runs, the click has already toggled the box, so
                // isChecked gives the new state. The listener is replaced on every bind, so a
                // reused row acts on the entity it currently shows.
                if (checkBox.isChecked()) {
                    LogUtils.logDebug(BaseQuickAdapter.TAG, "添加车辆：" + entity);

                    selectedCars.put(entity.cars_gid, entity);
                } else {
                    selectedCars.remove(entity.cars_gid);
                    LogUtils.logDebug(BaseQuickAdapter.TAG, "移除车辆：" + entity);
                }
            });
        }
    }
}
