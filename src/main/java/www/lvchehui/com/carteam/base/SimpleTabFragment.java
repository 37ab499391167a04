/*
 * Base fragment that shows a row of tabs above a container and swaps one child fragment into that
 * container for the selected tab. Subclasses supply the titles and fragments, which initTabData
 * fetches and setupTabs turns into custom tab views on every onCreateView. Selecting a tab, by
 * touch or through selectTab, replaces the container content through the child fragment manager.
 * The fragment stays registered with EventBus from onCreate to onDestroy and passes each event's
 * type to onEventGot. updateTabCounts writes counts into the indicator views gathered while the
 * tabs were built.
 */
package www.lvchehui.com.carteam.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 简单的 Tab+Fragments 的组合
 */
public abstract class SimpleTabFragment extends Fragment {

  private static final String tag = SimpleTabFragment.class.getSimpleName();
  /**
   * Inflated once and kept when the view is recreated, so each onCreateView returns the same view
   * tree.
   */
  public View rootView;
  /**
   * Set on each onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  @BindView(R.id.tab_layout)
  public TabLayout mTabLayout;
  // Tab 标题文字
  private String[] titles;
  // 对应的 Fragment 列表
  private List<Fragment> fragments;
  /**
   * 各 Item 的提示数字文本视图合集
   */
  private ArrayList<TextView> indicatorTexts;


  /**
   * An out-of-range index skips the tab selection but still reaches showFragment, where
   * getFragment returns null for an index at or past the fragment count.
   */
  public void selectTab(int index) {
    if (index > -1 && index < mTabLayout.getTabCount()) {
      TabLayout.Tab tab = mTabLayout.getTabAt(index);
      if (tab != null) {
        tab.select();
      }
    }
    showFragment(index);
  }

  /**
   * 设置 Tabs
   */
  protected void setupTabs() {
    // Listeners, tabs and stored indicator views are cleared first, so the repeated call from each
    // onCreateView does not duplicate them.
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    mTabLayout.clearOnTabSelectedListeners();
    mTabLayout.removeAllTabs();
    indicatorTexts.clear();
    // 添加 Tabs 指示器
    for (String title : titles) {
      View indicatorTabView = LayoutInflater.from(getContext())
          .inflate(R.layout.item_tab, mTabLayout, false);
      TextView txtTabTitle = indicatorTabView.findViewById(R.id.txtTabTitle);
      txtTabTitle.setText(title);
      ImageView imgTabRed = indicatorTabView.findViewById(R.id.imgTabRed);
      TextView indicatorText = indicatorTabView.findViewById(R.id.indicatorText);
      indicatorTexts.add(indicatorText);

      TabLayout tabLayout = mTabLayout;
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setCustomView(indicatorTabView);
      tabLayout.addTab(tab);
      // TabLayout selects the first tab it is given, so only the first title starts selected; the
      // listener is not attached yet, so no callback fires for it.
      txtTabTitle.setSelected(tab.isSelected());

      // Posted so the padding runs after the tab strip has its children; each title posts one
      // runnable, and each run re-pads every tab.
      mTabLayout.post(new Runnable() {
        @Override
        public void run() {
          setIndicatorPadding(mTabLayout, 30, 30);
        }
      });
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
        }
        // Shows the matching fragment first, then lets the subclass react to the index.
        SimpleTabFragment.this.showFragment(tab.getPosition());
        SimpleTabFragment.this.onTabSelected(tab.getPosition());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        // 设置为未选中状态
        View tabCustomView = tab.getCustomView();
        if (tabCustomView != null) {
          TextView txtTabTitle = tabCustomView.findViewById(R.id.txtTabTitle);
          txtTabTitle.setSelected(false);
        }
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // 默认显示第一页内容
    showFragment(0);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so events still arrive while the view itself
    // is destroyed.
    EventBus.getDefault().register(this);
    initEventAndData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The cached view may still be attached to an earlier container; it is detached because a view
    // can have only one parent.
    if (rootView == null) {
      rootView = inflater.inflate(getLayoutId(), container, false);
    }
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
    // Views must be bound before setupTabs, which reads mTabLayout.
    unbinder = ButterKnife.bind(this, rootView);
    // 初始化 Tab 数据
    initTabData(savedInstanceState);
    // 设置 Tabs
    setupTabs();
    return rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views; the next onCreateView binds them again.
    unbinder.unbind();
  }

  /**
   * Delivered on the main thread, so onEventGot may touch views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEvent(Event event) {
    LogUtils.logDebug(tag, "receiveEvent: " + event);
    onEventGot(event.getType());
  }

  /**
   * 当具体某个 Tab Item 根据 index 需要更新内容时，可以调用此方法
   */
  protected Fragment getFragment(int index) {
    // Returns null for a null or empty list and for an index at or past its size.
    if (fragments != null && fragments.size() != 0) {
      if (index < fragments.size()) {
        return fragments.get(index);
      }
    }
    return null;
  }

  protected int getLayoutId() {
    return R.layout.fragment_simple_tab;
  }

  /**
   * 创建 Tab Titles
   */
  protected abstract String[] createTitles();

  /**
   * 创建 Fragment 列表
   */
  protected abstract List<Fragment> createFragments();

  /**
   * 当子类需要访问核心数据或者初始化事件的时候
   */
  @SuppressWarnings("EmptyMethod")
  protected void initEventAndData() {
  }

  /**
   * 收到事件时回调
   */
  protected abstract void onEventGot(EventType eventType);

  /**
   * 初始化 Tabs 要显示的数据
   */
  protected void initTabData(Bundle savedInstanceState) {

    // 获取 Titles
    titles = createTitles();
    // 获取 Fragments
    fragments = createFragments();
    // Recreated on each call; setupTabs fills it in title order.
    indicatorTexts = new ArrayList<>();

    // 确保 标题数目 与 Fragment 的数目一致
    if (titles == null
        || fragments == null
        || titles.length != fragments.size()) {
      // A mismatch is only logged and setup goes on, so a tab with no fragment shows nothing when
      // selected.
      LogUtils.logDebug(tag, "init: 标题数目与 Fragment 数目不一致");
    }
  }

  /**
   * 当子类监听到 tab item 被选中的时候
   */
  protected void onTabSelected(int index) {
  }

  /**
   * 设置指示器左、右 Margin 值(dp)
   *
   * @param tabLayout   TabLayout
   * @param leftDip     左 Margin
   * @param rightDip    右 Margin
   */
  public void setIndicatorPadding(final TabLayout tabLayout, int leftDip, int rightDip) {
    Class<?> tabLayoutClass = tabLayout.getClass();
    Field tabStrip ;
    try {
      // Reads the TabLayout's private tab strip by reflection; if the class has no such field, the
      // stack trace is printed and nothing changes.
      tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      return;
    }

    if (tabStrip == null) {
      LogUtils.logDebug(tag, "setIndicator: tabStrip 获取为空");
      return;
    }
    tabStrip.setAccessible(true);

    LinearLayout ll_tab ;
    try {
      ll_tab = (LinearLayout) tabStrip.get(tabLayout);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      return;
    }
    if (ll_tab == null) {
      LogUtils.logDebug(tag, "setIndicator: llTab 获取为空");
      return;
    }
    // Converts dp to px with the system display metrics; at density 2.0, 30 dp becomes 60 px.
    int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        leftDip, Resources.getSystem().getDisplayMetrics());
    int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        rightDip, Resources.getSystem().getDisplayMetrics());

    for (int i = 0; i < ll_tab.getChildCount(); i++) {
      View child = ll_tab.getChildAt(i);
      child.setPadding(0, 0, 0, 0);
      // Each tab gets zero width with weight 1, so all tabs share the row equally, inset by the
      // given margins on both sides.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 0,
          ViewGroup.LayoutParams.MATCH_PARENT,1.0f);
      params.leftMargin = leftPx;
      params.rightMargin = rightPx;
      child.setLayoutParams(params);
      child.invalidate();
    }
  }

  private void showFragment(int index) {
    FragmentManager fragmentManager = getChildFragmentManager();
    Fragment fragment = getFragment(index);
    if (fragment != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // replace removes whatever fragment is in the container, so only one tab's fragment is
      // attached at a time.
      transaction.replace(R.id.container, fragment);
      transaction.commit();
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
    // Counts must match the tabs one to one; with 3 tabs and 2 counts nothing is updated.
    if (tabCounts.size() != indicatorTexts.size()) {
      return;
    }
    for (int i = 0; i < indicatorTexts.size(); i++) {
      int tabCount = tabCounts.get(i);
      // Each count is formatted by NumberUtils.formatBadgeCount and wrapped in parentheses,
      // matching the order the tabs were built.
      indicatorTexts.get(i).setText(
          String.format("(%s)",
              NumberUtils.formatBadgeCount(tabCount)));
    }
  }
}
