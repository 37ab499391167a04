/*
 * Lists the motorcade quotes for one demand and shows a bidding countdown above them. The
 * arguments set in newInstance are read in initData, and loadData fetches the list through the
 * refresh observer. Each list result passed to handleResult also updates the countdown banner from
 * the request end time and the number of quotes returned. The row adapter marks each quote as
 * ended or open by its own booking end time, and tapping the book button or the row opens the
 * quote detail activity. A MOTORCADE_QUOTE_ADD event reloads the list.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.CarEntity;
import www.lvchehui.com.carteam.entity.MotorcadeEntity;
import www.lvchehui.com.carteam.entity.item.QuoteCountStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.XbcPOrderQuoteItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImageUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 车队报价列表 fragment
 */
public class XbcPOrderQuotesListFragment extends BaseIncludeCountListFragment<XbcPOrderQuoteItemEntity, IncludeCountListEntity<XbcPOrderQuoteItemEntity>> {

    private static final String ARG_DEMAND_GID = "ARG_DEMAND_GID";
    private static final String ARG_REQUEST_END_TIME = "ARG_REQUEST_END_TIME";
    private static final String TAG = XbcPOrderQuotesListFragment.class.getSimpleName();
    @BindView(R.id.tv_wait_quoting)
    TextView tvWaitQuoting;
    @BindView(R.id.btn_scheduler)
    Button mBtnScheduler;
    @BindView(R.id.cdv_time)
    CountdownView mCdvTime;
    @BindView(R.id.fl_count_down)
    FrameLayout mFlCountDown;
    @BindView(R.id.iv_quote_status)
    ImageView mIvQuoteStatus;
    @BindView(R.id.ll_quote_end_operator)
    LinearLayout mLlQuoteEndOperator;
    @BindView(R.id.tv_quote_result_des)
    TextView mTvQuoteResultDes;
    /**
     * Set from the arguments in initData, and read when loading, when updating the countdown and
     * when opening a detail.
     */
    private String demandGid;
    private long requestEndTime;

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    protected String getEmptyHintMsg() {
        return getString(R.string.empty_xbc_quotes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xbc_p_order_quotes_list;
    }

    @Override
    protected void onEventGot(EventType type) {
        // A new-quote event triggers a reload, so the list and the countdown banner are rebuilt
        // from the fresh result.
        if (type == EventType.MOTORCADE_QUOTE_ADD) onRefresh();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @OnClick({R.id.btn_scheduler, R.id.tv_quote_result_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_scheduler:
                break;
            case R.id.tv_quote_result_des:
                break;
            default:
                break;
        }
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Later pages use the load-more observer, while the first load uses the refresh observer.
        XbcClient.xbcPOrderQuotesList(demandGid, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // Used for the first load and for refreshes; its result goes through handleResult.
        XbcClient.xbcPOrderQuotesList(demandGid, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected BaseAdapter<XbcPOrderQuoteItemEntity, BaseViewHolder> createAdapter() {
        return new QuotesAdapter();
    }

    public static XbcPOrderQuotesListFragment newInstance(String demandGid, long requestEndTime) {
        Bundle args = new Bundle();
        args.putString(ARG_DEMAND_GID, demandGid);
        args.putLong(ARG_REQUEST_END_TIME, requestEndTime);
        XbcPOrderQuotesListFragment fragment = new XbcPOrderQuotesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (getArguments() != null) {
            demandGid = getArguments().getString(ARG_DEMAND_GID);
            requestEndTime = getArguments().getLong(ARG_REQUEST_END_TIME);
        }
    }

    @Override
    protected void handleResult(List<XbcPOrderQuoteItemEntity> list, String msg, int code) {
        super.handleResult(list, msg, code);
        // A null list counts as zero quotes, so the banner is still updated when no list comes
        // back.
        updateCountDown(requestEndTime, list == null ? 0 : list.size());
    }

    private class QuotesAdapter extends BaseAdapter<XbcPOrderQuoteItemEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        QuotesAdapter() {
            // Registering itself here routes clicks on the views added with addOnClickListener in
            // convert to onItemChildClick.
            super(R.layout.item_vm_p_order_quote);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, XbcPOrderQuoteItemEntity item) {
            super.convert(helper, item);
            if (item == null) {
                LogUtils.logDebug(TAG, "entity == null");
                return;
            }
            // Each row uses its own quote's booking end time, not the demand's request end time
            // that drives the banner.
            boolean isEnd = TimeUtils.getMillisUntil(item.end_booking_time) <= 0;
            // 车辆信息
            CarEntity carEntity = CollectionUtils.firstOrNull(item.cars_info);
            // Only the first car of the quote is shown. With no car, the image, name, registration
            // date and state label are not set.
            if (carEntity != null) {
                ImageView iv_carImage = helper.getView(R.id.iv_car_image);
                if (!TextUtils.isEmpty(carEntity.car_xingxiang_img))
                    ImageUtils.loadImage(iv_carImage, carEntity.car_xingxiang_img);
                // The state label shows only after booking has ended.
                helper.setVisible(R.id.ll_order_state, isEnd);
                helper.setText(R.id.tv_order_car_name, OrderDisplayHelper.seatLabel(carEntity.seat_number_just, carEntity.vehicle_model));
                // The formatter treats registration_first as seconds.
                helper.setText(R.id.tv_register_time, TimeUtils.formatDateFromSeconds(carEntity.registration_first));
            }
            //  车队信息
            MotorcadeEntity motorcadeEntity = CollectionUtils.firstOrNull(item.motorcade_info);
            if (motorcadeEntity != null) {
                // The displayed order count is a sum: for example, volume 12 and fake_volume 3
                // show as 15.
                helper.setText(R.id.tv_team_order_num, String.valueOf(motorcadeEntity.volume + motorcadeEntity.fake_volume));
                if (!TextUtils.isEmpty(motorcadeEntity.name)) {
                    helper.setText(R.id.tv_team_name, motorcadeEntity.name);
                }
                TextView mTv_orderStatus = helper.getView(R.id.tv_order_status);
                TextView mTv_book_money = helper.getView(R.id.tv_book_money);
                // Ended quotes get the selected state, so the state-dependent styling of the
                // status and money views reflects that they have ended.
                mTv_orderStatus.setSelected(isEnd);
                mTv_book_money.setSelected(isEnd);
                mTv_book_money.setText(item.motorcade_quotation_money);
                // The book button is hidden once the quote's booking has ended, but a click on the
                // row still opens the detail.
                helper.setVisible(R.id.btn_book, !isEnd);
            }

            // Both click targets are registered on every row, including rows with missing car or
            // motorcade data.
            helper.addOnClickListener(R.id.btn_book);
            helper.addOnClickListener(R.id.ll_root);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter's data list directly.
            XbcPOrderQuoteItemEntity itemEntity = getData().get(position);
            if (itemEntity == null) return;
            switch (view.getId()) {
                case R.id.btn_book:
                case R.id.ll_root:
                    // Both targets open the same detail screen. belong_users_gid becomes the
                    // leader gid that goes into the detail page URL.
                    startDetail(demandGid, itemEntity.gid, itemEntity.end_booking_time, itemEntity.belong_users_gid, itemEntity.motorcade_quotation_money);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The banner counts as ended when the request end time has passed or when there are at least
     * five quotes. For example, 3 quotes with time left keep the countdown running, while 5 quotes
     * hide it and zero the clock even if time is left.
     */
    private void updateCountDown(long requestEndTime, int count) {
        long countDown = TimeUtils.getMillisUntil(requestEndTime);
        boolean isEnd = countDown <= 0 || count >= 5;

        if (isEnd) {
            mFlCountDown.setVisibility(View.GONE);
            mCdvTime.allShowZero();
        } else {
            mFlCountDown.setVisibility(View.VISIBLE);
            mCdvTime.start(countDown);
        }

        // The status type comes from the quote count and selects the image for the ended or open
        // state. The end-operator row shows only after the end and only for types up to 2, and the
        // result text is chosen from the same pair of values.
        QuoteCountStatusType quoteCountStatusType = QuoteCountStatusType.getTypeByCode(count);
        mIvQuoteStatus.setBackgroundResource((quoteCountStatusType.getImgResId(isEnd)));
        if (isEnd && quoteCountStatusType.getType() <= 2) {
            mLlQuoteEndOperator.setVisibility(View.VISIBLE);
        } else {
            mLlQuoteEndOperator.setVisibility(View.GONE);
        }
        mTvQuoteResultDes.setText(EditTextUtils.getStatusText(isEnd, quoteCountStatusType.getType()));
    }

    /**
     * Opens the detail activity with this fragment's demand gid and the values from the tapped
     * quote.
     */
    private void startDetail(String demandGid, String gid, long biddingEndTime, String belongUsersGid, String money) {
        startActivity(XbcPOrderMotorcadeQuoteDetailActivity.createIntent(getContext(), demandGid, gid, biddingEndTime, belongUsersGid, money));
    }
}
