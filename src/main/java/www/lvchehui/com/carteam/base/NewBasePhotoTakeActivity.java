/*
 * Base screen that lets a subclass get a photo either from the camera or from the document picker,
 * with optional cropping, and always compresses the result. All work goes through one TakePhoto
 * instance made by getTakePhoto, which is wrapped so each call first passes through invoke for a
 * permission check. The lifecycle overrides forward state and results to that instance.
 * showPhotoSheet sets compression and options, then offers the two sources in a dialog. Results
 * arrive in takeSuccess, takeFail and takeCancel, which subclasses can override.
 */
package www.lvchehui.com.carteam.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.view.dialog.ActionSheetDialog;

/**
 *  拍照
  **/
public abstract class NewBasePhotoTakeActivity extends NewBaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Created lazily by getTakePhoto, so the lifecycle callbacks and the sheet share one instance
     * and its state across the trip to the camera or picker.
     */
    private TakePhoto takePhoto;

    /**
     * Kept only while a permission request is pending, so onRequestPermissionsResult can resume
     * the call once the user answers.
     */
    private InvokeParam invokeParam;

    private static final String TAG = NewBasePhotoTakeActivity.class.getName();

    private void configureOptions(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * Names the file after the current millisecond time, e.g. 1234 gives 1234.jpg, and creates the
     * parent folder if needed; the file itself is not created here.
     */
    private File createPhotoFile() {
        File file = new File(StorageUtils.tmpDir, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return file;
    }

    /**
     * The invocation handler wraps the implementation so each TakePhoto call is checked through
     * invoke before it runs.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a runtime permission request is now in progress, so the call is stored to be
        // replayed later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so the library can read the capture or crop result for its own request
        // codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super so the library restores the state it wrote in onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results and the stored call back to the library, which runs it or
        // reports the denial to this listener.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeCancel() {
        getResources().getString(R.string.msg_take_photo_cancel);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        String cancel = "takeFail:" + msg;
    }

    @Override
    public void takeSuccess(TResult result) {
        String info = "takeSuccess：" + result.getImage().getCompressPath();
    }

    /**
     * Uses the portrait crop shape by default.
     */
    public void showPhotoSheet(boolean needCrop) {
        showPhotoSheet(needCrop,true);
    }

    /**
     * Portrait gives a square 270:270 crop; otherwise aspect X is 375 and aspect Y is 160, because
     * aspectH goes into X and aspectW into Y. The library's own crop screen is used.
     */
    private CropOptions buildCropOptions(boolean isPortrait) {
        final int aspectW = isPortrait ? 270 : 160;
        final int aspectH = isPortrait ? 270 : 375;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(aspectH).setAspectY(aspectW);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * @param needCrop   是否需要裁剪
     */
    public void showPhotoSheet(final boolean needCrop, final boolean isPortrait) {
        // Compression and options are set again each time the sheet opens, and one new output file
        // per sheet is shared by both menu items.
        takePhoto = getTakePhoto();
        final Uri imageUri = Uri.fromFile(createPhotoFile());
        enableCompress(takePhoto);
        configureOptions(takePhoto);
        ActionSheetDialog activitySheetDialog = new ActionSheetDialog(this);
        activitySheetDialog.builder();
        // Back and outside taps cannot close the sheet.
        activitySheetDialog.setCancelable(false);
        activitySheetDialog.setCanceledOnTouchOutside(false);
        activitySheetDialog.addSheetItem(getString(R.string.sheet_take_photo), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Camera path: the shot is written to imageUri and, when cropping, cropped in
                // place.
                if (needCrop)
                    takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(isPortrait));
                else
                    takePhoto.onPickFromCapture(imageUri);
            }
        });
        activitySheetDialog.addSheetItem(getString(R.string.sheet_choose_from_album), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Album path: with cropping the picked image is cropped into imageUri; without it
                // the library picks the output itself.
                if (needCrop)
                    takePhoto.onPickFromDocumentsWithCrop(imageUri, buildCropOptions(isPortrait));
                else
                    takePhoto.onPickFromDocuments();
            }
        });
        activitySheetDialog.show();
    }

    /**
     * Target size is 100 * 1024 = 102400 bytes with a pixel limit of 1000; the uncompressed copy
     * is not kept.
     */
    private void enableCompress(TakePhoto takePhoto) {
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(100 * 1024)
                .setMaxPixel(1000)
                .enableReserveRaw(false)//是否保留原始图片
                .create();
            takePhoto.onEnableCompress(config, false);//是否同时使用原生压缩器

    }

}
