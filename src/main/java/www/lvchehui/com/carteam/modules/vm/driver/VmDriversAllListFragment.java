/*
 * Shows a paged list of every driver, with single selection and a submit button. The pick goes to
 * the host fragment or activity that implements DriverSelectListener. An optional preselected
 * driver comes in through the arguments and is passed to the adapter, which marks the matching
 * row. loadData fetches with the refresh observer and nextPage with the load-more observer. A
 * DRIVER_ADD event reloads the list. Rows here hide the related-order count.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class VmDriversAllListFragment extends BaseIncludeCountListFragment<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> {
    private static final String TAG = VmDriversAllListFragment.class.getSimpleName();
    private static final String ARG_PRESELECTED_DRIVER = "ARG_PRESELECTED_DRIVER";

    private VmDriverItemEntity preselectedDriver;//传入的司机item，如果有初始化的话为非null

    private VmDriversListAdapter adapter;//当前页面用的adapter

    /**
     * Hands the adapter's current selection to the host, or shows a toast when nothing is
     * selected. When no DriverSelectListener host is found, pressing submit does nothing.
     */
    private void confirmSelection() {
        if (adapter != null && adapter.getSelectedDriver() != null) {
            DriverSelectListener listener = FragmentHostFinder.findHost(this, DriverSelectListener.class);
            if (listener != null) {
                listener.onDriverSelected(adapter.getSelectedDriver());
            }
        } else {
            showToast(R.string.toast_select_driver);
        }
    }

    @Override
    protected String getMarkText() {
        return getString(R.string.commit);
    }

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }

    /**
     * 如果有传递选中item参数，拿出
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // This value has to be set before createAdapter, which passes it to the adapter's
        // constructor. A missing argument leaves it null, and then no row is preselected.
        if (getArguments() != null) {
            preselectedDriver = (VmDriverItemEntity) getArguments().getSerializable(ARG_PRESELECTED_DRIVER);
        }
    }

    @Override
    protected void onMarkClick() {
        // The base class's mark button, labelled by getMarkText, is the submit action for this
        // list.
        confirmSelection();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // A driver added elsewhere appears by reloading the list; other event types are ignored.
        if (eventType == EventType.DRIVER_ADD) {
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
        // Same request as loadData, but with the load-more observer instead of the refresh one.
        // The first argument is passed as null here.
        XbcClient.vmAllDriversList(null, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.vmAllDriversList(null, getPage(), getPageSize(), getRefreshObserver());
    }

    public static VmDriversAllListFragment newInstance(VmDriverItemEntity vmDriverItemEntity) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRESELECTED_DRIVER, vmDriverItemEntity);
        VmDriversAllListFragment fragment = new VmDriversAllListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseAdapter<VmDriverItemEntity, BaseViewHolder> createAdapter() {
        // false hides the related-order count and shows the top divider in each row instead. The
        // field is kept so confirmSelection can ask for the selection.
        adapter = new VmDriversListAdapter(getContext(), preselectedDriver, false);
        return adapter;
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<VmDriverItemEntity> data) {
        super.onEntityLoaded(data);
    }

}
