/*
 * Shows two lists of vehicle seat counts, a required group and an optional group; each row says
 * whether that entry is set and has a button that opens the car detail screen for its seat count.
 * Both lists are first filled with placeholder rows when the view is created. They are then
 * rebuilt from the server profile, which is requested again on every resume, so the rows follow
 * the latest answer. The lists are refilled in place and the adapters notified, so the adapters
 * built at view creation keep serving the same list objects.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipMiniProgramCarEntivity;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;

public class MiniProgramTrusteeFragment extends BaseFragment {
    @BindView(R.id.rv_nessary)
    RecyclerView mRvNessary;
    @BindView(R.id.rv_choose)
    RecyclerView mRvChoose;

    TrusteeShipMiniCarAdapter necessaryAdapter;
    TrusteeShipMiniCarAdapter chooseAdapter;
    /**
     * Both lists are handed to their adapters once; refreshes clear and refill them rather than
     * reassigning, which would leave each adapter holding the old list.
     */
    List<TrusteeShipMiniProgramCarEntivity> necessaryCars = new ArrayList<>();
    List<TrusteeShipMiniProgramCarEntivity> chooseCars = new ArrayList<>();

    /**
     * The argument is a row's seat count, not its position; for example the 21-seat row opens the
     * detail screen with 21.
     */
    private void startCarDetail(int pos) {
        Intent intent = MiniProgramCarDetailActivity.newIntent(getContext(), pos);
        startActivity(intent);
    }

    /**
     * Placeholder rows shown until the profile answer arrives; requestProfile rebuilds the same
     * six seat counts, so a change to the seat counts must be made in both places.
     */
    private void initChooseList() {
        chooseCars.clear();
        chooseCars.add(new TrusteeShipMiniProgramCarEntivity(4, false, false));
        chooseCars.add(new TrusteeShipMiniProgramCarEntivity(11, false, false));
        chooseCars.add(new TrusteeShipMiniProgramCarEntivity(18, false, false));
        chooseCars.add(new TrusteeShipMiniProgramCarEntivity(27, false, false));
        chooseCars.add(new TrusteeShipMiniProgramCarEntivity(37, false, false));
        chooseCars.add(new TrusteeShipMiniProgramCarEntivity(49, false, false));
        chooseAdapter = new TrusteeShipMiniCarAdapter(chooseCars);
        mRvChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvChoose.setAdapter(chooseAdapter);
    }

    /**
     * Unlike the optional rows, these carry a vehicle type name and the flag that makes convert
     * append that name and a red point.
     */
    private void initNecessaryList() {
        necessaryCars.clear();
        necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(7, "商务车", true, false));
        necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(13, "商务车", true, false));
        necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(21, "中巴车", true, false));
        necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(32, "大巴车", true, false));
        necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(43, "大巴车", true, false));
        necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(53, "大巴车", true, false));
        necessaryAdapter = new TrusteeShipMiniCarAdapter(necessaryCars);
        mRvNessary.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvNessary.setAdapter(necessaryAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        requestProfile();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters must exist before requestProfile runs, since its callback calls
        // notifyDataSetChanged on them.
        initNecessaryList();
        initChooseList();
        // On first display onResume also runs after this, so the profile is requested twice then.
        requestProfile();
    }

    private void requestProfile() {
        XbcClient.queryTrusteeShipMiniProfile(new EntityObserver<TrusteeShipProfileEntity>() {
            @Override
            protected void onGot(TrusteeShipProfileEntity entity, String msg, int code) {
                // A null entity leaves the current rows untouched, so the placeholders or the last
                // good answer stay on screen.
                if (entity != null) {
                    necessaryCars.clear();
                    // Each row's last argument comes from the profile field named after its seat
                    // count, e.g. v21 for the 21-seat row.
                    necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(7, "商务车", true, entity.cars_type_set.v7));
                    necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(13, "商务车", true, entity.cars_type_set.v13));
                    necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(21, "中巴车", true, entity.cars_type_set.v21));
                    necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(32, "大巴车", true, entity.cars_type_set.v32));
                    necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(43, "大巴车", true, entity.cars_type_set.v43));
                    necessaryCars.add(new TrusteeShipMiniProgramCarEntivity(53, "大巴车", true, entity.cars_type_set.v53));
                    necessaryAdapter.notifyDataSetChanged();
                    chooseCars.clear();
                    chooseCars.add(new TrusteeShipMiniProgramCarEntivity(4, false, entity.cars_type_set.v4));
                    chooseCars.add(new TrusteeShipMiniProgramCarEntivity(11, false, entity.cars_type_set.v11));
                    chooseCars.add(new TrusteeShipMiniProgramCarEntivity(18, false, entity.cars_type_set.v18));
                    chooseCars.add(new TrusteeShipMiniProgramCarEntivity(27, false, entity.cars_type_set.v27));
                    chooseCars.add(new TrusteeShipMiniProgramCarEntivity(37, false, entity.cars_type_set.v37));
                    chooseCars.add(new TrusteeShipMiniProgramCarEntivity(49, false, entity.cars_type_set.v49));
                    chooseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mini_program_tustee;
    }

    /**
     * One instance serves each list; each listens to clicks on its own rows' button.
     */
    public class TrusteeShipMiniCarAdapter extends BaseAdapter<TrusteeShipMiniProgramCarEntivity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        TrusteeShipMiniCarAdapter(List<TrusteeShipMiniProgramCarEntivity> data) {
            super(R.layout.item_car_types, data);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipMiniProgramCarEntivity item) {
            super.convert(helper, item);
            TextView seats = helper.getView(R.id.tv_seats);
            TextView status = helper.getView(R.id.tv_status);
            Button addBtn = helper.getView(R.id.button);
            // Required rows end with the vehicle type name and a red point on the right, e.g. 21
            // gives "21座（乘客21人） 中巴车"; the else branch clears the drawable explicitly so a reused
            // row view never keeps it.
            if (item.isNecessery) {
                seats.setText(item.seat_number_just + "座（乘客" + item.seat_number_just + "人） " + item.vehicle_name);

                seats.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.xbc_red_point, 0);
            } else {
                seats.setText(item.seat_number_just + "座（乘客" + item.seat_number_just + "人） ");
                seats.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The status text, its colour and the button label all switch together on isHasSet.
            if (item.isHasSet) {
                status.setText("已设置");
                status.setTextColor(getResources().getColor(R.color.xbc_red_727c92));
                addBtn.setText("修改");
            } else {
                status.setText("未设置");
                status.setTextColor(getResources().getColor(R.color.xbc_red_b6));
                addBtn.setText("设置");
            }

            // Registers the button as a child click target; it is the only child view that reaches
            // onItemChildClick.
            helper.addOnClickListener(R.id.button);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes this adapter's own list, so the same index means different rows in
            // the two lists.
            TrusteeShipMiniProgramCarEntivity carEntivity = getData().get(position);
            if (carEntivity == null) {
                return;
            }
            startCarDetail(carEntivity.seat_number_just);
        }
    }
}
