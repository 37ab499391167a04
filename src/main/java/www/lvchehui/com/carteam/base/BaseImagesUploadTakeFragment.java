/*
 * Lets the user take or pick images through the TakePhoto library, shows them in a four-column
 * grid and uploads them to the server. showPhotoSheet gets the shared TakePhoto instance, applies
 * the compression and option settings, and offers a camera item and an album item; results come
 * back through takeSuccess, which appends them to the adapter. The fragment passes onCreate,
 * onActivityResult, onSaveInstanceState and permission results on to TakePhoto, and keeps the
 * pending InvokeParam so a call waiting for permission can resume. uploadImages sends the
 * adapter's paths and hands the returned ids to onImagesUploaded, which subclasses override. Until
 * setupRecyclerView runs, the adapter is null: picked images are dropped and uploads report null.
 */
package www.lvchehui.com.carteam.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TImageListForFragmentAdapter;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.dialog.ActionSheetDialog;

/**
 * 照片上传加载数据
 */
public abstract class BaseImagesUploadTakeFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener, TImageListForFragmentAdapter.OnAddClickListener {
    private static final String TAG = BaseImagesUploadTakeFragment.class.getName();

    /**
     * Created lazily by getTakePhoto and reused for every later sheet and lifecycle call.
     */
    private TakePhoto takePhoto;
    /**
     * Set in invoke when a permission check answers WAIT, and read again in
     * onRequestPermissionsResult so the held call can continue.
     */
    private InvokeParam invokeParam;
    private TImageListForFragmentAdapter<com.jph.takephoto.model.TImage> imageAdapter;

    protected void setupRecyclerView(RecyclerView recyclerView) {
        // This fragment is also the OnAddClickListener, so the adapter's add cell leads to
        // onAddClick and opens the photo sheet.
        imageAdapter = new TImageListForFragmentAdapter(BaseImagesUploadTakeFragment.this, this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Checks the compressed paths, while uploadImages sends getAllPaths, so the two can disagree
     * on whether anything is selected.
     */
    protected boolean hasNoPickedImages() {
        return imageAdapter == null || CollectionUtils.isEmpty(imageAdapter.getCompressPaths());
    }

    /**
     * Opens the sheet with no crop step and with the non-video crop ratio.
     */
    public void openPhotoSheet() {
        showPhotoSheet(false, false);
    }

    protected void uploadImages() {

        List<String> paths = null;
        if (imageAdapter != null) {
            paths = imageAdapter.getAllPaths();
        }

        // With nothing to send, no request is made and no loading indicator is shown; subclasses
        // receive null, not an empty list.
        if (paths == null || paths.size() == 0) {
            onImagesUploaded((List<String>)null);
            return;
        }

        // The loading indicator shown here is dismissed in onFinished.
        showLoading();
        XbcClient.imagesUpload(paths, new EntitiesObserver<ImageItemEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(List<ImageItemEntity> entities, String message, int code) {
                // Only code 100 counts as success; any other code shows the message and
                // onImagesUploaded is not called.
                if (code == 100) {
                    List<String> strings = new ArrayList<>();
                    // A null or empty entity list gives an empty id list, and entries with a null
                    // or empty id are skipped, so the result can be shorter than the paths sent.
                    if (entities != null && entities.size() != 0) {
                        for (ImageItemEntity entity : entities) {
                            if (entity != null && !TextUtils.isEmpty(entity.id)) {
                                strings.add(entity.id);
                            }
                        }
                    }
                    onImagesUploaded(strings);
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Names the file by the current millisecond plus ".jpg" in StorageUtils.tmpDir and creates
     * that folder if missing; the file itself is not created here, only its Uri is passed to the
     * camera.
     */
    private File createTempImageFile() {
        File file = new File(StorageUtils.tmpDir, System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    public TakePhoto getTakePhoto(){
        if(takePhoto==null){
            // Wrapping TakePhotoImpl with TakePhotoInvocationHandler routes each TakePhoto call
            // through invoke below, so permissions are checked before the call runs.
            takePhoto= (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this,this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Images are appended to what is already shown; takeFail and takeCancel leave the list
        // unchanged.
        ArrayList<com.jph.takephoto.model.TImage> images = result.getImages();
        if (images != null && images.size() != 0) {
            if (imageAdapter != null) {
                imageAdapter.addImages(images);
            }
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is pending, so the call is stored to be resumed once the
        // result arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam=invokeParam;
        }
        return type;
    }


    @Override
    public void onAddClick() {
        openPhotoSheet();
    }

    public void showPhotoSheet(final boolean isCrop, boolean isVideo) {
        // Each opening of the sheet makes a new temporary image Uri and applies the compression
        // and option settings again.
        takePhoto = getTakePhoto();
        final Uri imageUri = Uri.fromFile(createTempImageFile());
        configureCompress(takePhoto);
        configureTakePhotoOptions(takePhoto);

        ActionSheetDialog dialog = new ActionSheetDialog(getContext());
        dialog.builder();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue, which -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // CAMERA is checked first and storage read only if the camera is granted, so this
                // variable holds the first denied result.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA);
                if (checkCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                    checkCallPhonePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                    // The explanation dialog's cancel button has no listener and does nothing;
                    // confirming runs the same capture call as the granted branch, and the proxy's
                    // permission check then applies.
                    DialogHelper.showTwoButtonMessageDialog(requireContext(),
                            "提示",
                            "车队掌卫需要获取相机、SD卡读取权限，录制视频或拍照上传，是否同意授予权限？",
                            "取消",
                            null,
                            "确定",
                            v -> {
                                if (isCrop) {
                                    takePhoto.onPickFromCaptureWithCrop(imageUri, createCropOptions(isVideo));
                                } else {
                                    takePhoto.onPickFromCapture(imageUri);
                                }

                            });
                } else {
                    if (isCrop) {
                        takePhoto.onPickFromCaptureWithCrop(imageUri, createCropOptions(isVideo));
                    } else {
                        takePhoto.onPickFromCapture(imageUri);
                    }
                }
            } else {
                // Below Android M there are no runtime permissions, so capture starts at once.
                if (isCrop) {
                    takePhoto.onPickFromCaptureWithCrop(imageUri, createCropOptions(isVideo));
                } else {
                    takePhoto.onPickFromCapture(imageUri);
                }
            }
        });
        dialog.addSheetItem(getString(R.string.choose_album), ActionSheetDialog.SheetItemColor.Blue, which -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The album only needs storage read permission, not the camera.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                    DialogHelper.showTwoButtonMessageDialog(requireContext(),
                            "提示",
                            "车队掌卫需要获SD卡读取权限，获取手机相册图片上传，是否同意授予权限？",
                            "取消",
                            null,
                            "确定",
                            v -> {
                                if (isCrop) {
                                    takePhoto.onPickFromDocumentsWithCrop(imageUri, createCropOptions(isVideo));
                                } else {
                                    // Without crop the document picker is started with no target
                                    // Uri, so imageUri is unused on this path.
                                    takePhoto.onPickFromDocuments();
                                }
                            });
                } else {
                    if (isCrop) {
                        takePhoto.onPickFromDocumentsWithCrop(imageUri, createCropOptions(isVideo));
                    } else {
                        takePhoto.onPickFromDocuments();
                    }
                }
            } else {
                if (isCrop) {
                    takePhoto.onPickFromDocumentsWithCrop(imageUri, createCropOptions(isVideo));
                } else {
                    takePhoto.onPickFromDocuments();
                }
            }

        });
        dialog.show();
    }

    private void configureTakePhotoOptions(TakePhoto takePhoto){
        TakePhotoOptions.Builder builder=new TakePhotoOptions.Builder();
        // False selects the system picker over the library's own gallery.
        builder.setWithOwnGallery(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configureCompress(TakePhoto takePhoto){
        // 1024 * 100 gives a maxSize of 102400 and the max pixel is 1000; enableReserveRaw(false)
        // does not keep the uncompressed original.
        int maxSize=1024 * 100;
        int width=1000;
        CompressConfig config;
        config=new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(config,false );
    }

    private CropOptions createCropOptions(boolean isVideo) {
        // Example: isVideo true gives a 270:270 square crop, false gives 800:600, a 4:3 ratio.
        int height = isVideo ? 270 : 600;
        int width = !isVideo ? 800 : 270;
        CropOptions.Builder builder=new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees the result first so it can process a capture or pick that it started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super so TakePhoto exists and restores its saved state before the fragment's
        // own creation continues.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are turned into a permission type, and handlePermissionsResult uses
        // the invokeParam saved in invoke to go on with the held call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending state, such as the capture target, before the fragment
        // state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Hook for the uploaded image ids: null when there was nothing to send, otherwise the
     * non-empty ids from a code 100 reply.
     */
    protected void onImagesUploaded(List<String> urls) {

    }
}
