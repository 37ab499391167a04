/*
 * Lets the user search vehicles by keyword and collects vehicle and driver choices, which are
 * handed back to the caller as the activity result. Callers build the launch Intent with
 * createIntent and read the answer with getResultParams. setupViews unpacks the extras into fields
 * that createFragment passes to the embedded list fragment. The fragment reports choices through
 * the two listener callbacks, which merge them into mSelectedCars keyed by car gid, and pressing
 * back returns that list with RESULT_OK. Past keywords live in UserSession as one "#"-joined
 * string whose first segment is the user gid.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeInner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.vm.VmDriverItemEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.vm.orderManage.search.OrderSearchHistoryAdapter;
import www.lvchehui.com.carteam.request.VehicleQuotationCarParams;
import www.lvchehui.com.carteam.request.vm.InnerVehicleQuotationCarsParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;

public class InnerVehiclesSearchListActivity extends BaseFragmentActivity implements
        VehicleSelectListener, DriverSelectListener {
    private static final String TAG = InnerVehiclesSearchListActivity.class.getSimpleName();

    @BindView(R.id.et_keywords)
    EditText mEtKeywords;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_search_result)
    TextView mTvSearchResult;
    @BindView(R.id.iv_delete_all)
    ImageView mIvDeleteAll;
    @BindView(R.id.rcv_search_history)
    RecyclerView mRcvSearchHistory;
    @BindView(R.id.ll_search_history)
    LinearLayout mLlSearchHistory;
    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    private OrderSearchHistoryAdapter mHistoryAdapter;
    /**
     * Holds at most one entry per car gid, because both callbacks add an entry only when
     * indexOfCarsGid finds none. setupViews replaces it with the list from the launch Intent.
     */
    private ArrayList<VehicleQuotationCarParams> mSelectedCars = new ArrayList<>();
    private long mBeginTime;
    private long mEndTime;
    private int mPassengerCount;

    /**
     * Resetting the store to an empty string makes the next saveSearchHistory start a fresh string
     * with the user gid prefix again.
     */
    private void clearSearchHistory() {
        //清空历史记录
        UserSession.setSearchHistory("");
        if (mHistoryAdapter != null) {
            mHistoryAdapter.setNewData(null);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Returns null when the current fragment is of another type or there is none, so callers must
     * check the result before using it.
     */
    private InnerVehiclesListFragment getListFragment() {
        if (getCurrentFragment() instanceof InnerVehiclesListFragment) {
            return (InnerVehiclesListFragment) getCurrentFragment();
        }
        return null;
    }

    private void initSearchHistory() {
        if (mHistoryAdapter == null) {
            mHistoryAdapter = new OrderSearchHistoryAdapter(new ArrayList<String>());
            mRcvSearchHistory.setLayoutManager(new GridLayoutManager(this, 3));
            mRcvSearchHistory.setAdapter(mHistoryAdapter);
        }
        // The stored string has the form gid#kw1#kw2. Index 0 is the user gid prefix written by
        // saveSearchHistory, so it is skipped, as are blank segments. Example: "u1#bus##van"
        // yields ["bus", "van"].
        if (!TextUtils.isEmpty(UserSession.getSearchHistory())) {
            List<String> res = new ArrayList<>();
            String[] result = UserSession.getSearchHistory().split("#");
            for (int i = 0; i < result.length; i++) {
                if (i != 0 && !TextUtils.isEmpty(result[i]) && !TextUtils.isEmpty(result[i].trim())) {
                    res.add(result[i]);
                }
            }
            mHistoryAdapter.setNewData(res);
        }
        //点击某个历史搜索关键字 前往搜索车辆信息
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a past keyword switches from the history panel to the results and
                // searches without saving, since the keyword is already in the history.
                mLlSearchHistory.setVisibility(View.GONE);
                mFlFragmentContainer.setVisibility(View.VISIBLE);
                // Setting non-empty text fires the TextWatcher, which only reacts to empty text,
                // so the panels just switched stay as they are.
                mEtKeywords.setText(mHistoryAdapter.getItem(position));

                performSearch(mHistoryAdapter.getItem(position));
            }
        });
    }

    /**
     * The extra keys written here must match the ones read in setupViews exactly, including the
     * spelling EXTRA_PASGER_COUNT.
     */
    public static Intent createIntent(Context context,
                                      long beginTime,
                                      long endTime,
                                      int passengerCount,
                                      InnerVehicleQuotationCarsParams params) {
        Intent intent = new Intent(context, InnerVehiclesSearchListActivity.class);
        intent.putExtra("EXTRA_BEGIN_TIME", beginTime);
        intent.putExtra("EXTRA_END_TIME", endTime);
        intent.putExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS", params);
        intent.putExtra("EXTRA_PASGER_COUNT", passengerCount);
        return intent;
    }

    /**
     * Stores the list under the key that getResultParams reads, sets RESULT_OK and closes the
     * screen.
     */
    private void returnResult(ArrayList<VehicleQuotationCarParams> list) {
        LogUtils.logDebug(TAG, "setResultParams: " + list);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("EXTRA_RESULT_INNER_VEHICLE_QUOTATION_CARS_PARAMS",
                new InnerVehicleQuotationCarsParams(list));
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Linear scan by car gid. Returns -1 for an empty gid, an empty selection or no match, and
     * otherwise the first matching position.
     */
    private int indexOfCarsGid(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return -1;
        }
        if (CollectionUtils.isEmpty(mSelectedCars)) {
            return -1;
        }
        for (int i = 0; i < mSelectedCars.size(); i++) {
            VehicleQuotationCarParams params = mSelectedCars.get(i);
            if (TextUtils.equals(params.getCars_gid(), gid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks only at the adapter's in-memory list, not at the stored string, and returns -1 when
     * the adapter is null or empty.
     */
    private int indexOfHistory(String keywords) {
        /*
         首先检查历史记录中是否存在 如果存在的话就返回索引
         */
        if (mHistoryAdapter != null && !CollectionUtils.isEmpty(mHistoryAdapter.getData())) {
            for (int i = 0; i < mHistoryAdapter.getData().size(); i++) {
                if (TextUtils.equals(mHistoryAdapter.getData().get(i), keywords)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The keyword is dropped when the current fragment is not the list fragment or is not yet
     * added, so nothing is searched in that case.
     */
    private void performSearch(String keywords) {
        if (getListFragment() != null && getListFragment().isAdded()) {
            getListFragment().setKeyword(keywords);
        }
    }

    /**
     * Whitespace-only keywords, and keywords containing the "#" separator, are not stored here
     * even though onViewClicked still searches with them.
     */
    private void saveSearchHistory(String keywords) {
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(keywords.trim()) || keywords.contains("#")) {
            LogUtils.logDebug(TAG, "saveSearchHistory: keywords == null");
            return;
        }
        // An empty store starts with the user gid as its first segment, which initSearchHistory
        // later skips. Otherwise the keyword is appended after a "#" separator.
        if (TextUtils.isEmpty(UserSession.getSearchHistory())) {
            UserSession.setSearchHistory(UserSession.getUsersGid() + "#" + keywords);
        } else {
            UserSession.setSearchHistory(UserSession.getSearchHistory() + "#" + keywords);
        }
        // Keeps the adapter's list in step with the store, so indexOfHistory sees the new keyword
        // on the next search.
        if (mHistoryAdapter != null) {
            mHistoryAdapter.addData(keywords);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Fragment createFragment() {
        // Wraps whatever mSelectedCars holds when the fragment is created. If setupViews has
        // already run, this is the selection carried in from the launch Intent.
        InnerVehicleQuotationCarsParams params = new InnerVehicleQuotationCarsParams(mSelectedCars);
        return InnerVehiclesListFragment.newInstance(mBeginTime,
                mEndTime,
                mPassengerCount,
                params);
    }

    @Override
    public void onBackPressed() {
        // Back never cancels: the current selection is always returned with RESULT_OK, even when
        // nothing changed.
        returnResult(mSelectedCars);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.motorcade_inner_vehicles_search_list_activity;
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.string_search_cars);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        //获取参数
        mBeginTime = getIntent().getLongExtra("EXTRA_BEGIN_TIME", 0L);
        mEndTime = getIntent().getLongExtra("EXTRA_END_TIME", 0L);
        mPassengerCount = getIntent().getIntExtra("EXTRA_PASGER_COUNT", 0);
        InnerVehicleQuotationCarsParams params = (InnerVehicleQuotationCarsParams)getIntent()
                .getSerializableExtra("EXTRA_INNER_VEHICLE_QUOTATION_CARS_PARAMS");
        if (params == null || CollectionUtils.isEmpty(params.getList())) {
            mSelectedCars = new ArrayList<>();
        } else {
            mSelectedCars = params.getList();
        }
        LogUtils.logDebug(TAG, "initEventAndData: " + mSelectedCars);
    }

    @Override
    protected void initPage() {
        super.initPage();
        mEtKeywords.setHint(getSearchHint());
        // maxEms limits the field's width to nine ems; it does not cap the number of characters
        // typed.
        mEtKeywords.setMaxEms(9);


        initSearchHistory();
        mEtKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field brings back the history panel and hides the results.
                // Non-empty text leaves both panels alone until a search runs.
                if (TextUtils.isEmpty(s)) {
                    mLlSearchHistory.setVisibility(View.VISIBLE);
                    mFlFragmentContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Also shown as the message when a search is started with an empty field. Subclasses may
     * override it to change both uses.
     */
    protected String getSearchHint() {
        return getString(R.string.string_search_hint_cars);
    }

    protected String getKeyword() {
        return EditTextUtils.getText(mEtKeywords);
    }

    @OnClick({R.id.tv_search, R.id.iv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String keywords = getKeyword();
                // Empty input shows the hint as a message instead of searching.
                if (!TextUtils.isEmpty(keywords)) {
                    /*
                        检查历史记录中是否存在该关键词 如果不存在就直接加入
                     */
                    if (indexOfHistory(keywords) == -1) {
                        saveSearchHistory(keywords);
                    }

                    mLlSearchHistory.setVisibility(View.GONE);
                    mFlFragmentContainer.setVisibility(View.VISIBLE);
                    performSearch(keywords);
                } else {
                    showMessage(getSearchHint());
                }
                break;
            case R.id.iv_delete_all:
                clearSearchHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void onVehicleSelected(VehicleQuotationCarParams params, boolean selected) {
        // A choice without a car gid is ignored, because entries are matched only by gid.
        if (TextUtils.isEmpty(params.getCars_gid())) {
            return;
        }
        // For a new gid the passed object itself is stored. For a known gid the existing entry is
        // kept and only its selected flag changes, so other fields of the passed params are not
        // copied.
        if (indexOfCarsGid(params.getCars_gid()) == -1) {
            mSelectedCars.add(params);
        }
        // This second lookup cannot return -1, because a missing entry was added just above.
        mSelectedCars.get(indexOfCarsGid(params.getCars_gid())).setSelected(selected);
    }

    @Override
    public void onDriverSelected(VehicleQuotationCarParams params, VmDriverItemEntity emp) {
        if (TextUtils.isEmpty(params.getCars_gid())) {
            return;
        }
        // Same merge as onVehicleSelected, except only the driver is set, so an existing entry
        // keeps its selected flag.
        if (indexOfCarsGid(params.getCars_gid()) == -1) {
            mSelectedCars.add(params);
        }
        mSelectedCars.get(indexOfCarsGid(params.getCars_gid())).setDriver(emp);
    }

    /**
     * Returns null when the result Intent is null, for example when the activity finished without
     * calling setResult, or when the extra is absent.
     */
    public static InnerVehicleQuotationCarsParams getResultParams(Intent data) {
        if (data != null) {
            return (InnerVehicleQuotationCarsParams)data
                    .getSerializableExtra("EXTRA_RESULT_INNER_VEHICLE_QUOTATION_CARS_PARAMS");
        }
        return null;
    }
}
