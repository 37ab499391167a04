/*
 * First-launch guide screen. onCreate marks the user as welcomed and inflates six guide pages into
 * a ViewPager, and the button on the last page opens LoginVmActivity. A page listener shows that
 * button only on the last page. onPause marks the app as launched and finishes the activity, so
 * leaving the screen in any way, including going to login, ends it.
 */
package www.lvchehui.com.carteam.modules.vm.WelcomePage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.entry.GuideViewPagerAdapter;
import www.lvchehui.com.carteam.modules.vm.LoginVmActivity;

public class VmWelcomeActivity extends FragmentActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, VmWelcomeActivity.class);
    }


    /**
     * Array order is page order. The final layout must contain R.id.btn_shipper_enter, because the
     * loop looks it up only there.
     */
    private static final int guidePageLayouts[] = {
            R.layout.guide_layout1,
            R.layout.guide_layout2,
            R.layout.guide_layout3,
            R.layout.guide_layout4,
            R.layout.guide_layout5,
            R.layout.guide_layout6
    };

    @BindView(R.id.view_pager_guide)
    ViewPager viewPagerGuide;
    @BindView(R.id.fl_welcome)
    FrameLayout flWelcome;
    /**
     * Set in onCreate from the last inflated page rather than bound by ButterKnife, since the
     * button is inside a pager page.
     */
    Button enterButton;


    private void navigateToLogin() {
        startActivity(LoginVmActivity.newIntent(this));
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); setContentView(R.layout.activity_welcome);

        ButterKnife.bind(this);
        UserSession.setWelcomed(true);

        List<View> pagerViews = new ArrayList<>();
        for (int i = 0; i < guidePageLayouts.length; i++) {
            View v = LayoutInflater.from(this).inflate(guidePageLayouts[i], null);
            // With six layouts only i == 5 sets enterButton, so it is non-null before the page
            // listener below can read it.
            if (i == guidePageLayouts.length - 1) {
                enterButton = v.findViewById(R.id.btn_shipper_enter);

                enterButton.setOnClickListener(clickView -> navigateToLogin());
            }
            pagerViews.add(v);
        }


        GuideViewPagerAdapter viewPagerAdapter = new GuideViewPagerAdapter(pagerViews);
        viewPagerGuide.setAdapter(viewPagerAdapter);


        viewPagerGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // For example, positions 0 to 4 hide the button and position 5 shows it.
                if (position == guidePageLayouts.length - 1) {
                    enterButton.setVisibility(View.VISIBLE);
                } else {
                    enterButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onPause() { super.onPause();
        // Because this runs in onPause, the mark and the finish also happen when the user leaves
        // without tapping the button.
        UserSession.markLaunched();
        finish();
    }


}
