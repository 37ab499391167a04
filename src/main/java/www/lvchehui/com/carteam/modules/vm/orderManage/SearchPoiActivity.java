/*
 * Lets the user search for a place in a chosen city and hands the chosen area back to the calling
 * screen. Each edit of the keyword calls searchKeyword, which first reads the server config value
 * "search_status_android"; only the value "2" allows an AMap input-tips request, and a sequence
 * counter drops replies from requests that a later edit has replaced. Tapping a tip with a POI id
 * starts a lookup by id, whose entrance or exit point may replace the tip's point before
 * finishWithResult puts the tagged area into the result intent. The save button instead uses the
 * typed text as the address and finishes through the country dialog's callback. showCity keeps the
 * current AreaParams as the tag of the city view, and search, picking and the result all read it
 * from there.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.bean.ValueResultBean;
import www.lvchehui.com.carteam.entity.CountyEntity;
import www.lvchehui.com.carteam.entity.ValueEntity;
import www.lvchehui.com.carteam.entity.item.Poi;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.SelectCountryDialogFragment;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.AreaPicker;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;

public class SearchPoiActivity extends SimpleActivity
        implements TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnTouchListener, PoiSearch.OnPoiSearchListener, SelectCountryDialogFragment.OnCountrySelectedListener {
    private static final String TAG = SearchPoiActivity.class.getSimpleName();
    /**
     * Intent extra keys read in onCreate and written by createIntent.
     */
    private static final String EXTRA_AREA_PARAMS = "EXTRA_AREA_PARAMS";
    private static final String EXTRA_POINT_TYPE = "EXTRA_POINT_TYPE";
    /**
     * Package-visible key for the result intent, read back by parseResultParams.
     */
    static final String EXTRA_RESULT_PARAMS = "EXTRA_RESULT_PARAMS";

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_keywords)
    AutoCompleteTextView mEtKeywords;
    @BindView(R.id.pb_search_loading)
    ProgressBar mPbSearchLoading;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    /**
     * 结果
     */
    private List<Tip> tips;
    /**
     * 0 prefers the POI exit and falls back to the entrance, 1 uses only the entrance, and any
     * other value keeps the tip's own point; the value also picks the keyword hint.
     */
    private int pointType;
    /**
     * Set in onItemClick and read again when the POI-by-id reply arrives in onPoiItemSearched.
     */
    private Poi selectedPoi;
    /**
     * Raised on every search and whenever the text is cleared, and each callback compares it with
     * the number it captured. Example: typing "a" starts request 1 and "ab" starts request 2, so a
     * late reply for 1 is ignored.
     */
    private int mTipRequestSeq;
    TipListAdapter tipAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    /**
     * A null value clears both text and tag, so getSelectedArea finds nothing and getSearchCity
     * falls back to the now-empty view text.
     */
    private void showCity(AreaParams params) {
        if (params == null) {
            mTvCity.setText(null);
            mTvCity.setTag(null);
        } else {
            mTvCity.setText(params.getCityName());
            mTvCity.setTag(params);
        }
    }

    /**
     * The spinner stays visible until a status or tips reply for this same sequence number hides
     * it.
     */
    private void searchKeyword(final String keyword) {
        setLoading(true);
        final int seq = ++mTipRequestSeq;
        this.fetchSearchStatus(new SearchStatusCallback() {

            @Override
            public void onStatus(String status) {
                if (seq != mTipRequestSeq) {
                    return;
                }
                // Only "2" enables search; fetchSearchStatus turns a null value into "1", so a
                // missing value disables search.
                if ("2".equals(status)) {
                    mLvSearchResult.setVisibility(View.VISIBLE);
                    requestInputTips(keyword, seq);
                } else {
                    // 不可搜索
                    setLoading(false);
                    mLvSearchResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void error() {
                if (seq != mTipRequestSeq) {
                    return;
                }
                setLoading(false);
                mLvSearchResult.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The listener is wrapped so that a stale reply never reaches onGetInputtips, and setCityLimit
     * keeps tips inside the city returned by getSearchCity.
     */
    private void requestInputTips(String keyword, final int seq) {
        InputtipsQuery inputquery = new InputtipsQuery(keyword, getSearchCity());
        inputquery.setCityLimit(true);// 限制在当前城市
        Inputtips tips = new Inputtips(getApplicationContext(), inputquery);
        tips.setInputtipsListener((list, code) -> {
            if (seq == mTipRequestSeq) {
                onGetInputtips(list, code);
            }
        });
        tips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> tips, int rCode) {
        setLoading(false);
        try {
            // 1000 is treated as success; any other code shows a message and leaves the old list
            // in place.
            if (rCode == 1000 /** STATUSCODE_OK **/) {
                // Tips without a point are dropped because onItemClick builds a LatLng from the
                // point.
                this.tips = new ArrayList<>();
                for (Tip tip : tips) {
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    this.tips.add(tip);
                }
                // The list is never null at this point, so the empty check decides whether the "no
                // results" message or the list is shown.
                if (this.tips == null || this.tips.isEmpty()) {
                    // 没有搜索到结果
                    mTvMsg.setText("抱歉，没有搜索到结果，请换个关键词试试");
                    mTvMsg.setVisibility(View.VISIBLE);
                    mLvSearchResult.setVisibility(View.GONE);
                } else {
                    mLvSearchResult.setVisibility(View.VISIBLE);
                    tipAdapter = new TipListAdapter(getApplicationContext(), this.tips);
                    mLvSearchResult.setAdapter(tipAdapter);
                    tipAdapter.notifyDataSetChanged();
                }
            } else {

                // With an empty keyword the hint is shown instead of an error text.
                if (TextUtils.isEmpty(getKeyword())) {
                    mTvMsg.setText(getSearchHint());
                } else {
                    mTvMsg.setText("出错了，请稍后重试");
                }
                mTvMsg.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            if (TextUtils.isEmpty(getKeyword())) {
                mTvMsg.setText(getSearchHint());
            } else {
                mTvMsg.setText("出错了，请稍后重试");
            }
            mTvMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // No tips have loaded yet, so clicks are ignored.
        if (tips != null) {
            Tip item = (Tip) adapterView.getItemAtPosition(position);
            LogUtils.logDebug(TAG, "onItemClick: name = " + item.getName() + ", adCode = " + item.getAdcode());
            // The tip's adcode is stored as the postcode, which finishWithResult uses to look up
            // the county.
            selectedPoi = new Poi(item.getName(),
                    new LatLng(item.getPoint().getLatitude(), item.getPoint().getLongitude()), item.getPoiID());
            selectedPoi.setPostcode(item.getAdcode());
            selectedPoi.setAddressName(item.getAddress());

            // A tip with a POI id triggers a second lookup by id; its answer arrives in
            // onPoiItemSearched, which returns the result and closes the screen. Other tips are
            // returned at once.
            if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {
                // 如果有poi id，再调一次poi接口返回地址
                PoiSearch.Query query = new PoiSearch.Query(selectedPoi.getName(), "", getSearchCity());
                query.setDistanceSort(false);
                query.requireSubPois(true);
                // Only onPoiItemSearched handles the reply to this id lookup; onPoiSearched is
                // left empty.
                PoiSearch poiIdSearch = new PoiSearch(getApplicationContext(), query);
                poiIdSearch.setOnPoiSearchListener(this);
                poiIdSearch.searchPOIIdAsyn(selectedPoi.getPoiId());
            } else {
                finishWithResult(selectedPoi);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // 获取按车进出场地址
        try {
            LatLng loc = null;
            // On a failed code loc stays null, so the tip's own point is returned.
            if (rCode == 1000) {
                // A null item returns before finishWithResult, so the screen stays open.
                if (poiItem == null) {
                    return;
                }
                LatLonPoint exit = poiItem.getExit();
                LatLonPoint enter = poiItem.getEnter();
                // Example: with pointType 0, an item that has only an entrance returns the
                // entrance point; with pointType 1, an item that has only an exit keeps the tip
                // point.
                if (pointType == 0) {
                    if (exit != null) {
                        loc = new LatLng(exit.getLatitude(), exit.getLongitude());
                    } else if (enter != null) {
                        loc = new LatLng(enter.getLatitude(), enter.getLongitude());
                    }
                }
                if (pointType == 1) {
                    if (enter != null) {
                        loc = new LatLng(enter.getLatitude(), enter.getLongitude());
                    }
                }
            }
            if (loc != null) {
                selectedPoi.setLatLng(loc);
            }
            finishWithResult(selectedPoi);
        } catch (Throwable e) {
            LogUtils.logDebug(TAG, "onPoiItemSearched: " + e.getLocalizedMessage());

            finishWithResult(selectedPoi);
        }
    }

    /**
     * Gives a null area when the intent is null or lacks the extra.
     */
    public static AreaParams parseResultParams(Intent data) {
        if (data != null) {
            return (AreaParams) data.getSerializableExtra(EXTRA_RESULT_PARAMS);
        }
        return null;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Each non-empty change starts a new status check and tip request; replies to earlier ones
     * are dropped. Clearing the text hides the list and drops replies still pending.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // A new edit hides any earlier message.
            if (mTvMsg.getVisibility() == View.VISIBLE) {
                mTvMsg.setVisibility(View.GONE);
            }
            // Trimmed, so text made only of spaces counts as cleared.
            String newText = s.toString().trim();
            // 文本不为空时自动搜索
            if (!TextUtils.isEmpty(newText)) {
                searchKeyword(newText);
            } else {
                // Raising the counter makes replies still pending for the old text be ignored.
                mTipRequestSeq++;
                setLoading(false);
                mLvSearchResult.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the icon's layout space.
        ivClear.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The dialog reports back to onCountrySelected, which finishes the screen.
     */
    public void openCountrySelector(AreaParams selectedCountry) {
        SelectCountryDialogFragment selectCountryDialogFragment = SelectCountryDialogFragment.newInstance(selectedCountry);
        selectCountryDialogFragment.setCountryListener(this);
        selectCountryDialogFragment.show(getSupportFragmentManager(), SelectCountryDialogFragment.TAG);
    }


    @OnClick({R.id.tv_city,
            R.id.iv_clear, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                pickCity();
                break;
            case R.id.iv_clear:
                mEtKeywords.setText("");
                break;
            case R.id.tv_save:
                // The untrimmed text is checked; when no area is tagged, the click does nothing.
                String name = mEtKeywords.getText().toString();
                if (!TextUtils.isEmpty(name)) {
                    AreaParams currentAreaParams = getSelectedArea();
                    if (currentAreaParams == null) {
                        break;
                    }
                    currentAreaParams.setAddress(name);

                    openCountrySelector(currentAreaParams);
                } else {
                    showToast(R.string.address_error_empty);
                }
                break;
        }
    }

    /**
     * Example: an area with province ID "3584" searches by its province name, any other area by
     * its city name, and with no tagged area the city view's text is used.
     */
    private String getSearchCity() {
        AreaParams provinceParams = getSelectedArea();
        if (provinceParams != null) {
            // 这两个省份ID按省名搜索
            if (TextUtils.equals(provinceParams.getProvinceId(), "3584")
                    || TextUtils.equals(provinceParams.getProvinceId(), "3606")) {
                return provinceParams.getProvinceName();
            }
            return provinceParams.getCityName();
        } else {
            return EditTextUtils.getText(mTvCity);
        }
    }

    private String getKeyword() {
        return EditTextUtils.getText(mEtKeywords);
    }

    private AreaParams getSelectedArea() {
        return VmOrderHelper.getAreaTag(mTvCity);
    }

    /**
     * Picking the same city does nothing; a new city clears the keyword, which raises the counter
     * through onTextChanged, and then starts a search with the cleared keyword.
     */
    private void pickCity() {
        AreaParams areaParams = getSelectedArea();
        AreaPicker.getInstance().pickArea(this, areaParams, new AreaPicker.AreaPickCallback() {
            @Override
            public void onAreaPicked(AreaParams params) {
                // areaParams is the area captured before the picker opened.
                if (areaParams == null
                        || !TextUtils.equals(params.getCityId(), areaParams.getCityId())) {
                    showCity(params);
                    mEtKeywords.setText(null);
                    searchKeyword(getKeyword());
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the list handle its own scrolling and clicks.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AreaParams areaParams = (AreaParams) getIntent().getSerializableExtra(EXTRA_AREA_PARAMS);
        pointType = getIntent().getIntExtra(EXTRA_POINT_TYPE, 0);
        if (areaParams != null) {
            LogUtils.logDebug(TAG, "onCreate: " + areaParams);
            showCity(areaParams);
            if (!TextUtils.isEmpty(areaParams.getAddress())) {
                // The text is set before the text listener is added, so it starts no search; the
                // explicit search at the end of onCreate covers that case.
                mEtKeywords.setText(areaParams.getAddress());
            }
        } else {
            showCity(UserSession.getLocatedArea());
        }
        if (pointType == 0) {
            mEtKeywords.setHint(R.string.search_from_hint);
        } else if (pointType == 1) {
            mEtKeywords.setHint(R.string.search_to_hint);
        } else {
            mEtKeywords.setHint(R.string.search_hint);
        }

        mEtKeywords.addTextChangedListener(this);
        mEtKeywords.requestFocus();

        mTvMsg.setVisibility(View.GONE);
        ivClear.setVisibility(TextUtils.isEmpty(mEtKeywords.getText()) ? View.INVISIBLE : View.VISIBLE);
        // 配置搜索结果点击，触摸事件
        mLvSearchResult.setOnItemClickListener(this);
        mLvSearchResult.setOnTouchListener(this);

        // Searches at once only when both a city and a preset keyword exist.
        if (!TextUtils.isEmpty(getSearchCity()) && !TextUtils.isEmpty(getKeyword())) {
            searchKeyword(getKeyword());
        }
    }

    /**
     * The hint set in onCreate doubles as the message shown when the keyword is empty.
     */
    protected String getSearchHint() {
        return mEtKeywords.getHint().toString();
    }

    public static Intent createIntent(Context context, AreaParams params, int pointType) {
        Intent intent = new Intent(context, SearchPoiActivity.class);
        intent.putExtra(EXTRA_AREA_PARAMS, params);
        intent.putExtra(EXTRA_POINT_TYPE, pointType);
        return intent;
    }

    /**
     * onStatus carries the config value, and error covers both a failed request and a missing
     * value.
     */
    interface SearchStatusCallback {
        void onStatus(String status);

        void error();
    }

    /**
     * A network error and a null resData both go to error, and a null value becomes "1".
     */
    private void fetchSearchStatus(final SearchStatusCallback callback) {
        ServerApi.getInstance().getConfigValue("search_status_android", new ResponseCallback<ValueResultBean>() {
            @Override
            public void onError(Throwable e, boolean b) {
                super.onError(e, b);
                callback.error();
            }

            @Override
            public void onSuccess(ValueResultBean resultBean) {
                super.onSuccess(resultBean);
                ValueEntity resData = resultBean.resData;
                if (resData == null) {
                    // 没有设置则返回不可搜索
                    callback.error();
                } else {
                    callback.onStatus(resData.value == null ? "1" : resData.value);
                }
            }
        });
    }

    /**
     * Without a tagged area it returns with no result and does not finish. The location is stored
     * with longitude first, the address becomes the POI name, and the county is replaced only when
     * the city ID and postcode match a known county.
     */
    private void finishWithResult(Poi poi) {
        LogUtils.logDebug(TAG, "setResultParams: " + poi);
        AreaParams areaParams = getSelectedArea();
        if (areaParams == null) {
            return;
        }
        if (poi.getLatLng() != null) {
            // 设置经纬度
            areaParams.setLocation(VmOrderHelper.joinPair(String.valueOf(poi.getLatLng().longitude), String.valueOf(poi.getLatLng().latitude)));
        }
        areaParams.setAddress(poi.getName());
        CountyEntity currentCounty = AreaDataManager.getInstance().getCountyByPostcode(areaParams.getCityId(), poi.getPostcode());
        if (currentCounty != null) {
            areaParams.setCounty(currentCounty);
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_PARAMS, areaParams);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void setLoading(boolean loading) {
        if (loading) {
            mPbSearchLoading.setVisibility(View.VISIBLE);
        } else {
            mPbSearchLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCountrySelected(AreaParams currentAreaParams) {
        // 完成选择
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_PARAMS, currentAreaParams);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
