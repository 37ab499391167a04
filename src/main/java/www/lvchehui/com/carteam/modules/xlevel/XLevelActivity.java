/*
 * Shows the driver's X level. The level, current points and points still needed come from
 * XbcClient.xLevelQuery, and a fixed list of point rules comes from
 * OrderDisplayHelper.defaultIntegralItems. setupViews builds the rules list, starts the query,
 * sets the status bar and then shows XLevelDialogfragment each time it runs. The help menu item
 * opens an H5 page. Tapping the points-details view opens IntegralDetailsListActivity. The level
 * fields stay unfilled until the query callback delivers an entity.
 */
package www.lvchehui.com.carteam.modules.xlevel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.entity.XLevelEntity;
import www.lvchehui.com.carteam.entity.item.PointOperator;
import www.lvchehui.com.carteam.entity.item.XLevelIntegralItem;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

/**
 * Description:X等级首页
 */

public class XLevelActivity extends SimpleActivity {

  /**
   * These fields are filled by XLevelActivity_ViewBinding and nulled again by its unbind.
   */
  @BindView(R.id.tv_current_level) TextView mTvCurrentLevel;
  @BindView(R.id.tv_next_level_distance_des) TextView mTvNextLevelDistanceDes;
  @BindView(R.id.tv_current_integral) TextView mTvCurrentIntegral;
  @BindView(R.id.tv_integral_details) TextView mTvIntegralDetails;
  @BindView(R.id.rcv_standards) RecyclerView mRcvStandards;

  public static Intent newIntent(Context context) {
    return new Intent(context, XLevelActivity.class);
  }

  @Override protected String getToolbarTitle() {
    return getString(R.string.title_activity_x_level);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_help, menu);
    // Returning true makes the inflated help menu appear.
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Only action_help is handled here; every other item falls through to the superclass.
    if (item.getItemId() == R.id.action_help) {
      startActivity(H5PageActivity.newIntent(this, ApiUrls.driverCarLevelUrl, getString(R.string.h5title_x_level)));
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected int getLayoutId() {
    return R.layout.a_x_level;
  }

  /**
   * Only a click on tv_integral_details is acted on. It opens the points detail list through
   * openIntegralDetails().
   */
  @OnClick({ R.id.tv_current_level, R.id.tv_integral_details }) public void onViewClicked(View view) {
    if (view.getId() == R.id.tv_integral_details) {
      openIntegralDetails();
    }
  }

  /**
   * The rules list is local and set up first; the level query fills its views asynchronously when
   * the callback arrives.
   */
  @Override protected void setupViews() {
    super.setupViews();
    initStandardsList();
    queryXLevel();
    StatusBarUtils.setStatusBar(this);
    XLevelDialogfragment dialogfragment = XLevelDialogfragment.newInstance();
    dialogfragment.showDialog(getSupportFragmentManager(), XLevelDialogfragment.TAG);
  }

  private void openIntegralDetails() {
    startActivity(IntegralDetailsListActivity.newIntent(this));
  }

  private void initStandardsList() {
    // Vertical, not reversed, so the rules appear top to bottom in the order the list holds them.
    mRcvStandards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    XLevelStandardAdapter adapter = new XLevelStandardAdapter();

    // The rules are built locally; no request is made for them.
    List<XLevelIntegralItem> items = OrderDisplayHelper.defaultIntegralItems();
    adapter.setNewData(items);
    mRcvStandards.setAdapter(adapter);
  }

  private void queryXLevel() {
    // Only the success callback is overridden; failure handling is left to EntityObserver.
    XbcClient.xLevelQuery(new EntityObserver<XLevelEntity>() {
      @Override protected void onGot(XLevelEntity entity, String message, int status) {
        showLevelInfo(entity);
      }
    });
  }

  private void showLevelInfo(XLevelEntity levelEntity) {
    // String.valueOf turns the value into text whatever its type, so it never reaches
    // setText(int), which would treat it as a string resource id.
    mTvCurrentLevel.setText(String.valueOf(levelEntity.current_class));
    // For example, current_score 120 gives "当前积分：120分"; %d requires an integral field.
    mTvCurrentIntegral.setText(String.format(Locale.CHINESE, "当前积分：%d分", levelEntity.current_score));
    // For example, between_score 30 gives "距离下一个等级还需30分".
    mTvNextLevelDistanceDes.setText(String.format(Locale.CHINESE, "距离下一个等级还需%d分", levelEntity.between_score));
  }

  private class XLevelStandardAdapter extends BaseAdapter<XLevelIntegralItem,BaseViewHolder> {
    XLevelStandardAdapter() {
      super(R.layout.item_x_level_standard);
    }

    @Override protected void convert(BaseViewHolder helper, XLevelIntegralItem item) {
      super.convert(helper, item);

      if(item == null){
        LogUtils.logDebug(BaseQuickAdapter.TAG,"itemEntity == null");
        return;
      }

      TextView tvDes = helper.getView(R.id.tv_des);
      // Puts the rule's icon at the left of the text, with no drawable on the other sides.
      tvDes.setCompoundDrawablesWithIntrinsicBounds(item.getIconResId(),0,0,0);
      tvDes.setText(item.getDes());

      TextView tvPointChange = helper.getView(R.id.tv_point_change);
      tvPointChange.setText(item.getPointDisplay());
      // Only INCREASE gets the increase colour; any other operator is shown as a reduction.
      if(item.getOperator() == PointOperator.INCREASE){
        tvPointChange.setTextColor(getResources().getColor(R.color.score_increase));
      }else{
        tvPointChange.setTextColor(getResources().getColor(R.color.score_reduce));
      }
    }

  }

}
