/*
 * Shows a paged list of points records, grouped by month. loadData asks
 * XbcClient.xLevelIntegralsList for the current page and delivers the result to refreshObserver.
 * nextPage asks for the page after super.nextPage() and delivers it to loadMoreObserver. The inner
 * adapter binds each IntegralItemEntity into item_vm_integral_detail. It shows a month header on a
 * row only when that row's formatted year-month differs from the previous row's, so neighbouring
 * items from the same month form one group.
 */
package www.lvchehui.com.carteam.modules.xlevel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.entity.IntegralItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Description:积分明细
 */

public class IntegralDetailsListFragment extends BaseListFragment<IntegralItemEntity> {

  public static IntegralDetailsListFragment newInstance() {
    Bundle args = new Bundle();
    IntegralDetailsListFragment fragment = new IntegralDetailsListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Events are ignored by this list.
   */
  @Override protected void onEventGot(EventType eventType) {

  }

  @Override protected BaseAdapter<IntegralItemEntity, BaseViewHolder> createAdapter() {
    return new IntegralDetailsAdapter();
  }

  @Override public void onRefresh() {
    super.onRefresh();
  }

  @Override protected void nextPage() {
    super.nextPage();
    XbcClient.xLevelIntegralsList(getPage(), getPageSize(), loadMoreObserver);
  }

  @Override protected void loadData() {
    XbcClient.xLevelIntegralsList(getPage(), getPageSize(), refreshObserver);
  }

  /**
   * Binds one points record per row and decides, per position, whether that row shows the month
   * header.
   */
  private class IntegralDetailsAdapter extends BaseAdapter<IntegralItemEntity, BaseViewHolder> {

    IntegralDetailsAdapter() {
      super(R.layout.item_vm_integral_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, IntegralItemEntity integralItemEntity) {
      super.convert(holder, integralItemEntity);

      // A null item leaves the row's views unset, so a recycled row keeps its earlier content.
      if (integralItemEntity == null) {
        LogUtils.logDebug(BaseQuickAdapter.TAG, "itemEntity == null");
        return;
      }
      TextView tvMonth = holder.getView(R.id.tv_month);
      tvMonth.setText(TimeUtils.formatYearMonth(integralItemEntity.add_time));
      // Only the first item of each month shows the month header
      int visible = isSameDateAsPrevious(holder.getAdapterPosition()) ? View.GONE : View.VISIBLE;
      tvMonth.setVisibility(visible);

      holder.setText(R.id.tv_des, integralItemEntity.descrition);
      holder.setText(R.id.tv_time, TimeUtils.formatYearMonthDayTimeSeconds(integralItemEntity.add_time));
      TextView tvScoreChange = holder.getView(R.id.tv_point_change);
      // The label comes from both type and score, but the colour below depends on type alone.
      tvScoreChange.setText(OrderDisplayHelper.scoreChangeLabel(integralItemEntity.type, integralItemEntity.score));
      if (OrderDisplayHelper.isScoreIncrease(integralItemEntity.type)) {
        tvScoreChange.setTextColor(getResources().getColor(R.color.score_increase));
      }else{
        tvScoreChange.setTextColor(getResources().getColor(R.color.score_reduce));
      }
    }

    @Override public int getItemViewType(int position) {
      return super.getItemViewType(position);
    }

    @Override public void onBindViewHolder(BaseViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
    }

    /**
     * Returns false, so the header is shown, for position 0, for negative positions such as a
     * holder's NO_POSITION, and when either item is null. For example, at position 3 it compares
     * the year-month of items 3 and 2.
     */
    private boolean isSameDateAsPrevious(int position) {
      if (position <= 0) {
        LogUtils.logDebug(BaseQuickAdapter.TAG, "position = " + position);
        return false;
      }
      IntegralItemEntity current = getItem(position);
      if (current == null) {
        LogUtils.logDebug(BaseQuickAdapter.TAG, "current 为空");
        return false;
      }

      IntegralItemEntity pre = getItem(position - 1);
      if (pre == null) {
        LogUtils.logDebug(BaseQuickAdapter.TAG, "pre 为空");
        return false;
      }

      // TextUtils.equals also returns true when both formatted strings are null.
      return TextUtils.equals(TimeUtils.formatYearMonth(current.add_time), TimeUtils.formatYearMonth(pre.add_time));
    }
  }
}
