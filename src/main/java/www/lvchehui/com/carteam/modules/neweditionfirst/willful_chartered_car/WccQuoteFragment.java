/*
 * Shows one charter demand's details and fee labels, lets the user price each fleet car for a
 * chosen start address, and submits those prices as a new or edited quote. Loading runs as a chain
 * of callbacks: the demand query fills the header and fee labels, while the start-address query
 * preselects the first address and then loads the cars. When an earlier quote exists, its stored
 * prices are merged into the cars before the list is shown. Prices are edited in a separate screen
 * opened from a list item and written back in onActivityResult, which marks the car as changed.
 * carList is the state that the list, the back-button check and the submit payload all read, and
 * picking another start address clears every price and reloads quotes for that address.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.adapter.QuoteLineOrWillfulnessAdapter;
import www.lvchehui.com.carteam.adapter.UniversalAddressAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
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

/**
 * 运价报价
 */
public class WccQuoteFragment extends SimpleFragment {
    private static final String TAG = WccQuoteFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wcc_quote;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.tv_travel_description)
    TextView tvTravelDescription;

    @BindView(R.id.tv_cost_include)
    TextView tvCostInclude;

    @BindView(R.id.tv_cost_no_include)
    TextView tvCostNoInclude;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.rv_list)
    RecyclerView ryList;

    @BindView(R.id.btn_mark)
    Button btnMark;

    @BindView(R.id.llyt_main)
    LinearLayout llytMain;

    @BindView(R.id.tv_xbc_agreement)
    TextView tvXbcAgreement;

    @BindView(R.id.cb_accept_xbc_agreement)
    CheckBox cbAcceptXbcAgreement;

    @BindView(R.id.llyt_content)
    LinearLayout llytContent;

    @BindView(R.id.llyt_select_position)
    LinearLayout llytSelectPosition;

    @BindView(R.id.llyt_open_or_close)
    LinearLayout llytOpenOrClose;

    @BindView(R.id.tv_begin_area_des)
    TextView tvBeginAreaDes;


    @BindView(R.id.btn_use_type)
    Button btnUseType;

    /**
     * Gids read from the arguments; demandOtherGid keys every demand, address and quote query, and
     * demandOtherDealGid goes into the submit params.
     */
    private String demandOtherDealGid;
    private String demandOtherGid;
    private String quoteOtherGid;
    /**
     * Count passed by the caller; isNewQuote treats zero or less as a first quote and anything
     * above as an edit, which picks the button label, the submit call and the event posted after
     * success, e.g. 0 means new and 2 means edit.
     */
    private int alreadyNum;


    /**
     * Fleet cars loaded by queryCars, null until then; each carries the working price, overtime
     * and over-distance money, online status and change flag, and this list is what the adapter
     * shows and submit reads.
     */
    private List<CarItemEntity> carList;
    /**
     * Quotes stored for the current start address, kept only to be merged into carList.
     */
    private List<CarQuoteEntity> quoteList;
    /**
     * Start addresses of the demand; the first is selected on load and the popup lists them all.
     */
    private List<BeginAddressItem> beginAddressList;
    private QuoteLineOrWillfulnessAdapter quoteAdapter;


    /**
     * Rebuilt on every popup open; the close button, the content tap and item selection all
     * dismiss whichever instance is current.
     */
    private PopupWindow popupWindow;
    /**
     * Created on the first popup open and reused afterwards with fresh data from setNewData.
     */
    private UniversalAddressAdapter addressAdapter;
    //需求明细
    private DemandDetailOthersEntity demandDetail;
    //收起或者打开内容
    private Boolean expanded = true;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        // Reads the keys that newInstance stores, so the fragment must be created through
        // newInstance, or getArguments returns null here.
        Bundle arguments = getArguments();
        demandOtherDealGid = arguments.getString(ARG_DEMAND_OTHER_DEAL_GID);
        demandOtherGid = arguments.getString(ARG_DEMAND_OTHER_GID);
        quoteOtherGid = arguments.getString(ARG_QUOTE_OTHER_GID);
        alreadyNum = arguments.getInt(ARG_ALREADY_NUM);
        //回调
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles results from ModifyPriceActivity, matching the returned car to carList by
        // cars_gid; a null data intent, e.g. a plain back press, changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            CarItemEntity carItemEntity = (CarItemEntity) data.getSerializableExtra("data");
            // Result 2 is applied only for request 100: it copies the new price and marks the car
            // changed, and copies the overtime and over-distance money only when the returned
            // value is non-empty, so an empty field keeps the old amount.
            if (resultCode == 2) {//完成
                if (requestCode == 100) {
                    for (int i = 0; i < carList.size(); i++) {
                        if (carItemEntity.cars_gid.equals(carList.get(i).cars_gid)) {
                            carList.get(i).setPrice(carItemEntity.getPrice());
                            carList.get(i).setChangeFlag(true);
                            if (carItemEntity.getOverTimeMoney() != null && !carItemEntity.getOverTimeMoney().equals("")) {
                                carList.get(i).setOverTimeMoney(carItemEntity.getOverTimeMoney());
                            }
                            if (carItemEntity.getOverKiloMoney() != null && !carItemEntity.getOverKiloMoney().equals("")) {
                                carList.get(i).setOverKiloMoney(carItemEntity.getOverKiloMoney());
                            }

                        }
                    }
                    quoteAdapter.notifyDataSetChanged();
                }
            } else if (resultCode == 3) {//删除
                // Result 3 clears the price, the change flag and the online status; each extra
                // amount is cleared only when the returned car still carried a non-empty value for
                // it.
                for (int i = 0; i < carList.size(); i++) {
                    if (carItemEntity.cars_gid.equals(carList.get(i).cars_gid)) {
                        carList.get(i).setPrice(null);
                        carList.get(i).setChangeFlag(false);
                        if (carItemEntity.getOverTimeMoney() != null && !carItemEntity.getOverTimeMoney().equals("")) {
                            carList.get(i).setOverTimeMoney(null);
                        }
                        if (carItemEntity.getOverKiloMoney() != null && !carItemEntity.getOverKiloMoney().equals("")) {
                            carList.get(i).setOverKiloMoney(null);
                        }
                        carList.get(i).setOnlineStatus(null);
                    }
                }
                quoteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onCarReceived(CarQuoteEntity entity) {
        // Receives CarQuoteEntity events posted on the default EventBus and only logs them.
        LogUtils.logDebug(TAG, "onCarReceived: " + entity);


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.llyt_open_or_close, R.id.btn_mark, R.id.llyt_select_position})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaving asks for confirmation while any car has an unsubmitted price change; the
                // dialog's second listener does nothing, so choosing it keeps the user on this
                // screen.
                if (!hasNoPriceChanges()) {
                    DialogHelper.showTwoButtonDialog(getActivity(), "您已修改车辆报价,修改数据还未提交,您确定不提交就离开吗", "您还有报价未提交",
                            "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getActivity().onBackPressed();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.llyt_select_position:
                // The popup opens only after queryBeginAddresses has stored a non-empty list.
                if (null != beginAddressList && beginAddressList.size() > 0) {
                    showBeginAddressPopup();
                }
                break;
            case R.id.llyt_open_or_close:
                // Flips expanded, hiding or showing the demand content and swapping the label and
                // arrow to match.
                if (expanded) {
                    llytContent.setVisibility(View.GONE);
                    expanded = false;
                    tvStatus.setText("展开");
                    ivStatus.setImageResource(R.mipmap.ic_arrow_down);
                } else {
                    llytContent.setVisibility(View.VISIBLE);
                    expanded = true;
                    tvStatus.setText("收缩");
                    ivStatus.setImageResource(R.mipmap.ic_arrow_up);
                }
                break;
            case R.id.btn_mark://提交
                submitData();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header always starts expanded; the demand and start-address queries answer through
        // observers whose callbacks later fill the views and the car list.
        llytSelectPosition.setVisibility(View.VISIBLE);
        // The button label follows isNewQuote, so a count of 0 shows the submit label and any
        // positive count the edit label.
        btnMark.setText(isNewQuote() ? R.string.btn_quote_submit : R.string.btn_quote_edit);
        expanded = true;
        tvStatus.setText("收缩");
        ivStatus.setImageResource(R.mipmap.ic_arrow_up);
        tvBeginAreaDes.setVisibility(View.GONE);
        queryDemand(demandOtherGid);
        queryBeginAddresses(demandOtherGid);

        // The adapter starts on an empty list and is replaced by setNewData once cars arrive
        // through showCars or mergeQuotedCars.
        quoteAdapter = new QuoteLineOrWillfulnessAdapter(R.layout.item_quote_line_or_willfulness, new ArrayList<CarItemEntity>());
        ryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ryList.setAdapter(quoteAdapter);
        //修改报价
        quoteAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped car goes to the price editor with request code 100, which
                // onActivityResult checks for result code 2. The tvAddress tag holds the selected
                // start address gid, set when addresses load or one is picked in the popup.
                CarItemEntity carItemEntity = (CarItemEntity) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), ModifyPriceActivity.class);
                intent.putExtra("arg_demand_gid", demandOtherGid);
                intent.putExtra("data", carItemEntity);
                intent.putExtra("whitchType", "RX");
                intent.putExtra("ADDRESSID", tvAddress.getTag().toString());
                startActivityForResult(intent, 100);
            }
        });
    }

    /**
     * 提交时的参数
     *
     * @return
     */
    private QuoteSubmitOthersParams buildSubmitParams() {
        // Gathers the payload from the arguments, the demand's fee flags, the selected start
        // address gid and the JSON of priced cars.
        QuoteSubmitOthersParams param = new QuoteSubmitOthersParams();
        param.demand_other_deal_gid = demandOtherDealGid;

        //调用传递来的参数
        param.demand_other_gid = demandOtherGid;
        // demandDetail is set only by a successful queryDemand. submitData checks it before
        // building the params.
        param.is_table = demandDetail.is_table;
        //是否包含停车费
        param.is_parking = demandDetail.is_parking;
        //是否包含住宿费
        param.is_lodging = demandDetail.is_lodging;
        //是否包含油费费
        param.is_gasoline = demandDetail.is_gasoline;
        //是否包含过路过桥费
        param.is_road_and_bridge = demandDetail.is_road_and_bridge;

        //出发地点 id
        param.demand_address_gid = getDemandAddressGid();
        //车辆对象
        param.cars_gids = buildCarQuoteParamsJson();

        //开始时间, 服务器时间，当前时间
        param.start_booking_time = TimeUtils.getServerTimeSeconds();//开始时间
        //结束时间，系统当前时间 +100 天
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year past the year's end rolls into the next
        // year; e.g. day 300 plus 100 gives day 400, which in a 365-day year normalizes to day 35
        // of the following year, at the same time of day.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 100);
        // Dividing milliseconds by 1000 gives epoch seconds.
        param.end_booking_time = calendar.getTimeInMillis() / 1000;
        return param;
    }

    private void queryCarsList(String demandAddressGid) {
        // An empty gid is only logged and still sent with the request.
        if (TextUtils.isEmpty(demandAddressGid)) {
            LogUtils.logDebug(TAG, "queryCarsList: demandAddressGid 为空");
        }
        showProgressDialog();
        // Loads the stored quotes of this demand for one start address. On success quoteList is
        // replaced and merged into carList; on failure only the specific no-data message shows the
        // cars unmerged, and onFinished closes the progress dialog.
        XbcClient.quoteCarsListOthers(demandOtherGid, demandAddressGid,
                new EntitiesObserver<CarQuoteEntity>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                        //没有数据
                        if (message.equals("暂时无数据")) {
                            showCars(carList);
                        }
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onGot(List<CarQuoteEntity> data, String message, int code) {
                        quoteList = data;
                        mergeQuotedCars(carList);
                    }
                });
    }

    private void showBeginAddressPopup() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Builds a fresh full-width, focusable popup on each call, anchored to the bottom of
        // llytMain.
        View addressPopup = inflater.inflate(R.layout.universal_select_address_popup, null);
        ImageView ivClose = addressPopup.findViewById(R.id.iv_close);
        RecyclerView rvAddresses = addressPopup.findViewById(R.id.rv_addresses);
        // This local shadows the llytContent field; tapping the popup's content area dismisses the
        // popup.
        LinearLayout llytContent = addressPopup.findViewById(R.id.llyt_popup_content);
        //关闭
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        llytContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        if (addressAdapter != null) {
            addressAdapter.setNewData(beginAddressList);
        } else {
            addressAdapter = new UniversalAddressAdapter(R.layout.address_view, beginAddressList);
        }

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing an address wipes every car's price, extra amounts, online status and
                // change flag, because prices are fetched per address, then loads that address's
                // quotes and stores its text and gid in tvAddress. With the flags cleared, the
                // back button no longer warns.
                BeginAddressItem beginAddressItem = (BeginAddressItem) adapter.getData().get(position);
                if (carList != null) {
                    for (CarItemEntity car : carList) {
                        car.setPrice(null);
                        car.setChangeFlag(false);
                        car.setOverTimeMoney(null);
                        car.setOverKiloMoney(null);
                        car.setOnlineStatus(null);
                    }
                }
                queryCarsList(beginAddressItem.gid);
                tvAddress.setText(beginAddressItem.address);
                tvAddress.setTag(beginAddressItem.gid);
                popupWindow.dismiss();
            }
        });


        rvAddresses.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvAddresses.setAdapter(addressAdapter);
        // More than three addresses cap the popup at two thirds of the screen height; e.g. a 1920
        // px screen gives 1920 / 3 = 640, times 2 = 1280 px. Three or fewer addresses wrap their
        // content.
        if (beginAddressList.size() > 3) {
            popupWindow = new PopupWindow(addressPopup,
                    ViewGroup.LayoutParams.MATCH_PARENT, (ScreenUtils.getScreenHeight(getActivity()) / 3) * 2,
                    true);
        } else {
            popupWindow = new PopupWindow(addressPopup,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
        }
        popupWindow.setTouchable(true);
        // A background drawable together with outside touch lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(llytMain, Gravity.BOTTOM, 0, 0);
        // Dims the host window to alpha 0.2; the dismiss listener restores 1.0 however the popup
        // closes.
        setWindowAlpha(0.2f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    private void queryCars() {
        showProgressDialog();
        // Loads the fleet cars and resets every change flag. A new quote shows the cars directly;
        // an edit first fetches the quotes of the first start address, which exists because
        // queryBeginAddresses calls this only after storing a non-empty list. An empty result
        // shows a toast and leaves carList as it was.
        XbcClient.carsList(1, 1, Integer.MAX_VALUE, new EntitiesObserver<CarItemEntity>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                dismissProgressDialog();
            }

            @Override
            protected void onGot(final List<CarItemEntity> carItemEntities, String message, int code) {
                dismissProgressDialog();
                if (carItemEntities != null && carItemEntities.size() > 0) {
                    carList = carItemEntities;
                    for (CarItemEntity entity : carList) {
                        entity.setChangeFlag(false);
                    }
                    if (!isNewQuote()) {
                        queryCarsList(beginAddressList.get(0).gid);
                    } else {
                        showCars(carList);
                    }
                } else {
                    ToastUtils.showShortToast("暂无车辆数据");
                }
            }
        });
    }

    private void submitData() {
        // Refuses to submit while the demand or cars are still loading, since buildSubmitParams
        // reads both, and until the agreement box is checked.
        if (demandDetail == null || carList == null) {
            showToast("数据加载中,请稍后再试");
            return;
        }
        if (!cbAcceptXbcAgreement.isChecked()) {
            showToast("请先阅读并同意协议");
            return;
        }
        LogUtils.logDebug(TAG, "submitData: " + buildSubmitParams());
        showProgressDialog();
        XbcClient.quoteSubmitOthers(buildSubmitParams(), isNewQuote(), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }

            @Override
            protected void onGot(Object data, String message, int code) {
                // After success, posts the add or edit event according to isNewQuote, then reopens
                // WillfulCharteredCarActivity with CLEAR_TOP, which removes activities above an
                // existing instance, and finishes the host activity.
                if (isNewQuote()) {
                    postEvent(EventType.UNIVERSAL_QUOTE_ADD);
                } else {
                    postEvent(EventType.UNIVERSAL_QUOTE_EDIT);
                }
                ToastUtils.showShortToast("提交成功");
                Intent intent = WillfulCharteredCarActivity.createIntent(getActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * 车辆报价参数的Json 字符串
     *
     * @return
     */
    private String buildCarQuoteParamsJson() {
        // Only cars with a non-empty price become entries; over_is_change_car is always 1, and the
        // extra amounts and online status are set only when present. E.g. three cars with one
        // priced at "350" give a one-element JSON array, and no priced cars give "[]".
        List<CarQuoteParam> params = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            if (carList.get(i).getPrice() != null && !carList.get(i).getPrice().equals("")) {
                CarQuoteParam param = new CarQuoteParam();
                param.cars_gid = carList.get(i).cars_gid;
                param.money = carList.get(i).getPrice();
                param.over_is_change_car = 1;
                if (carList.get(i).getOverTimeMoney() != null && !carList.get(i).getOverTimeMoney().equals("")) {
                    param.over_time_money = carList.get(i).getOverTimeMoney();
                }
                if (carList.get(i).getOverKiloMoney() != null && !carList.get(i).getOverKiloMoney().equals("")) {
                    param.over_kilo_money = carList.get(i).getOverKiloMoney();
                }
                if (carList.get(i).getOnlineStatus() != null) {
                    param.online_status = carList.get(i).getOnlineStatus();
                }
                params.add(param);
            }
        }

        Gson gson = new Gson();
        return gson.toJson(params);
    }

    /**
     * 获取出发地点的 gid
     *
     * @return
     */
    private String getDemandAddressGid() {
        // The gid is returned only while the address text is non-empty and a tag is set; otherwise
        // the params carry null.
        if (!TextUtils.isEmpty(tvAddress.getText()) && tvAddress.getTag() != null) {
            return (String) tvAddress.getTag();
        }

        return null;
    }

    private void updateFeeViews(List<FeeItem> feeItems) {
        // Builds the included and not-included fee labels with the true and false flags; an empty
        // label hides its view, otherwise the label replaces the view's text.
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "updateFeeViews: feeItems 为空");
            return;
        }

        //包含
        String include = OrderDisplayHelper.feesDisplayLabel(feeItems, true);
        if (TextUtils.isEmpty(include)) {
            tvCostInclude.setVisibility(View.GONE);
        } else {
            tvCostInclude.setText(include);
        }

        //不包含
        String noInclude = OrderDisplayHelper.feesDisplayLabel(feeItems, false);
        if (TextUtils.isEmpty(noInclude)) {
            tvCostNoInclude.setVisibility(View.GONE);
        } else {
            tvCostNoInclude.setText(noInclude);
        }
    }

    /**
     * Bundle keys shared by newInstance and initEventAndData.
     */
    private static final String ARG_ALREADY_NUM = "ALREADYNUM";
    private static final String ARG_QUOTE_OTHER_GID = "arg_quote_other_gid";
    private static final String ARG_DEMAND_OTHER_DEAL_GID = "arg_demand_other_deal_gid";
    private static final String ARG_DEMAND_OTHER_GID = "arg_demand_other_gid";

    public static WccQuoteFragment newInstance(String demandOtherDealGid, String demandOtherGid,
                                               String quoteOtherGid, int alreadyNum) {
        Bundle args = new Bundle();
        args.putString(ARG_DEMAND_OTHER_DEAL_GID, demandOtherDealGid);
        args.putString(ARG_DEMAND_OTHER_GID, demandOtherGid);
        args.putString(ARG_QUOTE_OTHER_GID, quoteOtherGid);
        args.putInt(ARG_ALREADY_NUM, alreadyNum);
        WccQuoteFragment fragment = new WccQuoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 是否是新报价
     *
     * @return
     */
    private boolean isNewQuote() {
        return alreadyNum <= 0;
    }

    private void notifyFeeViews(List<FeeItem> feeItems, boolean includeGasOil) {
        // A null or empty fee list is logged and leaves the fee labels untouched.
        if (feeItems == null || feeItems.size() == 0) {
            LogUtils.logDebug(TAG, "notifyFeeViews: feeItems 为空");
            return;
        }
        updateFeeViews(feeItems);
    }

    private void mergeQuotedCars(List<CarItemEntity> carItemEntityList) {
        // For each car, the first quote with the same cars_gid supplies the price, online status,
        // use type and any non-null extra amounts, then the inner loop stops; cars with no
        // matching quote keep their current values. The list goes to the adapter even when
        // quoteList is null or empty.
        if (quoteList != null && quoteList.size() > 0) {
            for (int j = 0; j < carItemEntityList.size(); j++) {
                for (int i = 0; i < quoteList.size(); i++) {
                    CarQuoteEntity quote = quoteList.get(i);
                    if (quote.cars_gid.equals(carItemEntityList.get(j).cars_gid)) {
                        // Everything from the first dot on is cut off, so "350.00" becomes "350".
                        // A value without a dot is kept whole.
                        carItemEntityList.get(j).setPrice(quote.motorcade_quotation_money.indexOf(".") < 0 ? quote.motorcade_quotation_money : quote.motorcade_quotation_money.substring(0, quote.motorcade_quotation_money.indexOf(".")));

                        //车辆上传
                        carItemEntityList.get(j).setOnlineStatus(quote.online_status);

                        // A null extra amount leaves the car's existing value in place; a non-null
                        // one is cut at its first dot like the price.
                        if (quote.over_time_money != null)
                            carItemEntityList.get(j).setOverTimeMoney(quote.over_time_money.indexOf(".") < 0 ? quote.over_time_money : quote.over_time_money.substring(0, quote.over_time_money.indexOf(".")));
                        if (quote.over_kilo_money != null)
                            carItemEntityList.get(j).setOverKiloMoney(quote.over_kilo_money.indexOf(".") < 0 ? quote.over_kilo_money : quote.over_kilo_money.substring(0, quote.over_kilo_money.indexOf(".")));

                        carItemEntityList.get(j).setUseType(quote.use_type);

                        break;
                    }
                }
            }
        }

        quoteAdapter.setNewData(carItemEntityList);
    }

    private void initFeeViews(DemandDetailOthersEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "initFeeViews: entity = null");
            return;
        }

        // The multi-day check on days decides whether the toll fee item is built; the fee list
        // then comes from the demand's use_type and fee detail, with the fixed value 3 that
        // initDemandView also passes for the trip label.
        boolean needShowTollFee = OrderDisplayHelper.isMultiDay(entity.days);

        FeesDetailEntity feesDetail = OrderDisplayHelper.genFeesDetail(entity);
        List<FeeItem> feeItems = OrderDisplayHelper.buildFeeItems(3, entity.use_type, needShowTollFee, feesDetail);
        notifyFeeViews(feeItems, true);
    }

    private void showCars(List<CarItemEntity> carItemEntityList) {
        quoteAdapter.setNewData(carItemEntityList);
    }

    private void queryDemand(String demandOtherGid) {
        // Without a gid nothing loads and demandDetail stays null, so submitData keeps refusing.
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = null");
            return;
        }

        LogUtils.logDebug(TAG, "queryDemand: demandOtherGid = " + demandOtherGid);
        showProgressDialog();

        XbcClient.demandOthersQuery(demandOtherGid, new EntityObserver<DemandDetailOthersEntity>() {
            @Override
            protected void onGot(DemandDetailOthersEntity data, String message, int code) {
                // Stores the demand before filling the header and fee labels; a failure shows the
                // server message.
                if (data != null) {
                    demandDetail = data;
                    initDemandView(data);
                    initFeeViews(data);
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                dismissProgressDialog();
            }
        });
    }

    /**
     * 显示需求信息
     */
    private void initDemandView(DemandDetailOthersEntity entity) {
        if (entity == null) {
            LogUtils.logDebug(TAG, "initDemandView: DemandDetailOthersEntity = null");
            return;
        }
        int useType = entity.use_type;
        // Fills the trip-type button, the title and the route note from the demand.
        btnUseType.setText(OrderDisplayHelper.getTripTypeLabelShort(useType, 3));
        tvTitleName.setText(entity.title);
        tvTravelDescription.setText(OrderDisplayHelper.packageNoteLabel(entity.route_remark));
    }

    /**
     * 检测车辆数据是否有修改
     */
    public Boolean hasNoPriceChanges() {
        // Returns false as soon as any car carries the change flag, which only a finished price
        // edit sets; a null or empty carList counts as unchanged.
        if (carList != null && carList.size() > 0) {
            for (int i = 0; i < carList.size(); i++) {
                if (carList.get(i).getChangeFlag() == true) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    private void queryBeginAddresses(String demandOtherGid) {
        // Without a gid nothing loads, so neither the address nor the cars appear.
        if (TextUtils.isEmpty(demandOtherGid)) {
            LogUtils.logDebug(TAG, "queryBeginAddresses: demandOtherGid = null");
            return;
        }

        XbcClient.beginAddressList(demandOtherGid,
                new EntitiesObserver<BeginAddressItem>() {
                    @Override
                    protected void onFailed(String message) {
                        super.onFailed(message);
                        showToast(message);
                    }

                    @Override
                    protected void onFinished() {
                        super.onFinished();
                    }

                    @Override
                    protected void onGot(List<BeginAddressItem> data, String message, int code) {

                        // The first address is preselected in tvAddress before queryCars runs,
                        // which the edit path and the price editor's address argument rely on; an
                        // empty result leaves the cars unloaded.
                        if (data != null && data.size() > 0) {
                            beginAddressList = data;
                            tvAddress.setText(beginAddressList.get(0).address);
                            tvAddress.setTag(beginAddressList.get(0).gid);
                            queryCars();
                        }
                    }
                });
    }

    private void setWindowAlpha(Float alpha) {
        // Changes the whole host window's alpha and adds the dim-behind flag; the popup passes 0.2
        // on open and 1.0 on dismiss.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

}
