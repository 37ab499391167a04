/*
 * Lists drivers who can be given one permission menu, lets the user tick them, and sends a grant
 * for each ticked driver. The menu value and gid arrive in the Intent. initRequest asks for pages
 * of drivers filtered by the menu value. The adapter shows drivers whose menu_value already equals
 * it as ticked and locked, and records ticks in selectedGids for drivers with no menu_value.
 * Tapping submit sends one request per selected gid, then after a two-second delay closes the
 * screen and posts a SubmitEvent so the calling list refreshes.
 */
package www.lvchehui.com.carteam.modules.accessmanage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BaseListAct;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.DriverGetListProListBean;
import www.lvchehui.com.carteam.entity.DriversListProDriverInfoEntity;
import www.lvchehui.com.carteam.event.SubmitEvent;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.TextHelper;

/**
 * 添加司机权限
 */

public class AddDriverListActivity extends BaseListAct<DriverGetListProListBean> {
    private String menuValue;
    private String menuGid;

    /**
     * Gids of the drivers the user has ticked; they are kept across pages and cleared whenever
     * page 1 loads.
     */
    private ArrayList<String> selectedGids = new ArrayList<>();
    /**
     * Last page number requested; convertToBeanList reads it to detect a load of the first page.
     */
    private int page;

    public static Intent newIntent(Context packageContext, String menuVal, String menuGid) {
        Intent intent = new Intent(packageContext, AddDriverListActivity.class);
        // This key differs from the one used by the list screen but matches what initViews here
        // reads.
        intent.putExtra("extra_menu_val", menuVal);
        intent.putExtra("extra_menu_gid", menuGid);
        return intent;
    }

    @Event(R.id.tv_submit_ok)
    private void submitOk(View view){
        // With nothing ticked, the screen closes at once and no SubmitEvent is posted.
        if (selectedGids == null || selectedGids.size() == 0){
            finish();
            return;
        }
        // Each grant is sent without waiting for the previous one, and each success closes the
        // progress dialog.
        for (String id :selectedGids) {
            showProgressDailog();
            ServerApi.getInstance().submitDriverPermission(menuGid, id, new ResponseCallback<BaseBean>(){
                @Override
                public void onSuccess(BaseBean bean) {
                    dismissProgressDialog();
                    super.onSuccess(bean);
                }
            });
        }
        // The screen closes and the SubmitEvent is posted after a fixed 2000 ms, whatever the
        // state of the responses.
        x.task().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                finish();
                SubmitEvent event = new SubmitEvent();
                event.setSubmit(true);
                EventBus.getDefault().post(event);
            }
        },2000);
    }


    /*--------------network request-----------------*/
    @Override
    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected int getSizeInPage() {
        return 20;
    }

    @Override
    protected boolean isDataGot() {
        return false;
    }

    @Override
    protected boolean isSwipeRefreshLayoutEnabled() {
        return true;
    }

    @Override
    protected BasePageAdapter initAdapter() {
        return new DriverCheckAdapter();
    }

    /**
     * 获取可添加的司机列表
     */
    @Override
    protected Cancelable initRequest(int page) {
        this.page = page;
        // The literal 1 and menuValue are sent with every page, and this activity is the callback.
        return ServerApi.getInstance().getDriversListPro(page, getSizeInPage(), 1, menuValue, this);
    }

    /**
     * 将获取的数据转换，第一页时清空已选司机
     */
    @Override
    protected List convertToBeanList(DriverGetListProListBean bean) {
        // Page 1 (the first load or a refresh) replaces the rows and drops all ticked drivers; a
        // further page keeps them, as its rows are added below the ticked ones.
        if (page == 1) {
            selectedGids.clear();
        }

        // An errCode of -1 or a missing resData yields null; otherwise the rows are returned
        // unchanged.
        if (bean.errCode != -1 && bean.resData != null) {
            return bean.resData;
        }
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTitleV(mTitleView, "新增司机");
        // Reads the keys written by newIntent.
        menuValue = getIntent().getStringExtra("extra_menu_val");
        menuGid = getIntent().getStringExtra("extra_menu_gid");
    }


    private class DriverCheckAdapter extends BasePageAdapter {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_driver_check_item, parent, false);
            DriverCheckViewHolder holder = new DriverCheckViewHolder(view);
            return holder;
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DriverCheckViewHolder) {
                DriverCheckViewHolder realHolder = (DriverCheckViewHolder) holder;
                final DriversListProDriverInfoEntity entity = (DriversListProDriverInfoEntity) items.get(position);
                String name = TextHelper.formatPersonName(entity.true_name, entity.sex, entity.phone);
                if (!TextUtils.isEmpty(name)) {
                    realHolder.nameView.setText(name);
                } else {
                    realHolder.nameView.setText("");
                }
                // The listener is removed first, so that the setChecked calls below on a recycled
                // holder do not fire the previous row's listener and change selectedGids.
                realHolder.checkBox.setOnCheckedChangeListener(null);
                // A driver who already holds this menu value is shown ticked and disabled and is
                // never added to selectedGids.
                if (!TextUtils.isEmpty(entity.menu_value) && TextUtils.equals(entity.menu_value, menuValue)) {
                    realHolder.checkBox.setChecked(true);
                    realHolder.checkBox.setEnabled(false);
                    if (!TextUtils.isEmpty(entity.drivers_gid)){

                    }
                } else {
                    // Drivers with no menu_value are selectable and show their stored tick; a
                    // driver with a different non-empty menu_value matches neither branch, so it
                    // gets no listener and ticking it never changes selectedGids.
                    if (TextUtils.isEmpty(entity.menu_value)) {
                        realHolder.checkBox.setEnabled(true);
                        realHolder.checkBox.setChecked(selectedGids.contains(entity.drivers_gid));
                        realHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // The contains checks keep each gid in the list at most once.
                                if (isChecked && !selectedGids.contains(entity.drivers_gid)) {
                                    selectedGids.add(entity.drivers_gid);
                                }else  if (!isChecked && selectedGids.contains(entity.drivers_gid)){
                                    selectedGids.remove(entity.drivers_gid);
                                }
                            }
                        });
                    }
                }

            }
        }

        private class DriverCheckViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(R.id.tv_name)
            private TextView nameView;
            @ViewInject(R.id.checkbox)
            private CheckBox checkBox;

            public DriverCheckViewHolder(View itemView) {
                super(itemView);
                // xUtils fills the annotated fields from views found in itemView.
                x.view().inject(this, itemView);
            }
        }
    }

}
