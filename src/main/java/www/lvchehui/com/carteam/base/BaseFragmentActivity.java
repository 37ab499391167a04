package www.lvchehui.com.carteam.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.view.CustomToolbar;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;

/**
 * Hosts the single fragment from createFragment() in fl_fragment_container, under the CustomToolbar
 * titleView of the content layout. onCreate runs setupViews, then sets up the title, adds the
 * fragment (unless one was restored) and runs initPage.
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /**
     * Null when the content layout has no titleView.
     */
    CustomToolbar mTitleView;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        loadingDialog = DialogHelper.createTipDialog(this, getString(R.string.loading_tips_title),
                getString(R.string.loading_tips_content), getString(R.string.loading_tips_cancel));
        setupViews();
        // After setupViews, because titles may depend on the extras read there.
        initTitle();
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.fl_fragment_container) == null) {
            Fragment fragment = createFragment();
            if (fragment != null) {
                fm.beginTransaction().add(R.id.fl_fragment_container, fragment).commit();
            }
        }
        initPage();
    }

    private void initTitle() {
        if (mTitleView == null) {
            return;
        }
        if (!shouldShowTitle()) {
            mTitleView.setVisibility(View.GONE);
            return;
        }
        setupToolbar(getDefaultTitle());
        mTitleView.setStartImgVisibility(View.VISIBLE);
        mTitleView.setStartImgOnClickListener(v -> onBackPressed());
        if (!TextUtils.isEmpty(getEndTitle())) {
            showTitleWithEnd(getEndTitle());
        } else if (getEndImgRes() != -1) {
            mTitleView.setEndImg(getEndImgRes());
            mTitleView.setEndImgOnClickListener(v -> onEndClick());
        }
    }

    protected void setupToolbar(String title) {
        if (mTitleView != null) {
            mTitleView.setCenterTitle(title);
        }
    }

    /**
     * Shows the end title, with getEndTitleColor() as its icon, and sends its clicks to onEndClick.
     */
    protected void showTitleWithEnd(String endTitle) {
        if (mTitleView != null) {
            mTitleView.setEndTitleWithIcon(endTitle, getEndTitleColor());
            mTitleView.setEndTitleOnClickListener(v -> onEndClick());
        }
    }

    public CustomToolbar getTitleView() {
        return mTitleView;
    }

    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
    }

    public void displayLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShortToast(this, message);
        }
    }

    protected void postEvent(EventType eventType) {
        EventBus.getDefault().post(new Event(eventType));
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    protected abstract Fragment createFragment();

    protected String getDefaultTitle() {
        return getString(R.string.app_name);
    }

    /**
     * The layout must hold fl_fragment_container, and titleView unless shouldShowTitle() is false.
     */
    protected int getContentLayoutId() {
        return R.layout.base_activity_fragment;
    }

    protected boolean shouldShowTitle() {
        return true;
    }

    protected String getEndTitle() {
        return null;
    }

    /**
     * Drawable shown beside the end title; 0 for none.
     */
    protected int getEndTitleColor() {
        return 0;
    }

    /**
     * End image, used when there is no end title; -1 for none.
     */
    protected int getEndImgRes() {
        return -1;
    }

    protected void onEndClick() {
    }

    protected void setupViews() {
    }

    protected void initPage() {
    }
}
