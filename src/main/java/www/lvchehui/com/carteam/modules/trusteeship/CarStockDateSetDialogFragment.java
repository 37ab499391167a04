/*
 * Dialog for editing one day's bookable state and stock. newInstance stores the day's entity and
 * date as arguments, initEventAndData copies them into fields, and onViewCreated uses those fields
 * to fill the title, radio pair and stock box. Confirm builds a fresh entity from the inputs,
 * hands it to the listener, then dismisses; the entity passed in is only read.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Locale;

import org.joda.time.LocalDate;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockDateEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class CarStockDateSetDialogFragment extends BaseDialogFragment {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rbtn_bookNot)
    RadioButton mRbBookNot;
    @BindView(R.id.rbtn_book)
    RadioButton mRbBook;
    @BindView(R.id.rg_book)
    RadioGroup mRgBook;
    @BindView(R.id.et_stock)
    EditText mEtStock;


    private LocalDate date;
    private SuperCheapModelStockDateEntity stockEntity;
    private OnStockDateConfirmListener listener;

    public void setOnStockDateConfirmListener(OnStockDateConfirmListener listener) {
        this.listener = listener;
    }


    /**
     * Either argument may be null; a null entity opens the dialog as bookable with a stock of 5.
     */
    public static CarStockDateSetDialogFragment newInstance(SuperCheapModelStockDateEntity stockDateEntity, LocalDate date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_stockdateentity", stockDateEntity);
        bundle.putSerializable("extra_localdate", date);
        CarStockDateSetDialogFragment fragment = new CarStockDateSetDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            stockEntity = (SuperCheapModelStockDateEntity) getArguments().getSerializable("extra_stockdateentity");
            date = (LocalDate) getArguments().getSerializable("extra_localdate");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (date != null) {
            // Month and day are unpadded, so March 7 shows as 3月7日.
            mTvTitle.setText(String.format(Locale.getDefault(), "%d月%d日", date.getMonthOfYear(), date.getDayOfMonth()));
        }

        if (stockEntity != null) {
            // Only status 1 counts as bookable; any other status shows the not-bookable option,
            // forces the stock to 0 and locks the field.
            mRgBook.check(stockEntity.status != 1 ? R.id.rbtn_bookNot : R.id.rbtn_book);
            if (stockEntity.status != 1) {
                mEtStock.setText("0");
                mEtStock.setEnabled(false);
            } else {
                mEtStock.setText(String.valueOf(stockEntity.stock_num));
                // Index 1 puts the cursor after the first character.
                mEtStock.setSelection(1);
                mEtStock.setEnabled(true);
            }
        } else {
            mEtStock.setText("5");
            mEtStock.setSelection(1);
            mEtStock.setEnabled(true);
        }

        // Attached after the initial check, so restoring a saved status does not overwrite the
        // stored stock with the default 5 or 0.
        mRgBook.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rbtn_book:
                    // Switching back to bookable resets the field to 5, discarding anything typed
                    // before.
                    mEtStock.setText("5");
                    mEtStock.setSelection(1);
                    mEtStock.setEnabled(true);
                    break;
                case R.id.rbtn_bookNot:
                    mEtStock.setText("0");
                    mEtStock.setEnabled(false);
                    break;
                default:
                    break;
            }
        });

    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Empty input and values above 10 get a toast and the dialog stays open.
                if (TextUtils.isEmpty(mEtStock.getText())) {
                    showToast("请输入当日库存");
                    return;
                }
                int stock = Integer.parseInt(mEtStock.getText().toString());

                if (stock > 10) {
                    showToast("库存不能超过10");
                    return;
                }

                SuperCheapModelStockDateEntity entity = new SuperCheapModelStockDateEntity();
                entity.date = date.toString(TimeUtils.TimeFormatType.YEAR_MONTH_DAY_NEW.getSdf());
                // Status follows the radio pair: 1 for bookable, 0 otherwise.
                entity.status = mRbBook.isChecked() ? 1 : 0;
                // Stock may not drop below the orders already placed for the day
                if(stockEntity != null && stockEntity.order_num != 0) {
                    // For example, typing 3 on a day with 5 orders saves stock_num 5 and keeps
                    // order_num 5; with no prior entry or zero orders the typed value goes in
                    // unchanged.
                    entity.stock_num = Math.max(stock,stockEntity.order_num);
                    entity.order_num = stockEntity.order_num;
                }else {
                    entity.stock_num = stock;
                }

                // Without a listener the result is dropped, but the dialog still closes.
                if (listener != null) {
                    listener.onStockDateConfirmed(entity);
                }
                dismissDialog();
                break;
            case R.id.btn_cancel:
                dismissDialog();
                break;
        }
    }

    /**
     * Receives the newly built entity, holding date, status, stock and, when orders exist,
     * order_num.
     */
    public interface OnStockDateConfirmListener {
        void onStockDateConfirmed(SuperCheapModelStockDateEntity stockDateEntity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_car_stock_date_set;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }
}
