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

    @BindView(2131296789)
    EditText mEtStock;
    @BindView(2131299101)
    TextView mTvTitle;
    @BindView(2131297755)
    RadioButton mRbBookNot;
    @BindView(2131297754)
    RadioButton mRbBook;
    @BindView(2131297859)
    RadioGroup mRgBook;

    private OnStockSetListener stockSetListener;
    private SuperCheapModelStockDateEntity stockDateEntity;
    private LocalDate localDate;

    /**
     * Both values travel as Serializable arguments, so the dialog can be recreated with them. Joda
     * LocalDate is Serializable.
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
        // Without arguments both fields stay null, and onViewCreated then leaves the inputs empty.
        if (getArguments() != null) {
            stockDateEntity = (SuperCheapModelStockDateEntity) getArguments().getSerializable("extra_stockdateentity");
            localDate = (LocalDate) getArguments().getSerializable("extra_localdate");
        }
    }

    @OnClick({2131296361, 2131296377})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            dismissDialog();
        } else if (id == 2131296377) {
            if (TextUtils.isEmpty(mEtStock.getText())) {
                showToast("请输入当日库存");
                return;
            }
            // A stock count of zero is refused.
            if (Integer.parseInt(mEtStock.getText().toString()) == 0) {
                showToast("库存不能为零");
                return;
            }
            // A new entity is built rather than editing the one passed in. Its date is formatted
            // with YEAR_MONTH_DAY_NEW.
            SuperCheapModelStockDateEntity stockDateEntity = new SuperCheapModelStockDateEntity();
            stockDateEntity.date = localDate.toString(TimeUtils.TimeFormatType.YEAR_MONTH_DAY_NEW.getSdf());
            // Status 1 means mRbBook is checked and 0 means it is not. onViewCreated uses the same
            // mapping.
            if (mRbBook.isChecked()){
                stockDateEntity.status = 1;
            }else {
                stockDateEntity.status = 0;
            }
            stockDateEntity.stock_num = Integer.parseInt(mEtStock.getText().toString());
            // The listener is optional. The dialog closes whether or not one is set.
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
            // The month and day are not padded, so 5 March shows as 3月5日.
            mTvTitle.setText(localDate.getMonthOfYear() + "月" + localDate.getDayOfMonth() + "日");
        }
        if (stockDateEntity != null) {
            mEtStock.setText(stockDateEntity.stock_num+"");
            // Only status 1 selects mRbBook. Every other value selects mRbBookNot.
            mRgBook.check(stockDateEntity.status == 1 ? 2131297754 : 2131297755);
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
        return 2131493130;
    }

    @Override
    protected double getWidthRatio() {
        return 0.85;
    }
}
