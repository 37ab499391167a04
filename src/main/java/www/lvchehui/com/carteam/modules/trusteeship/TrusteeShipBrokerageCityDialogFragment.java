/*
 * Edits a trusteeship brokerage rate and a list of quote cities, then hands the rate and the
 * comma-joined ids of the removable cities to a callback. newInstance stores the profile in the
 * arguments, initEventAndData reads it back, and onViewCreated seeds the rate and the city list
 * from it. Picking a city only sets a pending selectedCity. The add button moves that city into
 * selectedCities, which the chip adapter shows directly, and tapping a removable chip takes it out
 * again. Confirming runs submit, which calls the callback if one is set and then closes the
 * dialog.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.CityEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipCityEntity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.entity.item.AreaItem;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.PickerDialogs2;
import www.lvchehui.com.carteam.view.dialog.NumberPickerDialog;

public class TrusteeShipBrokerageCityDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_commision)
    TextView mTvCommision;
    @BindView(R.id.rv_city)
    RecyclerView mRvCity;
    @BindView(R.id.tv_commision_company)
    TextView mTvCommisionCompany;
    private TrusteeShipProfileEntity profile;
    /**
     * Pending pick from the area selector. It is null until a city is chosen and is reset after
     * each successful add.
     */
    private TrusteeShipCityEntity selectedCity;
    private TrusteeShipCityListAdapter cityAdapter;
    /**
     * Rate that is shown and submitted. It starts at the profile's brokerage_rate and changes only
     * through the percent picker.
     */
    private int commissionRate;
    /**
     * This is the list the chip adapter displays, so each add or remove must be followed by
     * notifyDataSetChanged to appear.
     */
    private List<TrusteeShipCityEntity> selectedCities  = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trustee_ship_brokerage_city;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }

    /**
     * The add is refused when nothing is pending, when 10 cities are already listed (any locked
     * entry counts), or when an entry with the same id exists; each refusal shows a toast. Only a
     * successful add clears the pending city and its text.
     */
    private void addSelectedCity() {
        if (selectedCity == null) {
            showToast("请选择城市");
            return;
        }
        if (selectedCities.size() >= 10) {
            showToast("报价城市已达到最大");
            return;
        }

        if (selectedCities.size() > 0) {
            for (TrusteeShipCityEntity t : selectedCities) {
                // selectedCity.id must be non-null here, since equals is called on it.
                if (selectedCity.id.equals(t.id)) {
                    showToast("城市已经添加，请勿重复添加");
                    return;
                }
            }
        }

        selectedCities.add(selectedCity);
        cityAdapter.notifyDataSetChanged();
        selectedCity = null;
        mTvCity.setText(null);
    }

    private void pickCity() {
        DialogHelper.selectProvinceCityArea(getActivity(), new DialogHelper.OnItemSelectedListener<AreaItem>() {
            @Override
            public void onSelected(int position, AreaItem item) {
                // Cities picked here are always removable; only seeding from the profile creates a
                // locked entry.
                selectedCity = new TrusteeShipCityEntity(item.getCityId(),item.getCity(), true);
                mTvCity.setText(item.getCity());
            }
        });

    }

    public class TrusteeShipCityListAdapter extends BaseQuickAdapter<TrusteeShipCityEntity, BaseViewHolder> {
        public TrusteeShipCityListAdapter(List<TrusteeShipCityEntity> list) {
            super(R.layout.item_trustee_ship_brokerage_city, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipCityEntity item) {
            TextView mTvCity = helper.getView(R.id.tv_location_city);
            // Removable chips show a delete icon at the end and delete themselves on tap. Locked
            // chips show no icon and ignore taps.
            if (item.canDelete){
                mTvCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_city_delete, 0);
            } else {
                mTvCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            mTvCity.setText(item.name);
            View relativeLayout = helper.getView(R.id.ll_root);
            relativeLayout.setOnClickListener(view -> {
                if (item.canDelete) {
                    removeCity(item);
                }
            });
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok, R.id.ll_choose_city, R.id.rl_commision, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_city:
                pickCity();
            break;
            case R.id.btn_add:
                addSelectedCity();
                break;
            case R.id.rl_commision:
                // Passes 6 and 20, with the profile's stored rate as the starting value, so this
                // branch needs profile to be set. The second text adds 6 to the chosen rate:
                // picking 10 shows "10%" and then 16% in the company line.
                PickerDialogs2.showPercentPicker(getActivity(), 6, 20, profile.brokerage_rate, new NumberPickerDialog.OnNumberSelectedListener() {
                    @Override
                    public void onNumberSelected(int position, Number number) {
                        commissionRate = number.intValue();
                        mTvCommision.setText(commissionRate + "%");
                        mTvCommisionCompany.setText("在车队报价基础上，平台与你共叠加佣金" +(commissionRate +6) + "%");
                    }
                });
                break;
            case R.id.btn_ok:
                submit();
                break;
            case R.id.btn_cancel:
                dismissDialog();
            break;
            default:

                break;
        }
    }

    private void submit() {
        // the locked (non-deletable) entry is left out of the submitted ids
        String cityId = "";
        // Deletable ids are joined with commas in list order. No deletable entry yields "".
        for (int i = 0;i < selectedCities.size();i++) {
            // Example: the list [12 locked, 34, 56] submits "34,56".
            if (!selectedCities.get(i).canDelete){
                continue;
            }else if (cityId.isEmpty()){
                cityId = selectedCities.get(i).id;
            }else {
                cityId = cityId + "," + selectedCities.get(i).id;
            }
        }
        // The callback is optional; the dialog is dismissed either way.
        if (callback != null) {
            callback.onSelectionConfirmed(commissionRate,cityId);
        }
        dismissDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given selectedCities itself, so later adds and removes on that list
        // appear through notifyDataSetChanged.
        cityAdapter = new TrusteeShipCityListAdapter(selectedCities);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(4);
        mRvCity.setLayoutManager(flexboxLayoutManager);
        mRvCity.setAdapter(cityAdapter);
        if (profile != null) {
            commissionRate = profile.brokerage_rate;
            // A zero rate leaves the rate text as laid out, but the company text still shows rate
            // + 6; for example, 0 gives 6%.
            if (commissionRate != 0) {
                mTvCommision.setText(commissionRate + "%");
            }
            mTvCommisionCompany.setText("在车队报价基础上，平台与你共叠加佣金" +(commissionRate + 6) + "%");
            // Ids are split on commas and looked up in the area data, and ids with no match are
            // skipped. Only the first split id can become a locked entry. "12,34" with both found
            // gives 12 locked and 34 removable. An unknown 12 leaves no locked entry, because
            // index still advances.
            String[] splits = profile.city_ids.split(",");
            if (splits.length > 0) {
                int index = 0;
                for (String s : splits) {
                    CityEntity citys = AreaDataManager.getInstance().findFirstByField(CityEntity.class, "id", s);
                    if (citys != null) {
                        if (index == 0) {
                            selectedCities.add(new TrusteeShipCityEntity(s, citys.realmGet$citys(), false));
                        } else {
                            selectedCities.add(new TrusteeShipCityEntity(s, citys.realmGet$citys(), true));
                        }
                    }
                    index++;
                }
            }
            cityAdapter.notifyDataSetChanged();

        }
    }

    /**
     * The profile travels as a Serializable under the same key that initEventAndData reads. The
     * callback is not part of the arguments and is set with setCallback.
     */
    public static TrusteeShipBrokerageCityDialogFragment newInstance(TrusteeShipProfileEntity profile) {

        Bundle args = new Bundle();
        args.putSerializable("KEY_TRUSTEESHIP", profile);
        TrusteeShipBrokerageCityDialogFragment fragment = new TrusteeShipBrokerageCityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OnCitySelectionListener callback;

    /**
     * List.remove(Object) drops the first element equal to item; only removable chips call this.
     */
    private void removeCity(TrusteeShipCityEntity item) {
        selectedCities.remove(item);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments profile stays null, and onViewCreated then skips seeding the rate and
        // cities.
        if (getArguments() != null) {
            profile = (TrusteeShipProfileEntity) getArguments().getSerializable("KEY_TRUSTEESHIP");
        }
    }

    public void setCallback(OnCitySelectionListener onCarInformationListener) {
        this.callback = onCarInformationListener;
    }

    /**
     * Receives the chosen rate and the comma-joined ids of the removable cities, as built in
     * submit.
     */
    public interface OnCitySelectionListener {
        void onSelectionConfirmed(int profitScale,String cityIds);
    }
}
