/*
 * Bottom dialog that collects photos with the TakePhoto library into a four-column grid and
 * uploads them. onAddClick offers camera or album, and TakePhoto reports back through takeSuccess,
 * which appends the images to the adapter from setupRecyclerView. The TakePhoto instance is
 * wrapped by TakePhotoInvocationHandler, so its calls go through invoke(), which checks
 * permissions. A pending permission request keeps its InvokeParam until onRequestPermissionsResult
 * hands it to PermissionManager. uploadImages sends the grid's paths through XbcClient and passes
 * the ids that come back to onImagesUploaded.
 */
package www.lvchehui.com.carteam.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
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
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.view.dialog.ActionSheetDialog;

/**
 * Bottom dialog with a grid of photos taken or picked by the user: uploadImages() sends them and
 * hands the uploaded image ids to onImagesUploaded.
 */
public abstract class BaseImagesUploadBottomDialogFragment extends BaseBottomDialogFragment
        implements TakePhoto.TakeResultListener, InvokeListener, TImageListForFragmentAdapter.OnAddClickListener {

    /**
     * Created on first use by getTakePhoto. onCreate is such a use, so it exists before any pick
     * or result arrives.
     */
    private TakePhoto takePhoto;
    /**
     * Set only while a permission answer is pending and null before that. It is read in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    /**
     * Null until setupRecyclerView runs; uploadImages and takeSuccess both check for that.
     */
    private TImageListForFragmentAdapter<TImage> imageAdapter;

    /**
     * Shows the photo grid (4 columns) in the given view; without it no photo is kept.
     */
    protected void setupRecyclerView(RecyclerView recyclerView) {
        imageAdapter = new TImageListForFragmentAdapter<>(this, this);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Uploads the photos; onImagesUploaded gets their ids, or null at once when there are none.
     */
    protected void uploadImages() {
        List<String> paths = imageAdapter == null ? null : imageAdapter.getAllPaths();
        if (paths == null || paths.isEmpty()) {
            onImagesUploaded(null);
            return;
        }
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
                // 100 is the upload's success code.
                if (code != 100) {
                    showToast(message);
                    return;
                }
                // Null entries and blank ids are skipped, so the list can be shorter than the
                // upload. For example, three photos with one blank id give two ids.
                List<String> ids = new ArrayList<>();
                if (entities != null) {
                    for (ImageItemEntity entity : entities) {
                        if (entity != null && !TextUtils.isEmpty(entity.id)) {
                            ids.add(entity.id);
                        }
                    }
                }
                // This list may be empty, unlike the null that uploadImages passes when there was
                // nothing to send.
                onImagesUploaded(ids);
            }
        });
    }

    protected void onImagesUploaded(List<String> urls) {
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The proxy sends each TakePhoto call through invoke(), so the permission check comes
            // before the camera or album opens.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Lets the user take a photo or pick one from the album, compressed to at most 100 KB and 1000
     * pixels on the longest side.
     */
    @Override
    public void onAddClick() {
        TakePhoto photo = getTakePhoto();
        photo.onEnableCompress(new CompressConfig.Builder().setMaxSize(1024 * 100).setMaxPixel(1000)
                .enableReserveRaw(false).create(), false);
        // The name is the current time in milliseconds, so each capture gets a new file. mkdirs
        // creates tmpDir when it is missing, so the camera can write there.
        File file = new File(StorageUtils.tmpDir, System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        ActionSheetDialog dialog = new ActionSheetDialog(getContext());
        dialog.builder();
        dialog.addSheetItem(getString(R.string.take_photo), ActionSheetDialog.SheetItemColor.Blue,
                which -> photo.onPickFromCapture(imageUri));
        dialog.addSheetItem(getString(R.string.choose_album), ActionSheetDialog.SheetItemColor.Blue,
                which -> photo.onPickFromDocuments());
        dialog.show();
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        // Images that arrive before setupRecyclerView has made the adapter are dropped.
        if (images != null && !images.isEmpty() && imageAdapter != null) {
            imageAdapter.addImages(images);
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
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Kept while the permission answer is pending, so the call can go on afterwards.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates TakePhoto and gives it the saved state before the fragment's own onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and album results reach TakePhoto here, which answers through takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer is turned into a permission type. It is then passed to PermissionManager
        // along with the invokeParam kept by invoke, with this as the listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }
}
