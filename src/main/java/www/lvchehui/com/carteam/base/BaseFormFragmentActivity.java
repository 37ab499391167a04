/*
 * Forms built on this activity share one exit path: back shows a confirm dialog, and its confirm
 * button calls finish, which then clears the form's rows from the local xUtils database. A
 * successful result from a launched activity is passed to showFragment together with the current
 * fragment and the request code, so each subclass routes it.
 */
package www.lvchehui.com.carteam.base;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.tools.DatabaseHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.MessageDialog;

/**
 * Form activity that asks for confirmation on back. On finish it deletes the current user's saved
 * rows from the table of the class that getFormTableClass() returns.
 */
public abstract class BaseFormFragmentActivity extends BaseFragmentActivity {

    private static final String logTag = BaseFormFragmentActivity.class.getSimpleName();
    private MessageDialog confirmDialog;

    @Override
    public void finish() {
        super.finish();
        // Drops the reused dialog reference so it is not held after finishing.
        if (confirmDialog != null) {
            confirmDialog = null;
        }
        // A null table class means the subclass stores nothing, so no delete is run.
        if (getFormTableClass() == null) {
            return;
        }
        DbManager dbManager = DatabaseHelper.getInstance().getDbManager();
        try {
            String usersGid = UserSession.getUsersGid();
            // Rows are matched on users_gid equal to the session's id; a DbException is only
            // printed, so finishing still completes.
            dbManager.delete(getFormTableClass(), WhereBuilder.b("users_gid", "=", usersGid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logDebug(logTag, "onActivityResult");
        // Non-OK results, such as a cancel, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.logDebug(logTag, "onActivityResult: RESULT_OK");
            showFragment(getCurrentFragment(), requestCode);
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is created once and reused, but its message and buttons are set again on
        // every back press.
        if (confirmDialog == null) {
            confirmDialog = new MessageDialog(this);
        }
        confirmDialog.create();
        confirmDialog.setMessage(getString(R.string.confirm_exit_edit));
        // Cancel has an empty listener; only confirm finishes the activity.
        confirmDialog.setCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        confirmDialog.setConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        confirmDialog.show();

    }

    protected abstract void showFragment(Fragment fragment, int requestCode);

    protected abstract Class<?> getFormTableClass();
}
