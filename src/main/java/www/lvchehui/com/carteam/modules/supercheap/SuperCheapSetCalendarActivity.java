/*
 * Lets the user edit the per-date stock of one promotion vehicle on a month calendar, choose the
 * vehicle's departure address, save both to the server, and switch the vehicle online or offline.
 * Startup runs in order: the intent extra supplies the vehicle gid, the calendar adapter is built,
 * and the model query then fills the header texts, the stock list, the address and the online
 * state. Edits come from three places: the per-day dialog, the batch-setting screen and the clear
 * button. Each one changes the shared stockDates list, redraws the calendar and recounts the
 * available days. Saving serializes that list together with the address held in the address view's
 * tag.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.calendar.calendar.BaseCalendar;
import com.example.calendar.calendar.MonthCalendar;
import com.example.calendar.enumeration.DateChangeBehavior;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelInfoEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockDateEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapOnlineEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapStockParams;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.SearchPoitNoSaceActivity;
import www.lvchehui.com.carteam.request.AreaParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.view.dialog.CommonDialog;

public class SuperCheapSetCalendarActivity extends BaseNormalActivity implements SuperCheapStockDateSetDialogFragment.OnStockSetListener {
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.tv_seatNumber)
    TextView mTvSeatNumber;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.tv_rule)
    TextView mTvRule;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_yearMonth)
    TextView mTvYearMonth;
    @BindView(R.id.mCalendar)
    MonthCalendar mCalendar;

    /**
     * Holds a reference to the same list as stockDates, so in-place edits show on the next
     * refresh. Code that assigns a new list to stockDates must also assign it to
     * calendarAdapter.stockDates.
     */
    private StockCalendarAdapter calendarAdapter;

    //促销车gid
    private String promotionCarGid;

    /**
     * One entry per date, matched by its date string, which LocalDate.parse reads. Past dates are
     * kept, so they are counted by the save and clear checks and are serialized on save.
     */
    private List<SuperCheapModelStockDateEntity> stockDates = new ArrayList<>();

    @Override
    protected String getDefaultTitle() {
        return "设置库存";
    }


    //设置上架状态
    @BindView(R.id.sc_online)
    SwitchCompat mScOnline;
    @BindView(R.id.tv_sc_hint)
    TextView mTvScHint;

    //未设置-1 下架 0 上架 1
    private int onlineStatus = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_super_cheap_set_calendar;
    }

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;


    @Override
    protected void initViews() {
        super.initViews();
        // Every request in this screen is keyed by this gid; when the extra is absent it stays
        // null.
        promotionCarGid = getIntent().getStringExtra("promotion_car_gid");
    }


    /**
     * Each button id routes to its own action below; ids not handled by a case do nothing.
     */
    @OnClick({R.id.iv_back, R.id.ll_back, R.id.tv_address, R.id.btn_add, R.id.sc_online, R.id.iv_prev, R.id.iv_next, R.id.btn_next, R.id.btn_save, R.id.ll_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
            case R.id.ll_save:
                // Saving needs at least one stock entry and an address tag on the address view;
                // whichever check fails first shows its alert and stops the save.
                if (stockDates == null || stockDates.size() == 0) {
                    showAlertDialog("请设置库存");
                    return;
                }
                // 如果当前未填写地址 保存的时候 请选择发车地址
                if (getAreaParams(mTvAddress) == null) {
                    showAlertDialog("请输入车辆位置以便测算空驶里程");
                    return;
                }
                showLoadingDialog();
                XbcClient.setSuperCheapCalendar(buildStockParams(), new EntityObserver<Object>() {
                    @Override
                    protected void onGot(Object result, String msg, int code) {
                        // A code of 1 is the only success; any other code shows the server message
                        // and keeps the screen open.
                        if (code == 1) {
                            // Tells other screens that the data has changed before this one may
                            // close.
                            postEvent(EventType.SUPER_CHEAP);
                            // If the switch is already on, saving alone ends the screen. Otherwise
                            // the user is asked to go online now, and the quit button in that
                            // dialog also closes the screen.
                            if (mScOnline.isChecked()) {
                                finish();
                            } else {
                                showConfirmDialog("您是否立即上架", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        XbcClient.onlineSuperCheap(1, promotionCarGid, new EntityObserver<SuperCheapOnlineEntity>() {
                                            @Override
                                            protected void onGot(SuperCheapOnlineEntity result, String msg, int code) {
                                                // The screen closes whatever code the online call
                                                // returns; only a failure keeps it open with a
                                                // toast.
                                                finish();
                                            }


                                            @Override
                                            protected void onFailed(String error) {
                                                super.onFailed(error);
                                                showToastText(error);
                                            }
                                        });
                                    }
                                });
                            }
                        } else {
                            showToastText(msg);
                        }
                    }


                    @Override
                    protected void onFailed(String error) {
                        super.onFailed(error);
                        showToastText(error);
                    }


                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissLoadingDialog();
                    }
                });
                break;
            case R.id.tv_address:
                //出发地选择
                startAddressSelect(getAreaParams(mTvAddress));
                break;

            case R.id.iv_back:
                //批量设定
                openBatchDateSet();
                break;

            case R.id.sc_online:
                //上下架
                //两种情况 未设置库存点击上下架 未保存点击上下架 到底是什么状态
                if (onlineStatus == -1) {
                    mScOnline.setChecked(false);
                    if (stockDates == null || stockDates.size() == 0) {
                        showAlertDialog("请设置库存");
                        return;
                    }
                    // 如果当前未填写地址 提示填写车辆位置
                    if (getAreaParams(mTvAddress) == null) {
                        showAlertDialog("请输入车辆位置以便测算空驶里程");
                        return;
                    }
                    showAlertDialog("请先保存后再操作上架");
                    return;
                } else {
                    // The new checked state picks the request: 1 to go online, 0 to go offline. On
                    // a null result or a failure the switch is put back to its previous state, and
                    // on success updateOnlineState sets it from the server's status.
                    if (mScOnline.isChecked()) {
                        showLoadingDialog();
                        XbcClient.onlineSuperCheap(1, promotionCarGid, new EntityObserver<SuperCheapOnlineEntity>() {
                            @Override
                            protected void onGot(SuperCheapOnlineEntity result, String msg, int code) {
                                if (result != null) {
                                    // The status from the server, not the tapped state, decides
                                    // the final switch position and hint.
                                    updateOnlineState(result.online_status);
                                } else {
                                    mScOnline.setChecked(false);
                                    showToastText(msg);
                                }
                            }


                            @Override
                            protected void onFailed(String error) {
                                super.onFailed(error);
                                dismissLoadingDialog();
                                mScOnline.setChecked(false);
                                showToastText(error);
                            }


                            @Override
                            protected void onFinished() {
                                super.onFinished();
                                dismissLoadingDialog();
                            }
                        });
                    } else {
                        showLoadingDialog();
                        XbcClient.onlineSuperCheap(0, promotionCarGid, new EntityObserver<SuperCheapOnlineEntity>() {
                            @Override
                            protected void onGot(SuperCheapOnlineEntity result, String msg, int code) {
                                if (result != null) {
                                    updateOnlineState(result.online_status);
                                } else {
                                    mScOnline.setChecked(true);
                                    showToastText(msg);
                                }
                            }


                            @Override
                            protected void onFailed(String error) {
                                super.onFailed(error);
                                mScOnline.setChecked(true);
                                showToastText(error);
                            }


                            @Override
                            protected void onFinished() {
                                super.onFinished();
                                dismissLoadingDialog();
                            }
                        });
                    }
                }
                break;


            case R.id.iv_prev:
                //上个月
                showPrevMonth();
                break;

            case R.id.iv_next:
                //下个月
                showNextMonth();
                break;

            case R.id.btn_next:
                //清除库存
                if (stockDates == null || stockDates.size() == 0) {
                    showAlertDialog("当前无库存需要清除");
                    return;
                }
                // Only entries strictly after today are removed, so today and earlier dates stay.
                // The change is local and reaches the server only on the next save. For example,
                // if today is the 10th, entries for the 9th, 10th and 11th leave the 9th and 10th
                // in place.
                showChoiceDialog("清除库存", "您确定清除今天以后的所有库存吗", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<SuperCheapModelStockDateEntity> delList = new ArrayList<>();
                        for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                            // The entries to remove are collected first, because removing them
                            // while iterating the same list would break the for-each loop.
                            if (LocalDate.parse(stockDate.date).isAfter(LocalDate.now())) {
                                delList.add(stockDate);
                            }
                        }
                        if (delList.size() > 0) {
                            stockDates.removeAll(delList);
                        }
                        updateAvailableDays();
                        // Assigned again because both fields should point at the list that was
                        // just edited.
                        calendarAdapter.stockDates = stockDates;
                        mCalendar.refreshCalendar();
                    }
                });
                break;
        }
    }

    private SuperCheapStockParams buildStockParams() {
        SuperCheapStockParams params = new SuperCheapStockParams();
        // 出发地址
        AreaParams address = getAreaParams(mTvAddress);

        // 促销车id 当前adapter 数据
        params.setPromotion_car_gid(promotionCarGid);
        // Without an address every location field stays unset. The save path checks for an address
        // first; this method itself allows the null case.
        if (null != address) {
            params.setCity_id(address.getCityId());
            params.setArea_id(address.getCountyId());
            params.setProvince_id(address.getProvinceId());
            //车辆地址
            params.setCar_address(address.getAddress());
            //经纬度地址
            params.setCar_location(address.getLocation());
        }
        // 当前Json数据
        String json = JsonUtils2.toJson(stockDates);
        params.setStock_json(json);
        return params;
    }


    /**
     * 批量设定
     */
    private void openBatchDateSet() {
        Intent intent = SuperCheapStockBatchDateSetActivity.newIntent(SuperCheapSetCalendarActivity.this);
        // Request code 1000 is matched in onActivityResult, where the returned batch is merged in.
        startActivityForResult(intent, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from either picker leave the current state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Request code 100 comes from startAddressSelect. A parse failure is only logged,
                // and the previous address is kept.
                AreaParams bean = SearchPoitNoSaceActivity.parseResult(data);
                if (bean == null) {
                    LogUtils.logDebug(SuperCheapSetCalendarActivity.class.getSimpleName(), "onActivityResult: 出发地选择回调失败");
                    return;
                }
                bindAddress(mTvAddress, bean);
                break;
            case 1000:

                //批量设定
                String stockJson = SuperCheapStockBatchDateSetActivity.getTripListResult(data);
                if (TextUtils.isEmpty(stockJson)) return;
                // A null list returns at once. An empty list skips the merge, and adding it
                // changes nothing.
                List<SuperCheapModelStockDateEntity> stockEntities = JsonUtils2.fromJsonList(stockJson, SuperCheapModelStockDateEntity.class);
                if (stockEntities == null) return;
                if (stockEntities != null && stockEntities.size() > 0) {
                    List<SuperCheapModelStockDateEntity> sameDateEntries = new ArrayList<>();
                    //初始化第一个时间
                    LocalDate from = LocalDate.parse(stockEntities.get(0).date);
                    LocalDate to = LocalDate.parse(stockEntities.get(stockEntities.size() - 1).date);
                    //找出所有要删除的日期
                    List<SuperCheapModelStockDateEntity> removeEntity = new ArrayList<>();
                    if (stockDates != null && stockDates.size() > 0) {
                        for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                            // Both bounds are exclusive, so existing entries on exactly the first
                            // or last date survive this pass. The string-equality pass below then
                            // removes any existing entry whose date matches a batch entry.
                            if ((LocalDate.parse(stockDate.date).isAfter(from) && LocalDate.parse(stockDate.date).isBefore(to))) {
                                removeEntity.add(stockDate);
                            }
                        }
                    }

                    if (removeEntity.size() > 0) {
                        stockDates.removeAll(removeEntity);
                    }

                    //找出要已经存在的日期 如果存在删除之前的 如果不存在做新增操作
                    if (stockDates != null && stockDates.size() > 0) {
                        for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                            for (SuperCheapModelStockDateEntity batchEntity : stockEntities) {
                                // For example, with a batch of the 5th to the 9th and existing
                                // entries on the 3rd, 5th, 7th and 10th: the 7th goes in the range
                                // pass and the 5th here. The 3rd and 10th stay, and the batch is
                                // then appended.
                                if (stockDate.date.equals(batchEntity.date)) {
                                    sameDateEntries.add(stockDate);
                                }
                            }
                        }
                    }

                    if (sameDateEntries.size() > 0) {
                        stockDates.removeAll(sameDateEntries);
                    }
                }
                // Batch entries are appended after the removals, so the list ends up unsorted.
                // Lookups never rely on order.
                stockDates.addAll(stockEntities);
                calendarAdapter.stockDates = stockDates;
                mCalendar.refreshCalendar();
                updateAvailableDays();
                break;
        }
    }


    private void initCalendar() {
        // The adapter gets the current stockDates list, which is empty here; the model query fills
        // it in later.
        calendarAdapter = new StockCalendarAdapter(stockDates);
        mCalendar.setCalendarAdapter(calendarAdapter);
        mCalendar.setOnCalendarChangedListener(new com.example.calendar.listener.OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // The header label follows every page or date change reported by the calendar,
                // including the prev and next buttons.
                mTvYearMonth.setText(year + "年" + month + "月");
            }
        });
    }

    /**
     * 日历适配器
     */
    public class StockCalendarAdapter extends com.example.calendar.adapter.CalendarAdapter {
        /**
         * Replaced by the constructor argument, then reassigned by the activity after each edit.
         */
        List<SuperCheapModelStockDateEntity> stockDates = new ArrayList<>();//库存数据
        /**
         * Fixed when the adapter is created, not re-evaluated later. If it is built on the 10th,
         * cells from the 12th onward open the stock dialog and earlier cells are read-only.
         */
        LocalDate minEditableDate = LocalDate.now().plusDays(2);//可编辑的最小日期

        public StockCalendarAdapter(List<SuperCheapModelStockDateEntity> stockDates) {
            this.stockDates = stockDates;
        }

        @Override
        public View createDayView(Context context) {
            // Inflated without a parent, so the calendar attaches the view itself.
            return LayoutInflater.from(context).inflate(R.layout.item_stock_calendar, null);
        }


        @Override
        public void bindAddButton(View view, LocalDate date, List<LocalDate> mSelectDateList) {
            View round = view.findViewById(R.id.v_round);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvStockNum = view.findViewById(R.id.tv_stock_num);


            // Cell views can be reused, so the background, tag and stock text are reset before the
            // stock lookup.
            round.setBackground(null);
            tvStockNum.setTag(null);
            // This variant shows a fixed label instead of a day number; otherwise it follows the
            // read-only branch of bindDayCell.
            tvDate.setText("今天");
            tvDate.setTextColor(Color.parseColor("#A7A7A7"));
            tvStockNum.setVisibility(View.INVISIBLE);

            if (stockDates != null && stockDates.size() > 0) {
                for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                    // The first entry whose date parses equal to this cell is used, and the loop
                    // stops there.
                    if (LocalDate.parse(stockDate.date).equals(date)) {
                        round.setBackground(SuperCheapSetCalendarActivity.this.getDrawable(R.drawable.shape_black_solid));
                        tvDate.setTextColor(Color.WHITE);
                        tvStockNum.setTextColor(Color.WHITE);
                        tvStockNum.setVisibility(View.VISIBLE);
                        // Shows remaining over total. With stock_num 5 and order_num 2 the text
                        // reads 库存 3/5.
                        tvStockNum.setText("库存 " + (stockDate.stock_num - stockDate.order_num) + "/" + stockDate.stock_num);
                        // The entity stored on this tag is what getStockEntityTag hands to the
                        // dialog when the cell is tapped.
                        tvStockNum.setTag(stockDate);
                        break;
                    }
                }
            }
            // Earlier cells get no click listener. Because views can be reused, a listener set by
            // an earlier bind is not removed here.
            if (!date.isBefore(minEditableDate)) {
                round.setOnClickListener(v -> {
                    SuperCheapStockDateSetDialogFragment fragment = SuperCheapStockDateSetDialogFragment.newInstance(
                            getStockEntityTag(tvStockNum),
                            date);
                    fragment.setOnStockSetListener(SuperCheapSetCalendarActivity.this);
                    // The dialog reports back through onStockSet, which this activity implements.
                    fragment.show(getSupportFragmentManager(), "SuperCheapStockDateSetDialogFragment");
                });
            }
        }

        @Override
        public void bindDayCell(View view, LocalDate date, List<LocalDate> mSelectDateList) {
            View round = view.findViewById(R.id.v_round);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvStockNum = view.findViewById(R.id.tv_stock_num);
            round.setBackground(null);
            tvStockNum.setTag(null);
            tvDate.setText(String.valueOf(date.getDayOfMonth()));
            tvDate.setTextColor(Color.parseColor("#A7A7A7"));
            tvStockNum.setVisibility(View.INVISIBLE);

            //最小可编辑日期之前的日期也显示对应的库存信息
            if (date.isBefore(minEditableDate)) {
                if (stockDates != null && stockDates.size() > 0) {
                    for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                        if (LocalDate.parse(stockDate.date).equals(date)) {
                            round.setBackground(SuperCheapSetCalendarActivity.this.getDrawable(R.drawable.shape_black_solid));
                            tvDate.setTextColor(Color.WHITE);
                            tvStockNum.setTextColor(Color.WHITE);
                            tvStockNum.setVisibility(View.VISIBLE);
                            tvStockNum.setText("库存 " + (stockDate.stock_num - stockDate.order_num) + "/" + stockDate.stock_num);
                            tvStockNum.setTag(stockDate);
                            break;
                        }
                    }
                }
            } else {
                // Editable dates without an entry show the not-participating text in place of a
                // stock figure.
                tvStockNum.setVisibility(View.VISIBLE);
                tvDate.setTextColor(Color.BLACK);
                tvStockNum.setTextColor(Color.parseColor("#A7A7A7"));
                tvStockNum.setText("未参与");
                if (stockDates != null && stockDates.size() > 0) {
                    for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                        if (LocalDate.parse(stockDate.date).equals(date)) {
                            // Status 0 gets one background and any other status the other; both
                            // show the same remaining/total text.
                            if (stockDate.status == 0) {
                                round.setBackground(SuperCheapSetCalendarActivity.this.getDrawable(R.drawable.shape_black_solid));
                            } else {
                                round.setBackground(SuperCheapSetCalendarActivity.this.getDrawable(R.drawable.shape_main_solid));
                            }
                            tvDate.setTextColor(Color.WHITE);
                            tvStockNum.setTextColor(Color.WHITE);
                            tvStockNum.setText("库存 " + (stockDate.stock_num - stockDate.order_num) + "/" + stockDate.stock_num);
                            tvStockNum.setTag(stockDate);
                            break;
                        }
                    }
                }
            }
            if (!date.isBefore(minEditableDate)) {
                round.setOnClickListener(v -> {
                    SuperCheapStockDateSetDialogFragment fragment = SuperCheapStockDateSetDialogFragment.newInstance(
                            getStockEntityTag(tvStockNum),
                            date);
                    fragment.setOnStockSetListener(SuperCheapSetCalendarActivity.this);
                    fragment.show(getSupportFragmentManager(), "SuperCheapStockDateSetDialogFragment");
                });
            }
        }

        @Override
        public void hideAddButton(View view, LocalDate date, List<LocalDate> mSelectDateList) {
            // Hides only the round view; the date and stock texts are left as they are.
            view.findViewById(R.id.v_round).setVisibility(View.GONE);
        }
    }

    private void showPrevMonth() {
        mCalendar.toPreviousPage();
    }

    private void showNextMonth() {
        mCalendar.toNextPage();
    }

    private SuperCheapModelStockDateEntity getStockEntityTag(TextView tvStockNum) {
        // Returns null for cells bound without a stock entry, so the dialog opens without an
        // existing entity for that date.
        if (tvStockNum.getTag() instanceof SuperCheapModelStockDateEntity) {
            return (SuperCheapModelStockDateEntity) tvStockNum.getTag();
        } else {
            return null;
        }
    }

    private void loadModelInfo() {
        showLoadingDialog();
        XbcClient.querySuperCheapModelInfo(promotionCarGid, new EntityObserver<SuperCheapModelEntity>() {
            @Override
            protected void onGot(SuperCheapModelEntity result, String msg, int code) {
                // A null result changes nothing on screen.
                if (result != null) {
                    if (result.info != null) {
                        // Missing info and missing stock are handled separately, so one can be
                        // shown without the other.
                        showModelInfo(result.info);
                    }
                    if (result.stock != null) {
                        applyStock(result.stock);
                    } else {
                        //显示未设置库存
                        updateOnlineState(-1);
                    }
                }
            }


            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToastText(error);
            }


            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 显示车型相关信息
     */
    private void showModelInfo(SuperCheapModelInfoEntity info) {
        mTvSeatNumber.setText("| " + info.seat_number_just + "座");
        // Writes into the title bar from the base activity, replacing the default title.
        mTitleView.setCenterTitle(info.seat_number_just + "座" + info.reference_price + "元/天");
        mTvMoney.setText("(" + info.base_price + "元/天限时10小时100公里");
        mTvPlate.setText(info.vehicle_model);
        mTvHint.setText("超时" + info.over_time_money + "元/时；超公里" + info.over_kilo_money + "元/公里；空驶费" + info.empty_driver_money + "元/公里");
        mTvRule.setText(info.tip);
    }


    /**
     * 应用已保存的库存信息
     */
    private void applyStock(SuperCheapModelStockEntity stock) {
        if (!TextUtils.isEmpty(stock.stock_json)) {
            // The parsed list replaces the field itself. The adapter is repointed only when the
            // list has entries.
            stockDates = JsonUtils2.fromJsonList(stock.stock_json, SuperCheapModelStockDateEntity.class);
            if (stockDates != null && stockDates.size() > 0) {
                calendarAdapter.stockDates = stockDates;
                mCalendar.refreshCalendar();
            }
        }
        // Runs even when stock_json is empty, so the day count reflects whatever list is current.
        updateAvailableDays();

        //出发地
        AreaParams address = new AreaParams(stock.province_id, stock.city_id, stock.area_id, stock.car_address, stock.car_location);
        // A non-null AreaParams is always stored, so the save check sees an address tag even if
        // its fields came back empty.
        bindAddress(mTvAddress, address);

        //上架状态
        updateOnlineState(stock.online_status);
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // The calendar adapter must exist before loadModelInfo's response arrives, because
        // applyStock writes to calendarAdapter.
        initCalendar();
        loadModelInfo();
    }

    /**
     * 默默更新有效天数
     */
    private void updateAvailableDays() {
        // Counts entries dated strictly after today with status 1 and a non-zero stock_num. For
        // example, if today is the 10th, entries for the 10th (status 1), the 11th (status 1,
        // stock 0) and the 12th (status 1, stock 3) give 1.
        if (stockDates.size() == 0) {
            mTvDay.setText("0");
        } else {
            int availableDays = 0;
            for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                if (LocalDate.parse(stockDate.date).isAfter(LocalDate.now()) && stockDate.status == 1 && stockDate.stock_num != 0) {
                    availableDays++;
                }
            }
            mTvDay.setText(String.valueOf(availableDays));
        }
    }

    /**
     * 默默更新上下架
     */
    private void updateOnlineState(int online_status) {
        // Any value is recorded. Values other than -1, 0 and 1 leave the switch and the hint as
        // they were.
        onlineStatus = online_status;
        switch (online_status) {
            case -1:
                // The unset and offline states both show the switch off; only the hint text and
                // style tell them apart.
                mScOnline.setChecked(false);
                mTvScHint.setText("未设置");
                mTvScHint.setTextColor(Color.parseColor("#F74253"));
                mTvScHint.setBackground(null);
                break;
            case 0:
                mScOnline.setChecked(false);
                mTvScHint.setText("下架中");
                mTvScHint.setTextColor(Color.parseColor("#FFFFFF"));
                mTvScHint.setBackgroundResource(R.drawable.code_item_bg);

                break;
            case 1:
                mScOnline.setChecked(true);
                mTvScHint.setText("上架中");
                mTvScHint.setTextColor(Color.parseColor("#36C6B0"));
                mTvScHint.setBackground(null);
                break;
        }
    }


    /**
     * 提示是否立即上架，取消则退出
     */
    protected void showConfirmDialog(String msg, View.OnClickListener listener) {
        CommonDialog.CommonDialogBuilder b = new CommonDialog.CommonDialogBuilder(this);
        b.setTitle("温馨提示");
        b.setMessage(msg);
        // The left button runs the caller's listener, and the right button closes the screen.
        b.setLeftButton("立即上架", listener);
        b.setRightButton(R.string.quit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        b.create().show();
    }

    /**
     * 选择出发地
     */
    protected void startAddressSelect(AreaParams address) {
        // Without a chosen address, the picker opens at the located area.
        if (address == null) {
            address = UserSession.getLocatedArea();
        }
        Intent intent = SearchPoitNoSaceActivity.newIntent(SuperCheapSetCalendarActivity.this, address, 3);
        // Request code 100 is handled in onActivityResult, which stores the returned address in
        // the view's tag.
        startActivityForResult(intent, 100);

    }

    public static Intent newIntent(Context context, String promotionCarGid) {
        Intent intent = new Intent(context, SuperCheapSetCalendarActivity.class);
        // The key must match the one initViews reads.
        intent.putExtra("promotion_car_gid", promotionCarGid);
        return intent;
    }

    @Override
    public void onStockSet(SuperCheapModelStockDateEntity date) {
        //再此更新日历数据
        List<SuperCheapModelStockDateEntity> stringStockDateEntities = new ArrayList<>();
        //找到之前已经存在的日期删除之前较旧日期
        if (stockDates != null && stockDates.size() > 0) {
            for (SuperCheapModelStockDateEntity stockDate : stockDates) {
                if (stockDate.date.equals(date.date)) {
                    stringStockDateEntities.add(stockDate);
                }
            }
        }
        if (stringStockDateEntities.size() > 0) {
            stockDates.removeAll(stringStockDateEntities);
        }
        // The new entry is appended at the end rather than put in date order; lookups scan the
        // whole list.
        stockDates.add(date);
        calendarAdapter.stockDates = stockDates;
        mCalendar.refreshCalendar();
        if (stockDates != null) {
            updateAvailableDays();
        }
    }


    /**
     * 设置一个地址给TextView
     */
    public void bindAddress(TextView tvAddress, AreaParams address) {
        // The tag is the only place the chosen address is kept; the text is for display. A null
        // address clears both.
        if (address == null) {
            tvAddress.setTag(null);
            tvAddress.setText(null);
        } else {
            tvAddress.setTag(address);
            tvAddress.setText(address.getAddress());
        }
    }

    /**
     * 获取TextView的设置地址信息
     */
    public AreaParams getAreaParams(TextView tvAddress) {
        // Returns null when the tag is unset or holds another type. The save and online checks
        // rely on this null.
        if (tvAddress.getTag() instanceof AreaParams)
            return (AreaParams) tvAddress.getTag();
        else return null;
    }
}
