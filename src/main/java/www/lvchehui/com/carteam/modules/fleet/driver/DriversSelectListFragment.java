/*
 * Shows a paged list of drivers where each row can only be picked, not edited or deleted. The base
 * list fragment asks initRequest for each page, turns the server response into items with
 * convertToEntitiesList, and hands them to DriversListAdapter. Tapping a row's select button or
 * its card posts the chosen DriverItemEntity on the default EventBus and then closes the host
 * activity, so the choice reaches the caller only through that event.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleListFragment;
import www.lvchehui.com.carteam.base.SimplePaginationAdapter;
import www.lvchehui.com.carteam.bean.DriversGetListBean;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.TextHelper;

public class DriversSelectListFragment extends SimpleListFragment<DriversGetListBean> {

    private static final String TAG = DriversSelectListFragment.class.getSimpleName();

    public static DriversSelectListFragment newInstance() {
        Bundle args = new Bundle();

        DriversSelectListFragment fragment = new DriversSelectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Public hook for other screens; it only delegates to the base class reload.
     */
    public void refreshList() {
        reloadData();
    }

    /**
     * The event is posted before finish(), so subscribers registered in the finishing activity or
     * in the screen below can still receive it.
     */
    private void selectDriver(DriverItemEntity driverItemEntity) {
        EventBus.getDefault().post(driverItemEntity);
        getActivity().finish();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.no_drivers);
    }

    @Override
    protected SimplePaginationAdapter initPaginationAdapter() {
        return new DriversListAdapter();
    }

    /**
     * The page number comes from the base class and the page size from getListRows(); the result
     * is the xUtils cancelable request, and this fragment is passed as its callback.
     */
    @Override
    protected Callback.Cancelable initRequest(int page) {
        return ServerApi.getInstance()
                .getDriversList(page, getListRows(), 1, this);
    }

    /**
     * An errCode of -1 is the only failure case and gives null; any other code returns resData as
     * is, even when it is null or empty.
     */
    @Override
    protected List convertToEntitiesList(DriversGetListBean result) {

        if (result.errCode != -1) {
            // 看看成功了没喔~
            return result.resData;
        }

        return null;
    }

    @Override
    protected boolean isEntitiesListGot() {
        return false;
    }

    @Override
    protected boolean isShowBtn() {
        return false;
    }

    /**
     * Adapter for the select screen: it reuses the driver management row layout but turns that row
     * into a read-only picker.
     */
    public class DriversListAdapter extends SimplePaginationAdapter<DriverItemEntity> {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            Context context = getContext();
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_layout_driver_mgr, parent, false);
            return new DriverHolder(itemView);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Holders of any other type are left untouched by this method.
            if (holder instanceof DriverHolder) {

                final DriverItemEntity driverItemEntity = items.get(position);

                final DriverHolder driverHolder = (DriverHolder) holder;

                // A null entry leaves the recycled holder showing whatever it was last bound to.
                if (driverItemEntity == null) {
                    return;
                }

                driverHolder.mTvDriverInfo.setText(TextHelper
                        .formatPersonName(
                                driverItemEntity.true_name, driverItemEntity.sex, driverItemEntity.phone));
                // Visibility is set on every bind because holders are recycled; only the select
                // button stays visible.
                driverHolder.mTvCheckStatus.setVisibility(View.GONE);
                driverHolder.mBtnDelete.setVisibility(View.GONE);
                driverHolder.mBtnEdit.setVisibility(View.GONE);
                driverHolder.mBtnSelect.setVisibility(View.VISIBLE);

                // The listeners are created again on each bind and capture the final entity, so a
                // recycled holder always selects the item it currently shows. The button and the
                // whole card both do the same thing.
                driverHolder.mBtnSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDriver(driverItemEntity);
                    }
                });

                driverHolder.mCdRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDriver(driverItemEntity);
                    }
                });
            }


        }


        class DriverHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_driver_info)
            TextView mTvDriverInfo;
            @BindView(R.id.tv_check_status)
            TextView mTvCheckStatus;
            @BindView(R.id.btn_delete)
            Button mBtnDelete;
            @BindView(R.id.btn_edit)
            Button mBtnEdit;
            @BindView(R.id.btn_select)
            Button mBtnSelect;
            @BindView(R.id.cd_root)
            CardView mCdRoot;

            /**
             * ButterKnife.bind fills the annotated fields through the generated DriverHolder
             * binding class.
             */
            DriverHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
