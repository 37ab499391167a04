/*
 * Shows the warranty amount from the "extra_warranty_money" extra, formatted as yuan, with a
 * button labelled go_set. The button opens WarrantyManageActivity with the same amount and closes
 * this screen. Fields are bound by ButterKnife, and SimpleActivity takes its title and layout from
 * the overridden getters.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.tools.NumberUtils;

public class WarrantyAddActivity extends SimpleActivity {
    @BindView(R.id.tv_warranty)
    TextView mTvWarranty;
    @BindView(R.id.btn_mark)
    Button mBtnMark;
    /**
     * The raw amount string from the intent, handed on unchanged to the management screen.
     */
    private String warrantyMoney;

    private void openWarrantyManage() {
        Intent intent = WarrantyManageActivity.newIntent(this, warrantyMoney);
        startActivity(intent);
        // Finishing removes this screen, so going back from the management screen does not return
        // here.
        finish();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.warranty_manage);
    }

    @Override
    protected void initViews() {
        super.initViews();
        warrantyMoney = getIntent().getStringExtra("extra_warranty_money");
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        warrantyMoney = getIntent().getStringExtra("extra_warranty_money");
        mTvWarranty.setText(NumberUtils.formatYuanString(warrantyMoney));
        mBtnMark.setText(R.string.go_set);
        mBtnMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWarrantyManage();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_add;
    }
}
