/*
 * Lets the user pick which kinds of recipients get a notice for one vehicle demand and returns the
 * choice to a listener. onViewCreated reads the range and the demand id, and sets a title for each
 * range. It then builds a two-column grid over the shared users list and asks the server for the
 * options, appending any result to that list. Rows toggle check_status on their entities directly.
 * Confirm gathers the type of every ticked entry and passes them, with the voice checkbox state,
 * to UserSelectListener.onConfirm. Unlike the driver dialog, it takes no quotation id and gives a
 * title to ranges 0, 1 and 2.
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

public class NoticeSelectDialogFragment extends BaseDialogFragment {
    private NoticeUserAdapter adapter;
    /**
     * Shared with the adapter; the check flags on its entries hold the selection.
     */
    private List<NoticeUserItemEntity> users = new ArrayList<>();

    @BindView(R.id.rv_user)
    RecyclerView mRvUser;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ctv_voice)
    CheckedTextView ctvVoice;

    /**
     * Stays 0 when there are no arguments, which picks the first title.
     */
    private int rangeType;
    private String vehicleDemandGid;

    /**
     * Stays null until setListener runs; confirm then still validates the choice but does not
     * close the dialog.
     */
    private UserSelectListener listener;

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
        XbcClient.noticeUserList(vehicleDemandGid, rangeType,
                                 new EntitiesObserver<NoticeUserItemEntity>() {
                                     @Override
                                     protected void onFinished() {
                                         super.onFinished();

                                         NoticeSelectDialogFragment.this.dismissLoading();
                                     }

                                     @Override
                                     protected void onGot(List<NoticeUserItemEntity> entities, String msg, int errcode) {
                                         // A null or empty result changes nothing, so the grid
                                         // stays empty.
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
                // Confirm does nothing while the list is empty.
                if (users != null && users.size() > 0) {
                    // One ticked entry is enough to go on; with none ticked a toast appears and
                    // the dialog stays open.
                    boolean has = false;
                    for (NoticeUserItemEntity user : users) {
                        if (user.check_status == 1) {
                            has = true;
                            break;
                        }
                    }

                    if (has) {
                        // Types are gathered in list order. For example, ticked types 2 and 4 give
                        // [2, 4], which is then passed through JsonUtils2.toJson.
                        List<Integer> selected = new ArrayList<>();
                        for (NoticeUserItemEntity user : users) {
                            if (user.check_status == 1) {
                                selected.add(user.type);
                            }
                        }

                        if (listener != null) {
                            // The voice value is 1 when ctv_voice is checked and 0 otherwise. The
                            // dialog closes only after the listener returns.
                            listener.onConfirm(vehicleDemandGid, JsonUtils2.toJson(selected),
                                               ctvVoice.isChecked() ? 1 : 0);

                            dismissDialog();
                        }
                    } else {
                        showToast("请选择通知对象");
                    }
                }
                break;
            case R.id.ctv_voice:
                // A click does not change a CheckedTextView's state by itself, so it is toggled
                // here.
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
        }

        // Values outside 0 to 2 keep the title from the layout.
        switch (rangeType) {
            case 0:
                mTvTitle.setText("一键通知确认");
                break;
            case 1:
                mTvTitle.setText("通知司机确认");
                break;
            case 2:
                mTvTitle.setText("通知客户确认");
                break;
            default:
                break;
        }

        initUserList();
        loadUsers();
    }

    public void setListener(UserSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The keys written here must match the ones read in onViewCreated.
     */
    public static NoticeSelectDialogFragment newInstance(int rangeType, String vehicleDemandGid) {
        Bundle args = new Bundle();
        args.putInt("arg_notice_range_type", rangeType);
        args.putString("arg_vehicle_demand_gid", vehicleDemandGid);
        NoticeSelectDialogFragment fragment = new NoticeSelectDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds each option row; ticking a row writes check_status onto its entity, which is what
     * confirm reads.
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
            ivCheck.setSelected(item.check_status == 1);
            if (!TextUtils.isEmpty(item.value)) {
                helper.setText(R.id.tv_option_value, item.value);
            }
            helper.getView(R.id.ll_output_type).setOnClickListener(v -> {
                // Flips 1 to 0 and any other value to 1, then updates the check icon captured from
                // this row.
                item.check_status = item.check_status == 1 ? 0 : 1;
                ivCheck.setSelected(item.check_status == 1);
            });
        }
    }

    /**
     * Called with the demand id, the converted type list and the voice flag after a confirm with
     * at least one entry ticked.
     */
    public interface UserSelectListener {
        void onConfirm(String vehicleDemandGid, String notice_type, int voice);
    }
}
