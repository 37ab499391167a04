/*
 * Searchable, paged list of drivers linked to one vehicle demand, whose gid comes from the
 * fragment arguments. loadData requests the first result set through the refresh observer, and
 * nextPage requests further pages through the load-more observer. Both pass the current keyword,
 * page and page size. The inner adapter renders each driver by type and, on tap, passes the driver
 * to the nearest host implementing OnDriverSelectedListener.
 */
package www.lvchehui.com.carteam.modules.vm.extrafund;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.carManage.common.RelatedDriverItemEntity;
import www.lvchehui.com.carteam.entity.item.DriverType;
import www.lvchehui.com.carteam.entity.item.GenderType;
import www.lvchehui.com.carteam.entity.item.RateStarType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.search.BaseSearchWithoutCountsListFragment;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.RatingBarView;

public class RelatedDriversListFragment extends BaseSearchWithoutCountsListFragment<RelatedDriverItemEntity> {

    private String vehicleDemandGid;

    public static RelatedDriversListFragment newInstance(String vehicleDemandGid) {
        Bundle args = new Bundle();
        args.putString("ARG_VEHICLE_DEMAND_GID", vehicleDemandGid);

        RelatedDriversListFragment fragment = new RelatedDriversListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, vehicleDemandGid stays null and is sent as null in every request.
        if (getArguments() != null) {
            vehicleDemandGid = getArguments().getString("ARG_VEHICLE_DEMAND_GID");
        }
    }

    @Override
    protected BaseAdapter<RelatedDriverItemEntity, BaseViewHolder> createAdapter() {
        return new RelatedDriversListAdapter();
    }

    @Override
    protected String getSearchHint() {
        return "请输入司机姓名/电话号码";
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        // The request is sent after super.nextPage(), so it uses whatever page state super leaves.
        super.nextPage();
        XbcClient.relatedDriversList(vehicleDemandGid, getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }


    @Override
    protected void loadData() {
        XbcClient.relatedDriversList(vehicleDemandGid, getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }

    public class RelatedDriversListAdapter extends BaseAdapter<RelatedDriverItemEntity, BaseViewHolder> {

        RelatedDriversListAdapter() {
            super(R.layout.item_related_driver);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RelatedDriverItemEntity item) {
            // The type code picks the badge text and background; the branches below depend on it.
            DriverType driverType = DriverType.getTypeByCode(item.getType()); //司机类型
            TextView tvDriverType = helper.getView(R.id.tvDriverType); //司机类型
            tvDriverType.setText(driverType.getDes());
            tvDriverType.setBackground(mContext.getResources().getDrawable(driverType.getBgResId()));

            TextView tvNameAndPhone = helper.getView(R.id.tvNameAndPhone); //名字和电话
            LinearLayout llDriverRank = helper.getView(R.id.llDriverRank); //评分

            tvNameAndPhone.setText(OrderDisplayHelper.joinWithSpace(item.getName(), item.getPhone()));
            // Inner drivers never show a rating; a gender icon sits to the right of the name
            // unless the gender is unknown.
            if (driverType == DriverType.DRIVER_INNER) { //自有司机
                llDriverRank.setVisibility(View.GONE);
                GenderType genderType = GenderType.getGenderTypeByCode(item.getSex());
                if (genderType != GenderType.UNKNOWN) {
                    tvNameAndPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, genderType.getIconResId(), 0);
                } else {
                    // Icons are cleared explicitly because rows are reused, so an icon from a
                    // previous driver would otherwise stay.
                    tvNameAndPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            } else if (driverType == DriverType.DRIVER_OUTER) { //外部司机
                // Shown here, then hidden again below when the driver has no star rating.
                llDriverRank.setVisibility(View.VISIBLE);
                tvNameAndPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                RatingBarView ratingDriver = helper.getView(R.id.ratingDriver);
                TextView tvDesDriverRank = helper.getView(R.id.tvDesDriverRank); //司机评分
                int condition_star = item.getCondition_star();
                // A star value of 0 means no rating, and the block is hidden. A value of 4 sets
                // four stars and the description RateStarType gives for 4.
                if (condition_star == 0) {
                    llDriverRank.setVisibility(View.GONE);
                } else {
                    llDriverRank.setVisibility(View.VISIBLE);
                    ratingDriver.setStar(condition_star);
                    // The stars are display-only in this list.
                    ratingDriver.setmClickable(false);
                    tvDesDriverRank.setText(RateStarType.getDesByCode(condition_star));
                }
            } else {
                // Any other driver type shows neither a rating nor a gender icon.
                llDriverRank.setVisibility(View.GONE);
                tvNameAndPhone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }


            // The host is looked up at tap time; if none implements the listener, the tap does
            // nothing.
            helper.getView(R.id.llDriverItem).setOnClickListener(v -> {
                OnDriverSelectedListener host = FragmentHostFinder.findHost(RelatedDriversListFragment.this, OnDriverSelectedListener.class);

                if (host != null) {
                    host.onDriverSelected(item);
                }
            });
        }

    }

    /**
     * Implemented by RelatedDriversListActivity, which finishes with the chosen driver as its
     * result.
     */
    public interface OnDriverSelectedListener {
        void onDriverSelected(RelatedDriverItemEntity selected);
    }
}
