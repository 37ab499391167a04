/*
 * Lets the user record a short video of a car and submit it for review. Tapping record or continue
 * checks camera and storage permissions. A camera grant, either present already or returned from
 * the request, launches the system video capture with request code 1001. onActivityResult stores
 * the returned file path in videoPath, swaps the start block for the continue block and loads the
 * file into the player. Submit first uploads videoPath, then sends the returned video id with the
 * car's gid and a year-month string, and finishes the activity when that call succeeds.
 */
package www.lvchehui.com.carteam.modules.caraddcheck;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.Calendar;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.VideoItemEntity;
import www.lvchehui.com.carteam.entity.caraddcheck.CarAddCheckItemEntity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.SystemUtils;
import www.lvchehui.com.carteam.ui.VideoController;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

/**
 * ================================================
 * Description:车辆拍摄审核提交页面
 * ================================================
 */

public class CarAddCheckSubmitActivity extends BaseNormalActivity
{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_add_check_submit_layout;
    }

    @Override
    protected String getDefaultTitle() {
        return "提交审查";
    }

    /**
     * initViews reads the item back with getSerializableExtra under the same "EXTRA_CAR_ITEM" key,
     * so the two strings must match.
     */
    public static Intent newIntent(Context context, CarAddCheckItemEntity carItem) {
        Intent intent = new Intent(context, CarAddCheckSubmitActivity.class);
        intent.putExtra("EXTRA_CAR_ITEM", carItem);
        return intent;
    }

    @BindView(R.id.tv_plate_num)
    TextView mTvPlateNum;
    @BindView(R.id.ll_start_record)
    LinearLayout mLlStartRecord;
    @BindView(R.id.ll_continue_record)
    LinearLayout mLlContinueRecord;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    private CarAddCheckItemEntity carItem;
    /**
     * Set only after a capture result resolves to a path; submit refuses to start while it is null
     * or empty.
     */
    private String videoPath;

    @Override
    protected void initViews()
    {
        super.initViews();
        carItem = (CarAddCheckItemEntity) getIntent().getSerializableExtra("EXTRA_CAR_ITEM");
    }

    /**
     * Informational dialog for the submit preconditions; its OK button is given no listener.
     */
    private void showTipDialog(String  msg){
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle("温馨提示");
        builder.setMessage(msg);
        builder.setSingleButton(R.string.ok, null);
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1001 is the request code recordVideo uses for the capture intent. Other codes
                // and any non-OK result, such as a cancelled recording, are ignored and leave the
                // screen unchanged.
                case 1001:
                    try {
                        // A null data intent makes this call throw, which the catch below turns
                        // into the re-record toast.
                        Uri uri = data.getData();
                        // The path is resolved before the layout switches to "continue". If
                        // resolving throws, the layout and videoPath keep their earlier state.
                        String path = PictureFileUtils.getPath(this, uri);
                        // From here the start-record block is hidden and the continue-record block
                        // shown; a later recording replaces videoPath and the player source.
                        mLlContinueRecord.setVisibility(View.VISIBLE);
                        mLlStartRecord.setVisibility(View.GONE);
                        videoPath = path;
                        mNiceVideoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
                        mNiceVideoPlayer.setUp(videoPath, null);
                        VideoController controller = new VideoController(this);
                        // cover image of the controller, loaded with a cross-fade
                        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
                        builder.setCrossFadeEnabled(true);
                        DrawableCrossFadeFactory options = builder.build();
                        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(getResources().getDrawable(R.mipmap.vip_image));
                        requestBuilder.transition(DrawableTransitionOptions.withCrossFade(options));
                        requestBuilder.into(controller.imageView());
                        mNiceVideoPlayer.setController(controller);

                    } catch (Exception e) {
                        e.printStackTrace();
                        showToastText("视频获取失败，请重新录制");
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If the player manager reports that it handled back, the activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestPermission used type.getType() as the request code, so this maps back to the
        // permission type that was asked for.
        PermissionType type = PermissionType.getTypeByCode(requestCode);
        if (grantResults.length == 0) {
            // An interrupted request comes back with no results and is ignored.
            return;
        }
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only a CAMERA grant leads anywhere, because recordVideo ignores other types; a
            // storage grant alone opens no capture.
            recordVideo(type);
        } else {
            // Any denial, of camera or of storage, sends the user to the app's system settings
            // page.
            SystemUtils.openAppSettings(this);
        }
    }

    @OnClick({R.id.tv_record_video, R.id.tv_continue_record, R.id.tv_submit})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_record_video:
            case R.id.tv_continue_record:
                // Both checks run on every tap. With both permissions already granted, the first
                // check launches capture and the second does nothing in recordVideo. With neither
                // granted, two permission requests are issued back to back.
                checkPermission(PermissionType.CAMERA);
                checkPermission(PermissionType.READ_EXTERNAL_STORAGE);
                break;
            case R.id.tv_submit:
                // carItem is null when the launch extra was missing, and submitCheck needs its
                // gid.
                if(carItem==null) {
                    showTipDialog("请重新获取数据");
                    return;
                }
                if(TextUtils.isEmpty(videoPath)) {
                    showTipDialog("请先录制视频");
                    return;
                }
                // The dialog stays up until the upload observer's onFinished.
                showLoadingDialog();
                XbcClient.VideoUpload(videoPath, new EntityObserver<VideoItemEntity>()
                {
                    @Override
                    protected void onGot(VideoItemEntity videoItemEntity, String msg, int code)
                    {
                        // 100 is the upload's success code. A success with a null entity does
                        // nothing beyond closing the loading dialog in onFinished.
                        if (code == 100) {
                            if (videoItemEntity != null)
                                submitCheck(videoItemEntity.id);
                        } else
                            showToastText(msg);
                    }

                    @Override
                    protected void onFailed(String message)
                    {
                        super.onFailed(message);
                        showToastText(message);
                    }

                    @Override
                    protected void onFinished()
                    {
                        super.onFinished();
                        dismissLoadingDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // The plate text depends on initViews having read carItem before this call.
        if (carItem != null) {
            mTvPlateNum.setText("车辆：" + carItem.plate_number);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the shared player each time the activity stops, which includes while the
        // capture app is in front.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    private void requestPermission(PermissionType type ) {
        // The type's own code is used as the request code so that onRequestPermissionsResult can
        // recover the type.
        requestPermissions(new String[]{type.getPermission()}, type.getType());
    }

    private void submitCheck(String videoId) {
        showLoadingDialog();
        // The period is the year and month joined by a dash with no zero padding. In month three
        // it becomes the year followed by "-3".
        XbcClient.CarAddCheck(carItem.gid, videoId, getCurrentYear()+"-"+getCurrentMonth(), new EntityObserver<Object>()
        {
            @Override
            protected void onGot(Object tokenItemEntity, String msg, int code)
            {
                // Finishes on the success code 110 of the app's non-upload calls (100 is the
                // picture/ uploads' code). Other codes show the message.
                if (code == 110) {
                    CarAddCheckSubmitActivity.this.finish();
                } else
                    showToastText(msg);
            }

            @Override
            protected void onFailed(String message)
            {
                super.onFailed(message);
                showToastText(message);
            }

            @Override
            protected void onFinished()
            {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }

    public static  int getCurrentMonth() {
        // Calendar.MONTH counts from 0, hence the +1, so the result is 1 to 12. The round trip
        // through String and Integer leaves the value unchanged.
        return Integer.valueOf(String.valueOf(Calendar.getInstance().get(Calendar.MONTH))).intValue() + 1 ;
    }

    public static  int getCurrentYear() {
        // The current year, in the default time zone and locale that Calendar.getInstance() uses.
        return    Integer.valueOf(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    protected void recordVideo(PermissionType type) {
        // Only CAMERA launches capture; any other type returns without doing anything.
        if (type == PermissionType.CAMERA) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Quality 0 asks the capture app for low-quality video.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            // The size limit is in bytes: 20 * 1024 = 20480. The duration limit below is in
            // seconds, so at most 15.
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 20 * 1024);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * 检查权限
     */
    protected void checkPermission(PermissionType type)
    {
        // If the permission is already granted, this goes straight to recordVideo. Otherwise the
        // rationale case only adds a toast naming the permission before making the same request,
        // and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, type.getPermission()) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, type.getPermission())) {
                showToastText("请授予" + type.getDes()+"权限");
                requestPermission(type);
            } else {
                requestPermission(type);
            }
        } else {
            recordVideo(type);
        }
    }
}
