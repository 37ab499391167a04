/*
 * Hosts the three to-do tabs, in the order on-process, processed, deleted. It keeps their badge
 * counts in step with the server by reloading them on resume, on list events and after an order is
 * added. New items come from two routes. The end title opens an empty text dialog. A long press on
 * the start icon runs the audio and storage permission checks, then voice recognition, then the
 * recording upload, and finally a type 2 add. A successful add posts VM_TODO_ITEM_ADD and switches
 * to the first tab.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;

import butterknife.OnLongClick;

import com.iflytek.cloud.SpeechUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemsCountEntity;
import www.lvchehui.com.carteam.entity.vm.VoiceUploadResultEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class VmTodoItemsTabFragmentsActivity extends SimpleTabFragmentActivity implements VoiceResultListener {

    private static final String TAG = VmTodoItemsTabFragmentsActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate.
     */
    private Context context;
    public static Intent createIntent(Context context) {
        return new Intent(context, VmTodoItemsTabFragmentsActivity.class);
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.tab_item_vm_todo_items;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.act_vm_todo_items;
    }

    @Override
    protected String getDefaultTitle() {
        return "待办事项";
    }

    @Override
    protected String getEndTitle() {
        return "＋新建文字框";
    }

    @Override
    protected String[] getTabTitles() {
        // The title order must match the fragment order in createPagerAdapter and the count order
        // in loadTodoCounts, because tabs are addressed by index 0 to 2.
        return new String[]{VmTodoItemFilterType.TODO_ITEM_ON_PROCESS.getDes(), VmTodoItemFilterType.TODO_ITEM_PROCESSED.getDes(), VmTodoItemFilterType.TODO_ITEM_DELETED.getDes()};
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(VmTodoItemsOnProcessListFragment.newInstance());
        fragments.add(VmTodoItemsProcessedListFragment.newInstance());
        fragments.add(VmTodoItemsDeletedListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragments);
    }

    @Override
    protected Integer[] getTabCounts() {
        // Initial badge values, in tab order, which loadTodoCounts replaces once it succeeds.
        return new Integer[]{1, 0, 0};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context= this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.vm_todo_items_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onEndClick() {
        showAddTextDialog();
    }

    /**
     * Bound through the generated view binding. Returning true consumes the long press, so no
     * ordinary click follows it.
     */
    @OnLongClick(R.id.startIcon)
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.startIcon:
                requestRecordPermission();
                break;
        }
        return true;
    }

    @Override
    protected void onEventReceived(EventType eventType) {

        // After an order is added, the counts reload and the view moves to the processed tab at
        // index 1. Other events are ignored here.
        if (eventType == EventType.VM_ORDER_ADD) {
            loadTodoCounts();
            setCurrentItem(1);
        }
    }

    /**
     * Called by the child lists: it reloads the counts, jumps to the first tab for a recovery
     * event, then re-posts the same event.
     */
    public void onListEvent(EventType eventType) {

       loadTodoCounts();

        if (eventType==EventType.VM_TODO_ITEM_RECOVERY){
            setCurrentItem(0);

        }
        postEvent(eventType);

    }
    @Override
    protected void onResume() {
        super.onResume();

       // The counts reload every time the screen returns to the foreground.
       loadTodoCounts();
    }
    private void requestRecordPermission() {
        checkPermission(PermissionType.RECORD_AUDIO);
    }

    /**
     * Both denied branches request the permission; the rationale branch only adds a toast first.
     * An already granted permission goes straight to onPermissionGranted, so the chain continues
     * with no dialog.
     */
    protected void checkPermission(PermissionType type) {
        if (ContextCompat.checkSelfPermission(this, type.getPermission()) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, type.getPermission())) {

                showToast("请授予" + type.getDes() + "权限");
                requestPermission(type);

            } else {
                requestPermission(type);

            }
        } else {
            LogUtils.logDebug(TAG, "权限已授予" );
            onPermissionGranted(type);

        }
    }

    private void requestPermission(PermissionType type) {
        // The PermissionType's own type code is used as the request code, and
        // onRequestPermissionsResult maps it back with getTypeByCode.
        ActivityCompat.requestPermissions(this, new String[]{type.getPermission()}, type.getType());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionType req = PermissionType.getTypeByCode(requestCode);

        // Only the first result is checked, since each request asks for one permission. An empty
        // result array counts as a denial, which opens the app settings.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            LogUtils.logDebug(TAG, "onRequestPermissionsResult: 权限获取成功" );
            onPermissionGranted(req);

        } else {
            LogUtils.logDebug(TAG, "onRequestPermissionsResult: 权限获取失败" );
            SystemUtils.openAppSettings(this);
        }
    }

    protected void onPermissionGranted(PermissionType type) {

        // Chains the checks: a granted audio permission leads to the storage check, and a granted
        // storage permission starts recognition. Any other type does nothing.
        if (type == PermissionType.RECORD_AUDIO) {
            LogUtils.logDebug(TAG, "onPermissionGranted: "+type.getDes() );
            checkPermission(PermissionType.READ_EXTERNAL_STORAGE);
        } else if (type == PermissionType.READ_EXTERNAL_STORAGE) {
            startVoiceRecognition();
        }
    }
    @Override
    public void onResult(String audio, String text) {
        // Voice results delivered here add a type 1 item with an empty audio URL and the trimmed
        // text, so text must not be null.
        addTodoItem("", text.trim(), 1);
    }

    private void startVoiceRecognition() {
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(new long[]{0, 500}, -1);
        // The recognizer's callback toasts the recognized text and then uploads the recording at
        // audioPath.
        new VoiceRecognizer(this).startRecognition((text, audioPath) -> {
            showToast(text);
            uploadAudio(audioPath, text);
        });
    }

    private void loadTodoCounts() {
        XbcClient.vmTodoItemsCount(new EntityObserver<VmTodoItemsCountEntity>() {
            @Override
            protected void onGot(VmTodoItemsCountEntity data, String msg, int code) {
                // The counts map onto the tabs in order: unread, read, deleted. With null data,
                // the message is toasted and the badges stay as they were.
                if (data != null) {
                    updateTabCounts(Arrays.asList(data.unread_count, data.read_count, data.del_count));
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void uploadAudio(String audioPath, String text) {
        // The progress shown here is dismissed in onFinished, whether the upload succeeds or
        // fails.
        showProgress();
        XbcClient.audioUpload(audioPath, new EntityObserver<VoiceUploadResultEntity>() {
            @Override
            protected void onGot(VoiceUploadResultEntity data, String msg, int code) {
                if (data != null) {
                    // The uploaded file's URL and the recognized text are added together as a type
                    // 2 item.
                    addTodoItem(data.getUrl(), text, 2);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    private void showAddTextDialog() {
        VmTodoItemDialogFragment dialogFragment = VmTodoItemDialogFragment.newInstance(null, null);
        DialogHelper.showDialogFragment(dialogFragment, getSupportFragmentManager(), VmTodoItemDialogFragment.TAG);
    }

    private void addTodoItem(String audioUrl, String text, int type) {
        // Adds a to-do of the given type, where 1 is text and 2 is uploaded audio, with audioUrl
        // empty for text-only items.
        XbcClient.getVmTodoItemAdd(type, text, audioUrl, new EntityObserver<VmTodoItemAddResultEntity>() {
            @Override
            protected void onGot(VmTodoItemAddResultEntity data, String msg, int code) {
                // Only response code 1 counts as success. Any other code ends with no toast, no
                // event and no tab change.
                if (code == 1) {
                    showToast(msg);
                    postEvent(EventType.VM_TODO_ITEM_ADD);
                    setCurrentItem(0);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                // The progress is dismissed here and again in onFinished.
                dismissProgress();
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

}
