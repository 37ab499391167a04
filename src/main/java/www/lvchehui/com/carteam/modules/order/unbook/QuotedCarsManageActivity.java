/*
 * Shows and manages the car quotes submitted for one demand, split into two list pages with
 * per-tab counts. createIntent packs the demand gid, quote gid and book type, and initTabData
 * reads them back before the pager is set up. initViewPager then branches on book type. In
 * universal mode it loads departure addresses, keeps only those already quoted, selects the first
 * and loads counts for it. In route mode it hides the address row and loads counts for the whole
 * demand. Count responses drive the header text, the overtime row, the day limit of the date
 * picker and the tab counts. Status-change events set dataChanged and reload the data while
 * keeping the current address.
 */
package www.lvchehui.com.carteam.modules.order.unbook;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.QuoteCarsCountEntity;
import www.lvchehui.com.carteam.entity.item.OverTimeType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Builds on SimpleTabFragmentActivity, which calls the overridden hooks below to build the tabs,
 * title and content view.
 */
public class QuotedCarsManageActivity extends SimpleTabFragmentActivity {
    private static final String TAG = QuotedCarsManageActivity.class.getSimpleName();

    /**
     * Extra keys written by createIntent and read back in initTabData, so both sides must use
     * these same constants.
     */
    private static final String EXTRA_DEMAND_OTHER_GID = "extra_demand_other_gid";
    private static final String EXTRA_QUOTE_OTHER_GID = "extra_quote_other_gid";
    private static final String EXTRA_BOOK_TYPE = "extra_book_type";

    @BindView(R.id.tv_city_name)
    TextView mTvBeginArea;
    @BindView(R.id.tv_quote_cars_count)
    TextView mTvQuoteCarsCount;
    @BindView(R.id.tv_require_end_date)
    TextView mTvRequestEndTime;
    @BindView(R.id.tv_overtime_status)
    TextView mTvOverTimeStatus;
    @BindView(R.id.ll_city_name)
    LinearLayout mLlBeginArea;
    @BindView(R.id.tv_pause_quote)
    TextView mTvPause;
    @BindView(R.id.tv_online_quote)
    TextView mTvOnline;
    @BindView(R.id.tv_offline_quote)
    TextView mTvOffline;

    /**
     * Demand id passed to every XbcClient request and to both list fragments; null if the extra
     * was absent.
     */
    private String demandOtherGid;

    private String quoteOtherGid;

    /**
     * Chooses universal or route mode through OrderDisplayHelper and defaults to 2 when no extra
     * is given; if neither mode matches, initViewPager loads nothing and gotoEditQuote only logs.
     */
    private int bookType;

    /**
     * Holds only addresses whose already_quote is nonzero; it is refilled in place by
     * updateBeginAddresses and shared with the picker dialog.
     */
    private List<BeginAddressItem> beginAddressList = new ArrayList<>();

    /**
     * Set by onEventReceived on a status-change event and never reset here; while true, a
     * refreshed address list keeps the current selection instead of jumping to the first entry.
     */
    private boolean dataChanged;

    public boolean isDataChanged() {
        return dataChanged;
    }

    /**
     * Takes every quote for the demand offline in one request. On success it shows the server
     * message, posts QUOTED_CARS_OFFLINED and closes the screen. On failure the screen stays open
     * with the error toast. The progress shown here is hidden in onFinished.
     */
    private void offlineAllQuotedCars() {
        showProgress();
        XbcClient.quoteCarsOfflineAll(getDemandOtherGid(), new EntityObserver<Object>() {

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
                postEvent(EventType.QUOTED_CARS_OFFLINED);
                finish();
            }
        });
    }

    private List<BeginAddressItem> getBeginAddressList() {
        return beginAddressList;
    }

    /**
     * showBeginArea stores the gid as the view's tag. A cleared area has empty text and no tag, so
     * it reads as null, meaning no selection.
     */
    private String getSelectedBeginAreaGid() {
        if (TextUtils.isEmpty(mTvBeginArea.getText()) || mTvBeginArea.getTag() == null) {
            return null;
        }
        return (String) mTvBeginArea.getTag();
    }

    private int getBookType() {
        return bookType;
    }

    /**
     * Both placeholders receive the same word, chosen by whether the mode is universal or route.
     */
    private String buildCancelWarningMessage() {
        return String.format(Locale.CHINESE,
                "如果您取消此%s的全部车辆报价，\n您将不会收到此%s的订单。\n请慎重！",
                isUniversalMode() ? "套餐" : "线路", !isUniversalMode() ? "线路" : "套餐");
    }


    private String getDemandOtherGid() {
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "getDemandOtherGid: mDemandOtherGid 为空");
        } else {
            LogUtils.logDebug(TAG, "getDemandOtherGid: " + demandOtherGid);
        }
        return demandOtherGid;
    }

    private String getQuoteOtherGid() {
        return quoteOtherGid;
    }

    /**
     * Maps the selected gid back to an item in the quoted list. Returns null when nothing is
     * selected, the list is empty, or the gid is no longer among the quoted addresses, for example
     * after that address's last quote went offline.
     */
    private BeginAddressItem findSelectedBeginAddress() {
        List<BeginAddressItem> items = getBeginAddressList();
        String gid = getSelectedBeginAreaGid();
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        if (items == null || items.size() == 0) {
            return null;
        }

        for (BeginAddressItem addressItem : items) {
            if (TextUtils.equals(gid, addressItem.gid)) {
                return addressItem;
            }
        }
        return null;
    }

    /**
     * Opens the quote editor that matches the mode, passing both gids; any other book type only
     * logs.
     */
    private void gotoEditQuote() {
        Intent intent = null;
        if (isUniversalMode()) {
            intent = UniversalQuoteEditActivity.createIntent(this, getDemandOtherGid(), getQuoteOtherGid());
        } else if (isRouteMode()) {
            intent = RouteQuoteEditActivity.createIntent(this, getDemandOtherGid(), getQuoteOtherGid());
        } else {
            LogUtils.logDebug(TAG, "gotoEditQuote: 其他包车模式 = " + getBookType());
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    private boolean isRouteMode() {
        return OrderDisplayHelper.isRouteBookType(getBookType());
    }

    private boolean isUniversalMode() {
        return OrderDisplayHelper.isUniversalBookType(getBookType());
    }

    /**
     * Fetches the departure addresses for the demand and hands a successful result to
     * updateBeginAddresses, which in turn loads counts. A failure shows a toast and leaves the
     * current list untouched.
     */
    private void loadBeginAddresses() {
        showProgress();
        XbcClient.beginAddressList(getDemandOtherGid(), new EntitiesObserver<BeginAddressItem>() {
            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(List<BeginAddressItem> entities, String msg, int code) {
                updateBeginAddresses(entities);
            }
        });
    }

    /**
     * Clearing both text and tag makes getSelectedBeginAreaGid return null. Passing null to
     * applyQuoteCarsCount zeroes the counts, cityDays and tabs without a request.
     */
    private void clearBeginArea() {
        mTvBeginArea.setTag(null);
        mTvBeginArea.setText(null);
        applyQuoteCarsCount(null);
    }

    /**
     * Every chosen item goes to showBeginArea, which reloads counts and reposts the item even when
     * it equals the current selection.
     */
    private void showBeginAreaPicker() {
        DialogHelper.selectBeginAddress(this, beginAddressList, false,
                new DialogHelper.OnItemSelectedListener<BeginAddressItem>() {
                    @Override
                    public void onSelected(int index, BeginAddressItem bean) {
                        String gid = getSelectedBeginAreaGid();
                        if (!TextUtils.isEmpty(gid) && !TextUtils.equals(gid, bean.gid)) {
                            showBeginArea(bean);
                        } else {
                            showBeginArea(bean);
                        }
                    }
                });
    }

    /**
     * The selectable range is bounded by cityDays from the last count load, which is 0 when none
     * was loaded. The picked text is shown at once, then parsed to a long and sent to the server.
     */
    private void showRequestEndTimePicker() {
        PickerDialogs.showDatePickerAt(this, getCityDays(),
                new PickerDialogs.DateCallback() {
                    @Override
                    public void onDateSelected(String text) {
                        mTvRequestEndTime.setText(text);
                        modifyEndBookingTime(TimeUtils.parseYearMonthDay(text));
                    }
                });
    }

    /**
     * Only confirming the dialog calls offlineAllQuotedCars; dismissing it sends nothing.
     */
    private void showCancelConfirm() {
        DialogHelper.showConfirmDialogText(this, buildCancelWarningMessage(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                offlineAllQuotedCars();
            }
        });

    }

    public int getCityDays() {
        return cityDays;
    }

    /**
     * Copied from the last count response by applyQuoteCarsCount; reset to 0 after a failed or
     * cleared load.
     */
    private int cityDays;


    /**
     * Two pages for the same demand, status 1 first and 2 second. This order must match the tab
     * titles, the tab-count list in applyQuoteCarsCount and positions 0 and 1 in onPageSelected.
     * demandOtherGid and bookType must already be read by initTabData.
     */
    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(QuotedCarsListFragment.newInstance(getDemandOtherGid(),1,getBookType()));
        fragments.add(QuotedCarsListFragment.newInstance(getDemandOtherGid(),2,getBookType()));
        FragmentManager fm=getSupportFragmentManager();
        return new SimpleFragmentsPagerAdapter(fm, getTabTitles(), fragments);
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.tabs_quoted_car1);
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.gotoEditQuote);
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_quoted_cars);
    }

    /**
     * super runs first, then the extras are read; without the book-type extra the mode falls back
     * to 2.
     */
    @Override
    protected void initTabData() {
        super.initTabData();
        demandOtherGid = getIntent().getStringExtra(EXTRA_DEMAND_OTHER_GID);
        quoteOtherGid = getIntent().getStringExtra(EXTRA_QUOTE_OTHER_GID);
        bookType = getIntent().getIntExtra(EXTRA_BOOK_TYPE, 2);
    }

    /**
     * The title bar's end button labelled by getEndTitle opens the quote editor.
     */
    @Override
    protected void onEndClick() {
       gotoEditQuote();
    }

    /**
     * Once the pager exists, the mode decides the first load: the address list in universal mode,
     * or whole-demand counts in route mode.
     */
    @Override
    protected void initViewPager() {
        super.initViewPager();

        if (isUniversalMode()) {
            mLlBeginArea.setVisibility(View.VISIBLE);
            loadBeginAddresses();
        } else if (isRouteMode()) {
            mLlBeginArea.setVisibility(View.GONE);
            loadQuoteCarsCount(null);
        }
    }

    /**
     * A null areaGid asks for counts across the whole demand, as route mode does. A failure resets
     * the display to zeros so counts from an earlier area do not linger.
     */
    private void loadQuoteCarsCount(String areaGid) {
        showProgress();
        XbcClient.quoteCarsCount(getDemandOtherGid(), areaGid,
                new EntityObserver<QuoteCarsCountEntity>() {
                    @Override
                    protected void onGot(QuoteCarsCountEntity data, String msg, int code) {
                        applyQuoteCarsCount(data);
                    }

                    @Override
                    protected void onFailed(String errorMsg) {
                        super.onFailed(errorMsg);
                        showToast(errorMsg);
                        applyQuoteCarsCount(null);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissProgress();
                    }
                });
    }

    /**
     * Filters the response to quoted addresses, then picks what to show. Example: already_quote
     * values 1, 0, 2 keep the first and third items; on first load the first is shown. After a
     * status change the existing selection is kept if it is still quoted and cleared otherwise.
     */
    private void updateBeginAddresses(List<BeginAddressItem> entities) {
        // On an empty response it returns early, leaving the previous list and selection as they
        // were.
        if (entities == null || entities.size() == 0) {
            showToast("updateViews: entities 为空");
            return;
        }

        beginAddressList.clear();
        for (BeginAddressItem entity : entities) {
            if (entity.already_quote != 0) { // 已报价
                beginAddressList.add(entity);
            }
        }

        // Every address was filtered out, so nothing remains to select.
        if (beginAddressList == null || beginAddressList.size() == 0) {
            LogUtils.logDebug(TAG, "已报价的出发地为空");
            clearBeginArea();
            return;
        }

        // On refresh after a status change, counts are reloaded directly for the kept address, so
        // no BeginAddressItem is reposted.
        if (isDataChanged()) {
            BeginAddressItem entity = findSelectedBeginAddress();
            if (entity == null) {
                clearBeginArea();
            } else {
                loadQuoteCarsCount(entity.gid);
            }
        } else {
            if (beginAddressList.size() > 0) {
                BeginAddressItem entity = beginAddressList.get(0);
                showBeginArea(entity);
            } else {
                clearBeginArea();
            }
        }


    }

    /**
     * Page 0 shows the pause button and page 1 shows the online button; any other position leaves
     * both as they are.
     */
    @Override
    public void onPageSelected(int position) {

        if (position == 0) {
            mTvPause.setVisibility(View.VISIBLE);
            mTvOnline.setVisibility(View.GONE);
        } else if (position == 1) {
            mTvPause.setVisibility(View.GONE);
            mTvOnline.setVisibility(View.VISIBLE);
        }

    }


    public void setCityDays(int cityDays) {

        this.cityDays=cityDays;

    }

    /**
     * A null entity is ignored. Otherwise the tag keeps the gid and the text shows the address,
     * then the counts for that gid are loaded and the item is posted on the default EventBus.
     */
    private void showBeginArea(BeginAddressItem entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateBeginArea: entity == null");
            return;
        }

        mTvBeginArea.setTag(entity.gid);
        mTvBeginArea.setText(entity.address);

        loadQuoteCarsCount(entity.gid);
        postBeginAreaSelected(entity);
    }

    /**
     * The count text is formatted with the book type. The overtime label and end-time row show
     * only when overTimeType equals OVER_TIMED's type, so the -1 passed for a null count hides
     * both.
     */
    private void updateQuoteCountViews(int countQuoteCars, int overTimeType) {
        mTvQuoteCarsCount.setText(OrderDisplayHelper.quoteCountMessage(countQuoteCars, bookType));


        if (overTimeType == OverTimeType.OVER_TIMED.getType()) {
            mTvOverTimeStatus.setVisibility(View.VISIBLE);
            mTvOverTimeStatus.setText(OverTimeType.OVER_TIMED.getDes());
            mTvRequestEndTime.setVisibility(View.VISIBLE);
        } else {
            mTvOverTimeStatus.setVisibility(View.GONE);
            mTvRequestEndTime.setVisibility(View.GONE);
        }
    }

    /**
     * A null count means no data and gives zeros everywhere. Tab counts are listed online first,
     * then unline, matching the fragment order.
     */
    private void applyQuoteCarsCount(QuoteCarsCountEntity count) {
        if (count == null) {
            setCityDays(0);
            updateQuoteCountViews(0, -1);
            updateTabCounts(Arrays.asList(0, 0));
        } else {
            setCityDays(count.city_days);
            updateQuoteCountViews(count.all_nums, count.overtime_status);
            updateTabCounts(Arrays.asList(count.online_nums,count.unline_nums));
        }
    }

    /**
     * Sends the new end time for the demand. On success it posts QUOTED_CARS_ONLINED and reloads
     * the data for the current mode.
     */
    private void modifyEndBookingTime(long endTime) {
        showProgress();
        XbcClient.endBookingTimeModify(getDemandOtherGid(), endTime, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(Object data, String msg, int code) {
                showToast(msg);
                postEvent(EventType.QUOTED_CARS_ONLINED);

                if (isUniversalMode()) {
                    loadBeginAddresses();
                } else if (isRouteMode()) {
                    loadQuoteCarsCount(null);
                }
            }
        });
    }

    /**
     * The item itself is the event, posted on the default EventBus for any subscriber to that
     * type.
     */
    private void postBeginAreaSelected(BeginAddressItem entity) {
        EventBus.getDefault().post(entity);
    }

    /**
     * One handler serves six views. Pause, online and offline only post events here and send no
     * request themselves.
     */
    @OnClick({
            R.id.tv_city_name,
            R.id.tv_require_end_date,
            R.id.tv_pause_quote,
            R.id.tv_online_quote,
            R.id.tv_offline_quote,
            R.id.tv_cancel_all
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city_name:
                showBeginAreaPicker();
                break;
            case R.id.tv_require_end_date:
                showRequestEndTimePicker();
                break;
            case R.id.tv_pause_quote:
                postEvent(EventType.QUOTED_CARS_PAUSE);
                break;
            case R.id.tv_online_quote:
                postEvent(EventType.QUOTED_CARS_ONLINE);
                break;
            case R.id.tv_offline_quote:
                postEvent(EventType.QUOTED_CARS_OFFLINE);
                break;
            case R.id.tv_cancel_all:
                showCancelConfirm();
                break;
        }
    }

    /**
     * Extras read back by initTabData; quoteGid is later handed unchanged to the edit screens.
     */
    public static Intent createIntent(Context context, String demandOtherGid, String quoteGid, int bookType) {
        Intent intent = new Intent(context, QuotedCarsManageActivity.class);
        intent.putExtra(EXTRA_DEMAND_OTHER_GID, demandOtherGid);
        intent.putExtra(EXTRA_QUOTE_OTHER_GID, quoteGid);
        intent.putExtra(EXTRA_BOOK_TYPE, bookType);
        return intent;
    }

    /**
     * Only the three completed-status events react. dataChanged is set before the reload so
     * updateBeginAddresses keeps the current selection.
     */
    @Override
    protected void onEventReceived(EventType type) {

        if (type == EventType.QUOTED_CARS_OFFLINED || type == EventType.QUOTED_CARS_PAUSED
                || type == EventType.QUOTED_CARS_ONLINED) {
            dataChanged = true;
            if (isUniversalMode()) {
                loadBeginAddresses();
            } else if (isRouteMode()) {
                loadQuoteCarsCount(null);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_quoted_cars_manage;
    }

    @Override
    protected boolean isTabTextVisible() {
        return true;
    }

}
