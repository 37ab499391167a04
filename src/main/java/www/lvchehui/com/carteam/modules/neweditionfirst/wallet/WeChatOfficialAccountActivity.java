/*
 * Shows a WeChat official-account QR code for an account passed in by the caller. On every return
 * after the first, it checks whether that account is now bound. The account comes from the intent
 * extra "extra_wx_entity", and its card number is shown and later compared. On create it loads
 * open-id info, which holds the QR image and the share fields. The buttons open the official
 * account, save the QR view as an image, or share a mini-program. The loaded flag lets onResume
 * skip the first resume. Every later resume fetches the account list and checks the WeChat entry
 * whose card number matches.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.OpenIdInfoEntity;
import www.lvchehui.com.carteam.entity.item.AccountType;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.wallet.AccountItemEntity;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.helper.WxMiniProgramShare;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.AppExitHelper;
import www.lvchehui.com.carteam.tools.ImageUtils;
import www.lvchehui.com.carteam.tools.StatusBarUtils;
import www.lvchehui.com.carteam.view.Callback2;

@ContentView(R.layout.activity_we_chat_official_account)
public class WeChatOfficialAccountActivity extends BaseActivity {

    /**
     * Set only when loadOpenIdQrCode gets non-null data. shareOfficialAccount will not share while
     * it is null.
     */
    private OpenIdInfoEntity openIdInfo;

    /**
     * Read from the intent extra in initData. Its card_number is the key that checkBindStatus
     * matches on.
     */
    private AccountItemEntity accountEntity;

    @ViewInject(R.id.title_1_tv)
    TextView cardNumberTv;

    // true until the first onResume has passed
    private boolean loaded = true;

    @ViewInject(R.id.qr_code_img)
    ImageView qrCodeImg;

    @Event({R.id.back_btn, R.id.copy_btn, R.id.share_btn, R.id.upload_image_btn})
    private void Onclick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.copy_btn:
                AppExitHelper.openOfficialAccount(this, "xbcgoo");
                break;
            case R.id.upload_image_btn:
                if (checkPermission(PermissionType.WRITE_EXTERNAL_STORAGE)) {
                    // The bitmap is taken from the ImageView as it is shown. If the QR image has
                    // not loaded yet, this captures the placeholder.
                    ImageUtils.saveBitmap(this, ImageUtils.viewToBitmap(qrCodeImg));
                }
                break;
            case R.id.share_btn:
                shareOfficialAccount();
                break;
        }
    }

    /**
     * Stops at the first WeChat entry whose card number matches. An openid on it means bound, so
     * the screen toasts and closes; otherwise it toasts not-bound and stays open. A null list, or
     * no match, shows nothing.
     */
    private void checkBindStatus(List<AccountItemEntity> list) {
        if (list != null) {
            for (AccountItemEntity entity : list) {
                if (AccountType.getTypeByCode(entity.number_type) == AccountType.WECHAT) {
                    if (TextUtils.equals(accountEntity.card_number, entity.card_number)) {
                        if (!TextUtils.isEmpty(entity.openid)) {
                            showToastRes(R.string.hztip_wx_bound);
                            finish();
                        } else {
                            ToastUtil.showLongToast(WeChatOfficialAccountActivity.this,
                                    String.format(getString(R.string.hztip_wx_not_bound), accountEntity.card_number));
                        }
                        break;
                    }
                }
            }
        }
    }

    private void loadAccountList() {
        showLoading();
        // Asks for page 1 with Integer.MAX_VALUE as the page size, so the whole list comes back in
        // one response.
        XbcClient.QueryAccountList(1, Integer.MAX_VALUE, new EntitiesObserver<AccountItemEntity>() {
            @Override
            protected void onGot(List<AccountItemEntity> data, String message, int code) {
                checkBindStatus(data);
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    private void loadOpenIdQrCode() {
        showLoading();
        XbcClient.queryOpenIdInfo(new EntityObserver<OpenIdInfoEntity>() {
            @Override
            protected void onGot(OpenIdInfoEntity data, String message, int code) {
                // If the data is null, the server message is shown and openIdInfo keeps its
                // earlier value.
                if (data != null) {
                    openIdInfo = data;
                    ImageLoaderHelper.loadWithPlaceholder(
                            WeChatOfficialAccountActivity.this, data.qrcode_img, qrCodeImg);
                } else {
                    showToast(message);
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
                hideLoading();
            }
        });
    }

    private void shareOfficialAccount() {
        // With no info yet, it toasts and reloads instead of sharing. The user has to tap share
        // again once the load succeeds.
        if (openIdInfo == null) {
            showToast("未查找到信息，请重新试试");
            loadOpenIdQrCode();
            return;
        }
        WxMiniProgramShare.shareMiniProgram(
                WeChatOfficialAccountActivity.this,
                openIdInfo.url,
                openIdInfo.path,
                openIdInfo.title,
                openIdInfo.img,
                new Callback2<String>() {
                    @Override
                    public void accept(String s) {
                        showToast(s);
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // Resets the flag so the first onResume after creation skips the bind check.
        loaded = true;
        accountEntity = (AccountItemEntity) getIntent().getSerializableExtra("extra_wx_entity");
    }

    @Override
    protected void initView() {
        super.initView();
        // The label is set only when a card number exists. Otherwise the layout's text stays.
        if (accountEntity != null && !TextUtils.isEmpty(accountEntity.card_number)) {
            cardNumberTv.setText(String.format(getString(R.string.hztip_alipay_num), accountEntity.card_number));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        loadOpenIdQrCode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: create sets loaded to true, the first onResume skips and sets it false, and any
        // later resume, such as coming back from WeChat, loads the account list.
        if (!loaded) {
            loadAccountList();
        }
        loaded = false;
    }

    /**
     * The entity goes in as a Serializable extra under the key that initData reads back.
     */
    public static Intent newIntent(Context context, AccountItemEntity entity) {
        Intent intent = new Intent(context, WeChatOfficialAccountActivity.class);
        intent.putExtra("extra_wx_entity", entity);
        return intent;
    }

}
