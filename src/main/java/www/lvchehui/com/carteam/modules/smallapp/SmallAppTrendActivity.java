/*
 * Shows four counters from the home-data request and filters the hosted customer list by user
 * source and by return-visit status. Each onResume shows the loading indicator and calls
 * XbcClient.SmallAppHome. The response fills the counters and, on the first response that carries
 * them, stores the source and visit option lists with their first entry preselected. Tapping a
 * selector row opens a bottom dialog with the stored list and the current choice. The dialog calls
 * back onSourceSelected or onVisitSelected, which update the row label and pass the chosen value
 * to the SmallAppCustomerListFragment when that fragment is current.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppTrendHomeDataEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppUsersSourceEntity;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppVisitEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class SmallAppTrendActivity extends BaseFragmentActivity implements
    SmallAppSourceDialogFragment.OnSourceSelectListener,
    SmallAppVisitDialogFragment.VisitSelectListener {

  @BindView(R.id.tv_small_app_people_num)
  TextView mTvSmallAppPeopleNum;
  @BindView(R.id.tv_order_num)
  TextView mTvOrderNum;
  @BindView(R.id.tv_copy_vx_num)
  TextView mTvCopyVXNum;
  @BindView(R.id.tv_call_number)
  TextView mTvCallNumber;
  @BindView(R.id.tv_select_visit)
  TextView mTvSelectVist;
  @BindView(R.id.tv_select_source)
  TextView mTvSelectSource;
  private SmallAppUsersSourceEntity selectedSource;
  private SmallAppVisitEntity selectedVisit;
  private List<SmallAppUsersSourceEntity> sourceList;
  private List<SmallAppVisitEntity> visitList;

  /**
   * Returns null when the current fragment is not the customer list, so each caller checks for
   * null before applying a filter.
   */
  private SmallAppCustomerListFragment getCustomerListFragment() {
    Fragment fragment = getCurrentFragment();
    if (fragment instanceof SmallAppCustomerListFragment) {
      return (SmallAppCustomerListFragment) fragment;
    }
    return null;
  }

  @Override
  protected Fragment createFragment() {
    return SmallAppCustomerListFragment.newInstance();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every return to the foreground. The counters refresh each time, but the option
    // lists are kept from the first load only.
    loadHomeData();
  }

  @OnClick({R.id.ll_select_visit, R.id.ll_select_source})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_select_source:
        // Before the lists have arrived, or when they are empty, a tap does nothing, because there
        // is nothing to show in the dialog.
        if (sourceList != null && sourceList.size() > 0) {
          SmallAppSourceDialogFragment fragment = SmallAppSourceDialogFragment
              .newInstance(selectedSource);
          // The dialog receives the same list object, so the selection flags it sets on entries
          // are also seen here.
          fragment.setSourceList(sourceList);
          fragment.setOnSourceSelectListener(this);
          fragment.show(getSupportFragmentManager(), "SmallAppSourceDialogFragment");
        }
        break;
      case R.id.ll_select_visit:
        if (visitList != null && visitList.size() > 0) {
          SmallAppVisitDialogFragment fragment = SmallAppVisitDialogFragment
              .newInstance(selectedVisit);
          fragment.setVisitList(visitList);
          fragment.setListener(this);
          fragment.show(getSupportFragmentManager(), "SmallAppSourceDialogFragment");
        }
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receiveEvent(Event event) {
    handleEvent(event.getType());
  }

  public void loadHomeData() {
    displayLoading();
    XbcClient.SmallAppHome(new EntityObserver<SmallAppTrendHomeDataEntity>() {

      @Override
      protected void onGot(SmallAppTrendHomeDataEntity data, String errMsg, int statusCode) {
        if (data != null) {
          // Appending "" turns the number into text, so setText treats it as text rather than as a
          // string resource id.
          mTvSmallAppPeopleNum.setText(data.users_num + "");
          mTvOrderNum.setText(data.order_num + "");
          mTvCopyVXNum.setText(data.copy_wx_num + "");
          mTvCallNumber.setText(data.call_phone_num + "");
          // Preselect the first entry only the first time the lists arrive
          if (data.source_list != null && data.source_list.size() > 0
              && (sourceList == null || sourceList.size() == 0)) {
            // Marks the first entry as the default choice so the dialog opens with it checked.
            data.source_list.get(0).isSelected = true;
            selectedSource = data.source_list.get(0);
            sourceList = data.source_list;
          }
          if (data.is_return_visit != null && data.is_return_visit.size() > 0
              && (visitList == null || visitList.size() == 0)) {
            data.is_return_visit.get(0).isSelected = true;
            selectedVisit = data.is_return_visit.get(0);
            visitList = data.is_return_visit;
          }
        }
      }

      @Override
      protected void onFinished() {
        // Hides the indicator shown by displayLoading, even when data was null and no view was
        // updated.
        super.onFinished();
        hideLoading();
      }
    });
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, SmallAppTrendActivity.class);
  }

  private void handleEvent(EventType type) {
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_small_app_trend;
  }

  @Override
  protected String getDefaultTitle() {
    return "小程序用户趋势";
  }

  @Override
  public void onSourceSelected(SmallAppUsersSourceEntity source) {
    selectedSource = source;
    // An entry whose value is -1 restores the placeholder label instead of showing its name.
    mTvSelectSource.setText(source.value == -1 ? "用户来源" : source.name);
    if(getCustomerListFragment() != null) {
      // Sends the raw value, including -1, to the list fragment as its source filter.
      getCustomerListFragment().setSourceFilter(source.value);
    }
  }

  @Override
  public void onVisitSelected(SmallAppVisitEntity visit) {
    selectedVisit = visit;
    mTvSelectVist.setText(visit.value == -1 ? "回访情况" : visit.name);
    if(getCustomerListFragment() != null) {
      // The visit value is passed to setChannelFilter.
      getCustomerListFragment().setChannelFilter(visit.value);
    }
  }
}
