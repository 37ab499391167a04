package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.CityEntity;
import www.lvchehui.com.carteam.entity.CountyEntity;
import www.lvchehui.com.carteam.helper.AreaDataManager;
import www.lvchehui.com.carteam.request.AreaParams;

/**
 * Lists the counties of the area's city; the picked county is set on the area, which goes back to
 * the listener. A city without counties returns the area unchanged at once.
 */
public class SelectCountryDialogFragment extends BaseDialogFragment {

    public static final String TAG = SelectCountryDialogFragment.class.getSimpleName();
    private static final String ARG_AREA = "ARG_AREA";

    public interface OnCountrySelectedListener {
        void onCountrySelected(AreaParams areaParams);
    }

    @BindView(R.id.lv_counties)
    ListView mLvCounties;

    private AreaParams areaParams;
    private OnCountrySelectedListener listener;
    private final List<CountyEntity> counties = new ArrayList<>();

    public static SelectCountryDialogFragment newInstance(AreaParams areaParams) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_AREA, areaParams);
        SelectCountryDialogFragment fragment = new SelectCountryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCountryListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            areaParams = (AreaParams) getArguments().getSerializable(ARG_AREA);
        }
        if (areaParams != null) {
            CityEntity city = AreaDataManager.getInstance().findFirstByField(CityEntity.class, "id", areaParams.getCityId());
            if (city != null && city.counties != null) {
                for (CountyEntity county : city.counties) {
                    if (county != null) {
                        counties.add(county);
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_country;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (counties.isEmpty()) {
            deliver();
            return;
        }
        List<String> names = new ArrayList<>();
        for (CountyEntity county : counties) {
            names.add(county.realmGet$citys());
        }
        mLvCounties.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getContext()),
                android.R.layout.simple_list_item_1, names));
        mLvCounties.setOnItemClickListener((parent, itemView, position, id) -> {
            areaParams.setCounty(counties.get(position));
            deliver();
        });
    }

    private void deliver() {
        if (listener != null) {
            listener.onCountrySelected(areaParams);
        }
        dismissAllowingStateLoss();
    }
}
