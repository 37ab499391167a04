/*
 * Searchable, paged list of every driver, with a confirm button that hands the selected driver to
 * the hosting screen. The driver passed to newInstance travels in the fragment arguments, is read
 * back in initEventAndData and given to the adapter, which tracks the current selection. loadData
 * fetches the first page with the refresh observer and nextPage fetches later ones with the
 * load-more observer, both using the keyword, page and page size kept by the base class.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.search.BaseSearchListFragment;

/**
 * Searchable list of all drivers; the submit button hands the selected driver to the host.
 */
public class VmDriversSearchListFragment extends BaseSearchListFragment<VmDriverItemEntity, IncludeCountListEntity<VmDriverItemEntity>> {

    private static final String TAG = VmDriversSearchListFragment.class.getSimpleName();
    private static final String ARG_PRESELECTED_DRIVER = "ARG_PRESELECTED_DRIVER";

    /**
     * The preselected driver may be null when no driver is assigned yet; it is stored as a
     * Serializable argument so it survives fragment recreation.
     */
    public static VmDriversSearchListFragment newInstance(VmDriverItemEntity preselectedDriver) {
        Bundle args = new Bundle();

        args.putSerializable(ARG_PRESELECTED_DRIVER, preselectedDriver);
        VmDriversSearchListFragment fragment = new VmDriversSearchListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private VmDriversListAdapter adapter;
    private VmDriverItemEntity preselectedDriver;

    @Override
    protected boolean hasSubmitButton() {
        return true;
    }

    @Override
    protected String getMarkText() {
        return getString(R.string.btn_dialog_confirm);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        if (getArguments() != null) {
            preselectedDriver = (VmDriverItemEntity) getArguments().getSerializable(ARG_PRESELECTED_DRIVER);
        }
    }

    @Override
    protected void onMarkClick() {
        returnSelectedDriver();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();

        // Later pages use the load-more observer, while the first load uses the refresh observer.
        XbcClient.vmAllDriversList(getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.vmAllDriversList(getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected String getSearchHint() {
        return "输入司机姓名/司机手机";
    }

    @Override
    protected BaseAdapter<VmDriverItemEntity, BaseViewHolder> createAdapter() {
        adapter = new VmDriversListAdapter(getContext(), preselectedDriver);
        return adapter;
    }

    /**
     * Nothing is sent unless the adapter exists and has a selection; with no selection the user
     * gets a toast instead. If no parent implements DriverSelectListener, the press does nothing.
     */
    private void returnSelectedDriver() {
        if (adapter != null && adapter.getSelectedDriver() != null) {
            DriverSelectListener host = FragmentHostFinder.findHost(this, DriverSelectListener.class);
            if (host != null) {
                host.onDriverSelected(adapter.getSelectedDriver());
            }
        } else {
            showToast(R.string.toast_driver_not_found);
        }
    }

}
