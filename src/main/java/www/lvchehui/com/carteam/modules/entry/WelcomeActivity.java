/*
 * Shows a four-page guide in a ViewPager with a row of dot indicators and a start button on the
 * last page. Creating the screen marks the user as welcomed. Each page is inflated once and handed
 * to GuideViewPagerAdapter, and each indicator's tag holds its page index, so tapping a dot moves
 * the pager there. On the last page the start button replaces the indicator row and opens login.
 * Pausing marks the app as launched and finishes the activity.
 */
package www.lvchehui.com.carteam.modules.entry;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;

@ContentView(R.layout.activity_guide)
public class WelcomeActivity extends FragmentActivity {

    /**
     * The length of this array sets the page count, the indicator count and which page is treated
     * as last; the indicator layout needs at least this many ImageView children.
     */
    private static final int[] GUIDE_LAYOUTS = new int[]{
            R.layout.guide_page_1,
            R.layout.guide_page_2,
            R.layout.guide_page_3,
            R.layout.guide_page_4,
    };
    @ViewInject(R.id.guide_pager)
    private ViewPager viewPager;
    @ViewInject(R.id.indicator)
    private LinearLayout indicatorLayout;

    private ImageView[] indicators;
    private Button startButton;
    private int currentPage;

    /**
     * Selects the new dot and deselects the one at currentPage; an index equal to currentPage
     * changes nothing, which keeps a dot from being deselected right after it was selected.
     */
    private void setIndicatorSelected(int pagerIndex) {
        if (pagerIndex < 0 || pagerIndex > GUIDE_LAYOUTS.length) {
            return;
        }
        if (pagerIndex == currentPage) {
            return;
        }
        indicators[pagerIndex].setSelected(true);
        indicators[currentPage].setSelected(false);
        currentPage = pagerIndex;
    }

    private void setCurrentPage(int pageIndex) {
        // Indexes outside the page range are ignored instead of being passed to the pager.
        if (pageIndex >= 0 && pageIndex < GUIDE_LAYOUTS.length) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    private void goLogin() {
        startActivity(LoginVmActivity.newIntent(this));
        finish();
    }


    private void initIndicators() {
        // The indicators are read by position from the layout's children, so child i must be the
        // ImageView for page i.
        LinearLayout linearLayout = findViewById(R.id.indicator);
        indicators = new ImageView[GUIDE_LAYOUTS.length];
        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            indicators[i] = (ImageView) linearLayout.getChildAt(i);
            if (i == 0) {
                indicators[i].setSelected(true);
            } else {
                indicators[i].setSelected(false);
            }

            indicators[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The index comes from the tag set below; the dot and the pager are updated
                    // together because setCurrentItem alone does not change the dots.
                    int pos = (int) v.getTag();
                    setCurrentPage(pos);
                    setIndicatorSelected(pos);
                }
            });

            indicators[i].setTag(i);
        }

        // Resets the tracked page to the first dot, matching the selection set in the loop.
        currentPage = 0;
        indicators[currentPage].setSelected(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onCreate touches viewPager or indicatorLayout, which stay null
        // until then.
        x.view().inject(this);

        UserSession.setWelcomed(true);

        List<View> pages = new ArrayList<View>();
        for (int i = 0; i < GUIDE_LAYOUTS.length; i++) {
            View pageView = LayoutInflater.from(this).inflate(
                    GUIDE_LAYOUTS[i], null);
            // Only the last page carries btn_start, so startButton is set just once, and only when
            // that page is inflated.
            if (i == GUIDE_LAYOUTS.length - 1) {
                startButton = (Button) pageView
                        .findViewById(R.id.btn_start);
                startButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        goLogin();
                    }
                });
            }
            pages.add(pageView);
        }
        GuideViewPagerAdapter guideAdapter = new GuideViewPagerAdapter(pages);
        viewPager.setAdapter(guideAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // The last page shows the start button and hides the dots, without updating them;
                // every other page hides the button and moves the selected dot.
                if (position == GUIDE_LAYOUTS.length - 1) {
                    setButtonVisible(true);
                } else {
                    setButtonVisible(false);

                    setIndicatorSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        initIndicators();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, including leaving for login, marks the app as launched and finishes this
        // screen, so it never comes back from the back stack.
        UserSession.markLaunched();
        finish();
    }

    private void setButtonVisible(boolean isVisible) {
        // The start button and the indicator row are never both visible.
        startButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        indicatorLayout.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

}
