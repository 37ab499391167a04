/*
 * Shows a before-and-after comparison of one trip and its fees and sends the change once the user
 * confirms. initViews reads the demand, the change request and the old quote amount from the
 * intent. setupViews then inflates two cards from the same layout: the "before" card from the
 * loaded demand and the "after" card from the change request. This order is required, because the
 * cards read fields that initViews sets. Pressing submit posts the change request, and success
 * ends the screen with RESULT_OK, which the caller uses to close itself too.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteXbcEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.vm.QuotedVehicleFeeParams;
import www.lvchehui.com.carteam.request.vm.VmOrderTripFeeChangeParams;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VmTripFeeChangePreviewActivity extends SimpleActivity {

    /**
     * Before-change demand; also the source of original quotes for lookups by gid.
     */
    private VmOrderItemDemandEntity demandEntity;
    /**
     * Change request that is displayed and then submitted; inflateTripView writes use_trip into
     * its trip before it is sent.
     */
    private VmOrderTripFeeChangeParams tripChangeParams;
    private String vehicleDemandGid;
    private String vehicleDemandDetailGid;
    /**
     * Before-change total quote amount, shown only on the "before" card.
     */
    private String quoteMoney;

    @BindView(R.id.ll_inflate_trips)
    LinearLayout mLlInflateTrips;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Linear search of the demand's quotations by gid; returns null for an empty id, no demand, an
     * empty list or no match, and the first match wins on duplicate gids.
     */
    private VmOrderItemDemandQuoteEntity findQuoteById(String quoteId){
        if(TextUtils.isEmpty(quoteId)){
            return null;
        }

        if(demandEntity == null){
            return null;
        }

        if(CollectionUtils.isEmpty(demandEntity.quotation_list)){
            return null;
        }

        for (VmOrderItemDemandQuoteEntity quote:demandEntity.quotation_list ) {
            if(TextUtils.equals(quote.gid,quoteId)){
                return quote;
            }
        }

        return null;
    }

    private void finishWithResultOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_vm_order_detail_fee_change_preview);
    }

    @Override
    protected void initViews() {
        super.initViews();
        vehicleDemandGid = getIntent().getStringExtra("vehicle_demand_gid");
        vehicleDemandDetailGid = getIntent().getStringExtra("vehicle_demand_detail_gid");
        // Both objects travel as Serializable extras and are cast back here.
        demandEntity = (VmOrderItemDemandEntity)getIntent().getSerializableExtra("EXTRA_ENTITY");
        tripChangeParams = (VmOrderTripFeeChangeParams) getIntent().getSerializableExtra("EXTRA_PARAMS");
        quoteMoney = getIntent().getStringExtra("EXTRA_QUOTEMONEY");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // 更改费用、行程
        showBusyMessage();
        // showBusyMessage above is paired with dismissProgress in onFinished.
        XbcClient.vmOrderTripModify(vehicleDemandGid, vehicleDemandDetailGid, tripChangeParams,new EntityObserver<Object>(){

            @Override
            protected void onFailed(String ex) {
                super.onFailed(ex);
                showToast(ex);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(Object o, String apiMsg, int apiStatus) {
                // onGot shows the server message and finishes with RESULT_OK; apiStatus is not
                // consulted here.
                showToast(apiMsg);
                finishWithResultOk();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vm_define_charge_detail_preview;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnSubmit.setText(R.string.label_vm_order_item_change_preview_act_submit);
        // Adding the "before" card first places it above the "after" card in the container.
        inflateDemandView(mLlInflateTrips,demandEntity);
        inflateTripView(mLlInflateTrips,tripChangeParams);
    }


    /**
     * 用于创建Intent
     */
    public static Intent createIntent(Context context, String demandGid, String itemDemandGid,VmOrderItemDemandEntity entity, VmOrderTripFeeChangeParams params ,String quoteMoney){
        // Keys must match those read in initViews; the entity and params are read back with
        // getSerializableExtra.
        Intent intent = new Intent(context,VmTripFeeChangePreviewActivity.class);
        intent.putExtra("vehicle_demand_gid", demandGid);
        intent.putExtra("vehicle_demand_detail_gid", itemDemandGid);
        intent.putExtra("EXTRA_ENTITY", entity);
        intent.putExtra("EXTRA_PARAMS", params);
        intent.putExtra("EXTRA_QUOTEMONEY", quoteMoney);
        return intent;
    }

    /**
     * Fills the "before" card. With a null entity only the flag text is set, and the card is still
     * added.
     */
    private void inflateDemandView(LinearLayout container, VmOrderItemDemandEntity tripEntity){
        View tripView = LayoutInflater.from(this).inflate(R.layout.view_vm_orderitem_modify_info,container,false);
        TextView tvFlag = tripView.findViewById(R.id.tv_row3_flag);
        TextView tvBeginTime = tripView.findViewById(R.id.tv_row6_left_content);
        TextView tvEndTime = tripView.findViewById(R.id.tv_row8_left_content);
        TextView tvStartAddr = tripView.findViewById(R.id.tv_row10_content);
        TextView tvUse = tripView.findViewById(R.id.tv_row14_content);
        TextView tvMidwayAddr = tripView.findViewById(R.id.tv_row16_content);
        TextView tvEndAddr = tripView.findViewById(R.id.tv_row18_content);
        TextView tvRemark = tripView.findViewById(R.id.tv_row23_content);
        LinearLayout llUseLayout = tripView.findViewById(R.id.ll_row13_layout_outer);
        LinearLayout llMidwayLayout = tripView.findViewById(R.id.ll_row15_layout_outer);
        LinearLayout llEndLayout = tripView.findViewById(R.id.ll_row17_layout_outer);
        LinearLayout llRemarkLayout = tripView.findViewById(R.id.ll_row22_layout_outer);
        LinearLayout llQuoteLayout = tripView.findViewById(R.id.ll_inflater_quote_container);
        LinearLayout llQuoteMoneyLayout = tripView.findViewById(R.id.ll_quote_money_layout);
        TextView tvQuoteMoney =  tripView.findViewById(R.id.tv_quote_money);
        LinearLayout llQuoteRootLayout = tripView.findViewById(R.id.ll_inflate_layout);
        TextView tvPeopleNum =  tripView.findViewById(R.id.tv_row27_content);

        tvFlag.setText("变更前行程");
        if(null!=tripEntity){
            tvBeginTime.setText(TimeUtils.formatYearMonthDayTime(tripEntity.begin_time));
            tvEndTime.setText(TimeUtils.formatYearMonthDayTime(tripEntity.end_time));
            tvStartAddr.setText(EditTextUtils.formatAddress(tripEntity.start_province, tripEntity.start_city,  tripEntity.start_area, tripEntity.begin_address));
            // A set end province marks a point-to-point trip: show midway stops if any, plus the
            // end address, and hide the use text. Otherwise hide midway and end, and show the use
            // text only if it is non-empty.
            if( !TextUtils.isEmpty(tripEntity.end_province) ){//有终点信息
                llUseLayout.setVisibility(View.GONE);
                if(!CollectionUtils.isEmpty(tripEntity.midway_address)){//有途径地址
                    llMidwayLayout.setVisibility(View.VISIBLE);
                    tvMidwayAddr.setText(tripEntity.midway_address.toString());
                }else{
                    llMidwayLayout.setVisibility(View.GONE);
                }
                llEndLayout.setVisibility(View.VISIBLE);
                tvEndAddr.setText(EditTextUtils.formatAddress(tripEntity.end_province,tripEntity.end_city,tripEntity.end_area,tripEntity.end_address));
            }else{//无终点信息
                llMidwayLayout.setVisibility(View.GONE);
                llEndLayout.setVisibility(View.GONE);
                if( !TextUtils.isEmpty(tripEntity.use_trip) ){//有用途信息
                    llUseLayout.setVisibility(View.VISIBLE);
                    tvUse.setText(tripEntity.use_trip);
                }else{//无用途信息
                    llUseLayout.setVisibility(View.GONE);
                }
            }
            if(!TextUtils.isEmpty(tripEntity.use_remark)){//有备注信息
                llRemarkLayout.setVisibility(View.VISIBLE);
                tvRemark.setText(tripEntity.use_remark);
            }else{//无备注信息
                llRemarkLayout.setVisibility(View.GONE);
            }

            if(CollectionUtils.isEmpty(tripEntity.quotation_list)){
                llQuoteLayout.setVisibility(View.GONE);
            }else{
                llQuoteLayout.setVisibility(View.VISIBLE);
                // Passing 0.0 makes every row fall back to that quote's own motorcade_money.
                for (VmOrderItemDemandQuoteEntity quote : tripEntity.quotation_list) {
                    inflateQuoteView(llQuoteLayout,quote, 0.0);
                }
            }

            tvPeopleNum.setText(tripEntity.pepole_num+getString(R.string.label_people_unit));
            // Uses the old total from the intent, not the amount in the change request.
            if(!TextUtils.isEmpty(quoteMoney)){
                llQuoteMoneyLayout.setVisibility(View.VISIBLE);
                tvQuoteMoney.setText(getString(R.string.label_view_vm_trip_add_card_quotation_label)+quoteMoney+getString(R.string.label_view_vm_trip_add_card_quotation_label_yuan));
            }else{
                llQuoteMoneyLayout.setVisibility(View.GONE);
            }
        }

        // Only the view found as ll_inflate_layout is added to the container.
        container.addView(llQuoteRootLayout);
    }

    /**
     * Fills the "after" card from the change request. A null trip leaves the trip rows as
     * inflated, but the fee rows and total still render.
     */
    private void inflateTripView(LinearLayout container, VmOrderTripFeeChangeParams tripChangeParams){
        View tripView = LayoutInflater.from(this).inflate(R.layout.view_vm_orderitem_modify_info,container,false);
        TextView tvFlag = tripView.findViewById(R.id.tv_row3_flag);
        TextView tvBeginTime = tripView.findViewById(R.id.tv_row6_left_content);
        TextView tvEndTime = tripView.findViewById(R.id.tv_row8_left_content);
        TextView tvStartAddr = tripView.findViewById(R.id.tv_row10_content);
        TextView tvUse = tripView.findViewById(R.id.tv_row14_content);
        TextView tvMidwayAddr = tripView.findViewById(R.id.tv_row16_content);
        TextView tvEndAddr = tripView.findViewById(R.id.tv_row18_content);
        TextView tvRemark = tripView.findViewById(R.id.tv_row23_content);
        LinearLayout llUseLayout = tripView.findViewById(R.id.ll_row13_layout_outer);
        LinearLayout llMidwayLayout = tripView.findViewById(R.id.ll_row15_layout_outer);
        LinearLayout llEndLayout = tripView.findViewById(R.id.ll_row17_layout_outer);
        LinearLayout llRemarkLayout = tripView.findViewById(R.id.ll_row22_layout_outer);
        LinearLayout llQuoteLayout = tripView.findViewById(R.id.ll_inflater_quote_container);
        LinearLayout llQuoteRootLayout = tripView.findViewById(R.id.ll_inflate_layout);
        LinearLayout llQuoteMoneyLayout = tripView.findViewById(R.id.ll_quote_money_layout);
        TextView tvQuoteMoney =  tripView.findViewById(R.id.tv_quote_money);
        TextView tvPeopleNum =  tripView.findViewById(R.id.tv_row27_content);

        tvFlag.setText("变更后行程");
        if(null!=tripChangeParams){
            VmSingleTripParams modifyTrip = tripChangeParams.getTripParams();
            List<QuotedVehicleFeeParams> feeParams = tripChangeParams.getFeeParamsList();
            if(null!=modifyTrip){
                tvBeginTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(modifyTrip.getBegin_time()));
                tvEndTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(modifyTrip.getEnd_time()));
                tvStartAddr.setText(EditTextUtils.formatAddress(modifyTrip.getStart_province(), modifyTrip.getStart_city(), modifyTrip.getStart_area(), modifyTrip.getBegin_address()));
                if (!TextUtils.isEmpty(modifyTrip.getEnd_province())) {//有终点信息
                    llUseLayout.setVisibility(View.GONE);
                    if (!CollectionUtils.isEmpty(modifyTrip.getMidway_address())) {//有途径地址
                        llMidwayLayout.setVisibility(View.VISIBLE);
                        tvMidwayAddr.setText(modifyTrip.getMidway_address().toString());
                    } else {
                        llMidwayLayout.setVisibility(View.GONE);
                    }
                    llEndLayout.setVisibility(View.VISIBLE);
                    tvEndAddr.setText(EditTextUtils.formatAddress(modifyTrip.getEnd_province(), modifyTrip.getEnd_city(), modifyTrip.getEnd_area(), modifyTrip.getEnd_address()));
                } else {//无终点信息
                    llMidwayLayout.setVisibility(View.GONE);
                    llEndLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(modifyTrip.getUse_trip_new())) {//有用途信息
                        llUseLayout.setVisibility(View.VISIBLE);
                        tvUse.setText(modifyTrip.getUse_trip_new());
                        // Copies the new use text into use_trip on the request object itself. The
                        // submitted request therefore carries it only after this card has been
                        // built.
                        modifyTrip.setUse_trip(modifyTrip.getUse_trip_new());
                    } else {//无用途信息
                        llUseLayout.setVisibility(View.GONE);
                    }
                }
                if (!TextUtils.isEmpty(modifyTrip.getUse_remark())) {//有备注信息
                    llRemarkLayout.setVisibility(View.VISIBLE);
                    tvRemark.setText(modifyTrip.getUse_remark());
                } else {//无备注信息
                    llRemarkLayout.setVisibility(View.GONE);
                }
            }

            if(CollectionUtils.isEmpty(feeParams)){
                llQuoteLayout.setVisibility(View.GONE);
            }else{
                llQuoteLayout.setVisibility(View.VISIBLE);
                // Each fee row is matched to its original quote by gid to get the vehicle type and
                // cars. An unmatched gid yields an empty row.
                for (QuotedVehicleFeeParams param : feeParams) {
                    inflateQuoteView(llQuoteLayout,findQuoteById(param.getGid()),param.getMotorcade_money());
                }
            }

            if(null!=modifyTrip){
                tvPeopleNum.setText(modifyTrip.getPepole_num()+getString(R.string.label_people_unit));
            }

            // The total comes from the request's quote_money, which the editing screen sets from
            // the loaded order or the latest fee quote.
            if(!TextUtils.isEmpty(tripChangeParams.getQuote_money())){
                llQuoteMoneyLayout.setVisibility(View.VISIBLE);
                tvQuoteMoney.setText(getString(R.string.label_view_vm_trip_add_card_quotation_label)+tripChangeParams.getQuote_money()+getString(R.string.label_view_vm_trip_add_card_quotation_label_yuan));
            }else{
                llQuoteMoneyLayout.setVisibility(View.GONE);
            }
        }

        container.addView(llQuoteRootLayout);
    }

    /**
     * Inflates one fee row. A null quote still adds an empty row so the row count matches the list
     * that was passed in.
     */
    private void inflateQuoteView(LinearLayout container, VmOrderItemDemandQuoteEntity quoteEntity,double quoteMoney){
        View quoteView = LayoutInflater.from(this).inflate(R.layout.view_vm_trip_feedetail_item,container,false);
        TextView tvQuoteType =  quoteView.findViewById(R.id.tv_vehicle_type);
        TextView tvQuoteCars = quoteView.findViewById(R.id.tv_car_info);
        TextView tvQuoteFee = quoteView.findViewById(R.id.tv_car_fee);
        LinearLayout llQuoteRoot = quoteView.findViewById(R.id.ll_quote_root);

        if(quoteEntity!=null){
            // INNER and OUTER show cars_info, XBC shows xbc cars only when xbc_info has cars, and
            // any other type leaves the car text as inflated.
            VehicleType vehicleType = VehicleType.getTypeByCode(quoteEntity.quote_car_type);
            tvQuoteType.setText(vehicleType.getSimplifyDes());
            tvQuoteType.setBackground(getResources().getDrawable(vehicleType.getSolidBgRes()));

            if(vehicleType==VehicleType.INNER||vehicleType==VehicleType.OUTER){
                tvQuoteCars.setText(OrderDisplayHelper.carInfoText(quoteEntity.cars_info));
            }else if(vehicleType==VehicleType.XBC){
                VmOrderItemDemandQuoteXbcEntity xbcInfo = quoteEntity.xbc_info;
                if(xbcInfo!=null && !CollectionUtils.isEmpty(xbcInfo.cars_info)){
                    tvQuoteCars.setText(OrderDisplayHelper.xbcCarsText(quoteEntity.xbc_info.cars_info));
                }
            }

            // 金额为0时显示报价中的车队金额
            if(quoteMoney==0.0){
                tvQuoteFee.setText(NumberUtils.formatYuanString(quoteEntity.motorcade_money));
            }else{
                tvQuoteFee.setText(NumberUtils.formatYuan(quoteMoney));
            }
        }
        container.addView(llQuoteRoot);
    }

}
