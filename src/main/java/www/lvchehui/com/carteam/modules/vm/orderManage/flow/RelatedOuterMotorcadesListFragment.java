/*
 * Pages the outer motorcades related to one vehicle demand from XbcClient into a list that
 * includes a count, and relays each item's delete action to the hosting MotorcadeActionListener.
 * The gid comes from the fragment arguments set by newInstance. loadData requests the current page
 * through the refresh observer, while nextPage requests the next page through the load-more
 * observer. Edit actions and incoming events are ignored.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.flow;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.MotorcadeActionListener;
import www.lvchehui.com.carteam.modules.vm.motorcadeOuter.OuterMotorcadesListAdapter;

public class RelatedOuterMotorcadesListFragment extends BaseIncludeCountListFragment<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> {
    private static final String ARG_VEHICLE_DEMAND_GID = "ARG_VEHICLE_DEMAND_GID";

    private String vehicleDemandGid;

    public static RelatedOuterMotorcadesListFragment newInstance(String vehicleDemandGid) {
        Bundle args = new Bundle();
        // Stored with putSerializable yet read back with getString; this works because a String is
        // Serializable and the bundle finds the value by key.
        args.putSerializable(ARG_VEHICLE_DEMAND_GID, vehicleDemandGid);
        RelatedOuterMotorcadesListFragment fragment = new RelatedOuterMotorcadesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments the gid stays null and every request below is sent with a null gid.
        if (getArguments() != null)
            vehicleDemandGid = getArguments().getString(ARG_VEHICLE_DEMAND_GID);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The base call runs first, so any page change it makes is already reflected in getPage().
        // Later pages report through the load-more observer.
        XbcClient.relatedOuterMotorcadesList(vehicleDemandGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Reports through the refresh observer, unlike nextPage, so a reload is handled separately
        // from appended pages.
        XbcClient.relatedOuterMotorcadesList(vehicleDemandGid, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<OuterMotorcadeItemEntity> entity) {
        super.onEntityLoaded(entity);
    }

    @Override
    protected BaseAdapter<OuterMotorcadeItemEntity, BaseViewHolder> createAdapter() {
        // Edit is a no-op; only delete is wired through to the host.
        return new OuterMotorcadesListAdapter(new MotorcadeActionListener() {
            @Override
            public void onMotorcadeEdit(OuterMotorcadeItemEntity entity) {

            }

            @Override
            public void onMotorcadeDelete(OuterMotorcadeItemEntity entity) {
                // Forward the chosen item to the hosting listener, if any
                MotorcadeActionListener motorcadeActionListener = FragmentHostFinder.findHost(RelatedOuterMotorcadesListFragment.this, MotorcadeActionListener.class);

                // The host lookup can come back null, in which case the tap on delete does
                // nothing.
                if (motorcadeActionListener != null) {
                    motorcadeActionListener.onMotorcadeDelete(entity);
                }
            }
        });
    }

    /**
     * No event types are handled, so events reaching this list cause no reload.
     */
    @Override
    protected void onEventGot(EventType eventType) {

    }
}
