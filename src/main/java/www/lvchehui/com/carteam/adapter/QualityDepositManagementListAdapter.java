/*
 * Binds WarrantyFlowEntity records to rows of a caller-chosen layout through BaseQuickAdapter.
 * Each row shows the record's source type, formatted add time, description and amount, and a click
 * listener is attached to its detail area.
 */
package www.lvchehui.com.carteam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.WarrantyFlowEntity;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class QualityDepositManagementListAdapter extends BaseQuickAdapter<WarrantyFlowEntity,BaseViewHolder> {
    public QualityDepositManagementListAdapter(int layoutResId, List<WarrantyFlowEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WarrantyFlowEntity item) {
        helper.setText(R.id.txt_log_name,item.source_type);
        // Only add_time is converted, through TimeUtils.formatYearMonthDayTime; the other fields
        // are shown as stored.
        helper.setText(R.id.txt_date, TimeUtils.formatYearMonthDayTime(item.add_time));
        helper.setText(R.id.txt_desc,item.description);
        helper.setText(R.id.txt_amount,item.amount);

        helper.getView(R.id.ll_check_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
