/*
 * Dialog for setting one day's stock count and a book or no-book status. newInstance puts an
 * existing entry and the day into the arguments, initEventAndData reads them back, and
 * onViewCreated pre-fills the title and inputs from those fields. On confirm the dialog validates
 * the stock, builds a new entry, passes it to the OnStockSetListener if one is set, and then
 * dismisses.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;

import org.joda.time.LocalDate;

import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.supercheap.SuperCheapModelStockDateEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 超值停自定义设置库存
 */

public class SuperCheapStockDateSetDialogFragment extends BaseDialogFragment {

    @BindView(R.id.et_stock)
    EditText mEtStock;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rb_book_not)
    RadioButton mRbBookNot;
    @BindView(R.id.rb_book)
    RadioButton mRbBook;
    @BindView(R.id.rg_book)
    RadioGroup mRgBook;

    /**
     * Set through setOnStockSetListener. It is a plain field and is not stored in the arguments.
     */
    private OnStockSetListener stockSetListener;
    private SuperCheapModelStockDateEntity stockDateEntity;
    private LocalDate localDate;

    /**
     * Both values go in as Serializable. Either one may be null, and onViewCreated then skips the
     * matching prefill.
     */
    public static SuperCheapStockDateSetDialogFragment newInstance(SuperCheapModelStockDateEntity stockDateEntity, LocalDate localDate) {
        Bundle args = new Bundle();
        args.putSerializable("extra_stockdateentity", stockDateEntity);
        args.putSerializable("extra_localdate", localDate);
        SuperCheapStockDateSetDialogFragment fragment = new SuperCheapStockDateSetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            stockDateEntity = (SuperCheapModelStockDateEntity) getArguments().getSerializable("extra_stockdateentity");
            localDate = (LocalDate) getArguments().getSerializable("extra_localdate");
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismissDialog();
        } else if (id == R.id.btn_confirm) {
            if (TextUtils.isEmpty(mEtStock.getText())) {
                showToast("请输入当日库存");
                return;
            }
            // Like the batch screen, this rejects an empty stock and a stock of exactly zero
            // before building anything.
            if (Integer.parseInt(mEtStock.getText().toString()) == 0) {
                showToast("库存不能为零");
                return;
            }
            // A new entry is built instead of editing the one that was passed in, so the listener
            // decides what to replace.
            SuperCheapModelStockDateEntity stockDateEntity = new SuperCheapModelStockDateEntity();
            // The day is formatted with the YEAR_MONTH_DAY_NEW pattern from TimeUtils.
            stockDateEntity.date = localDate.toString(TimeUtils.TimeFormatType.YEAR_MONTH_DAY_NEW.getSdf());
            // Status is 1 when rb_book is selected and 0 otherwise.
            if (mRbBook.isChecked()){
                stockDateEntity.status = 1;
            }else {
                stockDateEntity.status = 0;
            }
            stockDateEntity.stock_num = Integer.parseInt(mEtStock.getText().toString());
            // Without a listener the input is discarded, but the dialog still closes.
            if (stockSetListener != null) {
                stockSetListener.onStockSet(stockDateEntity);
            }
            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (localDate != null) {
            // The title is built from the month and day numbers, followed by 月 and 日.
            mTvTitle.setText(localDate.getMonthOfYear() + "月" + localDate.getDayOfMonth() + "日");
        }
        if (stockDateEntity != null) {
            mEtStock.setText(stockDateEntity.stock_num+"");
            // Status 1 selects rb_book; any other value selects rb_book_not.
            mRgBook.check(stockDateEntity.status == 1 ? R.id.rb_book : R.id.rb_book_not);
        }
    }

    public void setOnStockSetListener(OnStockSetListener stockSetListener) {
        this.stockSetListener = stockSetListener;
    }

    public interface OnStockSetListener {
        void onStockSet(SuperCheapModelStockDateEntity stockDateEntity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_super_cheap_stock_date_set;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }
}
