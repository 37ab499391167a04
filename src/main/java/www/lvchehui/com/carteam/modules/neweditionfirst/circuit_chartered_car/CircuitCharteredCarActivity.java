/*
 * Shows route chartered-car demands in two tabs, not yet quoted and not yet booked, driven by the
 * hooks that SimpleTabFragmentActivity calls: tab titles, default title, pager adapter, end-button
 * title and end-button click. On every resume it asks the server for counts of the route charter
 * type and hands them to the base class as a list for the tab headers. The toolbar end button
 * opens a drop-down popup with two entries: one opens the consultant list and the other opens a
 * preview page in H5PageActivity. RouteQuoteAddNewActivity comes back here through createIntent
 * after a quote is submitted.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car;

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
import www.lvchehui.com.carteam.modules.order.unbook.RoutesUnBookListFragment;
import www.lvchehui.com.carteam.modules.order.unquote.RoutesUnQuoteListFragment;
import www.lvchehui.com.carteam.tools.InterpolatorHolder;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

public class CircuitCharteredCarActivity extends SimpleTabFragmentActivity {

    private static final String TAG = CircuitCharteredCarActivity.class.getSimpleName();

    @BindView(R.id.title_view)
    CustomToolbar mTitleView;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Created once in onCreate and reused on every end-button click; showPopupWindow swaps in
     * fresh content each time.
     */
    private PopupWindow popupWindow;

    /**
     * RouteQuoteAddNewActivity uses this intent with FLAG_ACTIVITY_CLEAR_TOP to return to this
     * screen after a successful submit.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CircuitCharteredCarActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onEndClick can fire, because showPopupWindow only configures and shows
        // it and never creates it.
        popupWindow = new PopupWindow(this);
        new InterpolatorHolder();
    }

    @Override
    protected void onEventReceived(EventType eventType) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the count request here rather than in onCreate refreshes the tab numbers each
        // time the user returns, for example after a quote screen finishes.
        loadUnBookCount();
    }

    @Override
    protected String[] getTabTitles() {
        // The order of this array must match the fragment order in createPagerAdapter, because
        // titles and fragments are paired by index.
        return getResources().getStringArray(R.array.tab_txt_quote);
    }

    @Override
    protected String getDefaultTitle() {
        return "线路包车";
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        // Index 0 is the not-quoted list and index 1 the not-booked list, matching the two titles.
        fragments.add(RoutesUnQuoteListFragment.newInstance());
        fragments.add(RoutesUnBookListFragment.newInstance());
        return new SimpleFragmentsPagerAdapter(fragmentManager, getTabTitles(), fragments);
    }

    @Override
    protected String getEndTitle() {
        return "更多";
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        showPopupWindow();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows progress, then onGot turns the count entity into a list for updateTabCounts, onFailed
     * shows the error as a toast, and onFinished hides the progress again.
     */
    private void loadUnBookCount() {
        showProgress();
        XbcClient.demandsUnBookCount(CharteredType.ROUTE.getType(), new EntityObserver<DemandsCountBeforeBookedEntity>() {
            @Override
            protected void onGot(DemandsCountBeforeBookedEntity countBean, String msg, int code) {
                updateTabCounts(countBean.toList());
            }

            @Override
            protected void onFailed(String errMsg) {
                super.onFailed(errMsg);
                showToast(errMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    /**
     * 初始化选择内容PopupWindow
     */
    private void showPopupWindow() {

        // The layout is inflated anew on each open, so the two click listeners below are attached
        // to the new views every time.
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_title, null);
        popupWindow.setContentView(parentView);

        //咨询在线顾问
        View consultConsultant = popupWindow.getContentView().findViewById(R.id.rl_consult_consultant);
        consultConsultant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                //咨询在线顾问
                startActivity(ConsultServersListActivity.createIntent(CircuitCharteredCarActivity.this));
            }
        });

        //效果预览
        View effectPreview = popupWindow.getContentView().findViewById(R.id.rl_effect_preview);
        effectPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(H5PageActivity.newIntent(CircuitCharteredCarActivity.this, "http://m.charter.example/index/line", "效果预览"));
            }
        });
        // Sizes must be set before showAsDropDown, because a PopupWindow without a size is not
        // shown.
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touchability lets a tap outside the popup
        // dismiss it; the drawable is transparent, so nothing extra is painted.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Anchors the popup under the toolbar, shifted 100 pixels left, with right gravity, so it
        // opens near the end button.
        popupWindow.showAsDropDown(mTitleView, -100, 0, Gravity.RIGHT);
        // Whenever the popup closes, by a menu entry or by an outside tap, the window background
        // is set back to full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1.0f, CircuitCharteredCarActivity.this);
            }
        });

    }

}
