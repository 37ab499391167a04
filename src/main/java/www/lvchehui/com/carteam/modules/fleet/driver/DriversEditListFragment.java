/*
 * Shows a paged list of drivers for one check status. loadData and nextPage both call
 * XbcClient.driversList with the base class's page and page size, using the refresh and load-more
 * observers respectively. Each row shows either a detail or an edit button depending on its
 * status, and both open DriverEditActivity for that driver. The add button opens the same screen
 * with no id. A successful delete posts DRIVER_DEL, and that event, like DRIVER_EDIT and
 * DRIVER_ADD, makes onEventGot reload the list from the start.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TextHelper;

public class DriversEditListFragment extends BaseListFragment<DriverItemEntity> {
    private static final String TAG = DriversEditListFragment.class.getSimpleName();

    private int checkStatus;
    private boolean isDomestic;

    /**
     * Builds the same intent as openDetailPage; the status passed along is what separates the two
     * uses.
     */
    private void openEditPage(String id, int status) {
        startActivity(DriverEditActivity.createIntent(getContext(), id,
                status, isDomestic));
    }

    private void deleteDriver(String id) {
        // The event is posted only from onGot, so the list refreshes only after the server reports
        // a successful delete.
        XbcClient.driverDel(id, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object item, String msg, int code) {
                DriversEditListFragment.this.postEvent(EventType.DRIVER_DEL);
            }
        });
    }

    /**
     * The driver is deleted only when the user confirms the dialog; cancelling does nothing.
     */
    private void confirmDelete(final String id) {
        DialogHelper.showConfirmDialogRes(getContext(), R.string.really_want_to_delete,
                new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDriver(id);
                    }
                });
    }

    private int getCheckStatus() {
        return checkStatus;
    }

    @Override
    protected String getMarkText() {
        return getString(R.string.add_one);
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.click_add_one_to_fill);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Keys must match newInstance. If the status argument is missing it reads 0, and if the
        // domestic flag is missing it defaults to true.
        checkStatus = getArguments().getInt("arg_check_status");
        isDomestic = getArguments().getBoolean("extra_is_domestic", true);
    }

    @Override
    protected void onMarkClick() {
        // A null id with status -1 opens the edit screen for adding a new driver rather than
        // editing one.
        startActivity(DriverEditActivity.createIntent(getContext(), null,
                -1, isDomestic));
    }

    @Override
    protected void onEventGot(EventType event) {
        // Any other event type is ignored, so only driver add, edit or delete reloads the list.
        if (event == EventType.DRIVER_DEL ||
                event == EventType.DRIVER_EDIT ||
                event == EventType.DRIVER_ADD) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The base class runs first, so getPage is read after it has handled the step to the next
        // page.
        super.nextPage();
        XbcClient.driversList(getCheckStatus(), getPage(), getPageSize(),
                getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Same query as nextPage, but results go through the refresh observer for the first or
        // reloaded page.
        XbcClient.driversList(getCheckStatus(), getPage(), getPageSize(),
                getRefreshObserver());
    }

    @Override
    protected BaseAdapter<DriverItemEntity, BaseViewHolder> createAdapter() {
        return new DriverListAdapter();
    }

    private void openDetailPage(String id, int status) {
        startActivity(DriverEditActivity.createIntent(getContext(), id,
                status, isDomestic));
    }

    private class DriverListAdapter extends BaseAdapter<DriverItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {

        DriverListAdapter() {
            // The adapter registers itself for child clicks, so the buttons wired in convert reach
            // onItemChildClick.
            super(R.layout.item_fleet_driver);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, DriverItemEntity item) {
            super.convert(helper, item);
            // A null item leaves the recycled row unchanged.
            if (item == null) return;
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvStatus = helper.getView(R.id.tv_status);
            TextView tvTime = helper.getView(R.id.tv_time);
            Button btnDelete = helper.getView(R.id.btn_delete);
            Button btnDetail = helper.getView(R.id.btn_detail);
            Button btnEdit = helper.getView(R.id.btn_edit);

            tvName.setText(TextHelper.formatPersonName(item.true_name,
                    item.sex, item.phone));
            tvStatus.setText(OrderDisplayHelper.auditStatusName(item.check_status));
            tvTime.setText(OrderDisplayHelper.timeStampLabel(item.check_status, item
                    .update_time));

            // The delete button is hidden for every status, though it still gets a click listener
            // below.
            btnDelete.setVisibility(View.GONE);

            // Status 1 shows the detail button, and statuses 2 and 3 show the edit button. Any
            // other status leaves both buttons as the recycled row last had them.
            switch (item.check_status) {
                case 1:
                    btnDetail.setVisibility(View.VISIBLE);
                    btnEdit.setVisibility(View.GONE);
                    break;
                case 2:
                    btnDetail.setVisibility(View.GONE);
                    btnEdit.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    btnDetail.setVisibility(View.GONE);
                    btnEdit.setVisibility(View.VISIBLE);
                    break;
            }

            // Child-click registration routes these three buttons to onItemChildClick with the
            // row's adapter position.
            helper.addOnClickListener(R.id.btn_delete);
            helper.addOnClickListener(R.id.btn_detail);
            helper.addOnClickListener(R.id.btn_edit);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter's data list, and the driver's drivers_gid is the id
            // sent to delete or to the edit screen.
            DriverItemEntity item = getData().get(position);
            if (item == null) return;
            final String id = item.drivers_gid;
            switch (view.getId()) {
                case R.id.btn_delete:
                    confirmDelete(id);
                    break;
                case R.id.btn_detail:
                    openDetailPage(id, item.check_status);
                    break;
                case R.id.btn_edit:
                    openEditPage(id, item.check_status);
                    break;
            }
        }
    }

    /**
     * Stores status and domestic flag under the keys initEventAndData reads back.
     */
    public static DriversEditListFragment newInstance(int checkstatus, boolean
            isDomestic) {
        Bundle bundle = new Bundle();
        bundle.putInt("arg_check_status", checkstatus);
        bundle.putBoolean("extra_is_domestic", isDomestic);
        DriversEditListFragment fragment = new DriversEditListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }
}
