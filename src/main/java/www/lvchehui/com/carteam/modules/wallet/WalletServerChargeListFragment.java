/*
 * Shows a paged list of service-charge funds detail items for one year and month. newInstance
 * stores the year and month in the arguments, and initEventAndData copies them into fields.
 * loadData and nextPage then pass them, with the current page and page size, to
 * XbcClient.queryServiceChargeDetailList. Results go to the base class's refresh observer, and
 * FundsDetailListAdapter renders them. If the arguments are missing, year and month stay null and
 * are sent as null.
 */
package www.lvchehui.com.carteam.modules.wallet;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.adapter.mw.FundsDetailListAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.wallet.newVer.FundsDetailItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class WalletServerChargeListFragment extends BaseIncludeCountListFragment<FundsDetailItemEntity,IncludeCountListEntity<FundsDetailItemEntity>> {

  /**
   * Public and null until initEventAndData reads them from the arguments.
   */
  public String year;
  public String month;

  public static WalletServerChargeListFragment newInstance(String year,String month) {
    WalletServerChargeListFragment fragment = new WalletServerChargeListFragment();
    Bundle args = new Bundle();
    args.putString("EXTRA_YEAR", year);
    args.putString("EXTRA_MONTH", month);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initEventAndData() {
    super.initEventAndData();
    // Guards against a fragment created without newInstance, which has no arguments.
    if(getArguments() != null){
      year = getArguments().getString("EXTRA_YEAR");
      month = getArguments().getString("EXTRA_MONTH");
    }
  }

  @Override
  protected BaseQuickAdapter<FundsDetailItemEntity, BaseViewHolder> createAdapter() {
    return new FundsDetailListAdapter();
  }

  /**
   * Events are ignored by this list.
   */
  @Override protected void onEventGot(EventType eventType) {

  }

  @Override public void onRefresh() {
    super.onRefresh();
  }

  @Override protected void nextPage() {
    super.nextPage();
    // The page number is read after super.nextPage() has run.
    XbcClient.queryServiceChargeDetailList(year, month, getPage(), getPageSize(), getRefreshObserver());
  }

  @Override protected void loadData() {
    XbcClient.queryServiceChargeDetailList(year, month, getPage(), getPageSize(), getRefreshObserver());
  }

}
