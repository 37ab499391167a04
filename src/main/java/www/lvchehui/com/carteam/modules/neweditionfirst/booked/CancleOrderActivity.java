/*
 * Lets a fleet cancel a booked order by picking one of three reasons, and for the third reason it
 * also collects a written explanation and optional photos. The order's deposit, id and customer
 * details arrive as extras written by newIntent and read in initToolbar, which also shows the
 * default triple-compensation warning. Tapping a reason row sets cancelType and redraws the panel
 * through selectReason. On confirm, the cancellation is sent at once, or, when gallery images are
 * picked, each image is compressed with Luban, the compressed files are uploaded and the returned
 * ids are sent with it. A single camera photo handled in takeSuccess is uploaded right away, and
 * its id is kept in pictureGid to go along with the request.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.booked;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.ImagesListAdapter;
import www.lvchehui.com.carteam.base.NewBasePhotoTakeActivity;
import www.lvchehui.com.carteam.bean.PictureUploadBean;
import www.lvchehui.com.carteam.helper.XUtilsClient;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.StorageUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class CancleOrderActivity extends NewBasePhotoTakeActivity {


    @BindView(R.id.llyt_triple)
    LinearLayout llytTriple;
    @BindView(R.id.llyt_irresistible)
    LinearLayout llytIrresistible;
    @BindView(R.id.llyt_other_reason)
    LinearLayout llytOtherReason;
    @BindView(R.id.tv_triple)
    TextView tv_triple;
    @BindView(R.id.tv_irresistible)
    TextView tv_irresistible;
    @BindView(R.id.tv_other_reason)
    TextView tv_other_reason;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.llyt_input_text_photo)
    LinearLayout llyt_input_text_photo;
    @BindView(R.id.edtReason)
    EditText edtReason;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.tv_add_picture)
    TextView tv_add_picture;
    @BindView(R.id.llyt_sure)
    LinearLayout llyt_sure;
    @BindView(R.id.ryImg)
    RecyclerView ryImg;
    @BindView(R.id.llyt_main)
    LinearLayout llyt_main;


    /**
     * Sent as a string to orderCancelNew. It starts at 1 to match the panel that initToolbar shows
     * first.
     */
    private int cancelType = 1;// 1：为三倍赔偿，2：为不可抗拒，3：为其他原因
    /**
     * Decoded URL of the camera photo from takeSuccess, used only to load the thumbnail into
     * iv_picture.
     */
    private String pictureUrl;
    private String pictureGid;// 拍照表单上传的图片ID，随取消请求一起提交
    /**
     * Kept as the raw extra string; showTripleCompensation parses it as a double, so it must be
     * numeric.
     */
    private String earnestMoney;// 定金金额
    /**
     * Order id read from the demand_gid extra and passed as the first argument of orderCancelNew.
     */
    private String demandGid;

    private ImagesListAdapter<LocalMedia> imagesAdapter;
    /**
     * Cleared at the start of each compressAndUpload run and filled in the order the compressions
     * finish.
     */
    private List<String> compressedPaths = new ArrayList<>();//选择的压缩过的图片集合

    private String userName;// 用户名
    private String phone;// 电话号码
    private String avatar;// 头像


    /**
     * Highlights the first row, writes the warning with the deposit and three times the deposit,
     * and hides the reason and photo input. Example: earnestMoney "200" gives 200 × 3 = 600.0 for
     * NumberUtils.formatTwoDecimals, and "200元" as the first highlighted amount. Double.valueOf
     * throws if earnestMoney is null or not numeric.
     */
    private void showTripleCompensation(String earnestMoney) {
        llytTriple.setBackgroundResource(R.drawable.bg_consult_cancel_reason_bg_select);
        setRefundWarning(tvMsg, earnestMoney + "元", NumberUtils.formatTwoDecimals((Double.valueOf(earnestMoney) * 3)) + "元");
        llyt_input_text_photo.setVisibility(View.GONE);
    }

    /**
     * 三种取消类型的显示
     *
     * @param type
     */
    private void selectReason(int type) {
        // All three backgrounds are cleared first because each branch sets only one, so only the
        // chosen row stays highlighted.
        resetReasonBackgrounds();
        // A type other than 1, 2 or 3 leaves every row unselected and the message unchanged.
        if (type == 1) {
            showTripleCompensation(earnestMoney);
        } else if (type == 2) {
            llytIrresistible.setBackgroundResource(R.drawable.bg_consult_cancel_reason_bg_select);
            tvMsg.setText("平台规定：遇台风地、暴雨、地震等自然不可抗拒因素取消，双方无责（取消方无需赔偿）。选择本类型需平台客服人员介入处理，请您确认。");
            llyt_input_text_photo.setVisibility(View.GONE);
        } else if (type == 3) {
            llytOtherReason.setBackgroundResource(R.drawable.bg_consult_cancel_reason_bg_select);
            tvMsg.setText("您取消是有理有据，非主观原因，按平台规则扣罚有失公平，方可申请“其它原因”的取消。之后，平台工作人员会介入，您说明的取消原因将有助于平台工作人员参考，请翔实说明");
            // Only the third reason shows the input section, and onViewClicked checks the reason
            // text only when cancelType is 3.
            llyt_input_text_photo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取选择的图片
     *
     * @return
     */
    private List<String> getSelectedImagePaths() {
        // Any exception from the adapter yields null, which the confirm handler treats the same as
        // an empty list.
        try {
            return imagesAdapter.getImagePaths();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 恢复3个原因的背景
     */
    private void resetReasonBackgrounds() {
        llytTriple.setBackgroundResource(R.drawable.bg_consult_cancel_reason_bg);
        llytIrresistible.setBackgroundResource(R.drawable.bg_consult_cancel_reason_bg);
        llytOtherReason.setBackgroundResource(R.drawable.bg_consult_cancel_reason_bg);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setToolbarTitle("取消订单");
        // These keys must match the ones written in newIntent; a missing extra yields null.
        earnestMoney = getIntent().getStringExtra("earnestMoney");
        demandGid = getIntent().getStringExtra("demand_gid");
        userName = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        avatar = getIntent().getStringExtra("head");
        // This needs the bound views, because showTripleCompensation writes to llytTriple, tvMsg
        // and llyt_input_text_photo.
        resetReasonBackgrounds();
        showTripleCompensation(earnestMoney);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result is read as a picture-selector result, whatever its request code.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList
                    ) {
                try {
                    String fileSize = getFileSize(new File(media.getCompressPath())) + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The adapter holds the picked media, and getSelectedImagePaths reads their paths back
            // on confirm.
            imagesAdapter.addImages(selectList);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests storage read and write access under request code 201; the grant arrives
        // asynchronously.
        PermissionGen.with(this)
                .addRequestCode(201)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .request();
        PopupWindow pop = new PopupWindow(this);

        // The adapter is created here because onActivityResult and the confirm handler both
        // dereference imagesAdapter.
        imagesAdapter = new ImagesListAdapter<>(this, 101);

        // The image grid shows four columns per row.
        ryImg.setLayoutManager(new FullyGridLayoutManager(this, 4));
        ryImg.setAdapter(imagesAdapter);


    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_cancle_order;
    }


    @OnClick({R.id.llyt_triple, R.id.llyt_irresistible, R.id.llyt_other_reason, R.id.llyt_sure, R.id.tv_add_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_triple:
                // 赔3倍定金
                cancelType = 1;
                selectReason(1);

                break;
            case R.id.llyt_irresistible:
                // 不可抗拒因素
                cancelType = 2;
                selectReason(2);

                break;
            case R.id.llyt_other_reason:
                // 其它原因
                cancelType = 3;
                selectReason(3);
                break;
            // Reasons 1 and 2 cancel immediately with an empty reason and empty image JSON. Reason
            // 3 needs non-blank text and then branches on whether any gallery images were picked.
            case R.id.llyt_sure:
                // 确定


                if (cancelType == 3) {
                    //如果是其他原因，则必须要填写原因


                    if (edtReason.getText().toString().trim().equals("")) {
                        ToastUtils.showShortToast("请填写原因");
                        return;
                    }



                    // With no gallery images, the image JSON is a one-element array holding
                    // pictureGid if a camera photo was uploaded, and an empty string otherwise.
                    if (getSelectedImagePaths() == null || getSelectedImagePaths().size() < 1) {//如果没有图片
                        cancelOrder(edtReason.getText().toString(), pictureGid == null ? "" : JSON.toJSON(new String[]{pictureGid}).toString());//直接请求
                    } else {



                        // Compression and upload run asynchronously; cancelOrder is reached only
                        // from the upload callback, after every image has compressed.
                        compressAndUpload(getSelectedImagePaths());

                    }
                } else {
                    cancelOrder("", "");
                }
                break;
            case R.id.tv_add_picture:
                showPhotoSheet(false);
                break;
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Only the first image of the result is used, and its compressed path is uploaded, not the
        // original; an empty original path is only logged.
        ArrayList<TImage> images = result.getImages();
        String originalPath = images.get(0).getOriginalPath();
        LogUtils.logDebug("原图:" + originalPath);
        String compressPath = images.get(0).getCompressPath();
        LogUtils.logDebug("压缩图：" + compressPath);
        if (TextUtils.isEmpty(originalPath)) {
            LogUtils.logDebug("获取原图失败");
        }

        showLoadingDialog("", true);
        ServerApi.getInstance().uploadPicture(compressPath, new ResponseCallback<PictureUploadBean>() {

            @Override
            public void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(PictureUploadBean pictureUploadBean) {
                super.onSuccess(pictureUploadBean);

                // Any errCode other than -1 counts as success. The URL and id are kept, and the
                // thumbnail replaces the add-picture text, which also removes that tap target.
                if (pictureUploadBean.errCode != -1) {
                    pictureUrl = TextHelper.urlDecode(pictureUploadBean.resData.url);
                    pictureGid = pictureUploadBean.resData.gid;
                    iv_picture.setVisibility(View.VISIBLE);
                    tv_add_picture.setVisibility(View.GONE);
                    XUtilsClient.bindImage(iv_picture, pictureUrl);
                }
                LogUtils.logDebug(pictureUploadBean.resMsg);

            }
        });


    }


    /**
     * 上传图片
     *
     * @param paths
     */
    private void uploadImages(List<String> paths, final String reason) {
        // Uploads all compressed paths in one call. Code 100 continues to cancelOrderWithImages
        // with the returned entities and the reason text read when the last compression finished;
        // any other code only shows the message.
        XbcClient.imagesUpload(paths, new EntitiesObserver<ImageItemEntity>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                dismissLoadingDialog();
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();

            }

            @Override
            protected void onGot(List<ImageItemEntity> entities, String msg, int code) {
                dismissLoadingDialog();
                if (code == 100) {
                    cancelOrderWithImages(entities, reason);
                } else {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }


    /**
     * 跳转界面
     *
     * @param context
     * @param earnestMoney 定金金额
     * @param demandGid    订单ID
     */

    public static Intent newIntent(Context context, String earnestMoney, String demandGid, String username, String phone, String imgurl) {
        // initToolbar reads these keys back, and earnestMoney must be a numeric string for the
        // warning to render.
        Intent intent = new Intent(context, CancleOrderActivity.class);
        intent.putExtra("earnestMoney", earnestMoney);
        intent.putExtra("demand_gid", demandGid);
        intent.putExtra("name", username);
        intent.putExtra("phone", phone);
        intent.putExtra("head", imgurl);
        return intent;
    }

    /**
     * 取消订单
     *
     * @param reason
     */
    private void cancelOrder(String reason, String imgJson) {

        showLoadingDialog("加载中");
        // cancelType is sent as its decimal string, so 3 becomes "3"; imgJson is either empty or a
        // JSON array of image ids.
        XbcClient.orderCancelNew(demandGid, reason, String.valueOf(cancelType), imgJson, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                dismissLoadingDialog();
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }

            @Override
            protected void onGot(Object entity, String msg, int code) {
                dismissLoadingDialog();
                // Code 114 posts an ORDER_CANCEL event and closes this screen. Code -1 ends
                // silently, and any other code shows the server message.
                if (code == 114) {
                    EventBus.getDefault().post(new Event(EventType.ORDER_CANCEL));
                    finish();
                } else if (code != -1) {
                    ToastUtils.showShortToast(msg);
                }
            }
        });
    }


    /**
     * 压缩图片
     *
     * @param photoPaths
     */
    private void compressAndUpload(List<String> photoPaths) {
        // Each path gets its own Luban job. One-element arrays hold the finished count and the
        // failure flag so the anonymous listeners can change them.
        showLoadingDialog("图片上传中,请稍等");
        compressedPaths.clear();
        // Callers pass at least one path, because the upload is started only from a compression
        // callback.
        final int total = photoPaths.size();
        final int[] finished = {0};
        final boolean[] failed = {false};
        for (String path : photoPaths
                ) {
            Luban.Builder builder = Luban.with(this);
            builder.load(path);
            // ignoreBy sets Luban's size threshold, in KB, below which a file is not compressed.
            builder.ignoreBy(100);
            builder.setTargetDir(StorageUtils.imageDir);//设置压缩到哪个文件夹
            builder.setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    String content = "压缩成功" + "-----" + file.getPath();

                    // After any failure, later successes are dropped, so a partial set is never
                    // uploaded.
                    if (failed[0]) {
                        return;
                    }
                    compressedPaths.add(file.getPath());//将压缩过的图片存放到集合里面
                    finished[0]++;
                    // 等待压缩完成后再上传
                    if (finished[0] == total) {
                        // Example: three paths give total 3, and the upload starts only on the
                        // third success, with compressedPaths holding all three results.
                        uploadImages(compressedPaths, edtReason.getText().toString());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Only the first error closes the dialog and shows the toast; later errors are
                    // ignored.
                    if (!failed[0]) {
                        failed[0] = true;
                        dismissLoadingDialog();
                        ToastUtils.showShortToast("图片压缩失败");
                    }
                }
            });
            builder.launch();
        }



    }


    /**
     * @param textView       要赋值的textview
     * @param firstMoney     需要突出显示的金额(定金)
     * @param secondMoeny(赔偿) 需要突出显示的金额(三倍定金)
     */
    private void setRefundWarning(TextView textView, String firstMoney, String secondMoeny) {

        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("请注意:本订单已收取客户" + firstMoney + "定金,如果要取消订单," + "您的车队将被处罚3倍定金共计" + secondMoeny + "赔偿给客户。");
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.RED);
        // The red spans are placed by character offsets into the sentence, and the text before the
        // first amount is 12 characters long. Example: firstMoney "200元" (4 characters) spans 12
        // to 16.
        style.setSpan(foregroundColorSpan1, 12, 12 + firstMoney.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.RED);
        // The text between the two amounts is 25 characters, so with "200元" the second span starts
        // at 12 + 25 + 4 = 41. Rewording the sentence means updating both offsets.
        style.setSpan(foregroundColorSpan2, 12 + 25 + firstMoney.length(), 12 + 25 + firstMoney.length() + secondMoeny.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //进行赋值
        textView.setText(style);


    }

    /**
     * 把上传后的图片id拼成JSON并取消订单
     *
     * @param entities
     */
    private void cancelOrderWithImages(List<ImageItemEntity> entities, String reason) {
        //如果有图片集合
        if (entities != null && entities.size() > 0) {
            // Uploaded ids keep the server's order, and the camera photo id, if any, goes last:
            // ids a and b plus pictureGid c become ["a","b","c"].
            List<String> imgIds = new ArrayList<>();
            for (ImageItemEntity item : entities) {
                imgIds.add(item.id);
            }
            if (pictureGid != null) {
                imgIds.add(pictureGid);
            }
            String imgIdArr = JSON.toJSON(imgIds).toString();
            cancelOrder(reason, imgIdArr);
        } else {//没图片
            // With no uploaded entities, the image JSON is empty even when pictureGid is set.
            cancelOrder(reason, "");
        }
    }


    /**
     * 取得文件大小
     *
     * @param f
     * @return
     * @throws Exception
     */
    public long getFileSize(File f) throws Exception {
        // The size comes from available() on a freshly opened stream; a missing file gives 0 and
        // prints a console message.
        long size = 0;

        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            System.out.println("文件夹不存在");
        }

        return size;
    }
}
