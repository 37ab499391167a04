/*
 * Runs the quotation custody management screen: a tab pager with one fragment, two header panels
 * of profile figures, and an intro video player. Each onResume rebuilds the player and schedules
 * two profile queries, each debounced by two seconds through the activity handler. The main query
 * stores its result in profileEntity, which is handed to every settings dialog and supplies the
 * gid for every modification request. Dialog results come back through the listener interfaces,
 * send a change through XbcClient, and then reschedule the main profile refresh, so the panel
 * always shows what the server returns.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.player.CusNiceVideoPlayer;
import www.lvchehui.com.carteam.ui.VideoController;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

/**
 * 托管界面
 */

public class XbcTrusteeShipManagerActivity extends SimpleTabFragmentActivity
        implements TrusteeShipKilometerLimiterDialogFragment.OnKilometerSelectedListener,
        TrusteeShipUrgentDialogFragment.OnUrgentConfirmListener,
        TrusteeShipCustodyTypeDialogFragment.CustodyTypeSelectListener,
        TrusteeShipBrokerageCityDialogFragment.OnCitySelectionListener {


    /**
     * Builds the launch intent; the index stored under "EXTRA_FRAGMENT_INDEX" is read back in
     * initTabData and passed to the fragment, so the key string must match in both places.
     */
    public static Intent newIntent(Context context, int fragmentIndex) {

        Intent intent = new Intent(context, XbcTrusteeShipManagerActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_INDEX", fragmentIndex);
        return intent;
    }


    /**
     * ButterKnife injects these views from the layout returned by getContentLayoutId. The Xbc and
     * custody-setting views are filled by updateXbcProfile, and the three mini views by
     * updateMiniProfile.
     */
    @BindView(R.id.tv_calendar)
    TextView mTvCalendar;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_xbcSwitch)
    TextView mTvXbcSwitch;
    @BindView(R.id.sc_xbcall)
    SwitchCompat mScXbcall;
    @BindView(R.id.tv_xbc_total)
    TextView mTvXbcTotal;
    @BindView(R.id.tv_xbc_sucess)
    TextView mTvXbcSucess;
    @BindView(R.id.tv_xbc_rate)
    TextView mTvXbcRate;
    @BindView(R.id.tv_cityNumber)
    TextView mTvCityNumber;
    @BindView(R.id.tv_typeAllCity)
    TextView mTvTypeAllCity;
    @BindView(R.id.tv_commision)
    TextView mTvCommision;
    @BindView(R.id.ll_UnderTakeCity)
    LinearLayout mLlUnderTakeCity;
    @BindView(R.id.ll_commision)
    LinearLayout mLlCommision;
    @BindView(R.id.tv_urgentTime)
    TextView mTvUrgentTime;
    @BindView(R.id.ll_urgent_time)
    LinearLayout mLlUrgentTime;
    @BindView(R.id.tv_urgentBook)
    TextView mTvUrgentBook;
    @BindView(R.id.ll_urgent_book)
    LinearLayout mLlUrgentBook;
    @BindView(R.id.tv_exclusionNum)
    TextView mTvExclusionNum;
    @BindView(R.id.ll_keyExclusion)
    LinearLayout mLlKeyExclusion;
    @BindView(R.id.player)
    CusNiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.ll_xbcTrusteeShip)
    LinearLayout mLlXbcTrusteeShip;
    @BindView(R.id.tv_mini_total)
    TextView mTvMiniTotal;
    @BindView(R.id.tv_mini_sucess)
    TextView mTvMiniSucess;
    @BindView(R.id.tv_mini_rate)
    TextView mTvMiniRate;
    @BindView(R.id.ll_mini_trusteeShip)
    LinearLayout mLlMiniTrusteeShip;
    @BindView(R.id.tv_mini_typeSeting)
    TextView mTvMiniTypeSeting;

    /**
     * Latest result of queryTrusteeShipProfile. It stays null until the first non-null entity
     * arrives. The dialogs receive it, and the modification callbacks read its gid from it.
     */
    private TrusteeShipProfileEntity profileEntity;
    /*首次进入时候的tab下标*/
    private int fragmentIndex = 0;

    /**
     * Dispatches by view id. The dialog cases pass the current profileEntity and register this
     * activity as the listener, so the results come back to onUrgentConfirm, onSelectionConfirmed
     * or onTypeSelected. The two urgent rows share one dialog, and the city and commission rows
     * share another.
     */
    @OnClick({R.id.tv_calendar, R.id.tv_price, R.id.ll_urgent_time, R.id.ll_urgent_book,
            R.id.ll_keyExclusion, R.id.ll_UnderTakeCity, R.id.ll_commision, R.id.tv_mini_typeSeting, R.id.sc_xbcall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_calendar:
                openCalendar();
                break;
            case R.id.tv_price:
                // The price button opens the regular simulation page on tab index 0 and the
                // mini-program page on any other index.
                if (getCurrentIndex() == 0) {
                    openSimulationPrice();
                } else {
                    openMiniSimulationPrice();
                }
                break;
            case R.id.ll_urgent_time:
            case R.id.ll_urgent_book:
                TrusteeShipUrgentDialogFragment emergentDialog = TrusteeShipUrgentDialogFragment.newInstance(profileEntity);
                emergentDialog.setConfirmListener(this);
                emergentDialog.show(getSupportFragmentManager(), "TrusteeShipUrgentDialogFragment");
                break;
            case R.id.ll_key_exclusion:
                openKeyWords();
                break;

            case R.id.ll_underTakeCity:
            case R.id.ll_commision:
                TrusteeShipBrokerageCityDialogFragment brokerageCityDialog = TrusteeShipBrokerageCityDialogFragment.newInstance(profileEntity);
                brokerageCityDialog.setCallback(this);
                brokerageCityDialog.show(getSupportFragmentManager(), "TrusteeShipBrokerageCityDialogFragment");
                break;
            case R.id.tv_mini_type_seting:
                TrusteeShipCustodyTypeDialogFragment custodyTypeDialog = TrusteeShipCustodyTypeDialogFragment.newInstance(profileEntity);
                custodyTypeDialog.setListener(this);
                custodyTypeDialog.show(getSupportFragmentManager(), "TrusteeShipCustodyTypeDialogFragment");
                break;
            // SwitchCompat flips its checked state before the click listener runs, so
            // toggleAllOnline sees the state the user just chose.
            case R.id.sc_xbcall:
                toggleAllOnline();
                break;
            default:
                break;
        }
    }

    /**
     * 打开模拟算价小程序
     */
    private void openMiniSimulationPrice() {
        startActivity(MiniProgramSimulationPriceActivity.newIntent(this));
    }

    /*查看报价托管规则页面*/
    private void openRulePage() {
        startActivity(H5PageActivity.newIntent(this, ApiUrls.quotationCustodyUrl, "报价托管规则"));
    }

    /**
     * 打开关键字屏蔽页面
     */
    private void openKeyWords() {
        startActivity(TrusteeShipKeyWordsActivity.newIntent(this));
    }
    /*上下线处理*/

    /**
     * 上下线全部
     */
    private void toggleAllOnline() {
        // Sends 1 when the switch is now checked and 0 when it is unchecked. Only a result code of
        // 1 posts TRUSTEE_SHIP_LINE, which onEventReceived turns into refreshProfiles. Any other
        // code leaves the switch as the user set it until a later refresh rewrites it from
        // xbc_custody_status.
        if (mScXbcall.isChecked()) {//上线
            XbcClient.onAlllineVehicle(1, new EntityObserver<Object>() {
                @Override
                protected void onGot(Object object, String msg, int  l) {
                    if (l == 1) {
                        postEvent(EventType.TRUSTEE_SHIP_LINE); //发送事件，触发查询最新的数据
                    }
                }
            });
        } else {//下线了
            XbcClient.onAlllineVehicle(0, new EntityObserver<Object>() {
                @Override
                protected void onGot(Object object, String msg, int  l) {
                    if (l == 1) {
                        postEvent(EventType.TRUSTEE_SHIP_LINE); //发送事件，触发查询最新的数据

                    }
                }
            });
        }
    }

    /**
     * 打开模拟算价页面
     */
    private void openSimulationPrice() {
        startActivity(TrusteeShipSimulationPriceActivity.createIntent(this));
    }

    /**
     * 显示小程序托管
     */
    private void showMiniTrusteeShip() {
        // This and showXbcTrusteeShip make the two panels mutually exclusive: exactly one of them
        // is visible after either call.
        mLlXbcTrusteeShip.setVisibility(View.GONE);
        mLlMiniTrusteeShip.setVisibility(View.VISIBLE);
    }

    /**
     * 显示签约接单
     */
    private void showXbcTrusteeShip() {
        mLlXbcTrusteeShip.setVisibility(View.VISIBLE);
        mLlMiniTrusteeShip.setVisibility(View.GONE);
    }


    /**
     * 打开日历界面
     */
    private void openCalendar() {
        startActivity(TrusteeShipCalendarActivity.newIntent(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_trustee_ship_manager;
    }

    @Override
    protected String getEndTitle() {
        // Label for the title bar's end action; onEndClick responds to it by opening the rule
        // page.
        return "报价规则";
    }

    @Override
    protected String getDefaultTitle() {
        return "报价托管";
    }


    @Override
    protected void initTabData() {
        super.initTabData();
        // Falls back to 0 when the extra is absent. The value must be in place before
        // createPagerAdapter passes it to the fragment.
        fragmentIndex = getIntent().getIntExtra("EXTRA_FRAGMENT_INDEX", 0);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        openRulePage();
    }

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The fragment calls onChanged when its settings take effect. That schedules both
        // debounced profile refreshes so the header figures follow.
        XbcTrusteeShipFragment.RefreshListener refreshListener = new XbcTrusteeShipFragment.RefreshListener() {
            @Override
            public void onChanged() { //签约接单生效将数据刷新
                refreshProfiles();
            }
        };
        // One fragment paired with the single title from getTabTitles. The adapter receives both
        // lists, so they are kept the same length.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(XbcTrusteeShipFragment.newInstance(fragmentIndex, refreshListener));

        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(),
                getTabTitles(), fragments);
    }

    @Override
    protected String[] getTabTitles() {

        return new String[]{"云途托管"};
    }

    @Override
    public void onBackPressed() {
        // When the player manager consumes the back press, the player is released and the activity
        // stays open. Otherwise normal back handling runs.
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            mNiceVideoPlayer.release();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the release in case the bound player view is absent when the activity is
        // destroyed.
        if (mNiceVideoPlayer != null) {
            mNiceVideoPlayer.releasePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is only paused here. onResume then sets the player up again through
        // initVideoPlayer rather than resuming it.
        mNiceVideoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so settings changed on pages opened from here (calendar, keywords,
        // simulation price) show up when the user returns.
        refreshProfiles();
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        // Configures the player source, then a controller whose cover image Glide loads from a
        // local drawable with cross-fading enabled, so the cover fades in instead of popping in.
        mNiceVideoPlayer.setPlayerType(222);
        mNiceVideoPlayer.setUp("https://video.fleet.example/autoquotation.mp4", null);
        VideoController controller = new VideoController(this);

        DrawableCrossFadeFactory.Builder builder = new DrawableCrossFadeFactory.Builder();
        builder.setCrossFadeEnabled(true);
        DrawableCrossFadeFactory build = builder.build();
        controller.getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
        Drawable value = getResources().getDrawable(R.drawable.car_picd);

        RequestBuilder<Drawable> built = Glide.with(this).load(value);
        built.transition(DrawableTransitionOptions.withCrossFade(build));
        built.into(controller.getImageView());
        mNiceVideoPlayer.setController(controller);
        mNiceVideoPlayer.setPlayerPortrait(true);

        mNiceVideoPlayer.setOnFullScreenChangeListener(new CusNiceVideoPlayer.FullScreenChangeListener() {
            @Override
            public void onEnterFullScreen() {
            }

            @Override
            public void onScreenChanged() {
                // When a screen change ends outside full screen, the player is released, so
                // leaving full screen also stops playback.
                if (!mNiceVideoPlayer.isFullScreen()) {
                    mNiceVideoPlayer.release();
                }
            }

            @Override
            public void onExitFullScreen() {

            }
        });
    }

    /**
     * 刷新签约接单和小程序的Profile
     */
    private void refreshProfiles() {
        // Each refresh is debounced separately, so calling this several times in a row still
        // produces one query of each kind.
        scheduleProfileRefresh(); //刷新签约接单
        scheduleMiniProfileRefresh();//刷新小程序
    }

    /**
     * The Runnable is created once and reused so removeCallbacks can find a pending post. Removing
     * it and posting again two seconds later collapses a burst of calls into one query. For
     * example, calls at 0 s and 1.5 s give a single query at 3.5 s. The result only updates the
     * mini views and never touches profileEntity.
     */
    private void scheduleMiniProfileRefresh() {
        if (secondTask == null) {
            secondTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.queryTrusteeShipMiniProfile(new EntityObserver<TrusteeShipProfileEntity>() {
                        @Override
                        protected void onGot(TrusteeShipProfileEntity entity, String msg, int code) {
                            if (entity != null) {
                                updateMiniProfile(entity);
                            }
                        }
                    });
                }
            };
        }
        getHandler().removeCallbacks(secondTask);
        getHandler().postDelayed(secondTask, 2000);
    }

    /**
     * Same debounce as the mini refresh, but a non-null result also replaces profileEntity before
     * the Xbc panel is redrawn. A null entity leaves both the field and the views as they were.
     */
    private void scheduleProfileRefresh() {
        if (firstTask == null) {
            firstTask = new Runnable() {
                @Override
                public void run() {
                    XbcClient.queryTrusteeShipProfile(new EntityObserver<TrusteeShipProfileEntity>() {
                        @Override
                        protected void onGot(TrusteeShipProfileEntity entity, String msg, int code) {
                            if (entity != null) {
                                profileEntity = entity;
                                updateXbcProfile(entity);
                            }
                        }
                    });
                }
            };
        }
        getHandler().removeCallbacks(firstTask);
        getHandler().postDelayed(firstTask, 2000);
    }

    @Override
    protected Integer[] getTabCounts() {
        return null;
    }

    @Override
    protected int getTabItemLayoutId() {
        return R.layout.item_home_slide_tab;
    }


    @Override
    protected void initViewPager() {
        // Sets up the pager itself instead of relying on the base class. The offscreen limit
        // equals the page count, so every page stays alive while the user switches between them.
        initTitle();
        mViewPager.setAdapter(createPagerAdapter());
        mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forwards to the activity's own onPageSelected, which picks the header panel for
                // the page.
                XbcTrusteeShipManagerActivity.this.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        // The list is cleared before rebuilding so that repeated setup does not stack stale views.
        // It ends up with one count TextView per tab, in tab order, and titles must have at least
        // as many entries as there are tabs.
        indicatorTexts.clear();
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View itemView = LayoutInflater.from(this).inflate(getTabItemLayoutId(), mTabLayout, false);
                TextView titleTextView = itemView.findViewById(R.id.tv_title);
                titleTextView.setText(titles[i]);
                TextView countTextView = itemView.findViewById(R.id.tv_count);
                indicatorTexts.add(countTextView);
                tab.setCustomView(itemView);
            }
        }

        // Keeps each custom title's selected state and bold typeface in step with the tab
        // selection, and moves the pager to the chosen tab.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView titleTextView = view.findViewById(R.id.tv_title);
                    titleTextView.setSelected(true);
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    TextView titleTextView = view.findViewById(R.id.tv_title);
                    titleTextView.setSelected(false);
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //设置初始选中的界面
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        // Tab 0 is styled by hand because the listener added above is not called for a tab that is
        // already selected when it is registered.
        if (tab != null) {
            if (tab.getCustomView() != null) {
                View itemView = tab.getCustomView();
                TextView titleTextView = itemView.findViewById(R.id.tv_title);
                titleTextView.setSelected(true);
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }

        // Matches the panel to the first page before any page-change event arrives.
        showXbcTrusteeShip();
        //如果没有阅读报价托管的规则就显示规则
        if (!UserSession.isReadTrusteeRule()) {
            // The rule dialog appears whenever the session flag reports the rules as unread.
            TrusteeShipRuleDialogFragment ruleDialog = TrusteeShipRuleDialogFragment.newInstance();
            ruleDialog.show(getSupportFragmentManager(), "TrusteeShipRuleDialogFragment");
        }
    }

    /**
     * 切换页面的时候触发
     *
     * @param position
     */
    @Override
    protected void onPageSelected(int position) {
        // Page 0 shows the Xbc panel and page 1 the mini panel. Any other position leaves the
        // panels as they are.
        super.onPageSelected(position);
        if (position == 0) {
            showXbcTrusteeShip();
        } else if (position == 1) {
            showMiniTrusteeShip();
        }
    }

    @Override
    public void onTypeSelected(final int custodyType) {//修改托管类型
        // Without a loaded profile there is no gid to send, so the selection is dropped silently.
        // Both result branches reschedule the profile refresh, so the screen shows the server's
        // value either way. A code other than 1 also shows the server message as a toast.
        // Transport failures open the error dialog, and onFinished hides the progress indicator
        // shown before the request.
        if (profileEntity == null) {
            return;
        }
        showProgress();
        XbcClient.modifyCustodayType(custodyType, profileEntity.gid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 1) {
                    scheduleProfileRefresh();
                } else {
                    scheduleProfileRefresh();
                    showToast(msg);
                }

            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showErrorDialog(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }


    @Override
    protected void onEventReceived(EventType type) {
        // Only the line-status event is handled; it is posted after a successful bulk online or
        // offline change.
        if (type == EventType.TRUSTEE_SHIP_LINE) {
            refreshProfiles();
        }

    }

    /*显示异常提示对话框*/
    private void showErrorDialog(String message) {
        // Passes a null listener, so the single button carries no extra click action.
        showDialog("温馨提示", message, null);
    }

    /*更新签约接单的信息*/
    private void updateXbcProfile(TrusteeShipProfileEntity entity) {
        // Counts are turned into text by string concatenation, and the completion rate gets a
        // percent sign, so 87 shows as "87%".
        mTvXbcTotal.setText(entity.quotation_count + "");
        mTvXbcSucess.setText(entity.finish_count + "");
        mTvXbcRate.setText(entity.finish_rate + "%");
        //加急接单
        mTvUrgentBook.setText(entity.urgent_rate == 0f ? "未开启" : "已开启 总费用" + entity.urgent_rate + "倍");
        // A value of 0 means the feature is off for both urgent fields. Otherwise urgent_rate 1.5
        // reads "已开启 总费用1.5倍", and advance_booking_time 6 reads "2 ~6小时".
        mTvUrgentTime.setText(entity.advance_booking_time != 0 ? "2 ~" + entity.advance_booking_time + "小时" : "未开启");
        /*关键词屏蔽*/
        if (!TextUtils.isEmpty(entity.keywords)) {
            // keywords holds a JSON list of strings, and only its size is shown. An empty string
            // or a parse that yields null both show "0个".
            List<String> keys = JsonUtils2.parseList(entity.keywords, String.class);
            if (keys != null) {
                mTvExclusionNum.setText(keys.size() + "个");
            } else {
                mTvExclusionNum.setText("0个");
            }
        } else {
            mTvExclusionNum.setText("0个");
        }
        /*承接城市下面城市的个数*/
        if (!TextUtils.isEmpty(entity.city_ids)) {
            // city_ids is a comma-separated list, so "3,5,9" shows "3个城市". String.split drops
            // trailing empty entries, so "3,5," counts as 2.
            String value[] = entity.city_ids.split(",");
            mTvCityNumber.setText(value.length + "个城市");
        } else {
            mTvCityNumber.setText("0个城市");
        }
        // A rate of 0 shows the not-set text; any other value shows as a percentage, so 5 reads
        // "5%".
        if (entity.brokerage_rate == 0) {
            mTvCommision.setText("我的佣金 未设置");
        } else {
            mTvCommision.setText(entity.brokerage_rate + "%");
        }

        /*下面是托管类型*/
        switch (entity.smallapp_custody_type) {
            // Only types 0, 1 and 2 set text. Any other value leaves whatever the view showed
            // before.
            case 0:
                mTvTypeAllCity.setText("全部城市关闭报价托管");
                break;
            case 1:
                mTvTypeAllCity.setText("我承接的城市报价托管");
                break;
            case 2:
                mTvTypeAllCity.setText("我承接的城市不使用报价托管");
                break;
        }

        /*上下架状态*/
        if (entity.un_online_num == 0) {
            // First guess from the counts: no offline vehicles means all online, even when
            // online_num is also 0. Otherwise no online vehicles means all offline, and anything
            // else is partial.
            mTvXbcSwitch.setText("全部上架中");
        } else if (entity.online_num == 0) {
            mTvXbcSwitch.setText("全部下架中");
        } else {
            mTvXbcSwitch.setText("部分上架中");
        }

        //开关()
        if (entity.xbc_custody_status == 1) {
            // xbc_custody_status then overrides the counts. When it is 1, the switch is checked
            // and status_other 0 or 1 replaces the text, while other values keep the count-based
            // text. Any other status unchecks the switch and shows all offline. setChecked does
            // not fire the click binding, so this does not call toggleAllOnline again.
            mScXbcall.setChecked(true);
            switch (entity.xbc_custody_status_other) {
                case 0:
                    mTvXbcSwitch.setText("部分上架中");
                    break;
                case 1:
                    mTvXbcSwitch.setText("全部上架中");
                    break;
            }
        } else {
            mScXbcall.setChecked(false);
            mTvXbcSwitch.setText("全部下架中");
        }

    }


    /* 更新小程序数据的信息*/
    private void updateMiniProfile(TrusteeShipProfileEntity entity) {
        // Fills only the mini panel's figures and leaves profileEntity alone.
        mTvMiniTotal.setText(entity.quotation_count + "");
        mTvMiniSucess.setText(entity.finish_count + "");
        mTvMiniRate.setText(entity.finish_rate + "%");
    }

    /**
     * 托管城市结算选择完成的回调
     */
    @Override
    public void onSelectionConfirmed(int rate, String cityIds) {
        // Sends the chosen commission rate and the comma-separated city ids with the profile gid.
        // Both result codes reschedule the refresh, and transport failures fall to the base
        // onFailed.
        if (profileEntity == null) {
            return;
        }
        showProgress();
        XbcClient.modifyBrokerager(rate, cityIds, profileEntity.gid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 1) {
                    scheduleProfileRefresh();
                } else {
                    scheduleProfileRefresh();
                    showToast(msg);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });

    }

    /*公里数选择回调*/
    @Override
    public void onKilometerSelected(int kilometers) {
        // Sends the chosen distance with the current profile's gid, then refreshes on either
        // result code. Failures show the error dialog, and the progress indicator is hidden in
        // onFinished.
        showProgress();
        XbcClient.modifyKiloMeter(kilometers, profileEntity.gid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 1) {
                    scheduleProfileRefresh();
                } else {
                    scheduleProfileRefresh();
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showErrorDialog(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }


    @Override
    public void onUrgentConfirm(float rate, int hours) {//点击设置时回调
        if (profileEntity == null) {
            return;
        }
        showProgress();
        // The dialog delivers rate before hours, but the request takes hours first. Keep this
        // order if either signature changes.
        XbcClient.modifyUrgentSet(hours, rate, profileEntity.gid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object entity, String msg, int code) {
                if (code == 1) {
                    scheduleProfileRefresh();
                } else {
                    scheduleProfileRefresh();
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showErrorDialog(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }

    /*选择弹框对话框*/
    protected void showDialog(String title, String msg, View.OnClickListener listener) {
        // Builds a cancelable dialog with a single confirm button. The listener may be null, as it
        // is when showErrorDialog calls this.
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setSingleButton(R.string.btn_str_sure, listener);
        builder.setCancelable(true);
        CommonDialog dialog = builder.create();
        dialog.show();

    }


}
