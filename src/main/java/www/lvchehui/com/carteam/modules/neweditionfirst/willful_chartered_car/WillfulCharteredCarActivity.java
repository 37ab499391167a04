/*
 * Hosts a two-tab pager of demand lists, with the not-yet-quoted list first and the not-yet-booked
 * list second, under a toolbar whose end button opens a small drop-down menu. The overridden hooks
 * supply the title, tab titles, end-button text and pager adapter to the base tab activity. Each
 * time the screen resumes it requests per-tab counts for the universal chartered type and passes
 * them to updateTabCounts, showing a progress indicator during the call. One PopupWindow is
 * created in onCreate and reused for every menu opening.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.DemandsCountBeforeBookedEntity;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.modules.order.unbook.UniversalsUnBookListFragment;
import www.lvchehui.com.carteam.modules.order.unquote.UniversalsUnQuoteListFragment;
import www.lvchehui.com.carteam.tools.InterpolatorHolder;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 任性包车的首页：TabLayout+ViewPager，分列表一、列表二，
 * 并加载顶部列表的计数
 */
public class WillfulCharteredCarActivity extends SimpleTabFragmentActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, WillfulCharteredCarActivity.class);
    }

    private static final String TAG = WillfulCharteredCarActivity.class.getSimpleName();
    @BindView(R.id.mTitleView)
    CustomToolbar mTitleView;
    @BindView(R.id.tab)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Created once in onCreate and reused; showPopupMenu replaces its content view on each
     * opening.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        popupWindow = new PopupWindow(this);
        new InterpolatorHolder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the tab counts are requested again each time,
        // not just once after creation.
        loadUnBookCount();
    }

    @Override
    protected String getDefaultTitle() {
        return "任性包车";
    }

    @Override
    protected String[] getTabTitles() {
        // Tab titles come from a string array resource, and their order must match the fragment
        // order in createPagerAdapter.
        return getResources().getStringArray(R.array.title_wcc_demands_list);
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = new ArrayList<>();
        // Page order decides which fragment sits under which title: index 0 is the unquoted list
        // and index 1 the unbooked list.
        fragmentList.add(UniversalsUnQuoteListFragment.newInstance());
        fragmentList.add(UniversalsUnBookListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragmentList);
    }

    @Override
    protected String getEndTitle() {
        return "更多";
    }

    @Override
    protected void onEventReceived(EventType event) {}

    @Override
    protected void onEndClick() {
        // The base handling runs first, then the menu is shown below the toolbar.
        super.onEndClick();
        showPopupMenu();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 加载未预订需求的计数
     */
    private void loadUnBookCount() {
        // The progress indicator shown here is dismissed in onFinished. On success the entity is
        // turned into a list and passed to updateTabCounts, and on failure the message is shown as
        // a toast.
        showProgress();
        EntityObserver<DemandsCountBeforeBookedEntity> subscriber = new EntityObserver<DemandsCountBeforeBookedEntity>() {
            @Override
            protected void onGot(DemandsCountBeforeBookedEntity entity, String message, int status) {
                updateTabCounts(entity.toList());
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        };
        XbcClient.demandsUnBookCount(CharteredType.UNIVERSAL.getType(), subscriber);
    }

    private void showPopupMenu() {
        // A fresh content view is inflated on every call and both item listeners are attached to
        // it, so the previous view and its listeners are dropped.
        View view = LayoutInflater.from(this).inflate(R.layout.popup_xbc_toolbar, null);
        popupWindow.setContentView(view);
        View item = view.findViewById(R.id.item_consult);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item dismisses the popup before starting its activity; the second item
                // opens a fixed web page in the H5 page activity.
                popupWindow.dismiss();
                startActivity(ConsultServersListActivity.createIntent(WillfulCharteredCarActivity.this));
            }
        });
        item = view.findViewById(R.id.item_beauty_shot);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();//打开h5页面
                startActivity(H5PageActivity.newIntent(WillfulCharteredCarActivity.this, "http://m.app.example/index/freedom", "效果预览"));
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable and outside-touchable with a transparent background, the menu closes on a tap
        // outside it or on the back key.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchored under the toolbar, aligned to its right edge by Gravity.RIGHT and shifted 100
        // pixels left by the -100 x offset.
        popupWindow.showAsDropDown(mTitleView, -100, 0, Gravity.RIGHT);
        // On dismissal the window's background alpha is set back to 1.0, fully opaque.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f, WillfulCharteredCarActivity.this);
            }
        });
    }

}
