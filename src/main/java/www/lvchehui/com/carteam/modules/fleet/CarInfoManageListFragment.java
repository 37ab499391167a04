/*
 * Paged list of the user's cars with their review status, where each row offers delete and edit.
 * Loading is driven by BaseListFragment: loadData fetches the current page for a refresh and
 * nextPage for load more, both through XbcClient.carsList. The mark button looks up the user's
 * motorcades and opens the car editor for one of them, preferring passed, then pending, then
 * unsubmitted ones. Deleting a car posts CAR_DEL, and any add, delete or edit event triggers
 * onRefresh. isDomestic comes from the fragment arguments and is passed on to the editor.
 */
package www.lvchehui.com.carteam.modules.fleet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.ManageCarItemEntity;
import www.lvchehui.com.carteam.entity.MotorcadeItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.fleet.car.CarEditActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 车辆信息列表
 */
public class CarInfoManageListFragment extends BaseListFragment<ManageCarItemEntity> {

    /**
     * Read from the arguments in initEventAndData; it defaults to true.
     */
    private boolean isDomestic;


    @Override
    protected String getMarkText() {
        return getString(R.string.title_pen_car_info);
    }

    @Override
    protected BaseQuickAdapter<ManageCarItemEntity, BaseViewHolder> createAdapter() {
        return new CarInfoAdapter();
    }

    /**
     * adapter
     */
    private class CarInfoAdapter extends BaseAdapter<ManageCarItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        CarInfoAdapter() {
            super(R.layout.item_car_info_manage);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, ManageCarItemEntity item) {
            super.convert(helper, item);
            if (null == item) return;
            TextView tvCarText = helper.getView(R.id.tv_car_text);
            tvCarText.setText(OrderDisplayHelper.carItemText(item));

            // 审核状态
            TextView tvFlag = helper.getView(R.id.tv_flag);
            // An xbc_status of 1 overrides check_status. Otherwise check_status 0 to 3 each get a
            // label, and only 1 uses the checked background. Any other value leaves the flag view
            // untouched.
            if (item.xbc_status == 1) {// 就是未入驻状态，特殊处理
                tvFlag.setText("未入驻");
                tvFlag.setBackground(CarInfoManageListFragment.this.getContext().getResources().getDrawable(R.drawable.shape_bg_car_info_unchecked_flag));//未审核
            } else if (item.check_status == 0) { // 审核状态，0-未审核
                tvFlag.setText("未审核");
                tvFlag.setBackground(CarInfoManageListFragment.this.getContext().getResources().getDrawable(R.drawable.shape_bg_car_info_unchecked_flag));//未审核
            } else if (item.check_status == 1) { // 1-已审核
                tvFlag.setText("已审核");
                tvFlag.setBackground(CarInfoManageListFragment.this.getContext().getResources().getDrawable(R.drawable.shape_bg_car_info_checked_flag));//已审核
            } else if (item.check_status == 2) { // 2-审核失败
                tvFlag.setText("审核失败");
                tvFlag.setBackground(CarInfoManageListFragment.this.getContext().getResources().getDrawable(R.drawable.shape_bg_car_info_unchecked_flag));//未审核
            } else if (item.check_status == 3) { // 3-待审核
                tvFlag.setText("待审核");
                tvFlag.setBackground(CarInfoManageListFragment.this.getContext().getResources().getDrawable(R.drawable.shape_bg_car_info_unchecked_flag));//未审核
            }

            // Registering both buttons routes their taps to onItemChildClick.
            helper.addOnClickListener(R.id.btn_delete_car);
            helper.addOnClickListener(R.id.btn_edit_car);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The row's motorcade and car ids feed both the delete action and the edit action.
            CarItemEntity item = getData().get(position);
            if (null == item) return;
            final String motorcadeId = item.motorcade_gid;
            final String carId = item.cars_gid;
            switch (view.getId()) {
                case R.id.btn_delete_car:// 删除
                    confirmDeleteCar(motorcadeId, carId);
                    break;
                case R.id.btn_edit_car:// 编辑
                    // The editor also receives the row's check_status and this fragment's
                    // isDomestic flag.
                    openCarEdit(motorcadeId, carId, item.check_status, isDomestic);
                    break;
            }
        }
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Expects arguments built by newInstance; a missing key falls back to true.
        isDomestic = getArguments().getBoolean("extra_is_domestic", true);
    }

    @Override
    protected void onMarkClick() {
        super.onMarkClick();
        // The mark button starts adding a car, which first needs a motorcade.
        loadMotorcadesToAddCar();
    }

    /**
     * 编辑车信息
     */
    private void loadMotorcadesToAddCar() {
        // Picks one motorcade and opens the car editor for it. Passed motorcades win over pending
        // ones, and pending ones over unsubmitted ones; within a group the first filtered item is
        // used.
        XbcClient.motorcadesList(new EntitiesObserver<MotorcadeItemEntity>() {
            @Override
            protected void onFailed(String msg) {
                // A failed request shows the same toast as having no usable motorcade.
                super.onFailed(msg);
                showToast("请先填写车队信息");
            }

            @Override
            protected void onGot(List<MotorcadeItemEntity> data, String msg, int total) {
                if (OrderDisplayHelper.hasPassedItems(data)) {
                    openCarEditForMotorcade(OrderDisplayHelper.filterPassedItems(data).get(0));
                } else if (OrderDisplayHelper.hasPendingItems(data)) {
                    openCarEditForMotorcade(OrderDisplayHelper.filterPendingItems(data).get(0));
                } else if (OrderDisplayHelper.hasUnsubmittedItems(data)) {
                    openCarEditForMotorcade(OrderDisplayHelper.filterUnsubmittedItems(data).get(0));
                } else {
                    showToast("请先填写车队信息");
                }
            }
        });
    }


    @Override
    protected void onEventGot(EventType event) {
        // Any other event type is ignored.
        if (event == EventType.CAR_ADD || event == EventType.CAR_DEL || event == EventType.CAR_EDIT) {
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
        // getPage() is read after super.nextPage() runs, and the result goes to the load-more
        // observer.
        XbcClient.carsList(getPage(), getPageSize(), getLoadMoreObserver());
    }
    //加载数据

    @Override
    protected void loadData() {
        // A refresh loads the current page through the refresh observer.
        XbcClient.carsList(getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected boolean hasSubmitButton() {
        // true makes the base list show its submit (mark) button.
        return true;
    }

    public static CarInfoManageListFragment newInstance(boolean isDomestic) {
        Bundle args = new Bundle();
        args.putBoolean("extra_is_domestic", isDomestic);
        CarInfoManageListFragment fragment = new CarInfoManageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void confirmDeleteCar(final String motorcadeId, final String carId) {
        // The car is deleted only after the user confirms.
        DialogHelper.showConfirmDialogRes(getContext(), R.string.confirm_car_delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteCar(motorcadeId, carId);
            }
        });
    }

    /**
     * 删除车辆信息
     */
    private void deleteCar(String motorcadeId, String carId) {
        // No failure handler is overridden here, so a failed delete posts no event and the list is
        // not reloaded.
        XbcClient.carDel(motorcadeId, carId, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int total) {
                // On success this only posts CAR_DEL; onEventGot reloads the list on it.
                postEvent(EventType.CAR_DEL);
            }
        });
    }

    /**
     * 打开车辆编辑（携带参数 {@param carId}）
     */
    private void openCarEdit(String motorcadeCarId, String carId, int checkStatus, boolean isDomestic) {
        // Edits an existing car, so both the motorcade id and the car id are passed.
        startActivity(CarEditActivity.createIntentWithCarId(getContext(), motorcadeCarId, carId, checkStatus, isDomestic));
    }

    /**
     * 打开车辆编辑（携带参数 {@param motorcadeId}）
     */
    private void openCarEditForMotorcade(MotorcadeItemEntity motorcadeEntity) {
        // A null motorcade is ignored and nothing opens.
        if (null == motorcadeEntity) return;
        // Opens the editor for a new car under this motorcade; no car id is passed.
        startActivity(CarEditActivity.createIntent(getContext(), motorcadeEntity.motorcade_gid, motorcadeEntity.check_status, isDomestic));
    }
}
