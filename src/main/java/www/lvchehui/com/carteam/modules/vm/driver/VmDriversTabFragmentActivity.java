/*
 * Lets the user pick a driver for one vehicle of a quotation, as main or backup driver, from two
 * tabs: drivers related to the vehicle and all drivers. initTabData reads the launch data from
 * createIntent, decides which current driver applies, then builds both tab fragments that the
 * pager adapter collects. A driver comes back from a tab through onDriverSelected or from the
 * search page through onActivityResult; both finish with the entity under RESULT_ENTITY, read by
 * callers through getResultEntity. The add-driver dialog calls back through DriverAddListener, and
 * a successful add refreshes both tabs.
 */
package www.lvchehui.com.carteam.modules.vm.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.carManage.ov.InnerOuterDriverAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerDriverParams;
import www.lvchehui.com.carteam.request.vm.OuterDriverParams;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;

public class VmDriversTabFragmentActivity extends SimpleTabFragmentActivity implements DriverSelectListener, DriverAddListener {

    private static final String EXTRA_PARAMS = "EXTRA_PARAMS", EXTRA_IS_FOR_BACKUP = "EXTRA_IS_FOR_BACKUP", RESULT_ENTITY = "result_entity";
    private static final String TAG = VmDriversTabFragmentActivity.class.getSimpleName();

    /**
     * isForBackUp selects whether the driver being set is the backup or the main driver of the
     * quoted car.
     */
    public static Intent createIntent(Context context, VehicleQuotationCarParams params, boolean isForBackUp) {
        Intent extras = new Intent(context, VmDriversTabFragmentActivity.class);
        extras.putExtra(EXTRA_PARAMS, params);
        extras.putExtra(EXTRA_IS_FOR_BACKUP, isForBackUp);

        return extras;
    }

    private VmDriversRelatedListFragment relatedFragment;
    private VmDriversAllListFragment allFragment;
    VehicleQuotationCarParams params;
    String carsGid;
    @BindView(R.id.ll_add_driver)
    LinearLayout mLlAddDriver;
    @BindView(R.id.tv_vehicle)
    TextView mTvVehicle;
    /**
     * Driver currently assigned in the chosen role; null means none, which switches the title to
     * add instead of replace, and it is passed to both tabs and the search page as the
     * preselection.
     */
    VmDriverItemEntity driver;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vm_drivers_tab;
    }

    @Override
    protected void initTabData() {
        super.initTabData();

        // Without params, both carsGid and driver stay null and the fragments are still created
        // with those nulls.
        params = (VehicleQuotationCarParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        boolean isForBackUp = getIntent().getBooleanExtra(EXTRA_IS_FOR_BACKUP, false);
        if (params != null) {
            carsGid = params.getCars_gid();
            if (isForBackUp) {
                driver = params.getDriverBackup();
            } else {
                driver = params.getDriver();
            }
        }
        // Runs after carsGid and driver are set because the fragments receive them as arguments;
        // createPagerAdapter reads these fields, so they must exist by the time the pager is
        // built.
        initFragments();
    }

    @Override
    protected String[] getTabTitles() {
        // Order matches createPagerAdapter: index 0 is the related list, index 1 the full list.
        return new String[]{"已关联的司机", "全部司机"};
    }

    @Override
    protected int getEndImageRes() {
        return R.mipmap.ic_end_add;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(driver == null ? R.string.title_driver_add : R.string.title_driver_replace);
    }

    @Override
    protected boolean isTabTextVisible() {
        return false;
    }

    @Override
    protected int getTabItemLayoutId() {
        return super.getTabItemLayoutId();
    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        if (params != null) {
            // With seat count 7 this builds "7座" followed by the model, a space and the plate; it
            // is skipped without params, leaving the label unchanged.
            mTvVehicle.setText(params.getSeat_number_just() + "座" + params.getVehicle_model() + " " + params.getPlate_number());
        }
        mLlAddDriver.setOnClickListener(v -> showAddDriverDialog());
    }

    private void showAddDriverDialog() {
        VmDriverAddDialogFragment dialog = VmDriverAddDialogFragment.newInstance();
        DialogHelper.showDialogFragment(dialog, getSupportFragmentManager(), VmDriverAddDialogFragment.TAG);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(relatedFragment);
        fragments.add(allFragment);

        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), getTabTitles(), fragments);
    }

    private void initFragments() {
        relatedFragment = VmDriversRelatedListFragment.newInstance(carsGid, driver);
        allFragment = VmDriversAllListFragment.newInstance(driver);
    }

    /**
     * Request code that links openSearch to the branch in onActivityResult.
     */
    private static final int REQUEST_SEARCH_PARAMS = 100;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SEARCH_PARAMS) {
                // The search page stores its result under its own key, so it is read with that
                // activity's getResultEntity and re-sent under RESULT_ENTITY, letting this page's
                // caller see a search pick the same way as a tab pick.
                VmDriverItemEntity result = VmDriversSearchActivity.getResultEntity(data);
                if (result != null) {
                    finishWithResult(result);
                } else {
                    // A cancelled search returns no RESULT_OK and never reaches here; this branch
                    // only logs when OK came back without an entity.
                    LogUtils.logDebug(TAG, "onActivityResult: 搜索页回传结果失败");
                }
            }
        }
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();

        openSearch();
    }

    private void openSearch() {
        Intent intent = VmDriversSearchActivity.createIntent(this, driver);
        startActivityForResult(intent, REQUEST_SEARCH_PARAMS);
    }

    private void finishWithResult(VmDriverItemEntity entity) {
        Intent intent = new Intent();

        intent.putExtra(RESULT_ENTITY, entity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void addInnerDriver(InnerDriverParams params) {
        showProgress();
        // On success the message is shown, a DRIVER_ADD event is posted for other listeners, and
        // both tabs reload so the new driver appears; a failure only shows the message.
        XbcClient.innerDriverAdd(params, new EntityObserver<InnerOuterDriverAddResultEntity>() {
            @Override
            protected void onGot(InnerOuterDriverAddResultEntity entity, String message, int code) {
                showToast(message);
                EventBus.getDefault().post(EventType.DRIVER_ADD);
                allFragment.onRefresh();
                relatedFragment.onRefresh();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                // Hides the progress shown before the request.
                dismissProgress();
            }
        });
    }

    @Override
    public void addOuterDriver(OuterDriverParams params) {
        showProgress();
        // Same handling as addInnerDriver; only the request call and parameter type differ.
        XbcClient.outerDriverAdd(params, new EntityObserver<InnerOuterDriverAddResultEntity>() {
            @Override
            protected void onGot(InnerOuterDriverAddResultEntity entity, String message, int code) {
                showToast(message);
                EventBus.getDefault().post(EventType.DRIVER_ADD);
                allFragment.onRefresh();
                relatedFragment.onRefresh();
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    @Override
    protected void onEventReceived(EventType eventType) {
    }


    /**
     * Finishes at once with the reported driver, so no further confirmation happens at this level.
     */
    @Override
    public void onDriverSelected(VmDriverItemEntity entity) {
        finishWithResult(entity);
    }

    /**
     * Returns null for a missing result intent or extra.
     */
    public static VmDriverItemEntity getResultEntity(Intent data) {
        if (data != null) {
            return (VmDriverItemEntity) data.getSerializableExtra(RESULT_ENTITY);
        }

        return null;
    }

}
