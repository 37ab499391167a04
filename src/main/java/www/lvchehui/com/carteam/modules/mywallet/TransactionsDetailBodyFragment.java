/*
 * Body page of the transactions tab: a paged, pull-to-refresh list of fund-flow entries, twenty
 * per page, requested through getFundFlows and read from the response's resData. Each row shows a
 * date, a trip label built from start city and use type, and the quoted amount. Tapping a row
 * opens the order detail web page for that entry's demand and quotation ids.
 */
package www.lvchehui.com.carteam.modules.mywallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListFm;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.FundFlowsListBean;
import www.lvchehui.com.carteam.entity.FundFlowEntity;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TextHelper;
import www.lvchehui.com.carteam.tools.UrlBuilder;

public class TransactionsDetailBodyFragment extends BaseListFm<FundFlowsListBean> {

    @Override
    protected Callback.Cancelable initRequest(int page) {
        // The page comes from the base list fragment and the size from getSizeInPage, and this
        // fragment is passed as the response callback.
        return ServerApi.getInstance().getFundFlows(page, getSizeInPage(), 1, this);
    }

    @Override
    protected BasePageAdapter initAdapter() {
        return new BodyAdapter();
    }

    @Override
    protected boolean isDataGot() {
        return false;
    }

    @Override
    protected List convertToBeanList(FundFlowsListBean orderBean) {
        return orderBean.resData;
    }

    @Override
    protected boolean isSwipeRefreshLayoutEnabled() {
        return true;
    }

    @Override
    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected int getSizeInPage() {
        return 20;
    }

    private class BodyAdapter extends BasePageAdapter<FundFlowEntity> {

        @Override
        protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_detail, parent, false);
            return new FlowViewHolder(itemView);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!(holder instanceof FlowViewHolder)) {
                return;
            }

            final FlowViewHolder flowViewHolder = (FlowViewHolder) holder;
            // There is no header row, so adapter positions map straight to items indexes.
            final FundFlowEntity fundFlowEntity = items.get(position);
            // The listener is replaced on every bind and captures this row's entity, so a recycled
            // row opens the entry it currently shows.
            flowViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openOrderDetailH5(fundFlowEntity);
                }
            });

            // begin_time is a numeric string in seconds, parsed by Integer.valueOf, so a
            // non-numeric or empty value throws NumberFormatException. The long literal makes the
            // scaling long: "1500000000" becomes 1,500,000,000,000 ms, shown as month and day.
            long timeL = Integer.valueOf(fundFlowEntity.begin_time) * 1000L;
            String timeText = TextHelper.formatDate(timeL, "MM-dd");
            flowViewHolder.dateText.setText(timeText);

            // use_type is also a numeric string, parsed the same way before TextHelper combines it
            // with the start city name. An empty label clears the view.
            String cityText = TextHelper.getTripTypeLabel(fundFlowEntity.request_start_city_name,
                    Integer.valueOf(fundFlowEntity.use_type));

            if (!TextUtils.isEmpty(cityText)) {
                flowViewHolder.cityText.setText(cityText);
            } else {
                flowViewHolder.cityText.setText("");
            }

            // The quoted amount string is converted by TextHelper.parseDoubleOrZero and filled
            // into the money_simple format resource.
            double moneyD = TextHelper.parseDoubleOrZero(fundFlowEntity.motorcade_quotation_money);
            flowViewHolder.moneyText.setText(getString(R.string.money_simple, moneyD));
        }

        private class FlowViewHolder extends RecyclerView.ViewHolder {

            @ViewInject(R.id.container)
            private LinearLayout container;

            @ViewInject(R.id.dateText)
            private TextView dateText;

            @ViewInject(R.id.order_car_type_textview)
            private TextView cityText;

            @ViewInject(R.id.moneyText)
            private TextView moneyText;

            public FlowViewHolder(View itemView) {
                super(itemView);
                x.view().inject(this, itemView);
            }
        }
    }

    private void openOrderDetailH5(FundFlowEntity fundFlowEntity) {
        String demandGid = fundFlowEntity.demand_gid;
        String quotationGid = fundFlowEntity.quotation_gid;
        // Both ids are needed to build the URL, so a row missing either one does nothing when
        // tapped.
        if (TextUtils.isEmpty(demandGid) || TextUtils.isEmpty(quotationGid)) {
            return;
        }

        // The URL from UrlBuilder.demandUrl is opened in H5PageActivity under the order info
        // title.
        String demandUrl = UrlBuilder.demandUrl(demandGid, quotationGid);
        LogUtils.logDebug("订单详情h5url：" + demandUrl);
        Intent h5Intent = H5PageActivity.newIntent(getContext(), demandUrl, getString(R.string.order_info_title));
        startActivity(h5Intent);
    }

    public static TransactionsDetailBodyFragment newInstance() {
        return new TransactionsDetailBodyFragment();
    }
}
