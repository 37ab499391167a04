/*
 * Shows one flexible-charter demand and lets the fleet quote a price for each of its cars, either
 * as a first quote or as an edit of an earlier one. onCreate reads the demand ids and the
 * earlier-quote count, then initViews starts two requests at once: the demand details and the list
 * of start addresses. When the addresses arrive, the first one becomes the default and the fleet's
 * cars are loaded. When editing, the saved quotes for that address are then merged into the cars.
 * Prices are changed in ModifyPriceActivity and come back through onActivityResult, which edits
 * carItemList in place. submitData sends every priced car in one request.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.QuoteLineOrWillfulnessAdapter;
import www.lvchehui.com.carteam.adapter.UniversalAddressAdapter;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.BeginAddressItem;
import www.lvchehui.com.carteam.entity.CarItemEntity;
import www.lvchehui.com.carteam.entity.CarQuoteEntity;
import www.lvchehui.com.carteam.entity.DemandDetailOthersEntity;
import www.lvchehui.com.carteam.entity.FeesDetailEntity;
import www.lvchehui.com.carteam.entity.item.FeeItem;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.neweditionfirst.modify_price.ModifyPriceActivity;
import www.lvchehui.com.carteam.request.CarQuoteParam;
import www.lvchehui.com.carteam.request.QuoteSubmitOthersParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

/**
 * The layout is set by the xUtils ContentView annotation, and each ViewInject field is filled from
 * its id. initViews therefore assumes the base class has already run that injection.
 */
@ContentView(R.layout.activity_willful_quotation)
public class UniversalQuoteAddNewActivity extends BaseActivity {
    private static final String TAG = UniversalQuoteAddNewActivity.class.getSimpleName();
    @ViewInject(R.id.activity_willful_quotation_title_text)
    TextView titleText;
    @ViewInject(R.id.activity_willful_quotation_demand_title_text)
    TextView demandTitleText;
    @ViewInject(R.id.activity_willful_quotation_use_type)
    Button useTypeButton;
    @ViewInject(R.id.activity_willful_quotation_line_remark_content)
    TextView routeRemarkText;
    @ViewInject(R.id.activity_willful_quotation_included_fee)
    TextView feeIncludedText;
    @ViewInject(R.id.activity_willful_quotation_excluded_fee)
    TextView feeExcludedText;
    @ViewInject(R.id.activity_willful_quotation_header)
    LinearLayout headerLayout;
    @ViewInject(R.id.activity_willful_quotation_cars_list)
    RecyclerView carsRecyclerView;
    @ViewInject(R.id.activity_willful_quotation_bottom_op_submit)
    Button submitButton;//这个是提交按钮
    @ViewInject(R.id.activity_willful_quotation_start_text)
    TextView beginAddressText;//这个是起始地
    @ViewInject(R.id.activity_willful_quotation_detail_block)
    LinearLayout detailLayout;//包裹详情的布局
    @ViewInject(R.id.activity_willful_quotation_fold_text_view)
    TextView foldText;//展开/收缩的文字
    @ViewInject(R.id.activity_willful_quotation_fold_icon)
    ImageView foldIcon;//展开/收缩的图标
    @ViewInject(R.id.activity_willful_quotation_notice_text)
    TextView noticeText;//底部的提示
    @ViewInject(R.id.popup_anchor)
    LinearLayout popupAnchorLayout;
    /**
     * Both demand ids come from the launching Intent and are fixed for the life of the screen.
     * demandGid keys every server query; demandDealGid is only used in the submit parameters.
     */
    private String demandDealGid;
    private String demandGid;
    /**
     * Count of quotes already made for this demand. It is zero when the Intent lacks the extra,
     * and isNewQuote treats any value of zero or below as a first quote.
     */
    private int alreadyNum;
    /**
     * The fleet's cars, shared by the adapter, the result handler and the submit builder. Price,
     * fees, online status and change flag are changed on these same objects.
     */
    private List<CarItemEntity> carItemList;
    private DemandDetailOthersEntity demandDetail;
    private List<BeginAddressItem> beginAddressList;
    private QuoteLineOrWillfulnessAdapter carAdapter;
    /**
     * Quotes returned for the currently selected start address. bindCarQuotes reads them to price
     * the matching cars.
     */
    private List<CarQuoteEntity> carQuoteList;
    /**
     * A new popup is built on every open; this field always holds the latest one, so the close and
     * dismiss handlers act on it.
     */
    private PopupWindow addressPopup;
    private UniversalAddressAdapter addressAdapter;
    private Boolean expanded = true;//包裹详情是否展开

    //带gid参数的make方法
    public static Intent createIntent(Context context, String demandDealGid, String demandGid, int alreadyNum) {
        // The extra keys must match the getStringExtra and getIntExtra calls in onCreate. Passing
        // alreadyNum > 0 switches the screen into edit mode.
        Intent intent = new Intent(context, UniversalQuoteAddNewActivity.class);
        intent.putExtra("arg_demand_deal_gid", demandDealGid);
        intent.putExtra("arg_demand_gid", demandGid);
        intent.putExtra("ALREADYNUM", alreadyNum);
        return intent;
    }

    /**
     * xUtils binds this single handler to the four listed view ids, and the switch tells them
     * apart.
     */
    @Event(value = {R.id.activity_willful_quotation_submit, R.id.activity_willful_quotation_fold_layer, R.id.activity_willful_quotation_bottom_op_submit, R.id.activity_willful_quotation_header}, type = View.OnClickListener.class)
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_willful_quotation_bottom_op_submit://点击了提交按钮
                submitData();
                break;
            case R.id.activity_willful_quotation_submit://左侧返回按钮
                //判断是否有数据更改没提交
                // The confirmation dialog appears only when at least one car carries a change
                // flag. The cancel button does nothing and keeps the screen open.
                if (!hasNoUnsavedChanges()) {
                    DialogHelper.showTwoButtonDialog(this,
                            "您已修改车辆报价,修改数据还未提交,您确定不提交就离开吗",
                            "您还有报价未提交",
                            "确定",
                            "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                } else {
                    onBackPressed();
                }
                break;
            case R.id.activity_willful_quotation_fold_layer://展开或者折叠包裹详情
                // expanded true means the detail block is visible, so the label offers the
                // opposite action. Each click flips the visibility, the flag, the text and the
                // arrow together.
                if (expanded) {
                    //折叠
                    detailLayout.setVisibility(View.GONE);
                    expanded = false;
                    foldText.setText("展开");
                    foldIcon.setImageResource(R.mipmap.arrows_down);
                } else {
                    //展开
                    detailLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                    foldText.setText("收缩");
                    foldIcon.setImageResource(R.mipmap.arrows_up);
                }
                break;
            case R.id.activity_willful_quotation_header://点击起点的文字显示
                // The picker opens only once queryBeginAddresses has stored a non-empty list;
                // before that, or when the server returned none, a tap does nothing.
                if (beginAddressList != null) {
                    if (beginAddressList.size() > 0) {
                        showAddressPopup();
                    }
                }
                break;
        }
    }

    /**
     * Returns null when the start-address text is empty or has no tag. Otherwise it returns the
     * tag, which holds the gid stored next to the shown address.
     */
    private String getAddressGid() {
        String gid = null;
        if (TextUtils.isEmpty(beginAddressText.getText()) || beginAddressText.getTag() == null) {
            //不处理
        } else {
            gid = (String) beginAddressText.getTag();
        }
        return gid;
    }

    //构建传入的车辆报价
    private String buildCarsGidsJson() {
        // Serializes one CarQuoteParam per car with Gson into a JSON array string. Example: of
        // three cars with prices "350", null and "", only the first is sent, so the array has one
        // element.
        List<CarQuoteParam> params = new ArrayList<>();
        for (int i = 0; i < carItemList.size(); i++) {
            // A car is submitted only when it has a non-empty price. Cars whose quote was deleted
            // in onActivityResult have a null price and drop out here.
            if (carItemList.get(i).getPrice() != null && !carItemList.get(i).getPrice().equals("")) {
                CarQuoteParam param = new CarQuoteParam();
                param.cars_gid = carItemList.get(i).cars_gid;
                param.money = carItemList.get(i).getPrice();
                // This flag is set to 1 for every submitted car, whatever the car's own data
                // holds.
                param.over_is_change_car = 1;
                if (carItemList.get(i).getOverTimeMoney() != null && !carItemList.get(i).getOverTimeMoney().equals("")) {
                    //获取超时费
                    param.over_time_money = carItemList.get(i).getOverTimeMoney();
                }
                if (carItemList.get(i).getOverKiloMoney() != null && !carItemList.get(i).getOverKiloMoney().equals("")) {
                    //获取超公里数费
                    param.over_kilo_money = carItemList.get(i).getOverKiloMoney();
                }
                //上下线状态
                if (carItemList.get(i).getOnlineStatus() != null) {
                    param.online_status = carItemList.get(i).getOnlineStatus();
                }
                params.add(param);
            }
        }
        return new Gson().toJson(params);
    }

    //构建提交的参数类
    private QuoteSubmitOthersParams buildSubmitParams() {
        // Needs demandDetail to be loaded, since the five fee flags are copied straight from it;
        // submitData checks for this before calling.
        QuoteSubmitOthersParams params = new QuoteSubmitOthersParams();
        params.demand_other_deal_gid = demandDealGid;
        params.demand_other_gid = demandGid;
        params.is_table = demandDetail.is_table;
        params.is_parking = demandDetail.is_parking;
        params.is_lodging = demandDetail.is_lodging;
        params.is_gasoline = demandDetail.is_gasoline;
        params.is_road_and_bridge = demandDetail.is_road_and_bridge;
        params.demand_address_gid = getAddressGid();
        // The address gid and the car JSON are read from the current screen state, so the request
        // reflects the address chosen last.
        params.cars_gids = buildCarsGidsJson();
        //添加两个时间
        params.start_booking_time = TimeUtils.getServerTimeSeconds();
        Calendar calendar = Calendar.getInstance();
        // The end of the booking window is twenty days after now on the device clock, in seconds.
        // Calendar is lenient by default, so day 360 + 20 = 380 rolls into the next year instead
        // of failing.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 20);
        params.end_booking_time = calendar.getTimeInMillis() / 1000;
        return params;
    }

    private void initViews() {
        headerLayout.setVisibility(View.VISIBLE);
        // Chooses the submit label before any data loads, from alreadyNum alone.
        if (isNewQuote()) {
            submitButton.setText(R.string.willful_quotation_submit_first);
        } else {
            submitButton.setText(R.string.willful_quotation_submit);
        }
        //初始化为展开,按钮文字显示收缩
        expanded = true;
        foldText.setText("收缩");
        foldIcon.setImageResource(R.mipmap.arrows_up);
        //不显示底部的提示
        noticeText.setVisibility(View.GONE);
        titleText.setText("任性包车");
        // The demand and address requests run side by side. Only the address success goes on to
        // load the cars, so the car list stays empty if the addresses fail or come back empty.
        queryDemand(demandGid);
        queryBeginAddresses(demandGid);
        // The adapter starts empty; setCarItems or bindCarQuotes later fills it.
        carAdapter = new QuoteLineOrWillfulnessAdapter(R.layout.item_line_cars, new ArrayList<CarItemEntity>());
        carsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        carsRecyclerView.setAdapter(carAdapter);
        //车辆列表item的点击事件
        carAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped car and the selected address gid go to the price editor under request
                // code 100. onActivityResult handles only that code for edits.
                CarItemEntity data = (CarItemEntity) adapter.getData().get(position);
                Intent intent = new Intent(UniversalQuoteAddNewActivity.this, ModifyPriceActivity.class);
                intent.putExtra("arg_demand_gid", demandGid);
                intent.putExtra("data", data);
                intent.putExtra("whitchType", "RX");
                //传地址的id
                intent.putExtra("ADDRESSID", beginAddressText.getTag().toString());
                // getTag() is non-null here because cars reach the adapter only after
                // queryBeginAddresses has tagged the default address.
                startActivityForResult(intent, 100);
            }
        });
    }

    private boolean isNewQuote() {
        // A missing extra defaults to 0, so the screen falls back to first-quote mode.
        return alreadyNum <= 0;
    }

    private void showAddressPopup() {
        //在showpopu动画的时候使背景变暗
        View helpView = getLayoutInflater().inflate(R.layout.layout_select_address, null);
        // The close icon and the mask area around the list both dismiss the popup.
        ImageView closeView = (ImageView) helpView.findViewById(R.id.layout_select_address_close_view);
        RecyclerView keyWordsRecyclerView = (RecyclerView) helpView.findViewById(R.id.layout_select_address_list);
        LinearLayout maskView = (LinearLayout) helpView.findViewById(R.id.layout_select_address_mask);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopup.dismiss();
            }
        });
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopup.dismiss();
            }
        });
        // The adapter is kept across openings and refilled with the current address list. The
        // popup window itself is rebuilt below.
        if (addressAdapter != null) {
            addressAdapter.setNewData(beginAddressList);
        } else {
            addressAdapter = new UniversalAddressAdapter(R.layout.item_line_address, beginAddressList);
        }

        // Choosing an address reloads the quotes for that address and stores its gid as the text's
        // tag. The picker is then closed.
        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeginAddressItem data = (BeginAddressItem) adapter.getData().get(position);
                // Loading quotes for a new address clears every car's price in bindCarQuotes,
                // which replaces any unsent edits made for the previous address.
                queryCarsList(data.gid);
                beginAddressText.setText(data.address);
                //把Tag设置给view
                beginAddressText.setTag(data.gid);
                addressPopup.dismiss();
            }
        });
        keyWordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        keyWordsRecyclerView.setAdapter(addressAdapter);
        //设置popu大小,最多占用2/3的屏幕
        if (beginAddressList.size() > 3) {
            // With more than three addresses the popup height is capped at two thirds of the
            // screen, using integer steps: for a 1920 px screen, 1920 / 3 * 2 = 1280. Shorter
            // lists wrap their content.
            addressPopup = new PopupWindow(helpView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(this) / 3 * 2, true);
        } else {
            addressPopup = new PopupWindow(helpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        addressPopup.setTouchable(true);
        addressPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        addressPopup.setOutsideTouchable(true);

        // The popup opens at the bottom of the anchor's window, and the screen is dimmed to 0.2
        // until onDismiss brings it back to 1.
        addressPopup.showAtLocation(popupAnchorLayout, Gravity.BOTTOM, 0, 0);
        setWindowAlpha(0.2f);
        addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void loadCarsList() {
        // The loading indicator is hidden in both onGot and onFailed. In edit mode queryCarsList
        // shows it again and hides it when its own request finishes.
        showLoading();
        XbcClient.carsList(1, 1, Integer.MAX_VALUE, new EntitiesObserver<CarItemEntity>() {
            @Override
            protected void onGot(List<CarItemEntity> data, String msg, int code) {
                hideLoading();
                if (data != null && data.size() > 0) {
                    carItemList = data;
                    // A fresh car list starts with no pending changes, so leaving the screen right
                    // after a reload asks for no confirmation.
                    for (CarItemEntity item : carItemList) {
                        item.setChangeFlag(false);
                    }
                    // When editing, the saved quotes for the first address (the default already
                    // shown) are merged into the cars. For a first quote the cars are shown with
                    // no prices.
                    if (!isNewQuote()) {
                        queryCarsList(beginAddressList.get(0).gid);
                    } else {
                        setCarItems(carItemList);
                    }
                } else {
                    ToastUtils.showShortToast("暂无车辆数据");
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                hideLoading();
            }
        });
    }

    //提交数据
    private void submitData() {
        // Submitting does nothing until both the car list and the demand details have loaded.
        if (carItemList == null || demandDetail == null) {
            return;
        }
        // buildSubmitParams is called once for the log and once for the request, so the two
        // objects are built separately with the same inputs.
        LogUtils.logDebug(TAG, "submitData: " + buildSubmitParams());
        showLoading();
        // isNewQuote is passed to the client to tell the request whether this is a first quote or
        // an edit.
        XbcClient.quoteSubmitOthers(buildSubmitParams(), isNewQuote(), new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String msg, int code) {
                // The event type also depends on isNewQuote, so other screens can tell an added
                // quote from an edited one.
                if (isNewQuote()) {
                    EventBus.getDefault().post(new www.lvchehui.com.carteam.event.Event(EventType.UNIVERSAL_QUOTE_ADD));
                } else {
                    EventBus.getDefault().post(new www.lvchehui.com.carteam.event.Event(EventType.UNIVERSAL_QUOTE_EDIT));
                }
                ToastUtils.showShortToast("提交成功");
                Intent intent = WillfulCharteredCarActivity.createIntent(UniversalQuoteAddNewActivity.this);
                // CLEAR_TOP returns to the existing charter list when it is already in the back
                // stack, and finish closes this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }
        });
    }

    //判断车辆报价集合中的Tag是否有true,也就是判断有数据改变但是没提交
    public Boolean hasNoUnsavedChanges() {
        // Returns true when the list is null or empty or when no car has its change flag set. It
        // stops and returns false at the first flagged car.
        Boolean noUnsavedChanges = true;
        if (carItemList != null && carItemList.size() > 0) {
            for (int i = 0; i < carItemList.size(); i++) {
                // Only an edit result (code 2) sets the flag. loadCarsList and a delete result
                // (code 3) clear it.
                if (carItemList.get(i).getChangeFlag()) {
                    noUnsavedChanges = false;
                    return noUnsavedChanges;
                }
            }
        }
        return noUnsavedChanges;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry an Intent are handled, so backing out of the editor without a
        // result leaves the cars unchanged.
        if (data != null) {
            //get data
            CarItemEntity carItemEntity = (CarItemEntity) data.getSerializableExtra("data");
            //判断resultCode
            if (resultCode == 2) {
                //修改结果
                if (requestCode == 100) {
                    // Every car with the returned cars_gid is updated, since the loop has no
                    // break. The new price marks the car as changed.
                    for (int i = 0; i < carItemList.size(); i++) {
                        if (carItemEntity.cars_gid.equals(carItemList.get(i).cars_gid)) {
                            //更改数据并且tag设置为true
                            carItemList.get(i).setPrice(carItemEntity.getPrice());
                            carItemList.get(i).setChangeFlag(true);

                            // Fees are copied only when the editor returned a non-empty value; an
                            // empty value keeps the car's earlier fee.
                            if (carItemEntity.getOverTimeMoney() != null && !carItemEntity.getOverTimeMoney().equals("")) {
                                carItemList.get(i).setOverTimeMoney(carItemEntity.getOverTimeMoney());
                            }
                            if (carItemEntity.getOverKiloMoney() != null && !carItemEntity.getOverKiloMoney().equals("")) {
                                carItemList.get(i).setOverKiloMoney(carItemEntity.getOverKiloMoney());
                            }
                        }
                    }
                    //刷新一下集合
                    carAdapter.notifyDataSetChanged();
                }
            } else if (resultCode == 3) {
                //删除报价
                for (int i = 0; i < carItemList.size(); i++) {
                    // A delete result needs no request code and removes the car's quote, so
                    // buildCarsGidsJson will leave the car out.
                    if (carItemEntity.cars_gid.equals(carItemList.get(i).cars_gid)) {
                        //更改数据
                        carItemList.get(i).setPrice(null);
                        // A deleted quote counts as no pending change, so the leave-screen check
                        // ignores it.
                        carItemList.get(i).setChangeFlag(false);

                        // A fee is cleared only when the returned car still carried that fee;
                        // otherwise the local value is kept.
                        if (carItemEntity.getOverTimeMoney() != null && !carItemEntity.getOverTimeMoney().equals("")) {
                            carItemList.get(i).setOverTimeMoney(null);
                        }

                        if (carItemEntity.getOverKiloMoney() != null && !carItemEntity.getOverKiloMoney().equals("")) {
                            carItemList.get(i).setOverKiloMoney(null);
                        }
                        // Online status is always reset, whatever the returned car holds.
                        carItemList.get(i).setOnlineStatus(null);
                    }
                }
                carAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Intent extras must be read before initViews, because its requests use demandGid and
        // its label uses alreadyNum.
        demandDealGid = getIntent().getStringExtra("arg_demand_deal_gid");
        demandGid = getIntent().getStringExtra("arg_demand_gid");
        alreadyNum = getIntent().getIntExtra("ALREADYNUM", 0);
        StatusBarUtils.setStatusBar(this);
        initViews();
    }

    private void queryDemand(String demandOtherGid) {
        // With no demand id nothing is requested, so demandDetail stays null and submitData
        // returns at once.
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = null");
            return;
        }
        LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = " + demandOtherGid);
        showLoading();
        XbcClient.demandOthersQuery(demandOtherGid, new EntityObserver<DemandDetailOthersEntity>() {
            @Override
            protected void onGot(DemandDetailOthersEntity data, String msg, int code) {
                // The details are stored for later submits, then drawn into the header and the fee
                // labels.
                if (data != null) {
                    demandDetail = data;
                    initDemandView(data);
                    initFeeViews(data);
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    private void queryBeginAddresses(String demandOtherGid) {
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryBeginAddresses: demandOtherGid = null");
            return;
        }
        XbcClient.beginAddressList(demandOtherGid, new EntitiesObserver<BeginAddressItem>() {
            @Override
            protected void onGot(List<BeginAddressItem> data, String msg, int code) {
                // An empty or null list is ignored, so no default address is set and no cars are
                // loaded.
                if (data != null && data.size() > 0) {
                    beginAddressList = data;
                    //增加默认地址
                    beginAddressText.setText(beginAddressList.get(0).address);
                    beginAddressText.setTag(beginAddressList.get(0).gid);
                    // The first address becomes the default: its address is shown and its gid is
                    // stored as the tag. The car list then loads.
                    loadCarsList();
                }
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    private void queryCarsList(String addressGid) {
        // An empty gid is only logged; the request is still sent with it.
        if (TextUtils.isEmpty(addressGid)) {
            LogUtils.logDebug(TAG, "queryCarsList: demandAddressGid 为空");
        }
        showLoading();
        // Quotes are fetched for this demand and the given start address.
        XbcClient.quoteCarsListOthers(demandGid, addressGid, new EntitiesObserver<CarQuoteEntity>() {
            @Override
            protected void onGot(List<CarQuoteEntity> data, String msg, int code) {
                // The response replaces the stored quotes, and the current cars are re-priced from
                // them.
                carQuoteList = data;
                bindCarQuotes(carItemList);
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                // Only this exact error message counts as "no quotes yet". In that case the cars
                // are shown as they are; any other failure leaves the list unchanged.
                if (error.equals("暂时无数据")) {
                    setCarItems(carItemList);
                }
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }
        });
    }

    private void initFeeViews(DemandDetailOthersEntity data) {
        if (data == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");
            return;
        }
        // The flag from the day count, the demand's use type and the fee flags decide which fee
        // items are built.
        boolean isMoreThanOneDay = OrderDisplayHelper.isMultiDay(data.days);
        FeesDetailEntity feesDetail = OrderDisplayHelper.genFeesDetail(data);
        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(3, data.use_type, isMoreThanOneDay, feesDetail);
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "notifyFeeViews: feeItems 为空");
            return;
        }
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "updateFeeViews: feeItems 为空");
            return;
        }
        String included = OrderDisplayHelper.feesDisplayLabel(feeItems, true);
        // A label that comes back empty hides its view. Nothing here shows it again, so a later
        // call with non-empty text still leaves it hidden.
        if (TextUtils.isEmpty(included)) {
            feeIncludedText.setVisibility(View.GONE);
        } else {
            feeIncludedText.setText(included);
        }
        String excluded = OrderDisplayHelper.feesDisplayLabel(feeItems, false);
        if (TextUtils.isEmpty(excluded)) {
            feeExcludedText.setVisibility(View.GONE);
        } else {
            feeExcludedText.setText(excluded);
        }
    }

    //绑定车辆报价
    private void bindCarQuotes(List<CarItemEntity> carList) {
        // Clearing all four quote fields first makes sure cars with no quote for the new address
        // show no prices left over from an earlier address or edit.
        if (carList != null) {
            for (CarItemEntity item : carList) {
                item.setPrice(null);
                item.setOnlineStatus(null);
                item.setOverTimeMoney(null);
                item.setOverKiloMoney(null);
            }
        }
        // With no quotes every car stays cleared, and the adapter still receives the list below.
        if (carQuoteList != null && carQuoteList.size() > 0) {
            for (int i = 0; i < carList.size(); i++) {
                for (int j = 0; j < carQuoteList.size(); j++) {
                    // Cars and quotes are matched by cars_gid with a nested loop, so the cost
                    // grows with cars times quotes.
                    if (carQuoteList.get(j).cars_gid.equals(carList.get(i).cars_gid)) {
                        //相等,给carItemEntity重新赋值
                        CarQuoteEntity carQuoteEntity = carQuoteList.get(j);
                        // Server amounts are cut at the first '.', so "350.00" becomes "350". Only
                        // the first quote with a matching cars_gid is applied, because of the
                        // break. Cars with no matching quote are left without price and fees.
                        carList.get(i).setPrice(carQuoteEntity.motorcade_quotation_money.indexOf(".") < 0 ? carQuoteEntity.motorcade_quotation_money : carQuoteEntity.motorcade_quotation_money.substring(0, carQuoteEntity.motorcade_quotation_money.indexOf(".")));
                        //上下线状态
                        carList.get(i).setOnlineStatus(carQuoteEntity.online_status);
                        if (carQuoteEntity.over_time_money != null) {
                            carList.get(i).setOverTimeMoney(carQuoteEntity.over_time_money.indexOf(".") < 0 ? carQuoteEntity.over_time_money : carQuoteEntity.over_time_money.substring(0, carQuoteEntity.over_time_money.indexOf(".")));
                        }
                        if (carQuoteEntity.over_kilo_money != null) {
                            carList.get(i).setOverKiloMoney(carQuoteEntity.over_kilo_money.indexOf(".") < 0 ? carQuoteEntity.over_kilo_money : carQuoteEntity.over_kilo_money.substring(0, carQuoteEntity.over_kilo_money.indexOf(".")));
                        }
                        // The use type is taken from the quote, so it is set only on cars that
                        // have a match.
                        carList.get(i).setUseType(carQuoteEntity.use_type);
                        break;
                    }
                }
            }
        }
        // The same list objects are handed to the adapter, so later in-place edits show up after
        // notifyDataSetChanged.
        carAdapter.setNewData(carList);
    }

    private void setCarItems(List<CarItemEntity> items) {
        // Shows the cars without touching their price fields.
        carAdapter.setNewData(items);
    }

    private void initDemandView(DemandDetailOthersEntity data) {
        if (data == null) {
            LogUtils.logDebug(TAG, "initDemandView: DemandDetailOthersEntity = null");
            return;
        }
        int type = data.use_type;
        // The short trip-type label comes from the demand's use type, with 3 passed to
        // OrderDisplayHelper as given.
        useTypeButton.setText(OrderDisplayHelper.getTripTypeLabelShort(type, 3));
        demandTitleText.setText(data.title);
        routeRemarkText.setText(OrderDisplayHelper.packageNoteLabel(data.route_remark));
    }

    //PopupWindow弹出时改变窗口透明度
    private void setWindowAlpha(Float alpha) {
        // Changes the alpha of the whole activity window: 0.2 while the address popup is open, and
        // 1 again when it is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;//0.1 ~ 1
        // The dim flag is added on every call, including the restore to 1, and is never removed
        // here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
