/*
 * Shows the shareholder fund screen: a horizontal gallery filled from the server's share-image
 * list, a fund balance reloaded on every resume, three list tabs, a flipping notice strip and a
 * popup holding a long image from assets. onCreate builds the tabs, attaches the gallery adapter
 * and starts the image request. A successful reply stores shareImgList and runs setupGallery, and
 * the save button later indexes that list by the gallery's scrolled position. fundBalance starts
 * as the launch extra, is overwritten by each successful balance load, and is what the wallet
 * button forwards. Write-storage permission is asked for at start with request code 300, which
 * onRequestPermissionsResult matches.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ryan.rv_gallery.GalleryRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.carManage.GralleryAdapter;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPQueryBalanceResponse;
import www.lvchehui.com.carteam.entity.sharehoderPlan.SPShareImgResponse;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ImgTools.ImageSaver;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.LongImg.BigView;
import www.lvchehui.com.carteam.view.Rotate3DAnimation.NoticeView;
import www.lvchehui.com.carteam.view.gallery.Xcircleindicator;

/**
 * Fields marked ViewInject are filled by xUtils injection from the ContentView layout, and
 * onCreate uses them right after super.onCreate; the gallery, indicator and title are looked up by
 * hand in onCreate instead.
 */
@ContentView(R.layout.activity_share_holder_fund)
public class ShareHolderFundActivity extends BaseActivity implements GralleryAdapter.ImageListener, GalleryRecyclerView.OnItemClickListener {

    @ViewInject(R.id.root_layout)
    CoordinatorLayout rootLayout;

    /**
     * Found by id in onCreate rather than injected, and released in onDestroy.
     */
    private GalleryRecyclerView galleryView;

    @ViewInject(R.id.view_pager)
    ViewPager viewPager;

    @ViewInject(R.id.tab_layout)
    TabLayout tabLayout;

    @ViewInject(R.id.tv_fund_balance)
    TextView balanceText;

    @ViewInject(R.id.notice_view)
    NoticeView noticeView;

    // tool-bar
    private TextView titleText;

    private GralleryAdapter imageAdapter;
    private Xcircleindicator indicator;

    /**
     * Null until the share-image request succeeds; the save button checks it before indexing it
     * with the gallery position.
     */
    private List<SPShareImgResponse> shareImgList;

    /**
     * Replaced by each showSharePopup call; the close button and the dismiss listener act on
     * whichever instance the field holds at that moment.
     */
    private PopupWindow popupWindow;

    /**
     * Balance received at launch through the "fundbalance" extra, then the one loadBalance shows;
     * passed to the wallet screen.
     */
    private String fundBalance;


    /**
     * Handles the five click targets registered through the xUtils Event annotation, chosen by
     * view id.
     */
    @Event({R.id.iv_left_back,
            R.id.ll_share,
            R.id.ll_save_picture,
            R.id.ll_shareholder_plan,
            R.id.ll_go_wallet})
    private void Onclick(View view) {

        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.ll_share:
                showSharePopup();
                break;
            case R.id.ll_save_picture:
                //获取当前图片
                if (shareImgList != null && shareImgList.size() > 0) {
                    // The scrolled position can index shareImgList because setupGallery gave the
                    // adapter the same entries in the same order.
                    SPShareImgResponse model = shareImgList.get(galleryView.getScrolledPosition());
                    ImageSaver.save(this, model.getPath());
                }

                break;
            case R.id.ll_go_wallet:
                // Passes the launch extra until loadBalance succeeds, and the server value from
                // then on.
                startActivity(ShareholderMyWalletActivity.createIntent(this, fundBalance));
                break;
            case R.id.ll_shareholder_plan:
                // true tells the plan screen the user has already joined, so it hides its join
                // button.
                startActivity(ShareHolderPlanActivity.createIntent(this, true));
                break;
        }

    }

    //==============================================================================================
    //gallery
    //==============================================================================================

    private void setupGallery(List<SPShareImgResponse> list) {
        // Copies only the image paths into the adapter, in server order; an empty list leaves the
        // gallery with no pages.
        List<String> strList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strList.add(list.get(i).getPath());
        }
        imageAdapter.setNewData(strList);

        // The speed, page parameters and animation values go straight to the gallery library and
        // are all set before setUp is called.
        galleryView.initFlingSpeed(9000);
        galleryView.initPageParams(-10, 70);
        galleryView.setAnimFactor(0.1f);
        galleryView.setAnimType(0);
        galleryView.setOnItemClickListener((GalleryRecyclerView.OnItemClickListener) this);
        galleryView.autoPlay(false);
        galleryView.intervalTime(2000);
        // Start position 1 is the same page the indicator is set to just below.
        galleryView.initPosition(1);
        galleryView.setUp();

        // The indicator gets a fixed count of 5, and its current page starts at 1 to match the
        // gallery.
        indicator.initData(5, 0);
        indicator.setCurrentPage(1);

        // Each scroll-state change, including the final settle, copies the gallery's scrolled
        // position into the indicator.
        galleryView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                indicator.setCurrentPage(galleryView.getScrolledPosition());
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Builds a new focusable, full-width popup on every call, loads the bundled long image into it
     * and dims the window to alpha 0.2 until dismissal restores it to 1.
     */
    private void showSharePopup() {
        View view = getLayoutInflater().inflate(R.layout.layout_share_holder_fund_long_image, null);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ImageView img_close = (ImageView) view.findViewById(R.id.iv_close);
        BigView imageView = (BigView) view.findViewById(R.id.bigView);
        loadLongImage(imageView);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // 产生背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 获得焦点
        popupWindow.setFocusable(true);
        // 是否可以触摸
        popupWindow.setTouchable(true);
        // With the non-null background drawable set above, touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

        // The dim is applied after the popup is shown, and only the dismiss listener below undoes
        // it, whether the popup closes through the close icon, an outside touch or back.
        WindowUtils.setBackgroundAlpha(0.2f, this);

        //popupWindow关闭友好的解决设置背景透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1f, ShareHolderFundActivity.this);
            }
        });
    }

    //加载分享图片
    private void loadShareImages() {
        showLoadingDialog("加载中");
        XbcClient.getShareImgList(new EntitiesObserver<SPShareImgResponse>() {

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }

            @Override
            protected void onGot(List<SPShareImgResponse> list, String msg, int errorId) {
                // Only errorId 110 counts as success; any other code leaves shareImgList null and
                // the gallery empty.
                if (errorId == 110) {
                    shareImgList = list;
                    setupGallery(list);
                }
            }
        });
    }


    /**
     * Fragments and the titles array go to the pager adapter side by side, so the array's entries
     * pair with the three fragments in the order they are added.
     */
    private void setupTabs() {
        List<Fragment> list = new ArrayList<>();
        list.add(SpIncomeDetailListFragment.newInstance());
        list.add(SpMyPartnerListFragment.newInstance());
        list.add(SpDiscountRecordListFragment.newInstance());

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String[] titles = getResources().getStringArray(R.array.shareholder_fund_tabs);

        SimpleFragmentsPagerAdapter adapter = new SimpleFragmentsPagerAdapter(supportFragmentManager, titles, list);
        viewPager.setAdapter(adapter);

        // Takes the tab texts from the adapter's page titles and keeps tab selection and paging in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

    //加载钱包余额
    private void loadBalance() {
        // Runs from onResume, so the balance is fetched again each time this screen returns to the
        // front, for example after the wallet screen finishes.
        showLoadingDialog("请稍等");
        XbcClient.getQueryBalance(new EntityObserver<SPQueryBalanceResponse>() {
            @Override
            protected void onGot(SPQueryBalanceResponse data, String msg, int errorId) {
                // The loading dialog is dismissed here and again in onFinished.
                ShareHolderFundActivity.this.dismissLoadingDialog();

                if (errorId == 110) {
                    // Concatenating with "" turns whatever getFund_balance returns into its string
                    // form; a double 12.5 becomes "12.5".
                    fundBalance = "" + data.getFund_balance();
                    balanceText.setText(fundBalance);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                ToastUtils.showShortToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                ShareHolderFundActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Returns seven fixed notice strings for the flipping notice view; none of them come from the
     * server.
     */
    private List<String> buildNoticeList() {
        List<String> messages = new ArrayList<>();
        messages.add("公告：159***1425用户获得10元收益");
        messages.add("公告：181***1499用户获得360元收益");
        messages.add("公告：159***7825用户获得210元收益");
        messages.add("公告：188***7115用户获得180元收益");
        messages.add("公告：177***7825用户获得100元收益");
        messages.add("公告：157***7863用户获得190元收益");
        messages.add("公告：159***7525用户获得50元收益");

        return messages;
    }


    /**
     * The adapter must be created and attached before loadShareImages runs, because the request's
     * callback calls setupGallery, which feeds imageAdapter and configures galleryView.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps popupWindow non-null before the first share tap; showSharePopup replaces it.
        popupWindow = new PopupWindow(this);
        galleryView = (GalleryRecyclerView) findViewById(R.id.GalleryRecyclerView);
        indicator = (Xcircleindicator) findViewById(R.id.Xcircleindicator);

        // toolbar
        titleText = (TextView) findViewById(R.id.tv_title);

        Intent intent = getIntent();
        // Null if the launcher set no such extra; balanceText is filled only by loadBalance, not
        // from this value.
        fundBalance = intent.getStringExtra("fundbalance");

        titleText.setText("股东基金");

        setupTabs();

        imageAdapter = new GralleryAdapter(R.layout.item_grallery_image, new ArrayList<String>(), this);
        imageAdapter.setImageListener(this);

        galleryView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        galleryView.setAdapter(imageAdapter);

        loadShareImages();

        //添加动画的数据和ui
        List<String> noticeList = buildNoticeList();
        noticeView.addNotice(noticeList);
        noticeView.startFlipping(); //开始动画

        // 写权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    300);
        }
    }

    /**
     * Releases the gallery's library resources; the null check covers a failed lookup in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (galleryView != null) {
            galleryView.release();
        }
    }

    /**
     * Only request code 300, the storage request from onCreate, is handled: a denial shows a long
     * toast, while a grant or an empty result array does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 300) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ShareHolderFundActivity.this, "未开启文件权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                return;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBalance();
    }

    /**
     * 返回一个Intent.
     */
    public static Intent createIntent(Context context, String fundBalance) {
        // The key "fundbalance" must match the one onCreate reads back.
        Intent intent = new Intent(context, ShareHolderFundActivity.class);
        intent.putExtra("fundbalance", fundBalance);
        return intent;
    }

    // 长分享图片
    private void loadLongImage(BigView longShareImage) {
        // Any failure opening or decoding long_share_link.png is only printed, which leaves the
        // popup image empty; the finally block closes the stream whether setImage succeeded or
        // not.
        InputStream istr = null;
        try {
            istr = getAssets().open("long_share_link.png");
            longShareImage.setImage(istr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
