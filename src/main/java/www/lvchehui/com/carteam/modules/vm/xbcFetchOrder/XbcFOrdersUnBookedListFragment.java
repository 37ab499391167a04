/*
 * Lists quotes that are not yet booked. The fragment fixes the status to QUOTE_UN_BOOK and reloads
 * on quote add, real-time edit, real-time cancel or unlock events. Its adapter adds the quoted
 * price, the booking deadline and two action buttons to each row. The ignore button passes through
 * a confirmation dialog to notifyPay, which calls quoteCancel; on success it asks the hosting
 * manage activity to refresh its counts, posts XBC_FORDER_ONE and reloads the list. The edit
 * button opens the quote editor with the chartered type, demand gid and quotation gid.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.CharteredType;
import www.lvchehui.com.carteam.entity.item.QuoteStatusType;
import www.lvchehui.com.carteam.entity.vm.XbcFOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.order.unbook.QuoteEditActivity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.NumberUtils;

/**
 * 未预订报价列表Fragment
 */
public class XbcFOrdersUnBookedListFragment extends BaseXbcFOrderQuotesListFragment {

    private static final String TAG = XbcFOrdersUnBookedListFragment.class.getSimpleName();

    public static XbcFOrdersUnBookedListFragment newInstance() {
        Bundle args = new Bundle();
        XbcFOrdersUnBookedListFragment frag = new XbcFOrdersUnBookedListFragment();
        frag.setArguments(args);
        return frag;
    }

    @Override
    protected String getEmptyHintMsg() {
        // getString needs an attached fragment, so the custom text is used only while added;
        // otherwise the base class supplies the hint.
        if (isAdded()) return getString(R.string.vm_order_wait_booked_no);
        return super.getEmptyHintMsg();
    }

    @Override
    protected void onEventGot(EventType eventType) {
        // Any of these four events may change the unbooked set, so each one triggers a full
        // reload.
        if (eventType ==EventType.XBC_FORDER_QUOTE_ADD
                ||eventType==EventType.REAL_TIME_QUOTE_EDIT
                || eventType==EventType.REAL_TIME_QUOTE_CANCEL
                || eventType==EventType.VM_REFRESH_UNLOCK) {
            onRefresh();
        }
    }

    @Override
    protected QuoteStatusType getQuoteStatusType() {
        return QuoteStatusType.QUOTE_UN_BOOK;
    }

    @Override
    protected BaseAdapter<XbcFOrderQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new UnBookedListAdapter(getContext(),getQuoteStatusType());
    }

    private class UnBookedListAdapter extends BaseXbcFOrdersListAdapter {
        UnBookedListAdapter(Context context, QuoteStatusType statusType) {
            super(context, statusType, R.layout.listitem_fetched_order_unbooked);
            // Registers itself, so the ignore and edit clicks added in convert reach
            // onItemChildClick.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcFOrderQuoteItemEntity item) {
            super.convert(helper, item);
            // A row without an item or a demand keeps only the base bindings and gets no button
            // listeners.
            if (item == null) {
                return;
            }

            if (item.Demand == null) {
                return;
            }
            //填充价格信息
            helper.setText(R.id.tv_total_price_right, NumberUtils.formatDecimalString(item.motorcade_quotation_money));
            // Shows the booking deadline as a full date and time down to seconds.
            helper.setText(R.id.tv_time_limit, TimeUtils.formatYearMonthDayTimeSeconds(item.end_booking_time));
            helper.addOnClickListener(R.id.btn_ignore);
            helper.addOnClickListener(R.id.btn_sign_out);
        }


        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            super.onItemChildClick(adapter, view, position);
            XbcFOrderQuoteItemEntity itemEntity = (XbcFOrderQuoteItemEntity) getData().get(position);
            if (itemEntity == null) return;
            // The chartered type is passed to the quote editor as its mode.
            CharteredType quoteEditMode = OrderDisplayHelper.charteredTypeOfQuote(itemEntity);
            switch (view.getId()) {
                case R.id.btn_ignore://忽略
                    // Ignoring does not cancel right away; startTrip asks for confirmation first
                    // and only then cancels by quotation gid.
                    startTrip(itemEntity.quotation_gid);
                    break;
                case R.id.btn_sign_out://修改报价
                    openQuoteEdit(quoteEditMode, itemEntity.demand_gid, itemEntity.quotation_gid);
                    break;
            }
        }
    }
    /**
     * On failure, only the server message is toasted and the list is left unchanged. On success,
     * the toast, count refresh, event and reload run in that order. The activity is null-checked
     * because getActivity returns null once the fragment is detached from its host.
     */
    private void notifyPay(String orderId) {
        XbcClient.quoteCancel(orderId, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onGot(Object entity, String msg, int code) {
                showToast(msg);
                XbcFOrdersBeforeBookedManageActivity activity = (XbcFOrdersBeforeBookedManageActivity) getActivity();
                if (activity != null) activity.scheduleCountRefresh();
                postEvent(EventType.XBC_FORDER_ONE);
                onRefresh();
            }
        });
    }

    private void startTrip(String orderId) {
        // The cancel request is sent only from the dialog's confirm callback.
        DialogHelper.showConfirmDialogRes(getContext(), R.string.confirm_title_ignore_quote_text, view -> {
            notifyPay(orderId);
        });
    }

    private void openQuoteEdit(CharteredType quoteEditMode, String orderId, String orderItemId) {
        // The demand gid goes into the orderId slot and the quotation gid into orderItemId, in the
        // order createIntent takes them.
        startActivity(QuoteEditActivity.createIntent(getContext(), quoteEditMode, orderId, orderItemId));
    }
}
