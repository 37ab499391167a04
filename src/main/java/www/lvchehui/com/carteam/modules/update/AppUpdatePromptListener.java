/*
 * Shows the app's update dialog when the update library asks for a prompt. The agent's UpdateInfo
 * supplies the force flag, the version name as headline and the update notes split into lines. The
 * dialog's later and close buttons are passed on to the caller's DialogCallback, while its update
 * button hands control back to the agent.
 */
package www.lvchehui.com.carteam.modules.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import ezy.boost.update.IUpdateAgent;
import ezy.boost.update.IUpdatePrompter;
import ezy.boost.update.UpdateInfo;

import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class AppUpdatePromptListener implements IUpdatePrompter {

    private static final String TAG = "AppUpdatePromptListener";
    private Context context;
    private DialogCallback dialogCallback;

    /**
     * Only the two dismiss choices reach the caller; the update choice goes straight to the agent.
     */
    public interface DialogCallback {
        void onLater(Dialog dialog);

        void onClose(Dialog dialog);
    }

    AppUpdatePromptListener(Context context, DialogCallback callback) {
        this.context = context;
        this.dialogCallback = callback;
    }

    @Override
    public void prompt(IUpdateAgent agent) {
        LogUtils.logDebug(TAG, "prompt: 调起提示框");

        // 宿主 Activity 已经 finish 时不再调起提示框
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {
                return;
            }
        }
        // No info means nothing to show, so no dialog is built.
        UpdateInfo item = agent.getInfo();
        if (item != null) {
            UpdateDialog.Builder builder = new UpdateDialog.Builder(getContext());
            builder.setForceUpdate(item.isForce);
            builder.setContent(item.versionName);
            builder.setItems(OrderDisplayHelper.splitLines(item.updateContent));
            builder.setListener(new UpdateDialog.UpdateDialogListener() {
                @Override
                public void onLater(Dialog dialog) {
                    // The callback may be null, since checkUpdate accepts a nullable one.
                    if (getDialogCallback() != null) {
                        getDialogCallback().onLater(dialog);
                    }
                }

                @Override
                public void onClose(Dialog dialog) {
                    if (getDialogCallback() != null) {
                        getDialogCallback().onClose(dialog);
                    }
                }

                @Override
                public void onUpdate(Dialog dialog) {
                    // The dialog closes itself after any button click, as UpdateDialog is built
                    // with dismissOnClick set.
                    agent.update();
                }
            });
            UpdateDialog updateDialog = builder.build();
            updateDialog.show();
        }
    }

    public DialogCallback getDialogCallback() {
        return dialogCallback;
    }

    public Context getContext() {
        return context;
    }
}
