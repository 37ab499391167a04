/*
 * Shows a paged list of warranty-fund flows, built on SimpleListFragment. newInstance stores an
 * identity gid in the arguments and initEventAndData reads it back. initRequest builds the request
 * for a given page, and convertToEntitiesList turns each response bean into entities. The nested
 * adapter fills one row per WarrantyFlowEntity with title, time, description and amount. The base
 * class's submit button, shown because isShowBtn returns true and labelled by getBtnStr, opens the
 * deletion-apply screen for the stored identity gid.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.xutils.common.Callback;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleListFragment;
import www.lvchehui.com.carteam.base.SimplePaginationAdapter;
import www.lvchehui.com.carteam.bean.WarrantyFlowsListBean;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Description:质保金流水列表
 */
public class WarrantyFlowsListFragment extends SimpleListFragment<WarrantyFlowsListBean> {
    private final static String TAG = WarrantyFlowsListFragment.class.getSimpleName();
    /**
     * Identity gid read from the arguments; it stays null until initEventAndData runs and is
     * handed to the apply screen on button click.
     */
    private String identityGid;

    private void onFlowClick(String applyCashGid) {
    }

    /**
     * Opens the deletion-apply screen for the given identity gid.
     */
    private void startDelApply(String gid) {
        startActivity(WarrantyDelApplyActivity.newIntent(getContext(), gid));
    }

    /**
     * The key arg_identity_gid must match the one read in initEventAndData.
     */
    public static WarrantyFlowsListFragment newInstance(String identity_gid) {
        Bundle args = new Bundle();
        args.putString("arg_identity_gid", identity_gid);

        WarrantyFlowsListFragment fragment = new WarrantyFlowsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isShowBtn() {
        return true;
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.no_warranty_money_flow);
    }

    @Override
    protected String getBtnStr() {
        return getString(R.string.apply_refund);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Reads back the value written by newInstance.
        identityGid = getArguments().getString("arg_identity_gid");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // mBtnSubmit comes from the base class; the listener reads identityGid at click time, so
        // it uses whatever value initEventAndData stored.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDelApply(identityGid);
            }
        });
    }

    @Override
    protected Callback.Cancelable initRequest(int page) {
        // The identity gid is not part of this request; it carries only the page number and the
        // row count from getListRows, with this fragment as the callback.
        return ServerApi.getInstance().getWarrantyFlows(page, getListRows(), this);
    }

    @Override
    protected SimplePaginationAdapter initPaginationAdapter() {
        return new WarrantyFlowsListAdapter();
    }

    @Override
    protected boolean isEntitiesListGot() {
        return false;
    }

    @Override
    protected List convertToEntitiesList(WarrantyFlowsListBean resBean) {
        // A null response bean yields a null list rather than throwing; otherwise the bean's
        // resData list is used as is.
        return resBean == null ? null : resBean.resData;
    }

    public class WarrantyFlowsListAdapter extends SimplePaginationAdapter {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_warranty_flows, parent, false);
            return new WarrantyFlowHolder(itemView);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Holders of any other type are skipped.
            if (!(holder instanceof WarrantyFlowHolder))
                return;
            WarrantyFlowHolder flowHolder = (WarrantyFlowHolder) holder;
            // Items are cast to WarrantyFlowEntity; a null entry returns early and leaves a
            // recycled row showing its previous text.
            final WarrantyFlowEntity entity = (WarrantyFlowEntity) items.get(position);
            if (entity == null)
                return;
            flowHolder.mTvWarrantyFlowTitle.setText(entity.source_type);
            flowHolder.mTvWarrantyFlowAddTime.setText(TimeUtils.formatYearMonthDayTime(entity.add_time));
            flowHolder.mTvWarrantyFlowDes.setText(entity.description);
            flowHolder.mTvWarrantyFlowMoney.setText(entity.amount);

            // A new listener is set on each bind, replacing the one from the row's earlier
            // position, so a click always reports the entity currently shown.
            flowHolder.mLlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFlowClick(entity.apply_cash_gid);
                }
            });
        }

        class WarrantyFlowHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_warranty_flow_title)
            TextView mTvWarrantyFlowTitle;
            @BindView(R.id.tv_warranty_flow_add_time)
            TextView mTvWarrantyFlowAddTime;
            @BindView(R.id.tv_warranty_flow_des)
            TextView mTvWarrantyFlowDes;
            @BindView(R.id.tv_warranty_flow_money)
            TextView mTvWarrantyFlowMoney;
            @BindView(R.id.ll_root)
            LinearLayout mLlRoot;

            WarrantyFlowHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields from itemView through the matching ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
