/*
 * Builds a shareable poster screen from three sources: a background picture passed in the
 * launching Intent, a team title and QR code from the leader-home request, and a list of copyable
 * text snippets from the words request. When the user saves or shares, the card view holding the
 * picture, title and QR code is rendered to a bitmap. Saving first passes a runtime permission
 * check, and the permission result callback returns to the same grant handler. Sharing checks that
 * WeChat is installed and posts the bitmap to the timeline. After each save or share, a statistics
 * call reports the picture's gid, with 1 for a save and 0 for a share.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.entity.DriverGroupDataEntity;
import www.lvchehui.com.carteam.entity.PosterPicsItemEntity;
import www.lvchehui.com.carteam.entity.PosterWordsItemEntity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.ListEntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.ImageUtils;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class CircleFriendsPosterMakerActivity extends BaseNormalActivity {

    /**
     * Created in initWordsList; the words callback calls notifyDataSetChanged on it, so it must
     * exist before loadWords starts.
     */
    private PosterWordsAdapter wordsAdapter;
    public PosterPicsItemEntity picture;
    /**
     * The adapter holds this same list, so loadWords replaces its contents in place rather than
     * assigning a new list.
     */
    private List<PosterWordsItemEntity> words = new ArrayList<>();
    @BindView(R.id.iv_background)
    ImageView mIvBackGround;
    @BindView(R.id.recycler_view)
    RecyclerView mRvWords;
    @BindView(R.id.cv_background)
    CardView mCvBackground;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_qr_code)
    CircleImageView mIvQrCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_friends_poster_maker;
    }

    @Override
    protected String getDefaultTitle() {
        return "海报中心";
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The extra is null if the activity was started without createIntent; the background then
        // stays empty and save and share skip the statistics call.
        picture = (PosterPicsItemEntity) getIntent().getSerializableExtra("EXTRA_PICTURE");
        if (picture != null) {
            loadPicture();
        }
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // The list is set up before the requests start, so the words callback always finds an
        // adapter to notify.
        initWordsList();
        loadWords();
        loadLeaderHome();
    }

    /**
     * The extra key must match the one read in initViews.
     */
    public static Intent createIntent(Context context, PosterPicsItemEntity picture) {
        Intent intent = new Intent(context, CircleFriendsPosterMakerActivity.class);
        intent.putExtra("EXTRA_PICTURE", picture);
        return intent;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestPermission sent type.getType() as the request code, and this maps that code back
        // to a type.
        PermissionType type = PermissionType.getTypeByCode(requestCode);
        // Only the first result is checked because one permission is requested at a time; an empty
        // array or a denial both open the app settings screen.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(type);
        } else {
            SystemUtils.openAppSettings(this);
        }
    }

    /**
     * Wraps the bitmap in an image message and sends it to the timeline scene; no response to the
     * request is handled here.
     */
    private void shareBitmapToWeChat(Bitmap bitmap) {
        //初始化WXImageObject
        WXImageObject imgObj = new WXImageObject(bitmap);

        //初始化WXMediaMessage，使用WXImageObject初始化
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = imgObj;

        //初始化SendMessageToWX.Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives ids such as "img" followed by the current milliseconds, so separate shares get
        // distinct transaction ids.
        req.transaction = createTransactionId("img");
        req.message = wxMediaMessage;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        //发送到朋友圈
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    private String createTransactionId(String type) {
        // A null type gives only the millisecond timestamp; otherwise the type is prepended to it.
        return type == null ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    @OnClick({R.id.btn_save, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // savePoster runs either right away if the permission is already held, or later
                // from onRequestPermissionsResult.
                checkPermission(PermissionType.READ_EXTERNAL_STORAGE);
                break;
            case R.id.btn_share:
                sharePosterToWeChat();
                break;
        }
    }

    /**
     * Captures the card as it is drawn at this moment, so the picture, title and QR code appear in
     * the image only if they have already loaded; the statistics response is ignored.
     */
    private void savePoster() {
        Bitmap bitmap = ImageUtils.viewToBitmap(mCvBackground);
        if (bitmap != null) {
            ImageUtils.saveBitmap(this, bitmap);
            if (picture != null) {
                XbcClient.StaticsPoster(1, picture.gid, new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object data, String message, int code) {
                    }
                });
            }
        }
    }

    private void sharePosterToWeChat() {
        // 判断微信是否安装
        if (isWeChatInstalled(this)) {
            Bitmap bitmap = ImageUtils.viewToBitmap(mCvBackground);
            if (bitmap != null) {
                shareBitmapToWeChat(bitmap);
                if (picture != null) {
                    // Code 0 marks a share, against 1 for a save in savePoster.
                    XbcClient.StaticsPoster(0, picture.gid, new EntityObserver<Object>() {
                        @Override
                        protected void onGot(Object data, String message, int code) {
                        }
                    });
                }
                bitmap.recycle();
            }
        } else {
            showToastText("请先安装微信");
        }
    }

    protected boolean isWeChatInstalled(Context context) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // If the SDK reports false, falls back to scanning the installed packages for the WeChat
        // package name.
        return iwxapi.isWXAppInstalled() || isPackageInstalled(context, "com.tencent.mm");
    }

    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // A null or empty package list returns false; otherwise names are compared
        // case-insensitively until one matches.
        if (pinfo != null && pinfo.size() != 0) {
            for (int i = 0; i < pinfo.size(); i++) {
                if ((pinfo.get(i).packageName)
                        .equalsIgnoreCase(packageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * 检查权限
     */
    protected void checkPermission(PermissionType type) {
        // If the permission is already granted, goes straight to onPermissionGranted; otherwise
        // both branches request it, and the rationale branch first shows a toast naming the
        // permission.
        int checkSelfPermission = ContextCompat.checkSelfPermission(this, type.getPermission());
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    type.getPermission())) {
                showToastText("请授予" + type.getDes() + "权限");
                requestPermission(type);
            } else {
                requestPermission(type);
            }
        } else {
            onPermissionGranted(type);
        }
    }

    private void onPermissionGranted(PermissionType type) {
        // Only the storage type leads to an action; any other type is ignored.
        if (type == PermissionType.READ_EXTERNAL_STORAGE) {
            savePoster();
        }
    }

    /**
     * 发出权限请求
     */
    private void requestPermission(PermissionType type) {
        requestPermissions(new String[]{type.getPermission()},
                type.getType());
    }

    private void loadPicture() {
        // Skips the load when the activity is finishing or destroyed.
        if (!isActivityGone(this)) {
            ImageLoaderHelper.loadWithPlaceholder(this, picture.pic_url, mIvBackGround);
        }
    }

    private void initWordsList() {
        wordsAdapter = new PosterWordsAdapter(words);
        mRvWords.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvWords.setAdapter(wordsAdapter);
    }

    private void loadLeaderHome() {
        XbcClient.leaderHome(new EntityObserver<DriverGroupDataEntity>() {
            @Override
            protected void onGot(DriverGroupDataEntity data, String message, int code) {
                if (data != null) {
                    // A non-empty remark name wins over the team name; if both are empty, the
                    // title keeps its layout text.
                    if (TextUtils.isEmpty(data.name_remark)) {
                        if (!TextUtils.isEmpty(data.motorcade_name)) {
                            mTvTitle.setText(data.motorcade_name);
                        }
                    } else {
                        mTvTitle.setText(data.name_remark);
                    }
                    // showQrCode reads data.vehicleUser, so it is called only when that field is
                    // present.
                    if (data.vehicleUser != null) {
                        showQrCode(data);
                    }
                }
            }

        });
    }

    private void showQrCode(DriverGroupDataEntity data) {
        // The response can arrive after unbinding or destruction; the load is skipped in that
        // case.
        if (mIvQrCode == null || isDestroyed()) return;
        ImageLoaderHelper.loadWithPlaceholder(this, data.vehicleUser.wxacode, mIvQrCode);
    }

    private void loadWords() {
        XbcClient.queryWords(new ListEntityObserver<PosterWordsItemEntity, IncludeCountListEntity<PosterWordsItemEntity>>() {

            @Override
            protected void onGot(IncludeCountListEntity<PosterWordsItemEntity> data, String message, int code) {
                // A null response or null list leaves the current words as they are; otherwise the
                // list is replaced, not appended to.
                if (data != null && data.getList() != null) {
                    words.clear();
                    words.addAll(data.getList());
                    wordsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public static boolean isActivityGone(Activity activity) {
        // Also returns true for a null activity, so callers need no separate null check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    /**
     * A non-static inner class, so the copy listener can use the enclosing activity as its
     * Context.
     */
    public class PosterWordsAdapter extends BaseQuickAdapter<PosterWordsItemEntity, BaseViewHolder> {

        public PosterWordsAdapter(List<PosterWordsItemEntity> data) {
            super(R.layout.item_poster_words, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PosterWordsItemEntity item) {
            helper.setText(R.id.tv_content, item.info);
            // update_time is passed to a formatter that takes seconds.
            helper.setText(R.id.tv_update_time, "更新于 ： " + TimeUtils.formatFundDetailFromSeconds(item.update_time));
            // Copies the item's raw info text to the clipboard.
            helper.setOnClickListener(R.id.tv_copy, v -> SystemUtils.copyToClipboard(CircleFriendsPosterMakerActivity.this, item.info));
        }
    }
}
