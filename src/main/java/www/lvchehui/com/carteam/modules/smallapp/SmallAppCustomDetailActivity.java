/*
 * Shows the details of one mini-program user, fetched from the server by the gid in the launching
 * intent, and offers three actions: schedule a return visit, add the user as a customer, or call
 * the user's phone. loadUserInfo runs during title bar setup, on every onResume and whenever an
 * SMALLAPP_REFRESH event arrives over EventBus. Each response that carries an entity is stored in
 * useInfo and drawn by bindUserInfo, which also copies the number into phone. The click handler
 * reads that state, so the visit button waits for a loaded useInfo and the call button for a
 * non-empty phone. Calling first passes a runtime permission check, which calls
 * onPermissionGranted directly when the permission is already held.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendUseInfoEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * @description : 用户详情页面
 */

public class SmallAppCustomDetailActivity extends BaseNormalActivity {
    @BindView(R.id.Civ_avatar)
     CircleImageView CivAvatar;
    @BindView(R.id.tv_name)
     TextView mTvName;
    @BindView(R.id.tv_source)
     TextView mTvSource;
    @BindView(R.id.tv_add_time)
     TextView mTvAddTime;
    @BindView(R.id.tv_expire_time)// 有效期
     TextView mtvExpireTime;
    @BindView(R.id.tv_pull_new_num)
     TextView mTvPullNewNum;
    @BindView(R.id.tv_visit_num)
     TextView mTvVisitNum;
    @BindView(R.id.tv_interaction_num)
     TextView mTvInteractionNum;
    @BindView(R.id.tv_copy_vx_num)
     TextView mTvCopyVxNum;
    @BindView(R.id.tv_call_phone_num)
     TextView mTvCallPhoneNum;
    @BindView(R.id.tv_order_num)
     TextView mTvOrderNum;
    @BindView(R.id.btn_visit)
     Button mBtnVisit;
    @BindView(R.id.btn_add_custom)
     TextView mBtnAddCustom;
    @BindView(R.id.ll_add_time)// 有销售码的时候才有
     LinearLayout mLlAddTime;
    @BindView(R.id.ll_expire_time)
     LinearLayout mLlExpireTime;
    @BindView(R.id.tv_sale_code)
     TextView mTvSaleCode;
    /**
     * Read from the intent in initViews; identifies the user whose info is requested.
     */
    public String userGid;
    /**
     * Set only by bindUserInfo from the loaded entity; while it is null or empty, the call button
     * does nothing.
     */
    public String phone;
    /**
     * Read from an intent extra with default false; newIntent does not set this extra. It controls
     * only the add button's first visibility, which bindUserInfo later replaces based on
     * contact_gid.
     */
    public boolean isCustomer;
    /**
     * Last entity received from the server; null until the first response that carries one.
     */
    public SmallAppTrendUseInfoEntity useInfo;

    /**
     * Only SMALLAPP_REFRESH triggers a reload; every other event type is ignored.
     */
    private void handleEvent(EventType type) {
        if (type == EventType.SMALLAPP_REFRESH) {
            loadUserInfo();
        }
    }
    private void requestPermission(PermissionType permissionType) {
        // The permission type's own type value is passed as the request code so the result can be
        // matched back to it.
        requestPermissions(new String[]{permissionType.getPermission()}, permissionType.getType());
    }

    private void loadUserInfo() {
        // The loading dialog is shown before the request and dismissed in onFinished, whether or
        // not an entity arrived.
        showLoadingDialog();
        XbcClient.SmallAppUserInfo(userGid, new EntityObserver<SmallAppTrendUseInfoEntity>() {
            @Override
            protected void onGot(SmallAppTrendUseInfoEntity entity, String desc, int code) {
                // A null entity leaves the previous useInfo and the views unchanged.
                if (entity != null) {
                    useInfo = entity;
                    bindUserInfo(entity);

                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The extra key must match the one newIntent writes.
        userGid = getIntent().getStringExtra("smallapp_users_gid");
        isCustomer = getIntent().getBooleanExtra("SMALLAPP_USERS_CUSTIOM", false);
        mBtnAddCustom.setVisibility(isCustomer ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_small_app_custom_detail;
    }

    @Override
    protected String getDefaultTitle() {
        return "用户详情";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bracket the period in which
        // receiveEvent can be delivered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so data changed on other
        // screens is shown on return.
        loadUserInfo();
    }

    @OnClick({R.id.btn_visit, R.id.btn_add_custom, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_visit:
                if (useInfo != null) {
                    // The visit dialog needs the contact gid, name and phone from the loaded info,
                    // so nothing opens before a successful load.
                    SmallAppReturnVisitDialogFragment.newInstance(userGid, useInfo.contact_gid, useInfo.user_name, useInfo.phone).show(getSupportFragmentManager(), "SmallAppReturnVisitDialogFragment");
                }
                break;
            case R.id.btn_add_custom:// 添加客户
                // Hands the loaded name and phone plus this user's gid to the add-customer screen.
                startActivity(SmallAppAddCustomActivity.createIntent(this, useInfo.user_name, useInfo.phone,userGid));
                break;
            case R.id.btn_call:
                if (!TextUtils.isEmpty(phone)) {
                    // A call needs a number already set by bindUserInfo; the permission check then
                    // decides whether the call starts now.
                    checkPermission(PermissionType.CALL_PHONE);
                }
                break;

        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // Loads the info as part of title bar setup, alongside the loads from onResume and refresh
        // events.
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEvent(Event event) {
        handleEvent(event.getType());
    }

    protected void callPhone() {
        SystemUtils.callPhone(SmallAppCustomDetailActivity.this, phone);
    }

    public static Intent newIntent(Context context, String gid) {
        Intent intent = new Intent(context, SmallAppCustomDetailActivity.class);
        intent.putExtra("smallapp_users_gid", gid);
        return intent;
    }

    protected void onPermissionGranted(PermissionType permissionType) {
        // Only the CALL_PHONE type leads to a call, and only while phone is non-empty.
        if (permissionType == PermissionType.CALL_PHONE && !TextUtils.isEmpty(phone)) {
            callPhone();
        }
    }

    private void bindUserInfo(SmallAppTrendUseInfoEntity entity) {
        ImageLoaderHelper.loadWithDefault(this, entity.avatar, CivAvatar);
        // With a name the line reads name, two spaces, then phone, for example "A  123"; with an
        // empty name it shows the phone alone.
        if (TextUtils.isEmpty(entity.user_name)) {
            mTvName.setText(entity.phone);
        } else {
            mTvName.setText(entity.user_name + "  " + entity.phone);
        }
        phone = entity.phone;
        mTvSource.setText(entity.source_str);
        // Both times are entity fields in seconds that are shown even when their rows are hidden
        // below.
        mTvAddTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.add_time));
        mtvExpireTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(entity.expire_time));
        mTvPullNewNum.setText("拉新人数 ： " + entity.pull_newuser_num+"人");
        mTvVisitNum.setText("已回访 ： " + entity.contact_visit_num+"次");
        mTvInteractionNum.setText("互动次数 ： " + entity.visit_num+"次");
        mTvCopyVxNum.setText("复制微信 ： " + entity.copy_wx_num+"次");
        mTvCallPhoneNum.setText("拨打电话" + entity.call_phone_num+"次");
        mTvOrderNum.setText("下单数 ： " + entity.order_num+"笔");
        // 销售码
        if (TextUtils.isEmpty(entity.red_code)) {
            mLlAddTime.setVisibility(View.GONE);
            mLlExpireTime.setVisibility(View.GONE);
            mTvSaleCode.setText("未获取");
        } else {
            mLlAddTime.setVisibility(View.VISIBLE);
            mLlExpireTime.setVisibility(View.VISIBLE);
            if (TimeUtils.getServerTimeSeconds() < entity.expire_time) {
                mTvSaleCode.setText(entity.red_code + " (有效期内)");
            } else {
                mTvSaleCode.setText(entity.red_code + " (已过期)");
            }
        }
        // The add button shows only while contact_gid is empty, replacing the visibility chosen
        // from isCustomer in initViews.
        if (TextUtils.isEmpty(entity.contact_gid)) {
            mBtnAddCustom.setVisibility(View.VISIBLE);
        } else {
            mBtnAddCustom.setVisibility(View.GONE);
        }
    }

    protected void checkPermission(PermissionType permissionType) {
        // If the permission is not granted, it is requested, with a toast first when the system
        // says a rationale should be shown. If it is already granted, onPermissionGranted runs
        // directly.
        if (ContextCompat.checkSelfPermission(this, permissionType.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionType.getPermission())) {
                showToastText("请授予" + permissionType.getDes() + "权限");
                requestPermission(permissionType);
            } else {
                requestPermission(permissionType);
            }
        } else {
            onPermissionGranted(permissionType);
        }
    }

}
