/*
 * Lets the user pick a place within a city by typing keywords, and returns the place to the caller
 * as AreaParams. Each text change sends an AMap input-tips request limited to the selected city,
 * and a sequence counter drops replies that are no longer the latest. A chosen tip is returned at
 * once. If the tip has a POI id, a POI id search runs first to refine the coordinates for a
 * departure or a destination. The selected city lives as an AreaParams tag on the city label, and
 * finishWithPoi writes location, address and county into it before setting the result.
 */
package www.lvchehui.com.carteam.modules;

import android.annotation.SuppressLint;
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
import www.lvchehui.com.carteam.entity.CountyEntity;
import www.lvchehui.com.carteam.entity.item.Poi;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.modules.vm.orderManage.SearchPoiActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.TipListAdapter;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.AreaPicker;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.LogUtils;

public class SearchPoitNoSaceActivity extends SimpleActivity implements TextWatcher,
        Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnTouchListener, PoiSearch.OnPoiSearchListener {

    /**
     * These three keys carry the incoming area, the returned AreaParams and the point type.
     * newIntent builds the incoming extras and parseResult reads the result.
     */
    public static final String EXTRA_AREA_PARAMS = "EXTRA_AREA_PARAMS";
    public static final String EXTRA_RESULT_PARAMS = "EXTRA_RESULT_PARAMS";
    public static final String EXTRA_POINT_TYPE = "EXTRA_POINT_TYPE";
    private static final String TAG = SearchPoiActivity.class.getSimpleName();
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.et_keywords)
    AutoCompleteTextView mEtKeywords;
    @BindView(R.id.pb_search_loading)
    ProgressBar mPbSearchLoading;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_msg)
    TextView mTvMsg;
    @BindView(R.id.lv_search_result)
    ListView mLvSearchResult;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    TipListAdapter adapter;
    private List<Tip> tipList;
    /**
     * Any value other than 0 or 1 is treated as the default case, both for the keyword hint and in
     * onPoiItemSearched.
     */
    private int pointType;//0、出发地 1、目的地 2、默认
    /**
     * The tip chosen in onItemClick. It is kept as a field because the asynchronous POI search
     * callback refines it and then returns it.
     */
    private Poi selectedPoi;
    /**
     * Counter for the latest input-tips request. Each request captures its incremented value, and
     * its reply is handled only if the counter has not moved since. For example, typing "a" and
     * then "ab" gives seq 1 and 2, so a late reply for 1 is dropped. Clearing the text also
     * increments the counter, which discards any reply still in flight.
     */
    private int mTipRequestSeq;


    public static Intent newIntent(Context context, AreaParams areaParams, int pointType) {
        Intent intent = new Intent(context, SearchPoitNoSaceActivity.class);
        intent.putExtra(EXTRA_AREA_PARAMS, areaParams);
        intent.putExtra(EXTRA_POINT_TYPE, pointType);
        return intent;
    }

    /**
     * Returns null both for a null Intent and when the result extra is absent.
     */
    public static AreaParams parseResult(Intent data) {
        if (data != null) {
            return (AreaParams) data.getSerializableExtra(EXTRA_RESULT_PARAMS);
        } else {
            return null;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_poi;
    }

    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    /**
     * The AreaParams is stored as the label's tag so that getSelectedArea can read it back. A null
     * area clears both the text and the tag.
     */
    private void showCity(AreaParams areaParams) {
        if (areaParams == null) {
            mTvCity.setText(null);
            mTvCity.setTag(null);
        } else {
            mTvCity.setText(areaParams.getCityName());
            mTvCity.setTag(areaParams);
        }
    }

    /**
     * 监听文字改变
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit first hides the message line. Non-empty trimmed text starts a new tip search.
        // Empty text bumps the counter so pending replies are ignored, stops the loading bar and
        // hides the list.
        try {
            if (mTvMsg.getVisibility() == View.VISIBLE) {
                mTvMsg.setVisibility(View.GONE);
            }

            String newText = s.toString().trim();
            if (!TextUtils.isEmpty(newText)) {
                searchTips(newText);
            } else {
                mTipRequestSeq++;
                showLoading(false);
                mLvSearchResult.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When there is no text the clear icon is made INVISIBLE, so it keeps its space in the
        // layout.
        ivClear.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);

    }


    private void searchTips(String newText) {
        // The loading bar shown here is hidden again in onGetInputtips. setCityLimit keeps tips
        // inside the city from getCityQuery. The listener wraps onGetInputtips so that only a
        // reply whose seq still equals mTipRequestSeq is shown.
        showLoading(true);
        InputtipsQuery inputquery = new InputtipsQuery(newText, getCityQuery());
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
        final int seq = ++mTipRequestSeq;
        inputTips.setInputtipsListener((list, code) -> {
            if (seq == mTipRequestSeq) {
                onGetInputtips(list, code);
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    /**
     * For the two listed province ids, the province name is used as the query city; other areas
     * use the city name. Without an area tag, the label's visible text is used.
     */
    private String getCityQuery() {
        AreaParams areaParams = getSelectedArea();
        if (areaParams != null) {
            if (TextUtils.equals(areaParams.getProvinceId(), "3584")
                    || TextUtils.equals(areaParams.getProvinceId(), "3606")) {
                return areaParams.getProvinceName();
            }
            return areaParams.getCityName();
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
     * The picker callback acts only when no city was set or the city id actually changes. It then
     * shows the new city and clears the keyword, which fires onTextChanged, and runs searchTips
     * with the now-cleared keyword.
     */
    private void pickArea() {
        final AreaParams selectedArea = getSelectedArea();
        AreaPicker.getInstance().pickArea(
                this,
                selectedArea,
                areaParams -> {
                    if (selectedArea == null || !TextUtils.equals(areaParams.getCityId(), selectedArea.getCityId())) {
                        showCity(areaParams);
                        mEtKeywords.setText(null);
                        searchTips(getKeyword());
                    }
                }
        );
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the passed area has no city name, it is filled from AreaDataManager by city id. With
        // no area at all, the user's located area is shown instead.
        AreaParams areaParams = (AreaParams) getIntent().getSerializableExtra(EXTRA_AREA_PARAMS);
        pointType = getIntent().getIntExtra(EXTRA_POINT_TYPE, 0);//0、出发地 1、目的地 2、默认
        if (areaParams != null) {
            LogUtils.logDebug(TAG, "onCreate: " + areaParams.toString());
            if (TextUtils.isEmpty(areaParams.getCityName())) {
                areaParams.setCityName(AreaDataManager.getInstance().getCityNameById(areaParams.getCityId()));
            }
            showCity(areaParams);
            if (!TextUtils.isEmpty(areaParams.getAddress())) {
                mEtKeywords.setText(areaParams.getAddress());
            }
        } else {
            showCity(UserSession.getLocatedArea());
        }

        //出发地、目的地、默认
        if (pointType == 0) {
            mEtKeywords.setHint(R.string.hint_input_departure);
        } else if (pointType == 1) {
            mEtKeywords.setHint(R.string.hint_input_destination);
        } else {
            mEtKeywords.setHint(R.string.hint_input_search_place);
        }

        // The text listener is attached only after the keyword is pre-filled, so that setText does
        // not start a search. The explicit search below covers the pre-filled case once both a
        // city and a keyword are present.
        mEtKeywords.addTextChangedListener(this);
        mEtKeywords.requestFocus();
        mTvMsg.setVisibility(View.GONE);
        mLvSearchResult.setOnItemClickListener(this);
        mLvSearchResult.setOnTouchListener(this);
        ivClear.setVisibility(TextUtils.isEmpty(mEtKeywords.getText()) ? View.INVISIBLE : View.VISIBLE);
        if (!TextUtils.isEmpty(getCityQuery()) && !TextUtils.isEmpty(getKeyword())) {
            searchTips(getKeyword());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        showLoading(false);
        try {
            if (rCode == 1000) {
                tipList = new ArrayList<>();
                for (Tip tip : list) {
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    tipList.add(tip);
                }

                if (tipList != null && !tipList.isEmpty()) {
                    mLvSearchResult.setVisibility(View.VISIBLE);
                    adapter = new TipListAdapter(getApplicationContext(), tipList);
                    mLvSearchResult.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    mTvMsg.setText("抱歉，没有搜索到结果，请换个关键词试试");
                    mTvMsg.setVisibility(View.VISIBLE);
                    mLvSearchResult.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(getKeyword())) {
                    mTvMsg.setText(getSearchHint());
                } else {
                    mTvMsg.setText("出错了，请稍后重试");
                }
                mTvMsg.setVisibility(View.VISIBLE);
            }
        } catch (Throwable throwable) {
            if (TextUtils.isEmpty(getKeyword())) {
                mTvMsg.setText(getSearchHint());
            } else {
                mTvMsg.setText("出错了，请稍后重试");
            }
            mTvMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A non-null tipList means at least one successful reply has arrived. The clicked Tip is
        // read from the list's adapter, and its adcode is stored as the Poi's postcode for the
        // county lookup in finishWithPoi.
        if (tipList != null) {
            Tip tip = (Tip) parent.getItemAtPosition(position);
            LogUtils.logDebug(TAG, "onItemClick: name = " + tip.getName() + ", adCode = " + tip.getAdcode());
            selectedPoi = new Poi(
                    tip.getName(),
                    new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()),
                    tip.getPoiID()
            );
            selectedPoi.setPostcode(tip.getAdcode());
            selectedPoi.setAddressName(tip.getAddress());

            // Only tips with a POI id lead to a detail search, whose result is returned from
            // onPoiItemSearched(). Other tips are returned directly.
            if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {
                // The query carries the tip name and the city, but searchPOIIdAsyn searches by the
                // POI id. Sub-POIs are requested and distance sorting is turned off.
                PoiSearch.Query PoiQuery = new PoiSearch.Query(selectedPoi.getName(), "", getCityQuery());
                PoiQuery.setDistanceSort(false);
                PoiQuery.requireSubPois(true);
                PoiSearch poiSearch = new PoiSearch(getApplicationContext(), PoiQuery);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIIdAsyn(selectedPoi.getPoiId());

            } else {
                finishWithPoi(selectedPoi);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // Refines the coordinates by role. A departure (0) uses the exit point and falls back to
        // the entrance, a destination (1) uses only the entrance, and any other type keeps the
        // tip's point. A failed result code, or an exception, still returns the Poi built from the
        // tip.
        try {
            if (rCode == 1000) {
                if (poiItem == null) {
                    return;
                }
                LatLonPoint exitPoint = poiItem.getExit();
                LatLonPoint enterPoint = poiItem.getEnter();
                LatLng latLng = null;
                if (pointType == 0) {
                    if (exitPoint != null) {
                        latLng = new LatLng(exitPoint.getLatitude(), exitPoint.getLongitude());
                    } else if (enterPoint != null) {
                        latLng = new LatLng(enterPoint.getLatitude(), enterPoint.getLongitude());
                    }
                }

                if (pointType == 1) {
                    if (enterPoint != null) {
                        latLng = new LatLng(enterPoint.getLatitude(), enterPoint.getLongitude());
                    }
                }

                if (latLng != null) {
                    selectedPoi.setLatLng(latLng);
                }
            }
            finishWithPoi(selectedPoi);
        } catch (Throwable e) {
            LogUtils.logDebug(TAG, "onPoiItemSearched: " + e.getLocalizedMessage());
            finishWithPoi(selectedPoi);
        }
    }

    /**
     * Keyword search results are not used here; only the id search callback above is.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @OnClick({R.id.tv_city, R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                pickArea();
                break;
            case R.id.iv_clear:
                // Clearing the text goes through onTextChanged, which hides the list and cancels
                // pending tip replies.
                mEtKeywords.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Shown when the keyword is empty and a search fails. It follows the hint that onCreate chose
     * from pointType.
     */
    protected String getSearchHint() {
        return mEtKeywords.getHint().toString();
    }

    private void finishWithPoi(Poi poi) {
        // Writes into the AreaParams held in the city label's tag. The location is set as
        // longitude then latitude via joinPair, the address as the place name, and the county as
        // the one matching the Poi's postcode within the city, when found. Without an area tag
        // nothing is set and the screen stays open.
        LogUtils.logDebug(TAG, "setResultParams: " + poi);
        AreaParams params = getSelectedArea();
        if (params != null) {
            if (poi.getLatLng() != null) {
                params.setLocation(VmOrderHelper.joinPair(String.valueOf(poi.getLatLng().longitude), String.valueOf(poi.getLatLng().latitude)));
            }
            params.setAddress(poi.getName());
            CountyEntity county = AreaDataManager.getInstance().getCountyByPostcode(params.getCityId(), poi.getPostcode());
            if (county != null) {
                //corrent the county if is no range
                params.setCounty(county);
            }

            Intent intent = new Intent();
            intent.putExtra(EXTRA_RESULT_PARAMS, params);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void showLoading(boolean show) {
        if (show) {
            mPbSearchLoading.setVisibility(View.VISIBLE);
        } else {
            mPbSearchLoading.setVisibility(View.GONE);
        }
    }
}
