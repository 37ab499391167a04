/*
 * Dialog that shows the fleet's stored mini program code and, from its share button, sends the
 * mini program card with the title and image it was created with. newInstance stores both in the
 * arguments and initEventAndData reads them back, so a fragment made with the bare constructor
 * shares with a null title and image. Either button closes the dialog afterwards.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.helper.WxMiniProgramShare;

/**
 * The fleet's booking mini program: shows its code (the wxacode stored by the home screen) and
 * shares the mini program card to a WeChat chat with the fleet's share title and image.
 */
public class MicroAppManageDialogFragment extends BaseDialogFragment {

    public static final String TAG = MicroAppManageDialogFragment.class.getSimpleName();
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_IMAGE = "ARG_IMAGE";

    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    private String shareTitle;
    private String shareImage;

    public static MicroAppManageDialogFragment newInstance(String shareTitle, String shareImage) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, shareTitle);
        args.putString(ARG_IMAGE, shareImage);
        MicroAppManageDialogFragment fragment = new MicroAppManageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Arguments survive re-creation of the fragment, which is why the share values travel
        // there rather than in constructor parameters.
        if (getArguments() != null) {
            shareTitle = getArguments().getString(ARG_TITLE);
            shareImage = getArguments().getString(ARG_IMAGE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_micro_app_manage;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no stored code the image view keeps whatever the layout shows, and Glide takes the
        // stored string as its load source.
        if (!TextUtils.isEmpty(UserSession.getQrCode())) {
            Glide.with(this).load(UserSession.getQrCode()).into(mIvQrCode);
        }
    }

    @OnClick({R.id.btn_share, R.id.btn_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_share) {
            String usersGid = UserSession.getUsersGid();
            // Both the fleet detail link and the mini program path carry the signed-in user's gid.
            // For example, gid "g1" gives the path pages/index/index?users_gid=g1. showToast is
            // handed along as the helper's callback.
            WxMiniProgramShare.shareMiniProgram(getActivity(), ApiUrls.motorcadeDetailUrl + usersGid,
                    "pages/index/index?users_gid=" + usersGid, shareTitle, shareImage, this::showToast);
        }
        // This runs for both buttons, so sharing also closes the dialog.
        dismissDialog();
    }
}
