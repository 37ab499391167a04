/*
 * Base activity that lets a user take a photo or pick one from documents, then compresses it and
 * uploads the compressed file, handing the resulting URL to a subclass through onImageUrlReceived.
 * A TakePhoto instance is created lazily and wrapped in a permission-checking proxy. It is fed the
 * activity's onCreate, onSaveInstanceState and onActivityResult calls, and reports back through
 * takeSuccess, takeFail and takeCancel. showPhotoSheet sets compression and options, creates a
 * temp file URI, and offers capture or document picking, with or without cropping. A permission
 * request that must wait is held in invokeParam until onRequestPermissionsResult resumes it.
 */
package www.lvchehui.com.carteam.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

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

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.bean.PictureUploadBean;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.view.dialog.ActionSheetDialog;

/**
 * 简单的拍照
 */
public abstract class SimplePhotoTakeActivity
    extends SimpleActivity
    implements TakePhoto.TakeResultListener, InvokeListener {

  private static final String className = SimplePhotoTakeActivity.class.getName();
  /**
   * Created once by getTakePhoto and reused, so every lifecycle forward and every sheet action
   * goes through this one instance.
   */
  private TakePhoto takePhoto;
  /**
   * Set only when a permission check answers WAIT, so that onRequestPermissionsResult can pass the
   * pending call back to PermissionManager.
   */
  private InvokeParam invokeParam;

  /**
   * 设置拍照的选项
   * @param takePhoto
   */
  private void configureTakePhoto(TakePhoto takePhoto) {
    TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
    // 不使用 TakePhoto 自带的图库
    builder.setWithOwnGallery(false);
    // These options are applied on every showPhotoSheet call, before either sheet item can start a
    // pick.
    takePhoto.setTakePhotoOptions(builder.create());
  }

  @Override
  public Resources getResources() {
    // If the system font scale is anything other than 1, for example 1.3, the configuration is
    // replaced by defaults whose font scale is 1, so text in this activity keeps its unscaled
    // size.
    Resources resources = super.getResources();
    if (resources.getConfiguration().fontScale != 1) {
      Configuration configuration = new Configuration();
      configuration.setToDefaults();
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    return resources;
  }

  private TakePhoto getTakePhoto() {

    if (takePhoto == null) {
      // TakePhotoImpl gets this activity both as host and as result listener; the invocation
      // handler wraps it with this activity as InvokeListener, so calls on the returned TakePhoto
      // pass through invoke for a permission check.
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(
          new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
    // Asks PermissionManager whether the permissions needed by the called method are granted; the
    // type is returned to the proxy, which decides whether the call proceeds.
    PermissionManager.TPermissionType type =
        PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    if (PermissionManager.TPermissionType.WAIT.equals(type)) {
      this.invokeParam = invokeParam;
    }
    return type;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Forwarded first so TakePhoto can process the camera, crop or picker result and then call
    // takeSuccess, takeFail or takeCancel.
    getTakePhoto().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (newConfig.fontScale != 1) {//非默认值
      // Calling getResources reapplies the default configuration before the superclass handles the
      // change.
      getResources();
    }
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // TakePhoto restores its saved state before the superclass onCreate runs; getTakePhoto also
    // creates the instance here if needed.
    getTakePhoto().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Converts the grant results into a permission type, then lets PermissionManager resume or
    // drop the call stored in invokeParam.
    PermissionManager.TPermissionType type =
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Lets TakePhoto keep its pending state, which onCreate hands back to it after the activity is
    // recreated.
    getTakePhoto().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  /**
   * Offers capture or document picking without cropping; widthBigger is passed as false but only
   * matters when cropping.
   */
  public void openPhotoSheet() {
    // 弹出不裁剪的拍照对话框
    showPhotoSheet(false, false);
  }

  @Override
  public void takeCancel() {
    LogUtils.logDebug(className, getResources().getString(R.string.msg_operation_canceled));
  }

  @Override
  public void takeFail(TResult result, String msg) {
    LogUtils.logDebug(className, "takeFail:" + msg);
  }

  /**
   * 拍照成功之后
   *
   * @param result 拍照成功之后返回的结果，支持多张照片
   */
  @Override
  public void takeSuccess(TResult result) {

    LogUtils.logDebug(className, "takeSuccess：" + result.getImage().getCompressPath());
    // Only the first image is used; a null or empty list skips the upload entirely.
    ArrayList<TImage> images = result.getImages();
    if (images != null && images.size() != 0) {
      String originalPhotoPath = images.get(0).getOriginalPath();
      LogUtils.logDebug(className, "原图:" + originalPhotoPath);
      String compressPhotoPath = images.get(0).getCompressPath();
      LogUtils.logDebug(className, "压缩图：" + compressPhotoPath);
      // 上传压缩后的图片
      showBusyMessage();
      // The compressed file, not the original, is uploaded; the busy message shown just before
      // stays up until the callback dismisses it.
      ServerApi.getInstance().uploadPicture(compressPhotoPath,
          new ResponseCallback<PictureUploadBean>() {

            @Override
            public void onFinished() {
              // Dismisses the progress when the request ends, whatever the outcome.
              super.onFinished();
              dismissProgress();
            }

            @Override
            public void onSuccess(PictureUploadBean dataBean) {
              super.onSuccess(dataBean);
              // Any errCode other than -1 counts as success: the returned URL is URL-decoded and
              // passed to onImageUrlReceived. The server message is toasted in both cases.
              if (dataBean.errCode != -1) {
                LogUtils.logDebug(className, "上传照片的返回结果：" + dataBean.resData);
                String realUrl = TextHelper.urlDecode(dataBean.resData.url);
                onImageUrlReceived(realUrl);
                dismissProgress();
              }
              showToast(dataBean.resMsg);
            }
          });
    }
  }

  /**
   * Empty hook that subclasses may override; nothing in this class calls it.
   */
  public void onPhotoPathChanged(String photoPath) {
  }

  /**
   * 图片的url在网络上获取到后回调这个方法
   *
   * @param imgUrl 图片的URL
   */
  protected abstract void onImageUrlReceived(String imgUrl);

  /**
   * 显示拍照对话框
   *
   * @param useCrop 是否在拍照同时进行裁剪
   */
  public void showPhotoDialog(boolean useCrop) {
    // Passes widthBigger as true, so a cropped image gets the square 270:270 ratio.
    showPhotoSheet(useCrop, true);
  }

  /**
   * Only the ratio of the two numbers matters here. widthBigger true gives 270:270, a square crop,
   * and false gives 800:600, a 4:3 crop. Cropping uses TakePhoto's own crop tool.
   */
  private CropOptions buildCropOptions(boolean widthBigger) {
    int height;
    if (widthBigger) {
      height = 270;
    } else {
      height = 600;
    }
    int width;
    if (widthBigger) {
      width = 270;
    } else {
      width = 800;
    }
    // 配置裁剪参数
    CropOptions.Builder builder = new CropOptions.Builder();

    builder.setAspectX(width).setAspectY(height);

    // 是否使用拍照自带的裁剪工具
    builder.setWithOwnCrop(true);
    return builder.create();
  }

  /**
   * 弹出头像选择器
   *
   * @param useCrop     是否在拍照同时进行裁剪
   * @param widthBigger 裁剪比例的选项
   */
  public void showPhotoSheet(boolean useCrop, boolean widthBigger) {

    // Reassigns the same lazily created instance; the click listeners below read this field when
    // an item is tapped.
    takePhoto = getTakePhoto();
    // 指定头像保存的目录，并返回 file: URI
    Uri imageUri = Uri.fromFile(createTempImageFile());
    // 压缩配置
    configureCompress(takePhoto);
    // 配置拍照选项
    configureTakePhoto(takePhoto);
    // 配置弹出对话框选项
    ActionSheetDialog dialog = new ActionSheetDialog(this);
    dialog.builder();

    // The sheet cannot be dismissed with back or by touching outside it.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    dialog.addSheetItem(getString(R.string.txt_take_photo),
        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
          @Override
          public void onClick(int which) {
            // which  是选项的index
            if (useCrop) {
              // The capture is written to imageUri, a new temp file made for this opening of the
              // sheet, and is then cropped to the chosen ratio.
              takePhoto.onPickFromCaptureWithCrop(imageUri, buildCropOptions(widthBigger));
            } else {
              takePhoto.onPickFromCapture(imageUri);
            }
          }
        });
    dialog.addSheetItem(getString(R.string.txt_take_from_album),
        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
          @Override
          public void onClick(int which) {
            // which  是选项的index
            if (useCrop) {
              takePhoto.onPickFromDocumentsWithCrop(imageUri, buildCropOptions(widthBigger));
            } else {
              // Without cropping, the document pick takes no target URI, so imageUri goes unused
              // on this path.
              takePhoto.onPickFromDocuments();
            }
          }
        });

    dialog.show();
  }

  /**
   * 配置压缩选项
   *
   * @param takePhoto
   */
  private void configureCompress(TakePhoto takePhoto) {
    // Compressed output is limited to 100 * 1024 = 102400 bytes and a max pixel value of 1000, and
    // the uncompressed source is not kept.
    final int MAX_SIZE = 100 * 1024;  // 100KB
    final int MAX_PIXEL = 1000;
    final boolean saveSourceFile = false;  // 不保存源文件
    CompressConfig config = new CompressConfig.Builder().setMaxSize(MAX_SIZE)
        .setMaxPixel(MAX_PIXEL).enableReserveRaw(saveSourceFile).create();

    takePhoto.onEnableCompress(config, false);
  }

  /**
   * 为拍照之后生成的文件创建一个临时的存储位置。
   *
   * @return 临时文件的 File 对象
   */
  private File createTempImageFile() {
    // The file name is the current time in milliseconds followed by .jpg, placed in
    // StorageUtils.tmpDir.
    String timeString = String.valueOf(System.currentTimeMillis()) + ".jpg";
    File tempFile = new File(StorageUtils.tmpDir, timeString);
    // 如果文件夹不存在，就以递归的方式创建
    if (!tempFile.getParentFile().exists()) {
      // mkdirs creates every missing parent folder; its result is not checked, so a failure only
      // shows up when the file is written.
      tempFile.getParentFile().mkdirs();
    }
    return tempFile;
  }
}
