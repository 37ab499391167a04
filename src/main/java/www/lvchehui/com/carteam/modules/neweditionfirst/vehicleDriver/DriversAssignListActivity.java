/*
 * Screen that lets the user pick a driver for a quote from a list, or first add a temporary
 * driver. The quote gid and the already-assigned drivers arrive as intent extras written by
 * newIntent, and the assigned list is passed on to the list fragment. Picking a driver returns it
 * to the caller as a RESULT_OK extra, which getDriverResult reads back. The toolbar's end button
 * opens the add dialog, whose submit calls tmpDriverAdd with the quote gid; on success the dialog
 * is closed and the list refreshed.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.vehicleDriver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;

import java.util.ArrayList;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.AssignDriverItemEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.TmpDriverParams;

/**
 * 选择司机列表。
 */
public class DriversAssignListActivity extends BaseFragmentActivity implements DriversAssignListFragment.DriverSelectListener, DriverAddDialogFragment.DriverSubmitListener {

    /**
     * Read from the intent in setupViews and sent with every temporary-driver request.
     */
    private String quoteGid;
    /**
     * The list fragment compares these entries with driver phone numbers to mark those drivers
     * unselectable.
     */
    private ArrayList<String> assignedDrivers;

    private void showAddDriverDialog() {
        // Shows the add-driver dialog under DriverAddDialogFragment.TAG. dismissAddDriverDialog finds it
        // again by that tag.
        DriverAddDialogFragment.newInstance().show(getSupportFragmentManager(), DriverAddDialogFragment.TAG);
    }

    /**
     * 关闭添加司机的对话框。
     */
    private void dismissAddDriverDialog() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DriverAddDialogFragment.TAG);
        if (fragment instanceof DriverAddDialogFragment) {
            ((DriverAddDialogFragment) fragment).dismiss();
        }
    }

    /**
     * 刷新司机列表。
     */
    private void refreshList() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof DriversAssignListFragment) {
            ((DriversAssignListFragment) fragment).onRefresh();
        }
    }

    @Override
    protected Fragment createFragment() {
        // A null list leaves every driver selectable, since the fragment's isAssigned returns
        // false for it.
        return DriversAssignListFragment.newInstance(assignedDrivers);
    }

    @Override
    protected String getDefaultTitle() {
        return "司机列表";
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.add);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_drivers_assign_list;
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // These extra keys must match the ones written in newIntent, and a missing extra yields
        // null.
        quoteGid = getIntent().getStringExtra("extra_quote_gid");
        assignedDrivers = getIntent().getStringArrayListExtra("extra_assigned_drivers");
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        showAddDriverDialog();
    }

    public static Intent newIntent(Context context, String quoteGid, ArrayList<String> assignedDrivers) {
        Intent intent = new Intent(context, DriversAssignListActivity.class);
        intent.putExtra("extra_quote_gid", quoteGid);
        intent.putExtra("extra_assigned_drivers", assignedDrivers);

        return intent;
    }

    @Override
    public void onDriverSelected(AssignDriverItemEntity driver) {
        // getDriverResult reads this back with getSerializableExtra, so the entity must travel as
        // a Serializable extra.
        Intent intent = new Intent();
        intent.putExtra("extra_driver_entity", driver);

        setResult(RESULT_OK, intent);
        // Finishing here ends the screen on the first selection.
        finish();
    }

    public static AssignDriverItemEntity getDriverResult(Intent intent) {
        return (AssignDriverItemEntity) intent.getSerializableExtra("extra_driver_entity");
    }

    @Override
    public void onSubmit(TmpDriverParams params) {
        // Called by the add dialog through FragmentHostFinder. The dialog stays open until the
        // request succeeds.
        addDriver(quoteGid, params);
    }

    private void addDriver(String quoteGid, TmpDriverParams params) {
        displayLoading();
        XbcClient.tmpDriverAdd(quoteGid, params, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // On failure the dialog stays open with its input, so the user can retry.
                showMessage(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                hideLoading();
            }

            @Override
            protected void onGot(Object object, String message, int code) {
                // On success the dialog is closed and the current list fragment reloads its data.
                dismissAddDriverDialog();
                refreshList();
            }
        });
    }
}
