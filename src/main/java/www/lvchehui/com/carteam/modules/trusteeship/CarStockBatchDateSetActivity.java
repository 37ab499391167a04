/*
 * Collects a daily stock figure and a date range, then hands them back as a JSON batch to whoever
 * started the screen. Each date TextView keeps its chosen time as a Long tag, written by
 * setTimeValue and read by getTimeTag. Both pickers and the save check work from those tags, not
 * from the shown text. A valid save puts the result under EXTRA_STOCK_BATCH with RESULT_OK and
 * finishes the screen.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.entity.item.TimeItem;
import www.lvchehui.com.carteam.entity.supercheap.QuotationCarModelStockDateEntity;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockDateEntity;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.JsonUtils2;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.PickerDialogs;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CarStockBatchDateSetActivity extends BaseNormalActivity {

    /**
     * Result key; getStockBatchExtra reads the JSON back under this same name.
     */
    public static final String EXTRA_STOCK_BATCH = "extra_stock_batch";

    @BindView(R.id.et_stock)
    EditText mEtStock;
    @BindView(R.id.tv_startTime)
    TextView mTvStartTime;
    @BindView(R.id.tv_endTime)
    TextView mTvEndTime;

    /**
     * Builds a bare explicit intent for this screen with no extras; the answer comes back through
     * setResult.
     */
    public static Intent createIntent(Context context, int typeId) {
        Intent intent = new Intent(context, CarStockBatchDateSetActivity.class);
        return intent;
    }


    private void showStartPicker() {
        // When getTimeTag gives 0, meaning no start has been picked, the picker opens at the
        // current server time instead.
        long timeTag = getTimeTag(mTvStartTime) == 0 ? TimeUtils.getServerTimeSeconds() : getTimeTag(mTvStartTime);

        PickerDialogs.showFutureDatePicker(this, timeTag, new TimeUtils.TimeItemCallback() {
            @Override
            public void onItemSelected(TimeItem item) {
                setTimeValue(mTvStartTime, item);
                // A start time after the chosen end time clears the end time
                if (!TextUtils.isEmpty(mTvEndTime.getText().toString())) {
                    if (item.getTime() > getTimeTag(mTvEndTime)) {
                        // The end view is rewritten through setTimeValue, so both its text and its
                        // tag are replaced.
                        setTimeValue(mTvEndTime, new TimeItem(0));
                    }
                }
            }
        });
    }

    private void showEndPicker() {
        long timeTag = getTimeTag(mTvEndTime) == 0 ? TimeUtils.getServerTimeSeconds() : getTimeTag(mTvEndTime);
        PickerDialogs.showFutureDatePicker(this, timeTag, new TimeUtils.TimeItemCallback() {
            @Override
            public void onItemSelected(TimeItem item) {
                // An end earlier than the start is refused with a dialog and the end view keeps
                // its old value; an equal time is accepted.
                if (item.getTime() < getTimeTag(mTvStartTime)) {
                    DialogHelper.showMessageDialog(CarStockBatchDateSetActivity.this, "结束时间 必须大于 开始时间", null);
                    return;
                }
                setTimeValue(mTvEndTime, item);
            }
        });
    }

    @OnClick({R.id.tv_startTime, R.id.tv_endTime, R.id.btn_save, R.id.ll_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:
                showStartPicker();
                break;
            case R.id.tv_endTime:
                showEndPicker();
                break;
            case R.id.btn_save:
            case R.id.ll_save: {
                // Checks run in this order and stop at the first failure, each with its own toast;
                // no result is set until every one passes.
                if (TextUtils.isEmpty(mEtStock.getText())) {
                    showToastText("请输入库存");
                } else if (Integer.parseInt(mEtStock.getText().toString()) == 0) {
                    showToastText("库存不能为零");
                } else if (Integer.parseInt(mEtStock.getText().toString()) > 10) {
                    showToastText("库存不能超过10");

                } else if (getTimeTag(mTvStartTime) <= 0 || getTimeTag(mTvEndTime) <= 0) {
                    showToastText("请选择开始时间和结束时间");
                } else {
                    QuotationCarModelStockDateEntity entity = new QuotationCarModelStockDateEntity();
                    // Only the typed daily stock is kept here; the per-day entries below carry no
                    // stock of their own.
                    entity.everyday_stock = Integer.parseInt(mEtStock.getText().toString());
                    // One entry per day between the chosen start and end dates
                    List<String> data = TimeUtils.getDateRangeSlashes(TimeUtils.formatDateFromSeconds(getTimeTag(mTvStartTime)),
                            TimeUtils.formatDateFromSeconds(getTimeTag(mTvEndTime)));
                    List<SuperCheapModelStockDateEntity> entities = new ArrayList<>();
                    // Every day gets status 0 and stock_num 0; an empty range leaves stock_json as
                    // an empty list rather than null.
                    if (data.size() > 0) {
                        for (int i = 0; i < data.size(); i++) {
                            SuperCheapModelStockDateEntity stockDateEntity = new SuperCheapModelStockDateEntity();
                            stockDateEntity.date = data.get(i);
                            stockDateEntity.status = 0;
                            stockDateEntity.stock_num = 0;
                            entities.add(stockDateEntity);
                        }
                    }
                    entity.stock_json = entities;

                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_STOCK_BATCH, JsonUtils2.toJson(entity));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Returns the JSON batch from a result intent, or null when the intent is null or lacks the
     * extra.
     */
    public static String getStockBatchExtra(Intent data) {
        if (data != null) {
            return data.getStringExtra(EXTRA_STOCK_BATCH);
        }
        return null;
    }

    /**
     * Text shows the display form while the tag keeps the raw time that the pickers and save
     * checks compare.
     */
    private void setTimeValue(TextView view, TimeItem item) {
        view.setText(item.getDisplay());
        view.setTag(item.getTime());
    }


    /**
     * Any tag that is not a Long, including no tag at all, yields NumberUtils.DEFAULT_LONG.
     */
    private Long getTimeTag(TextView view) {
        if (view.getTag() instanceof Long) {
            return (Long) view.getTag();
        }
        return NumberUtils.DEFAULT_LONG;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_stock_batch_date_set;
    }

    @Override
    protected String getDefaultTitle() {
        return "批量设置";
    }
}
