/*
 * Shows a paged list of drivers who hold one permission menu, and lets the user delete a driver's
 * permission or open the screen that adds drivers. The menu value and menu gid come from the
 * Intent and are read in initViews, where the activity also registers with EventBus. initRequest
 * asks the server for pages of 20 for that gid, and convertToBeanList hands the rows to the
 * adapter, which binds a name and a delete icon to each row. Three things call onRefresh to reload
 * the list: a confirmed delete that succeeds, a SubmitEvent from the add screen, and a sticky
 * DriverItemEntity. onDestroy undoes the EventBus registration.
 */
package www.lvchehui.com.carteam.modules.accessmanage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.Callback.Cancelable;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.BaseListAct;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.DriverPermissionGetListBean;
import www.lvchehui.com.carteam.entity.DriverItemEntity;
import www.lvchehui.com.carteam.entity.DriverPermissionGetListEntity;
import www.lvchehui.com.carteam.event.SubmitEvent;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

/**
 * 司机权限管理列表
 */

public class AccessDriverListActivity extends BaseListAct<DriverPermissionGetListBean> {
    /**
     * Menu value read from the Intent in initViews; it chooses the title and empty hint and is
     * passed on to the add screen.
     */
    private String menuValue;
    /**
     * Menu gid read from the Intent; it scopes the list request and is passed on to the add
     * screen.
     */
    private String menuGid;

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static Intent newIntent(Context packageContext, String menuVal, String menuGid) {
        Intent intent = new Intent(packageContext, AccessDriverListActivity.class);
        intent.putExtra("extra_menu_value", menuVal);
        intent.putExtra("extra_menu_gid", menuGid);
        return intent;
    }

    /**
     * Reloads after the add screen posts a SubmitEvent whose submit flag is true; removing every
     * sticky event afterwards stops a stored DriverItemEntity from being delivered again on a
     * later register call.
     */
    @Subscribe
    public void getChange(SubmitEvent event) {
        if (event.isSubmit()) {
            onRefresh();
            //清除粘性事件
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /**
     * Sticky, so a DriverItemEntity posted as sticky before this screen registers is still
     * delivered during the register call in initViews, and it triggers a refresh.
     */
    @Subscribe(sticky = true)
    public void getDriversSubmitEntity(DriverItemEntity entity) {
        LogUtils.logDebug("getDriversSubmitEntity:" + entity.toString());
        onRefresh();
    }

    /*--------------network request-----------------*/
    @Override
    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected int getSizeInPage() {
        // Page size of 20, also passed to the server in initRequest.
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
        return new DriverListAdapter();
    }

    /**
     * 获取司机权限列表
     */
    @Override
    protected Cancelable initRequest(int page) {
        // This activity is the callback, so the response goes back to the base list; page is
        // whatever page number the base list asks for.
        return ServerApi.getInstance().getDriverPermissionList(menuGid, page, getSizeInPage(), this);
    }

    /**
     * 将获取的数据转换
     */
    @Override
    protected List convertToBeanList(DriverPermissionGetListBean bean) {
        // An errCode of -1 or a missing resData yields null; any other errCode with data returns
        // the rows unchanged.
        if (bean.errCode != -1 && bean.resData != null) {
            return bean.resData;
        }
        return null;
    }

    /**
     * Only the confirm button sends the delete request for the given permission gid.
     */
    private void confirmDelete(final String permissionGid) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.create();
        inputDialog.setHasTitle(false);
        inputDialog.setMessage(getString(R.string.delete_confirmation));
        inputDialog.setCancelButton(getString(R.string.cancel_limit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        inputDialog.setConfirmButton(getString(R.string.ensure_limit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog opened here is closed in the callback's onFinished.
                showProgressDailog();
                ServerApi.getInstance().deleteDriverPermission(permissionGid, new ResponseCallback<BaseBean>() {
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseBean result) {
                        super.onSuccess(result);
                        // The list reloads only when errCode is not -1, so a rejected delete
                        // leaves the rows as shown.
                        if (result.errCode != -1) {
                            onRefresh();
                        }
                    }
                });
            }
        });
        inputDialog.show();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // If the Intent lacks these extras, both fields are null and neither a title nor a hint is
        // set below.
        menuValue = getIntent().getStringExtra("extra_menu_value");
        menuGid = getIntent().getStringExtra("extra_menu_gid");

        EventBus.getDefault().register(this);

        // Menu values 1 to 4 each pick a fixed title; any other value leaves the title untouched.
        String tttle = null;
        if (TextUtils.equals(menuValue, "1")) {
            tttle = "包车报价";
        } else if (TextUtils.equals(menuValue, "2")) {
            tttle = "发布顺风车";
        } else if (TextUtils.equals(menuValue, "3")) {
            tttle = "更换司机";
        } else if (TextUtils.equals(menuValue, "4")) {
            tttle = "更换车辆";
        }
        if (!TextUtils.isEmpty(tttle)) {
            setTitleV(mTitleView, tttle);
        }

        // The submit button is relabelled so that it acts as the add action handled in
        // submitOnClick.
        m_tv_submit_ok.setText("新增");

        // Only values 1 and 2 get an empty-list hint; for 3, 4 or any other value emptyHint stays
        // null and no hint is set.
        String emptyHint = null;
        if (TextUtils.equals(menuValue, "1")) {//包车
            emptyHint = getString(R.string.please_set_packet_limit);
        } else if (TextUtils.equals(menuValue, "2")) {//顺风车
            emptyHint = getString(R.string.please_set_trans_car_limit);
        } else if (TextUtils.equals(menuValue, "3")) {//更换司机
        } else if (TextUtils.equals(menuValue, "4")) {//更换车辆
        }
        if (!TextUtils.isEmpty(emptyHint)) {
            setEmptyHintMsg(emptyHint);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void submitOnClick() {
        super.submitOnClick();
        // Opens the add screen with the same menu value and gid; that screen posts the SubmitEvent
        // that refreshes this list.
        startActivity(AddDriverListActivity.newIntent(AccessDriverListActivity.this, menuValue, menuGid));
    }

    /**
     * Binds each row to a DriverPermissionGetListEntity, so the items must all be of that type for
     * the cast in bindItemViewHolder.
     */
    class DriverListAdapter extends BasePageAdapter {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_driver_item, parent, false);
            DriverItemViewHolder holder = new DriverItemViewHolder(view);
            return holder;
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DriverItemViewHolder) {
                DriverItemViewHolder realHolder = (DriverItemViewHolder) holder;
                final DriverPermissionGetListEntity entity = (DriverPermissionGetListEntity) items.get(position);
                // When the formatted name is null or empty, the text is set to blank so that a
                // recycled row never keeps the previous row's name.
                String name = TextHelper.formatPersonName(entity.drivers_true_name, entity.drivers_sex, entity.drivers_phone);
                if (!TextUtils.isEmpty(name)) {
                    realHolder.nameView.setText(name);
                } else {
                    realHolder.nameView.setText("");
                }

                // The gid is captured at bind time, so a tap deletes the permission of the row
                // bound last; a row without a gid ignores the tap.
                final String permissionGid = entity.driver_permission_gid;
                realHolder.actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(permissionGid)){
                            return;
                        }
                        confirmDelete(permissionGid);
                    }
                });
            }
        }

        class DriverItemViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(R.id.tv_name)
            private TextView nameView;
            @ViewInject(R.id.iv_action)
            private ImageView actionIcon;

            public DriverItemViewHolder(View itemView) {
                super(itemView);
                // xUtils fills the annotated fields from views found in itemView.
                x.view().inject(this, itemView);
            }
        }
    }
}
