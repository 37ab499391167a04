/*
 * Lets the user pick which kinds of recipients get a notice for one demand and quotation, then
 * hands that choice to a listener. onViewCreated reads the range and the two ids from the
 * arguments, builds a two-column grid over the shared users list and asks the server for the
 * options, which are appended to that list. Each row toggles check_status on its own entity. The
 * confirm click reads those flags back from the same list and collects the type of each ticked
 * entry. It passes them, with the voice checkbox state, to DriverSelectListener.onSelected.
 * Confirm closes the dialog only after setListener has been called.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.JsonUtils2;

public class NoticeDriverSelectDialogFragment extends BaseDialogFragment {
    private NoticeUserAdapter adapter;
    /**
     * The adapter is given this same list instance, so adding to it and notifying is all a refresh
     * needs. The check flags on its entries are the selection state.
     */
    private List<NoticeUserItemEntity> users = new ArrayList<>();

    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ctv_voice)
    CheckedTextView ctvVoice;

    /**
     * Stays 0 when there are no arguments; only 1 changes the title.
     */
    private int rangeType;
    private String vehicleDemandGid;
    private String quotationCarsGid;

    /**
     * Set through setListener; null until then.
     */
    private DriverSelectListener listener;

    private void initUserList() {
        adapter = new NoticeUserAdapter(users);
        // Options are laid out two per row.
        mRvUser.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvUser.setHasFixedSize(true);
        mRvUser.setAdapter(adapter);
    }

    private void loadUsers() {
        // The loading indicator is closed in onFinished, not in onGot.
        showLoading();
        XbcClient.noticeDriverUserList(vehicleDemandGid, quotationCarsGid,
                                       rangeType, new EntitiesObserver<NoticeUserItemEntity>() {
                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        NoticeDriverSelectDialogFragment.this.dismissLoading();
                    }

                    @Override
                    protected void onGot(List<NoticeUserItemEntity> entities, String msg, int errcode) {
                        // A null or empty response leaves both the list and the grid unchanged.
                        if (entities != null && entities.size() > 0) {
                            users.addAll(entities);

                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.btn_confirm, R.id.btn_cancel, R.id.ctv_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.btn_cancel:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                // While no options are loaded, confirm does nothing and shows no toast.
                if (users != null && users.size() > 0) {
                    // The first pass only checks that at least one entry is ticked. If none is, a
                    // prompt toast appears and the dialog stays open.
                    boolean has = false;
                    for (NoticeUserItemEntity user : users) {
                        if (user.check_status == 1) {
                            has = true;
                            break;
                        }
                    }

                    if (has) {
                        // Collects the type of every ticked entry in list order. For example,
                        // ticking entries of type 1 and 3 gives [1, 3] before JsonUtils2.toJson
                        // converts it.
                        List<Integer> selected = new ArrayList<>();
                        for (NoticeUserItemEntity user : users) {
                            if (user.check_status == 1) {
                                selected.add(user.type);
                            }
                        }

                        // The dialog closes only after the listener has been told; without a
                        // listener it stays open.
                        if (listener != null) {
                            // The voice value is 1 when ctv_voice is checked and 0 otherwise.
                            listener.onSelected(vehicleDemandGid, quotationCarsGid, JsonUtils2.toJson(selected),
                                                ctvVoice.isChecked() ? 1 : 0);

                            dismissDialog();
                        }
                    } else {
                        showToast("请选择通知对象");
                    }
                }
                break;
            case R.id.ctv_voice:
                // A CheckedTextView does not change its checked state on click by itself, so it is
                // flipped here.
                ctvVoice.toggle();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_select_dialog;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            rangeType = getArguments().getInt("arg_notice_range_type");
            vehicleDemandGid = getArguments().getString("arg_vehicle_demand_gid");
            quotationCarsGid = getArguments().getString("arg_quotation_cars_gid");
        }
        // Any other range value keeps the title from the layout.
        if (rangeType == 1) {
            mTvTitle.setText("通知司机确认");
        }

        initUserList();
        loadUsers();
    }

    public void setListener(DriverSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The argument keys must match the ones read in onViewCreated.
     */
    public static NoticeDriverSelectDialogFragment newInstance(int rangeType, String vehicleDemandGid, String quotationCarsGid) {
        Bundle args = new Bundle();
        args.putInt("arg_notice_range_type", rangeType);
        args.putString("arg_vehicle_demand_gid", vehicleDemandGid);
        args.putString("arg_quotation_cars_gid", quotationCarsGid);
        NoticeDriverSelectDialogFragment fragment = new NoticeDriverSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds each option row and handles the tap that ticks or unticks it.
     */
    public class NoticeUserAdapter extends BaseQuickAdapter<NoticeUserItemEntity, BaseViewHolder> {
        NoticeUserAdapter(List<NoticeUserItemEntity> data) {
            super(R.layout.item_vm_notice_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeUserItemEntity item) {
            if (item == null) {
                return;
            }
            ImageView ivCheck = helper.getView(R.id.iv_check);
            // The check icon's selected state mirrors check_status == 1.
            ivCheck.setSelected(item.check_status == 1);
            // When value is empty, the option text is left untouched.
            if (!TextUtils.isEmpty(item.value)) {
                helper.setText(R.id.tv_option_value, item.value);
            }
            // The tap writes the new flag onto the entity itself, so confirm sees it in users
            // without asking the adapter. 1 becomes 0, and any other value becomes 1.
            helper.getView(R.id.ll_output_type).setOnClickListener(v -> {
                item.check_status = item.check_status == 1 ? 0 : 1;
                ivCheck.setSelected(item.check_status == 1);
            });
        }
    }

    /**
     * Receives the two ids, the converted type list and the voice flag when the user confirms.
     */
    public interface DriverSelectListener {
        void onSelected(String vehicleDemandGid, String quotationCarsGid, String notice_type, int voice);
    }
}
