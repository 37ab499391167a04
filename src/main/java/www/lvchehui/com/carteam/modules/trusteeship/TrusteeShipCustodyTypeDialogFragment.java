/*
 * Shows a dialog that lets the user pick one of three fixed custody types, numbered 0, 1 and 2,
 * and reports the chosen number. newInstance puts a profile into the arguments, and
 * initEventAndData reads it back. onViewCreated builds the list, marks the entry that matches the
 * profile's current type, and attaches a list adapter. Tapping a row's radio icon makes that entry
 * the only selected one. Confirm passes the selected entry's number to the registered listener.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.TrusteeShipCustodyType;
import www.lvchehui.com.carteam.entity.TrusteeShipProfileEntity;

public class TrusteeShipCustodyTypeDialogFragment extends BaseDialogFragment {

    /**
     * Receives the chosen type number; set through setListener before the user presses confirm.
     */
    public CustodyTypeSelectListener listener;
    @BindView(R.id.rv_cityType)
    RecyclerView mRvCityType;
    private TrusteeShipProfileEntity profile;
    private CityTypeListAdapter adapter;
    /**
     * Selection state lives in each entry's selected flag. The adapter shares this same list, so
     * the selection methods change what the rows display.
     */
    List<TrusteeShipCustodyType> types = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.custodytype_select_dialog;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                confirmSelectedType();
                break;
            default:
                break;
        }
    }


    // Passes the selected custody type to the listener and closes the dialog
    private void confirmSelectedType() {
        if (listener != null) {
            for (TrusteeShipCustodyType type : types) {
                if (type.selected) {
                    listener.onTypeSelected(type.type);
                }
            }

            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        types.add(new TrusteeShipCustodyType(0, "全部城市关闭报价托管", "我车队可承接的城市，以及全国其他城市全部关闭报价托管", false));
        types.add(new TrusteeShipCustodyType(1, "我承接的城市报价托管", "我承接的城市报价托管，只展示我车队自己的报价，全国其他城市使用示例平台报价托管", false));
        types.add(new TrusteeShipCustodyType(2, "我承接的城市不使用报价托管", "我承接的城市不使用报价托管，全国其他城市使用示例平台报价托管", false));

        // Pre-selects the entry whose number equals profile.smallapp_custody_type. For example, a
        // value of 1 marks the second entry. A null profile or an unmatched value leaves every
        // entry unselected.
        if (profile != null) {
            for (TrusteeShipCustodyType type : types) {
                if (type.type == profile.smallapp_custody_type) {
                    type.selected = true;
                }
            }
        }

        adapter = new CityTypeListAdapter(types);
        mRvCityType.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCityType.setAdapter(adapter);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Reads the profile under the same key that newInstance writes; a fragment built without
        // arguments keeps profile null.
        if (getArguments() != null) {
            profile = (TrusteeShipProfileEntity) getArguments().getSerializable("KEY_TRUSTEESHIP");
        }
    }

    /**
     * The profile travels through the arguments Bundle as a Serializable rather than as a field.
     */
    public static TrusteeShipCustodyTypeDialogFragment newInstance(TrusteeShipProfileEntity profile) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_TRUSTEESHIP", profile);
        TrusteeShipCustodyTypeDialogFragment fragment = new TrusteeShipCustodyTypeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85d;
    }

    /**
     * Row adapter over the shared types list; each row reflects its entry's selected flag at bind
     * time.
     */
    public class CityTypeListAdapter extends BaseQuickAdapter<TrusteeShipCustodyType,BaseViewHolder> {

        public CityTypeListAdapter(List<TrusteeShipCustodyType> data) {
            super(R.layout.cutodytype_entry, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrusteeShipCustodyType item) {
            // Both the radio icon and its label take their selected state from the entry, so any
            // selector drawables or colors follow the flag.
            helper.getView(R.id.iv_radio).setSelected(item.selected);
            helper.getView(R.id.tv_radio).setSelected(item.selected);
            helper.setText(R.id.tv_title,item.title);
            helper.setText(R.id.tv_dec,item.dec);
            // Only the radio icon reacts to taps. Tapping an entry that is already selected does
            // nothing, so the user cannot clear the choice.
            helper.getView(R.id.iv_radio).setOnClickListener(v->{
                if (!item.selected){
                    selectType(item);
                }
            });

        }
    }

    /**
     * Matches entries by type number and clears all others, which keeps the choice exclusive. A
     * full refresh follows because two rows may change: the old selection and the new one.
     */
    private void selectType(TrusteeShipCustodyType type){
        for (TrusteeShipCustodyType t:types){
            if (t.type == type.type){
                t.selected = true;
            }else {
                t.selected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public interface  CustodyTypeSelectListener{
        void onTypeSelected(int type);
    }

    public void setListener(CustodyTypeSelectListener listener) {
        this.listener = listener;
    }
}
