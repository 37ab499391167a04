/*
 * Activity base that connects the TakePhoto library to the activity lifecycle. A lazily created
 * TakePhoto, wrapped by TakePhotoInvocationHandler, has its calls checked for permissions through
 * invoke. onCreate, onSaveInstanceState and onActivityResult are forwarded to it, and a call left
 * waiting for a permission continues in onRequestPermissionsResult. getResources is overridden to
 * keep text at font scale 1.0.
 */
package www.lvchehui.com.carteam.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import www.lvchehui.com.carteam.R;

public class BasePhotoTakeActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = BasePhotoTakeActivity.class.getName();

    private InvokeParam invokeParam;
    private TakePhoto takePhoto;

    /**
     * 防止系统设置中改变字体大小而影响应用内字体
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The instance is cached so the same TakePhoto receives every lifecycle call. This
            // activity acts as both its context and its result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeFail(TResult result, String msg) {
        String txt = "takeFail:" + msg;
    }

    @Override
    public void takeCancel() {
        String txt = getResources().getString(R.string.msg_operation_canceled);
    }

    @Override
    public void takeSuccess(TResult result) {
        String txt = "takeSuccess：" + result.getImage().getCompressPath();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles the camera or gallery result before the normal activity handling.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Calling getResources applies the font-scale reset again for the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs the base activity setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam was stored by invoke when the check returned WAIT, and this call uses it to
        // continue or abandon that operation once the user answers.
        PermissionManager.handlePermissionsResult(BasePhotoTakeActivity.this, type, invokeParam, BasePhotoTakeActivity.this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state so that a photo operation can continue after the activity
        // is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result keeps the parameters for later. Other results are returned straight
        // to the invocation handler.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

}
