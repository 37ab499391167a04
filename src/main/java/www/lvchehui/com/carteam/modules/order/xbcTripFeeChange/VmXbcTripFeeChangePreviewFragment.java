/*
 * Builds two cards in the preview list for one change: the before-change trip from
 * XbcDemandDetailEntity and the after-change trip from VmTripFeeChangeParams. Both inflate the
 * same item layout. Each shows either the end address or the use-trip text, depending on whether
 * an end province is set, and sets the remark, quote money and people count. Only the
 * ll_single_trip view of each card is added to the container. showTripDetails is the entry point
 * the activity calls; it appends the cards without clearing, so repeated calls add duplicates.
 * mapToText turns the use_trip map into lines of "key:value".
 */
package www.lvchehui.com.carteam.modules.order.xbcTripFeeChange;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.VmTripFeeChangeParams;
import www.lvchehui.com.carteam.entity.XbcDemandDetailEntity;
import www.lvchehui.com.carteam.request.vm.VmSingleTripParams;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class VmXbcTripFeeChangePreviewFragment extends BaseFragment {
    /**
     * Container the cards are appended to, before-change first and after-change second.
     */
    @BindView(R.id.ll_inflate_trips)
    LinearLayout mLlInflateTrips;

    public static VmXbcTripFeeChangePreviewFragment newInstance() {

        Bundle args = new Bundle();

        VmXbcTripFeeChangePreviewFragment fragment = new VmXbcTripFeeChangePreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_xbc_trip_fee_change_preview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }


    /**
     * 增加行程视图——变更前
     * @param withRejectResult    是否显示变更审核结果
     */
    private void addTripBeforeChangeView(LinearLayout parent, XbcDemandDetailEntity demandEntity, String quoteMoney,
                                         boolean withRejectResult) {
        // Inflated without attaching; only ll_single_trip is added at the end, after all its rows
        // are filled.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_vm_xbc_trip_fee_change_preview, parent, false);

        TextView mTvKeySingleTrip = layout.findViewById(R.id.tv_key_single_trip);
        TextView mTvValueBeginTime = layout.findViewById(R.id.tv_value_begin_time);
        TextView mTvValueEndTime = layout.findViewById(R.id.tv_value_end_time);
        TextView mTvValueStartAddress = layout.findViewById(R.id.tv_value_start_address);
        TextView mTvValueUseTrip = layout.findViewById(R.id.tv_value_use_trip);
        TextView mTvValueAddTime = layout.findViewById(R.id.tv_value_addTime);

        TextView mTvValueEndAddress = layout.findViewById(R.id.tv_value_end_address);
        TextView mTvValueRemark = layout.findViewById(R.id.tv_value_remark);
        LinearLayout mLlEndTime = layout.findViewById(R.id.ll_end_time);
        LinearLayout mLlStartAddress = layout.findViewById(R.id.ll_start_address);
        LinearLayout mLlEndAddress = layout.findViewById(R.id.ll_end_address);
        LinearLayout mLlRemark = layout.findViewById(R.id.ll_remark);
        LinearLayout mLlQuoteMoney = layout.findViewById(R.id.ll_quote_money);
        TextView mTvValueQuoteMoney = layout.findViewById(R.id.tv_value_quote_money);

        LinearLayout mLlSingleTrip=layout.findViewById(R.id.ll_single_trip);
        TextView mTvValuePeopleNum = layout.findViewById(R.id.tv_value_people_num);

        LinearLayout mLlResultContainer = layout.findViewById(R.id.ll_result_container);
        TextView mTvValueResult = layout.findViewById(R.id.tv_value_result);
        TextView mTvValueResultRemark = layout.findViewById(R.id.tv_value_result_remark);

        mTvKeySingleTrip.setText("变更前行程");

        // With a null entity, the card still goes into the list showing only its title.
        if (null != demandEntity) {
            // The begin time is formatted with seconds and the end time with
            // formatYearMonthDayTime.
            mTvValueBeginTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(demandEntity.begin_time));
            mTvValueEndTime.setText(TimeUtils.formatYearMonthDayTime(demandEntity.end_time));

            mTvValueStartAddress.setText(EditTextUtils.formatAddress(demandEntity.start_province, demandEntity.start_city, demandEntity.start_area, demandEntity.begin_address));
            // With no end province, both address rows are hidden, and the use-trip text is shown
            // in the end-time row only when mapToText yields text.
            if (TextUtils.isEmpty(demandEntity.end_province) && !"false".equals(demandEntity.end_province)) { //没有结束地址
                mLlStartAddress.setVisibility(View.GONE);
                mLlEndAddress.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mapToText(demandEntity.use_trip))) {
                    mLlEndTime.setVisibility(View.VISIBLE);
                    mTvValueUseTrip.setText(mapToText(demandEntity.use_trip));

                    // Rendering also stores use_trip as a JSON string in UserSession.
                    JSONObject jsonObject = new JSONObject(demandEntity.use_trip);
                    UserSession.setUseTrip(jsonObject.toString());
                } else {
                     mLlEndTime.setVisibility(View.GONE);
                }

            } else {
                // With an end province, the end address shows and the end-time row is hidden.
                mLlEndTime.setVisibility(View.GONE);
                mLlEndAddress.setVisibility(View.VISIBLE);
                mTvValueEndAddress.setText(EditTextUtils.formatAddress(demandEntity.end_province, demandEntity.end_city,
                        demandEntity.end_area, demandEntity.end_address));
            }

            if (!TextUtils.isEmpty(demandEntity.use_remark)) {
                mLlRemark.setVisibility(View.VISIBLE);
                mTvValueRemark.setText(demandEntity.use_remark);
            } else {
                mLlRemark.setVisibility(View.GONE);
            }

            // quoteMoney is the sum the add page computed; an empty or null value hides the row.
            if (!TextUtils.isEmpty(quoteMoney)) {
                mLlQuoteMoney.setVisibility(View.VISIBLE);
                mTvValueQuoteMoney.setText(getString(R.string.label_change_quote_money) + quoteMoney + getString(R.string.unit_yuan));
            } else {
                mLlQuoteMoney.setVisibility(View.GONE);
            }

            mTvValuePeopleNum.setText((demandEntity.pepole_num + getString(R.string.label_people_suffix)));

            // Statuses 0, 1 and 2 each get a label and show the reason when adjuestment_remark is
            // not empty. Any other value leaves the result text unset while the container is
            // visible.
            if (withRejectResult) {
                mLlResultContainer.setVisibility(View.VISIBLE);
                switch (demandEntity.adjuestment_status) {
                    case 0:
                        mTvValueResult.setText("变更审核中");
                        // The reason row is only made visible here, so an empty remark leaves its
                        // layout default in place.
                        if(!TextUtils.isEmpty(demandEntity.adjuestment_remark)){
                            mTvValueResultRemark.setVisibility(View.VISIBLE);
                            mTvValueResultRemark.setText("变更原因：" + demandEntity.adjuestment_remark);
                        }
                        break;
                    case 1:
                        mTvValueResult.setText("变更已通过");
                        if(!TextUtils.isEmpty(demandEntity.adjuestment_remark)){
                            mTvValueResultRemark.setVisibility(View.VISIBLE);
                            mTvValueResultRemark.setText("变更原因：" + demandEntity.adjuestment_remark);
                        }
                        break;
                    case 2:
                        mTvValueResult.setText("变更被驳回");
                        if(!TextUtils.isEmpty(demandEntity.adjuestment_remark)){
                            mTvValueResultRemark.setVisibility(View.VISIBLE);
                            mTvValueResultRemark.setText("变更原因：" + demandEntity.adjuestment_remark);
                        }
                        break;
                }




            }
        }

        parent.addView(mLlSingleTrip);
    }

    /**
     * 增加行程视图——变更后
     */
    private void addTripAfterChangeView(LinearLayout parent, VmTripFeeChangeParams tripFeeChangeParams, String quoteMoney) {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_vm_xbc_trip_fee_change_preview, parent, false);

        TextView mTvKeySingleTrip = layout.findViewById(R.id.tv_key_single_trip);
        TextView mTvValueBeginTime = layout.findViewById(R.id.tv_value_begin_time);
        TextView mTvValueEndTime = layout.findViewById(R.id.tv_value_end_time);
        TextView mTvValueStartAddress = layout.findViewById(R.id.tv_value_start_address);
        TextView mTvValueUseTrip = layout.findViewById(R.id.tv_value_use_trip);
        TextView mTvValueAddTime = layout.findViewById(R.id.tv_value_addTime);
        TextView mTvValueEndAddress = layout.findViewById(R.id.tv_value_end_address);
        TextView mTvValueRemark = layout.findViewById(R.id.tv_value_remark);

        LinearLayout mLlEndTime = layout.findViewById(R.id.ll_end_time);
        LinearLayout mLlStartAddress = layout.findViewById(R.id.ll_start_address);
        LinearLayout mLlEndAddress = layout.findViewById(R.id.ll_end_address);
        LinearLayout mLlRemark = layout.findViewById(R.id.ll_remark);
        LinearLayout mLlAddTime = layout.findViewById(R.id.ll_add_time);
        LinearLayout mLlSingleTrip=layout.findViewById(R.id.ll_single_trip);
        LinearLayout mLlQuoteMoney = layout.findViewById(R.id.ll_quote_money);
        TextView mTvValueQuoteMoney = layout.findViewById(R.id.tv_value_quote_money);
        TextView mTvValuePeopleNum = layout.findViewById(R.id.tv_value_people_num);

        mTvKeySingleTrip.setText("变更后行程");

        // With null params or a null trip, this card also shows only its title.
        if(null != tripFeeChangeParams){
            VmSingleTripParams singleTripParams = tripFeeChangeParams.getTripParams();

            if(null !=singleTripParams){
                // In this card, both the begin and end times use the formatter with seconds.
                mTvValueBeginTime.setText(TimeUtils
                        .formatYearMonthDayTimeSeconds(singleTripParams
                                .getBegin_time()));
                mTvValueEndTime.setText(TimeUtils
                        .formatYearMonthDayTimeSeconds(singleTripParams
                                .getEnd_time()));
                mTvValueStartAddress.setText(EditTextUtils
                        .formatAddress(
                                singleTripParams
                                        .getStart_province(),
                                singleTripParams
                                        .getStart_city(),
                                singleTripParams
                                        .getStart_area(),
                                singleTripParams.getBegin_address()));

                // The same split as the before card, except that the use-trip text is the raw
                // getUse_trip_new string rather than a formatted map.
                if (!TextUtils
                        .isEmpty(singleTripParams
                                .getEnd_province())) {
                    mLlEndTime.setVisibility(View.GONE);

                    mLlEndAddress.setVisibility(View.VISIBLE);
                    mTvValueEndAddress
                            .setText(EditTextUtils
                                    .formatAddress(
                                            singleTripParams
                                                    .getEnd_province(),
                                            singleTripParams
                                                    .getEnd_city(),
                                            singleTripParams
                                                    .getEnd_area(),
                                            singleTripParams
                                                    .getEnd_address()));
                } else {
                    mLlStartAddress.setVisibility(View.GONE);

                    mLlEndAddress
                            .setVisibility(View.GONE);

                    if (!TextUtils
                            .isEmpty((singleTripParams
                                    .getUse_trip_new()))) {
                        mLlEndTime.setVisibility(View.VISIBLE);

                        mTvValueUseTrip
                                .setText(singleTripParams.getUse_trip_new());
                    } else {
                        mLlEndTime
                                .setVisibility(View.GONE);

                    }
                }


                if(!TextUtils.isEmpty(singleTripParams.getUse_remark())){
                    mLlRemark.setVisibility(View.VISIBLE);

                    mTvValueRemark.setText(singleTripParams.getUse_remark());
                }else{
                    mLlRemark.setVisibility(View.GONE);
                }

                // The params' own quote_money wins when NumberUtils.parseDoubleOrDefault gives a
                // nonzero value; otherwise quoteMoney is used. For example, quote_money "0.00"
                // with quoteMoney "1200.00" shows 1200.00.
                if (NumberUtils.parseDoubleOrDefault(tripFeeChangeParams.getQuote_money()) != 0) {
                    mLlQuoteMoney.setVisibility(View.VISIBLE);
                    mTvValueQuoteMoney.setText(getString(R.string.label_change_quote_money) + tripFeeChangeParams.getQuote_money()
                            + getString(R.string.unit_yuan));
                } else {
                    if (!TextUtils.isEmpty(quoteMoney)) {
                        mLlQuoteMoney.setVisibility(View.VISIBLE);
                        mTvValueQuoteMoney.setText(getString(R.string.label_change_quote_money) + quoteMoney + getString(R.string.unit_yuan));
                    } else {
                        mLlQuoteMoney.setVisibility(View.GONE);
                    }
                }

                mTvValuePeopleNum.setText(singleTripParams
                        .getPepole_num()
                        + getString(R.string.label_people_suffix));

            }
        }
        // Added even when params are null, so both cards always appear.
        parent.addView(mLlSingleTrip);
    }


    /**
     * 展示行程详情
     * @param demandEntity
     * @param tripFeeChangeParams
     * @param quoteMoney
     * @param withRejectResult
     */
    public void showTripDetails(XbcDemandDetailEntity demandEntity, VmTripFeeChangeParams tripFeeChangeParams,
                                String quoteMoney, boolean withRejectResult) {
        // Each call appends two more cards, so the activity guards with a flag to call this only
        // once.
        addTripBeforeChangeView(mLlInflateTrips, demandEntity, quoteMoney, withRejectResult);
        addTripAfterChangeView(mLlInflateTrips, tripFeeChangeParams, quoteMoney);
    }

    /**
     * Each entry whose trimmed value is not empty becomes "key:value" plus a newline, in the map's
     * iteration order. For example, {"day1":" tour "} gives "day1:tour\n". A null or empty map
     * gives "", which makes the caller hide the row.
     */
    public static String mapToText(HashMap<String, String> map){
        if(map!=null)
        {
            Set<String> keySet = map.keySet();
            String[] keyArray = keySet.toArray(new String[keySet.size()]);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keyArray.length; i++) {
                if(map.get(keyArray[i]).trim().length()>0){
                    sb.append(keyArray[i]+":"+map.get(keyArray[i]).trim());
                    // 加入拼接符
                    sb.append("\n");
                }
            }
            return sb.toString();
        }else
        {
            return "";
        }
    }

}
