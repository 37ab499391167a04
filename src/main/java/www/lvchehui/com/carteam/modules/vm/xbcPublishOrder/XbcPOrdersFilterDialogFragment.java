/*
 * Presents a top-anchored dialog for filtering orders by quote type, use type and a begin/end time
 * range. initEventAndData reads the y offset, the translucency flag and any earlier filter from
 * the arguments. Every onResume writes that filter back onto the views. The two type grids get
 * their adapters lazily on that first restore, and each chosen time is kept as a Long in its
 * TextView's tag. Confirm builds a new params object from the views and hands it to a
 * FilterCallback found on the target fragment or the activity, then dismisses.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.TypeItemsListAdapter;
import www.lvchehui.com.carteam.base.BaseTopDialogFragment;
import www.lvchehui.com.carteam.entity.item.QuoteType;
import www.lvchehui.com.carteam.entity.item.QuoteTypeItem;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.UseTypeItem;
import www.lvchehui.com.carteam.request.vm.XbcPOrdersFilterParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class XbcPOrdersFilterDialogFragment extends BaseTopDialogFragment {

    /**
     * Receives the filter built from the dialog's current selections when the user confirms.
     */
    public interface FilterCallback {
        void onFilterApplied(XbcPOrdersFilterParams filterParams);
    }

    public static final String TAG = XbcPOrdersFilterDialogFragment.class.getSimpleName();
    /**
     * Argument key for the serialized filter. The offset and translucency flag use literal keys in
     * newInstance and initEventAndData, which must stay in step.
     */
    private static final String ARG_FILTER_PARAMS = "ARG_FILTER_PARAMS";
    @BindView(R.id.rcv_order_quote_types)
    RecyclerView mRcvOrderQuoteTypes;
    @BindView(R.id.rcv_order_types)
    RecyclerView mRcvOrderTypes;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    private TypeItemsListAdapter<UseTypeItem> useTypeAdapter;
    private TypeItemsListAdapter<QuoteTypeItem> quoteTypeAdapter;

    /**
     * Read from the arguments and returned by getYOffset so the dialog is placed at this vertical
     * position.
     */
    private int topYPosition;
    private boolean translucentDecor;
    /**
     * The filter passed in at creation. It is only read to restore the views; confirming builds a
     * separate object and never updates this field.
     */
    private XbcPOrdersFilterParams filterParams;

    public static XbcPOrdersFilterDialogFragment newInstance(int yPosition, boolean translucentDecor, XbcPOrdersFilterParams params) {
        Bundle args = new Bundle();
        args.putInt("top_y_position", yPosition);
        args.putBoolean("is_translucent_decor", translucentDecor);
        args.putSerializable(ARG_FILTER_PARAMS, params);
        XbcPOrdersFilterDialogFragment fragment = new XbcPOrdersFilterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The target fragment is preferred over the activity. When neither implements the interface,
     * the result is null and confirmFilter just dismisses.
     */
    private FilterCallback getFilterCallback() {
        if (getTargetFragment() instanceof FilterCallback) {
            return (FilterCallback) getTargetFragment();
        } else if (getActivity() instanceof FilterCallback) {
            return (FilterCallback) getActivity();
        } else {
            return null;
        }
    }

    /**
     * Uses the first selected item and falls back to UNKNOWN when nothing is selected.
     * useTypeAdapter must already exist, which restoreFilters in onResume ensures.
     */
    private UseType getUseType() {
        if (useTypeAdapter.getFirstSelectedItem() != null) {
            return useTypeAdapter.getFirstSelectedItem().getType();
        } else {
            return UseType.UNKNOWN;
        }
    }

    /**
     * Builds a fresh params object from the views. An unset time is read back as
     * NumberUtils.DEFAULT_LONG.
     */
    private XbcPOrdersFilterParams buildFilterParams() {
        XbcPOrdersFilterParams filterParams = new XbcPOrdersFilterParams();
        QuoteType quoteType = getQuoteType();
        filterParams.setQuoteType(quoteType);

        UseType useType = getUseType();
        filterParams.setUseType(useType);

        Long beginTime = getTimeMillis(mTvBeginTime);
        filterParams.setBeginTime(beginTime);

        Long endTime = getTimeMillis(mTvEndTime);
        filterParams.setEndTime(endTime);
        return filterParams;
    }

    private QuoteType getQuoteType() {
        if (quoteTypeAdapter.getFirstSelectedItem() != null) {
            return quoteTypeAdapter.getFirstSelectedItem().getType();
        } else {
            return QuoteType.UNKNOWN;
        }
    }

    /**
     * With no stored filter, the views are reset. Otherwise, null types fall back to UNKNOWN, and
     * each time is formatted and passed to setTimeText, which clears the field when the text is
     * empty or the time equals DEFAULT_LONG.
     */
    private void restoreFilters() {
        if (filterParams == null) {
            resetFilters();
        } else {
            QuoteType quoteType = filterParams.getQuoteType() != null ? filterParams.getQuoteType() : QuoteType.UNKNOWN;
            setQuoteTypes(quoteType);

            UseType useType = filterParams.getUseType() != null ? filterParams.getUseType() : UseType.UNKNOWN;
            setUseTypes(useType);

            setTimeText(mTvBeginTime, TimeUtils.formatYearMonthDayTimeSeconds(filterParams.getBeginTime()), filterParams.getBeginTime());
            setTimeText(mTvEndTime, TimeUtils.formatYearMonthDayTimeSeconds(filterParams.getEndTime()), filterParams.getEndTime());
        }
    }

    /**
     * Reapplies the stored filter, discarding any choices on screen that were not confirmed.
     */
    public void refresh() {
        restoreFilters();
    }

    private void resetFilters() {
        setQuoteTypes(QuoteType.UNKNOWN);
        setUseTypes(UseType.UNKNOWN);
        // A null text clears the field through the empty-text check in setTimeText, whatever the
        // time value.
        setTimeText(mTvBeginTime, null, 0L);
        setTimeText(mTvEndTime, null, 0L);
    }

    private void showBeginTimePicker() {
        // The picked item is written into the begin field's text and tag.
        PickerDialogs.showDateTimePicker(getActivity(), item -> setTimeFromItem(mTvBeginTime, item));
    }

    private void showEndTimePicker() {
        // The current begin time, or DEFAULT_LONG when unset, is passed as the range bound for the
        // end-time picker.
        PickerDialogs.showDateTimePickerWithRange(getActivity(), getTimeMillis(mTvBeginTime), false,
                item -> setTimeFromItem(mTvEndTime, item));
    }

    private void confirmFilter() {
        // The dialog closes after confirming whether or not a callback was found.
        if (getFilterCallback() != null) {
            XbcPOrdersFilterParams filterParams = buildFilterParams();
            getFilterCallback().onFilterApplied(filterParams);
        }
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_xbc_p_orders_filter;
    }

    @Override
    protected int getYOffset() {
        return topYPosition;
    }

    @Override
    protected boolean isTranslucentNavigation() {
        return translucentDecor;
    }

    @Override
    protected void initEventAndData() {
        Bundle args = getArguments();
        if (args != null) {
            topYPosition = args.getInt("top_y_position");
            translucentDecor = args.getBoolean("is_translucent_decor");
            filterParams = (XbcPOrdersFilterParams) args.getSerializable(ARG_FILTER_PARAMS);
        }
    }

    @Override
    public void onResume() {
        // Restores on every resume, which creates the adapters on first show and overwrites any
        // unconfirmed picks.
        super.onResume();
        restoreFilters();
    }

    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_cancel, R.id.tv_reset, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                showBeginTimePicker();
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            // Reset clears only the views. filterParams is untouched, so a later resume or refresh
            // brings the stored filter back.
            case R.id.tv_reset:
                resetFilters();
                break;
            case R.id.tv_confirm:
                confirmFilter();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The first call creates the adapter with a 3-column grid; later calls only replace the items.
     * Items are built from quoteType's type value, which decides the initial selection.
     */
    private void setQuoteTypes(QuoteType quoteType) {
        if (quoteTypeAdapter == null) {
            quoteTypeAdapter = new TypeItemsListAdapter<>(QuoteTypeItem.itemsForVehicleManage(quoteType.getType()), R.layout.item_quote_type_check);
            mRcvOrderQuoteTypes.setLayoutManager(new GridLayoutManager(getContext(), 3));
            mRcvOrderQuoteTypes.setAdapter(quoteTypeAdapter);
        } else {
            quoteTypeAdapter.setItems(QuoteTypeItem.itemsForVehicleManage(quoteType.getType()));
        }
    }

    /**
     * Same lazy pattern as setQuoteTypes, but with a 4-column grid and use-type items.
     */
    private void setUseTypes(UseType useType) {
        if (useTypeAdapter == null) {
            useTypeAdapter = new TypeItemsListAdapter<>(UseTypeItem.items(useType.getType()), R.layout.item_categroy_type_check);
            mRcvOrderTypes.setLayoutManager(new GridLayoutManager(getContext(), 4));
            mRcvOrderTypes.setAdapter(useTypeAdapter);
        } else {
            useTypeAdapter.setItems(UseTypeItem.items(useType.getType()));
        }
    }

    private void setTimeFromItem(TextView tv, TimeItem timeItem) {
        setTimeText(tv, timeItem.getDisplay(), timeItem.getTime());
    }

    /**
     * The tag holds the time boxed as a Long, which getTimeMillis reads back. An empty text or
     * DEFAULT_LONG clears both the text and the tag.
     */
    private void setTimeText(TextView textView, String text, long time) {
        if (TextUtils.isEmpty(text) || time == NumberUtils.DEFAULT_LONG) {
            textView.setText(null);
            textView.setTag(null);
        } else {
            textView.setText(text);
            textView.setTag(time);
        }
    }

    /**
     * Returns DEFAULT_LONG when the field has no Long tag, meaning no time was chosen.
     */
    private Long getTimeMillis(TextView textView) {
        if (textView.getTag() instanceof Long) {
            return (Long) textView.getTag();
        } else {
            return NumberUtils.DEFAULT_LONG;
        }
    }
}
