/*
 * Pages through the fleet's cars for one check status and lets the user delete, edit, resubmit or
 * add a car. loadData fetches the current page into the refresh observer, and nextPage fetches
 * later pages into the load-more observer. Row buttons either open a confirm dialog before
 * deleting or open CarEditActivity with the row's ids. The mark button loads the motorcades and
 * opens the add screen for one of them. Deleting posts CAR_DEL, and onEventGot answers CAR_ADD,
 * CAR_DEL and CAR_EDIT with onRefresh, so the list reloads from the server rather than being
 * changed in place.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarsEditListFragment extends BaseListFragment<CarItemEntity> {
    private static final String TAG = CarsEditListFragment.class.getSimpleName();
    /**
     * Both fields are filled from the arguments in initEventAndData. checkStatus filters the
     * server query, and domestic is forwarded to every edit and add screen this fragment opens.
     */
    private int checkStatus;
    private boolean domestic;

    /**
     * Only the success callback posts CAR_DEL. A failed delete posts nothing, so the row stays
     * until a later refresh.
     */
    private void deleteCar(final String motorCadeId, final String carId) {
        XbcClient.carDel(motorCadeId, carId, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object result, String msg, int code) {
                postEvent(EventType.CAR_DEL);
            }
        });
    }

    /**
     * The delete request is sent only from the confirm button's click, so dismissing the dialog
     * leaves the car untouched.
     */
    private void confirmDeleteCar(final String motorCadeId, final String carId) {
        DialogHelper.showConfirmDialogRes(getContext(), R.string.delete_car_confirm_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCar(motorCadeId, carId);
            }
        });
    }

    /**
     * The domestic flag is stored under the same key string the activity uses for its extra, and
     * initEventAndData reads the same two keys back.
     */
    public static CarsEditListFragment newInstance(int checkStatus, boolean domestic) {
        Bundle args = new Bundle();
        args.putInt("arg_check_status", checkStatus);
        args.putBoolean("extra_is_domestic", domestic);
        CarsEditListFragment fragment = new CarsEditListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always passes domestic as true.
     */
    public static CarsEditListFragment newInstanceByStatus(int checkStatus) {
        return newInstance(checkStatus, true);
    }

    private int getCheckStatus() {
        return checkStatus;
    }

    @Override
    protected String getMarkText() {
        return getString(R.string.add_car_text);
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.cars_empty_hint);
    }

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // getInt has no default here, so a missing argument would give 0; newInstance always sets
        // it.
        checkStatus = getArguments().getInt("arg_check_status");
        domestic = getArguments().getBoolean("extra_is_domestic", true);
    }

    @Override
    protected void onMarkClick() {
        super.onMarkClick();
        // Tapping the mark button starts an add-car flow instead of a plain list action.
        loadMotorcadesToAddCar();
    }

    @Override
    protected void onEventGot(EventType type) {
        if (type == EventType.CAR_ADD
                || type == EventType.CAR_DEL
                || type == EventType.CAR_EDIT) {
            // Refreshes on any of the three car events, including those posted by other screens,
            // such as a save in CarEditActivity.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Later pages go to the load-more observer. The first load in loadData uses the refresh
        // observer instead.
        XbcClient.carsList(getCheckStatus(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Uses the refresh observer, so this load replaces the list contents rather than appending
        // to them.
        XbcClient.carsList(getCheckStatus(), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<CarItemEntity, BaseViewHolder> createAdapter() {
        return new CarItemAdapter();
    }

    private void gotoAddCar(MotorcadeItemEntity item) {
        if (item == null) {
            LogUtils.logDebug(TAG, "gotoAddCar: entity = null");
            return;
        }

        // Passes the motorcade's own check_status, not this list's checkStatus, to the add screen.
        startActivity(CarEditActivity.createIntent(getContext(), item.motorcade_gid, item.check_status, domestic));
    }

    /**
     * Used by the resubmit button; it builds the same intent as openCarEdit, so resubmit and edit
     * open the same screen with the same data.
     */
    private void launchCarEdit(String motorCadeId, String carId, int checkStatus, boolean domestic) {
        startActivity(CarEditActivity.createIntentWithCarId(getContext(), motorCadeId, carId, checkStatus, domestic));
    }

    private void openCarEdit(String motorCadeId, String carId, int checkStatus, boolean domestic) {
        startActivity(CarEditActivity.createIntentWithCarId(getContext(), motorCadeId, carId, checkStatus, domestic));
    }

    /**
     * Chooses the first motorcade in this order of preference: passed, then pending, then
     * unsubmitted. For example, if the result holds one pending and two unsubmitted motorcades,
     * the pending one is opened. If none match, or the request fails, a toast asks the user to
     * fill in fleet information first.
     */
    private void loadMotorcadesToAddCar() {
        XbcClient.motorcadesList(new EntitiesObserver<MotorcadeItemEntity>() {
            @Override
            protected void onGot(List<MotorcadeItemEntity> result, String msg, int code) {
                if (OrderDisplayHelper.hasPassedItems(result)) {
                    // get(0) relies on each has* check being true only when the matching filter
                    // returns a non-empty list.
                    gotoAddCar(OrderDisplayHelper.filterPassedItems(result).get(0));
                } else if (OrderDisplayHelper.hasPendingItems(result)) {
                    gotoAddCar(OrderDisplayHelper.filterPendingItems(result).get(0));
                } else if (OrderDisplayHelper.hasUnsubmittedItems(result)) {
                    gotoAddCar(OrderDisplayHelper.filterUnsubmittedItems(result).get(0));
                } else {
                    showToast("请先填写车队信息");
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast("请先填写车队信息");
            }
        });
    }

    /**
     * The adapter registers itself as the child-click listener, so all three row buttons are
     * handled in onItemChildClick.
     */
    private class CarItemAdapter extends BaseAdapter<CarItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        CarItemAdapter() {
            super(R.layout.item_car_entity);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, CarItemEntity item) {
            super.convert(helper, item);
            // The null check comes after super.convert, so the base binding still runs for a null
            // item.
            if (item == null) return;

            TextView tvCarItem = helper.getView(R.id.tv_car_item);
            TextView tvAuditStatus = helper.getView(R.id.tv_driver_status);
            TextView tvTimeStamp = helper.getView(R.id.tv_time_stamp_label);
            Button btnDelete = helper.getView(R.id.delete_mark);
            Button btnEdit = helper.getView(R.id.edit_mark);
            Button btnResubmit = helper.getView(R.id.btn_resubmit);
            tvCarItem.setText(OrderDisplayHelper.carItemText(item));
            tvAuditStatus.setText(OrderDisplayHelper.auditStatusName(item.check_status));
            tvTimeStamp.setText(OrderDisplayHelper.timeStampLabel(item.check_status, item.update_time));

            // Status 1 shows delete and edit only when edit_status is 0, and never shows resubmit.
            // Statuses 2 and 3 show delete and resubmit and hide edit. Any other status changes no
            // visibility.
            switch (item.check_status) {
                case 1:
                    btnDelete.setVisibility(item.edit_status == 0 ? View.VISIBLE : View.GONE);
                    btnEdit.setVisibility(item.edit_status == 0 ? View.VISIBLE : View.GONE);
                    btnResubmit.setVisibility(View.GONE);
                    break;
                case 2:
                    btnDelete.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.GONE);
                    btnResubmit.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btnDelete.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.GONE);
                    btnResubmit.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // All three ids are registered on every bind, even when a button is hidden, so
            // onItemChildClick must route by view id.
            helper.addOnClickListener(R.id.delete_mark);
            helper.addOnClickListener(R.id.edit_mark);
            helper.addOnClickListener(R.id.btn_resubmit);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes getData() directly, so it has to match the adapter's data list
            // with no header offset.
            CarItemEntity item = getData().get(position);
            if (item == null) return;
            String motorCadeId = item.motorcade_gid;
            String carId = item.cars_gid;
            switch (view.getId()) {
                case R.id.delete_mark:
                    confirmDeleteCar(motorCadeId, carId);
                    break;
                case R.id.btn_resubmit:
                    launchCarEdit(motorCadeId, carId, item.check_status, domestic);
                    break;
                case R.id.edit_mark:
                    openCarEdit(motorCadeId, carId, item.check_status, domestic);
                    break;
            }
        }
    }

}
