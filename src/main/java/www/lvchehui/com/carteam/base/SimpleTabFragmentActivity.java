/*
 * Base activity hosting a toolbar, a TabLayout and a ViewPager whose pages come from a subclass
 * adapter. onCreate registers for EventBus events, inflates and binds the layout, then runs
 * initTabData, initExtraData and initViewPager in that order. initViewPager sets the title,
 * installs the adapter, links the tabs to the pager and gives each tab a custom view with a title
 * and a count text. The count texts are kept in indicatorTexts so updateTabCount and
 * updateTabCounts can fill them later, while getTabCounts can turn single counts on or off. Events
 * arrive on the main thread and reach onEventReceived by type.
 */
package www.lvchehui.com.carteam.base;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

/**
 * 包含导航 Tab 的 Activity 基类
 */
public abstract class SimpleTabFragmentActivity extends AllBaseActivity {

  /**
   * Read through isTabTextVisible while tab views are built; changing it later has no effect on
   * tabs already built.
   */
  public boolean indicatorTextVisible = true;
  @BindView(R.id.toolbar_title)
  CustomToolbar mTitleView;
  @BindView(R.id.tab_layout)
  public TabLayout mTabLayout;
  @BindView(R.id.pager)
  public ViewPager mViewPager;
  private static final String tag = SimpleTabFragmentActivity.class.getSimpleName();
  /**
   * PagerView 对应的标题Strings
   */
  public String[] titles;
  /**
   * 各 Item 的提示数字文本视图合集
   */
  public ArrayList<TextView> indicatorTexts;
  /**
   * Created on the first showProgress and reused afterwards.
   */
  private ProgressDialog progressDialog;

  /**
   * 检查索引是否越界
   *
   * @param index fragment 索引
   */
  private boolean isIndexOutOfRange(int index) {
    // The range comes from getTabTitles, not the adapter: with 3 titles, indexes 0 to 2 are valid.
    int upper = getTabCount() - 1;
    return index < 0 || index > upper;
  }

  /**
   * 显示默认的加载 Progress
   */
  protected void showProgress() {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      // Users cannot cancel the dialog, so dismissProgress has to close it.
      progressDialog.setCancelable(false);
    }
    progressDialog.show();
  }

  /**
   * 初始化标题
   */
  public void initTitle() {
    setTitle(getDefaultTitle());
  }

  /**
   * 设置标题
   *
   * @param title 标题文字
   */
  protected void setTitle(String title) {
    // The end title comes from the overridable getEndTitle, which returns null by default.
    String endTitle = getEndTitle();
    setupToolbar(title, endTitle);
  }

  protected void setupToolbar(String title, String endTitle) {
    mTitleView.setCenterTitle(title);
    mTitleView.setStartImgVisibility(View.VISIBLE);
    // The start image always acts as the back button.
    mTitleView.setStartImgOnClickListener(v -> SimpleTabFragmentActivity.this.onBackPressed());
    // An end title is shown only when non-empty and an end image only when getEndImageRes is not
    // -1; both call onEndClick.
    if (!TextUtils.isEmpty(endTitle)) {
      mTitleView.setEndTitle(endTitle);
      mTitleView.setEndTitleOnClickListener(v -> onEndClick());
    }
    if (getEndImageRes() != -1) {
      mTitleView.setEndImg(getEndImageRes());
      mTitleView.setEndImgOnClickListener(v -> onEndClick());
    }
  }

  /**
   * 设置文字
   *
   * @param tabCounts tab counts(顺序应该和创建 Fragment 和 Tab 的顺序对应)
   */
  protected void updateTabCounts(List<Integer> tabCounts) {
    if (tabCounts == null || tabCounts.size() == 0) {
      return;
    }
    if (indicatorTexts == null || indicatorTexts.size() == 0) {
      return;
    }
    // Only a list with exactly one count per tab is applied; anything else leaves the tabs
    // unchanged.
    if (tabCounts.size() != indicatorTexts.size()) {
      return;
    }
    for (int i = 0; i < indicatorTexts.size(); i++) {
      int tabCount = tabCounts.get(i);
      bindTabCount(indicatorTexts.get(i), tabCount, i, indicatorTexts.size());
    }
  }

  public void setCurrentItem(int index) {
    // Out-of-range indexes are only logged and the pager stays where it is.
    if (index < 0 || index >= getTabCount()) {
      LogUtils.logDebug(tag, "setCurrentIndex: " + index);
    } else {
      mViewPager.setCurrentItem(index);
    }
  }

  /**
   * 以 Toast 显示字符串资源
   *
   * @param resId 字符串资源 ID
   */
  protected void showToastRes(int resId) {
    showToast(getString(resId));
  }

  @Override
  public Resources getResources() {
    // If the system font scale is not 1, the configuration is reset to defaults, whose font scale
    // is 1, so text keeps its unscaled size.
    Resources resources = super.getResources();
    if (resources.getConfiguration().fontScale != 1) {
      Configuration configuration = new Configuration();
      configuration.setToDefaults();
      resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
    return resources;
  }

  protected String getEndTitle() {
    return null;
  }

  protected int getEndImageRes() {
    return -1;
  }

  /**
   * 当前索引
   */
  protected int getCurrentIndex() {
    return mViewPager.getCurrentItem();
  }

  protected void dismissProgress() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    if (newConfig.fontScale != 1) {//非默认值
      // Calling getResources reapplies the default configuration before the superclass handles the
      // change.
      getResources();
    }
    super.onConfigurationChanged(newConfig);
  }

  protected void onEndClick() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Paired with the unregister in onDestroy.
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    // The layout is set and bound before the init steps, since initViewPager uses the bound views.
    setContentView(getContentLayoutId());
    ButterKnife.bind(SimpleTabFragmentActivity.this);
    // 初始化 Tab 数据
    initTabData();
    // 子类初始化额外数据
    initExtraData();
    // 初始化 ViewPager
    initViewPager();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  protected int getTabCount() {
    // Calls the abstract getTabTitles each time instead of reading titles; a null array counts as
    // zero tabs.
    String[] tabTitles = getTabTitles();
    return tabTitles == null ? 0 : tabTitles.length;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEvent(Event event) {
    LogUtils.logDebug(tag, "receiveEvent: " + event);
    onEventReceived(event.getType());
  }

  protected String getDefaultTitle() {
    return getString(R.string.app_name);
  }

  /**
   * 子类需要在这里初始化一些数据
   */
  protected void initExtraData() {
    // 子类需要初始化一些额外的数据
  }

  /**
   * titles holds the array that initViewPager later reads by tab index.
   */
  protected void initTabData() {
    indicatorTexts = new ArrayList<>();
    // 获取 Titles
    titles = getTabTitles();
  }

  protected boolean isTabTextVisible() {
    return indicatorTextVisible;
  }

  /**
   * All adapter pages are kept alive offscreen, because the limit is set to the adapter's page
   * count.
   */
  protected void initViewPager() {

    // 初始化标题
    initTitle();
    // 初始化 ViewPager
    mViewPager.setAdapter(createPagerAdapter());

    // 预加载全部页面
    mViewPager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
    // 页面滑动监听器
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      // Forwards page changes, whether from swipes or tab clicks, to the overridable
      // onPageSelected.
      @Override
      public void onPageSelected(int position) {
        SimpleTabFragmentActivity.this.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }
    });
    // 绑定 ViewPager 和 TabLayout
    mTabLayout.setupWithViewPager(mViewPager);
    // 固定模式
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    // setupWithViewPager has just rebuilt the tabs from the adapter, so the count views are
    // gathered again; titles needs an entry for every adapter page.
    indicatorTexts.clear();
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      if (tab == null) {
        continue;
      }
      View indicatorTabView = LayoutInflater.from(this).inflate(getTabItemLayoutId(),
          mTabLayout, false);
      TextView txtTabTitle = indicatorTabView.findViewById(R.id.txtTabTitle);
      txtTabTitle.setText(titles[i]);
      TextView indicatorText = indicatorTabView.findViewById(R.id.indicatorText);
      // GONE also frees the text's space when isTabTextVisible is false.
      indicatorText.setVisibility(isTabTextVisible() ? View.VISIBLE: View.GONE);
      indicatorTexts.add(indicatorText);
      tab.setCustomView(indicatorTabView);
    }

    // 添加 Tab 选择监听器
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // 设置为选中状态
        View tabCustomView = tab.getCustomView();
        if (tabCustomView != null) {
          TextView txtTabTitle = tabCustomView.findViewById(R.id.txtTabTitle);
          txtTabTitle.setSelected(true);
          // The selected title is bold and the one being left turns normal again below.
          txtTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Keeps the pager on the tapped tab.
        mViewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        // 设置为未选中状态
        View tabCustomView = tab.getCustomView();
        if (tabCustomView != null) {
          TextView txtTabTitle = tabCustomView.findViewById(R.id.txtTabTitle);
          txtTabTitle.setSelected(false);
          txtTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // The first tab is already selected when the listener is added, so its title is styled here by
    // hand.
    TabLayout.Tab firstTab = mTabLayout.getTabAt(0);
    if (firstTab != null && firstTab.getCustomView() != null) {
      View tabCustomView = firstTab.getCustomView();
      TextView txtTabTitle = tabCustomView.findViewById(R.id.txtTabTitle);
      txtTabTitle.setSelected(true);
      txtTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
  }

  /**
   * 更新 Tab 的指示 Count
   *
   * @param fragmentIndex 对应的 fragment 在 Adapter 中的索引
   * @param tabCount      指示器要显示的数字
   */
  protected void updateTabCount(int fragmentIndex, int tabCount) {
    // Two checks apply: the index must be within the title count and within the gathered count
    // views. For example, with 3 titles but 2 views, index 2 passes the first check and is dropped
    // by the second.
    if (isIndexOutOfRange(fragmentIndex)) {
      LogUtils.logDebug(tag, "updateTabCount: " + "fragmentIndex = " + fragmentIndex + "，index 越界");
    } else {
      if (indicatorTexts == null || fragmentIndex > indicatorTexts.size() - 1) {
        return;
      }
      // 显示数字
      bindTabCount(indicatorTexts.get(fragmentIndex), tabCount, fragmentIndex,
          indicatorTexts.size());
    }
  }

  /**
   * 设置文字图标
   *
   * @param tabText       文字 TextView
   * @param tabCount      文字
   * @param currentIndex  当前索引
   * @param totalTabCount 全部 tab 数量
   */
  private void bindTabCount(TextView tabText, int tabCount, int currentIndex, int totalTabCount) {
    tabText.setText(
        String.format("(%s)",
            NumberUtils.formatBadgeCount(tabCount)));
    // getTabCounts works as per-tab flags. When it has an entry for every tab, only tabs whose
    // entry is 1 show their count, and the rest become INVISIBLE but keep their space. Flags {1,
    // 0} with 2 tabs show the first count and hide the second; with no array or a shorter one,
    // every count shows.
    if (getTabCounts() != null && getTabCounts().length >= totalTabCount) {
      if (getTabCounts()[currentIndex] == 1) {
        tabText.setVisibility(View.VISIBLE);
      } else {
        tabText.setVisibility(View.INVISIBLE);
      }
    } else {
      tabText.setVisibility(View.VISIBLE);
    }
  }

  protected void showToast(String msg) {
    ToastUtil.showShortToast(this, msg);
  }

  protected abstract void onEventReceived(EventType eventType);

  protected void onPageSelected(int index) {
  }

  /**
   * Posts to the default EventBus, so this activity's own receiveEvent gets the event as well.
   */
  protected void postEvent(EventType eventType) {
    Event event = new Event(eventType);
    EventBus.getDefault().post(event);
  }

  /**
   * 返回 ViewPager 的 adapter
   *
   * @return PagerAdapter
   */
  protected abstract FragmentPagerAdapter createPagerAdapter();

  /**
   * Null by default, which leaves every count visible in bindTabCount.
   */
  protected Integer[] getTabCounts() {
    return null;
  }

  protected int getTabItemLayoutId() {
    return R.layout.item_tab_two_line;
  }

  protected int getContentLayoutId() {
    return R.layout.activity_tab_fragment_host;
  }

  protected abstract String[] getTabTitles();
}
