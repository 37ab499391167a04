/*
 * Shows a paged list of mini-program users filtered by source and channel, and lets each row open
 * a detail page, add the user as a customer, record a return visit or place a call. Paging state
 * and observers come from BaseIncludeCountListFragment. loadData fetches the first page with the
 * refresh observer, nextPage fetches later pages with the load-more observer, and both pass the
 * current sourceFilter and channelFilter. Setting either filter or receiving a SMALLAPP_REFRESH
 * event calls onRefresh, which reloads with the current values. The nested adapter binds each row
 * and sends its four child buttons to private helpers that start activities or show the
 * return-visit dialog.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppUserItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 客户列表
 */
public class SmallAppCustomerListFragment extends BaseIncludeCountListFragment<SmallAppUserItemEntity, IncludeCountListEntity<SmallAppUserItemEntity>> {


    /**
     * Both filters start at -1 and are sent to the server unchanged until a setter replaces them
     * and triggers a reload.
     */
    public int sourceFilter = -1;
    public int channelFilter = -1;

    public static SmallAppCustomerListFragment newInstance() {
        SmallAppCustomerListFragment fragment = new SmallAppCustomerListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter<SmallAppUserItemEntity, BaseViewHolder> createAdapter() {
        return new SmallAppUserListAdapter();
    }

    @Override
    protected void onEventGot(EventType type) {
        // SmallAppReturnVisitDialogFragment posts SMALLAPP_REFRESH after a visit submission gets a
        // response, so the list reloads to show the updated counts.
        if (type == EventType.SMALLAPP_REFRESH) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * The field is assigned before onRefresh so that the reload reads the new channel value.
     */
    public void setChannelFilter(int channelFilter) {
        this.channelFilter = channelFilter;
        this.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Later pages pass getLoadMoreObserver(), while the first load in loadData passes
        // getRefreshObserver().
        XbcClient.SmallAppUserList(sourceFilter, channelFilter, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.SmallAppUserList(sourceFilter, channelFilter, getPage(), getPageSize(), getRefreshObserver());
        // Only a SmallAppTrendActivity host has loadHomeData called, and it is called on every
        // load.
        if (getActivity() instanceof SmallAppTrendActivity) {
            ((SmallAppTrendActivity) getActivity()).loadHomeData();
        }
    }


    /**
     * Row adapter that registers itself as the item-child click listener; each bound row then
     * registers the four button ids it handles.
     */
    public class SmallAppUserListAdapter extends BaseQuickAdapter<SmallAppUserItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
        public SmallAppUserListAdapter() {
            super(R.layout.small_app_customer_small_list_item);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmallAppUserItemEntity item) {
            CircleImageView iv_user_header = (CircleImageView) helper.getView(R.id.iv_user_header);
            ImageLoaderHelper.loadWithDefault(mContext, item.avatar, iv_user_header);
            TextView nicknameTV = (TextView) helper.getView(R.id.nickname_tv);
            // With an empty contact name the row shows only the phone; otherwise it shows the
            // name, a space, then the phone.
            if (TextUtils.isEmpty(item.contact_name)) {
                nicknameTV.setText(item.contact_phone);
            } else {
                nicknameTV.setText(item.contact_name + " " + item.contact_phone);
            }
            //最近
            helper.setText(R.id.visite_tv, "最近访问 ：" + TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
            //互动次数
            helper.setText(R.id.interact_num_tv, "互动次数：" + item.visit_num + "次");

            helper.setText(R.id.orders_num_tv, "成交订单:" + item.order_num + "笔");
            helper.setText(R.id.visited_num_tv, "已回访：" + item.contact_visit_num + "次");


            helper.setText(R.id.tv_source, item.source_str);

            Button addCustomBT = (Button) helper.getView(R.id.bt_add_custom);
            //已加入客户
            if (!TextUtils.isEmpty(item.contact_gid)) {
                addCustomBT.setVisibility(View.GONE);
            } else {
                addCustomBT.setVisibility(View.VISIBLE);
            }
            // Clicks on a child view reach onItemChildClick only for the ids registered here.
            helper.addOnClickListener(R.id.tv_detail);
            helper.addOnClickListener(R.id.bt_add_custom);
            helper.addOnClickListener(R.id.bt_resume_return_visit);
            helper.addOnClickListener(R.id.bt_call);
        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes getData() directly; the null check only covers a null entry stored
            // in the list.
            SmallAppUserItemEntity item = getData().get(position);
            if (item == null) return;
            switch (view.getId()) {
                case R.id.tv_detail:
                    // The detail page is keyed by the mini-program user gid, while the
                    // return-visit dialog receives both that gid and contact_gid.
                    openCustomerDetail(item.gid);
                    break;
                case R.id.bt_add_custom:
                    openAddCustom(item);
                    break;
                case R.id.bt_resume_return_visit:
                    showReturnVisit(item);
                    break;
                case R.id.bt_call:
                    callPhone(item.contact_phone);
                    break;
			}
        }
    }

    private void callPhone(String phone) {
        requestCall(phone);
    }

    // 回访弹框
    private void showReturnVisit(SmallAppUserItemEntity item) {
        // The user's gid, contact gid, name and phone become dialog arguments; the tag names the
        // dialog in the fragment manager.
        SmallAppReturnVisitDialogFragment.newInstance(item.gid, item.contact_gid, item.contact_name, item.contact_phone)
                .showDialog(getFragmentManager(), "SmallAppReturnVisitDialogFragment");
    }

    private void openAddCustom(SmallAppUserItemEntity item) {
        startActivity(SmallAppAddCustomActivity.createIntent(getContext(), item.contact_name, item.contact_phone, item.gid));
    }

    private void openCustomerDetail(String gid) {
        startActivity(SmallAppCustomDetailActivity.newIntent(getContext(), gid));
    }

    /**
     * Works like setChannelFilter: it assigns the value first, then reloads.
     */
    public void setSourceFilter(int sourceFilter) {
        this.sourceFilter = sourceFilter;
        onRefresh();
    }
}
