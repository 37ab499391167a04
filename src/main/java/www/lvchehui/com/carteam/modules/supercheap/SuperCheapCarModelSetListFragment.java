/*
 * Shows the car models whose promotion is already set (list type 2) and gives each row a switch
 * that puts the model online or takes it offline. BaseListFragment drives the paging: loadData
 * fetches the current page into the refresh observer, and nextPage appends the next page through
 * the load-more observer. Each switch flip sends an onlineSuperCheap request. On a non-1 code or a
 * failure, the switch is flipped back without firing its listener again. Tapping a row's root view
 * opens the calendar screen for that model's gid.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapCarModelItemEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOnlineEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

public class SuperCheapCarModelSetListFragment extends BaseListFragment<SuperCheapCarModelItemEntity> {

    /**
     * The arguments Bundle is empty, so the fragment gets arguments but reads no keys from them.
     */
    public static SuperCheapCarModelSetListFragment newInstance() {
        Bundle args = new Bundle();

        SuperCheapCarModelSetListFragment fragment = new SuperCheapCarModelSetListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Uses the same type 2 as loadData so appended pages come from this list. Later pages pass
        // getLoadMoreObserver() where the first load passes getRefreshObserver().
        XbcClient.querySuperCheapCarModelList(2, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Type 2 selects the set list; the unset list fragment passes 1 to the same query.
        XbcClient.querySuperCheapCarModelList(2, getPage(), getPageSize(), getRefreshObserver());
        // Counts are refreshed only when the host is SuperCheapHomeTabActivity; under any other
        // host the list still loads but no counts are requested. Several loads within a second
        // collapse into one count query.
        if (getActivity() instanceof SuperCheapHomeTabActivity) {
            ((SuperCheapHomeTabActivity) getActivity()).scheduleCountRefresh();
        }
    }

    @Override
    protected BaseAdapter<SuperCheapCarModelItemEntity, BaseViewHolder> createAdapter() {
        return new SetItemAdapter();
    }

    @Override
    protected void onEventGot(EventType eventType) {

    }

    /**
     * Binds rows from item_car_model_list_set and registers itself as the child-click listener, so
     * clicks on views passed to addOnClickListener in convert arrive in onItemChildClick.
     */
    private class SetItemAdapter extends BaseAdapter<SuperCheapCarModelItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        SetItemAdapter() {
            super(R.layout.item_car_model_list_set);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SuperCheapCarModelItemEntity item) {
            super.convert(helper, item);
            // A null item returns before any view is touched, so a recycled row keeps whatever its
            // previous binding left in it.
            if (item == null) {
                LogUtils.logDebug(TAG, "itemEntity = null");
                return;
            }
            final TextView tv_status = helper.getView(R.id.tv_status);
            final TextView tv_count = helper.getView(R.id.tv_seat_number);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_overtime = helper.getView(R.id.tv_overtime);
            TextView tv_expire = helper.getView(R.id.tv_expire);
            final SwitchCompat sw_status = helper.getView(R.id.sw_status);
            // drop the listener of a recycled row before its state is reset
            sw_status.setOnCheckedChangeListener(null);
            // Both -1 and 0 leave the switch off with the same label color, and only 1 turns it
            // on. Any other value leaves the label and switch as the recycled row had them.
            switch (item.online_status) {
                case -1:
                    tv_status.setText("未设置");
                    sw_status.setChecked(false);
                    tv_status.setTextColor(Color.parseColor("#F74253"));
                    break;
                case 0:
                    sw_status.setChecked(false);
                    tv_status.setText("下架中");
                    tv_status.setTextColor(Color.parseColor("#F74253"));
                    break;
                case 1:
                    sw_status.setChecked(true);
                    tv_status.setText("上架中");
                    tv_status.setTextColor(Color.parseColor("#36C6B0"));
                    break;
            }

            // The listener is attached only after the initial checked state is set, so binding a
            // row never sends a request; every later user flip sends one.
            sw_status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Kept so the callbacks below can reattach this same listener after they
                    // silently revert the switch.
                    final CompoundButton.OnCheckedChangeListener self = this;
                    if (isChecked) {
                        XbcClient.onlineSuperCheap(1, item.gid, new EntityObserver<SuperCheapOnlineEntity>() {
                            @Override
                            protected void onGot(SuperCheapOnlineEntity data, String message, int code) {
                                // Only code 1 counts as success. Any other code turns the switch
                                // back off and leaves the label unchanged, with no message shown.
                                if (code == 1) {
                                    tv_status.setText("上架中");
                                    tv_status.setTextColor(Color.parseColor("#36C6B0"));
                                } else {
                                    setCheckedQuietly(sw_status, false, self);
                                }
                            }

                            @Override
                            protected void onFailed(String error) {
                                super.onFailed(error);
                                // A failure shows the error, sets the offline label, and reverts
                                // the switch without sending another request.
                                showToast(error);
                                tv_status.setText("下架中");
                                tv_status.setTextColor(Color.parseColor("#F74253"));
                                setCheckedQuietly(sw_status, false, self);
                            }
                        });
                    } else {
                        // Status 0 takes the model offline; the callbacks mirror the online branch
                        // with the opposite states.
                        XbcClient.onlineSuperCheap(0, item.gid, new EntityObserver<SuperCheapOnlineEntity>() {
                            @Override
                            protected void onGot(SuperCheapOnlineEntity data, String message, int code) {
                                if (code == 1) {

                                    tv_status.setText("下架中");
                                    tv_status.setTextColor(Color.parseColor("#F74253"));
                                } else {
                                    setCheckedQuietly(sw_status, true, self);
                                }
                            }

                            @Override
                            protected void onFailed(String error) {
                                super.onFailed(error);
                                showToast(error);
                                // Reverting to checked uses setCheckedQuietly, so restoring the
                                // switch does not send a second online request.
                                setCheckedQuietly(sw_status, true, self);
                                tv_status.setText("上架中");
                                tv_status.setTextColor(Color.parseColor("#36C6B0"));
                            }
                        });
                    }
                }
            });

            // For example, seat_number_just 7 gives "7座", and base_price 300 gives "（300元/天）".
            tv_count.setText(item.seat_number_just + "座");
            tv_price.setText("（" + item.base_price + "元/天）");
            tv_overtime.setText("超时" + item.over_time_money + "元/时；超公里" + item.over_kilo_money + "元/公里；" + "空驶费" + item.empty_driver_money + "元/公里");
            tv_expire.setText("参加活动至" + item.expire_time_str);

            // sw_status also reports child clicks, but onItemChildClick has no case for it, so
            // only ll_root navigates.
            helper.addOnClickListener(R.id.ll_root);
            helper.addOnClickListener(R.id.sw_status);
        }

        /**
         * Detaches the listener, sets the state, then reattaches it. Without the detach, reverting
         * after a failed request would fire the listener and send the opposite request.
         */
        private void setCheckedQuietly(SwitchCompat sw, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
            sw.setOnCheckedChangeListener(null);
            sw.setChecked(checked);
            sw.setOnCheckedChangeListener(listener);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            SuperCheapCarModelItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) {
                LogUtils.logDebug(TAG, "itemEntity = null");
                return;
            }
            switch (view.getId()) {
                case R.id.ll_root:
                    // Opens the calendar for this model's gid; the item is read from getData() at
                    // the clicked position.
                    startActivity(SuperCheapSetCalendarActivity.newIntent(getContext(), itemEntity.gid));
                    break;
            }
        }
    }
}
