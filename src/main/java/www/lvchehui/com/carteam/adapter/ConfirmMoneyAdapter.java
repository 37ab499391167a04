/*
 * Lists collection entries with the driver's amount in yuan and a confirm button per row that
 * hands that entry to ConfirmMoneyListener.
 */
package www.lvchehui.com.carteam.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.offlineBooking.CollectionMoneyMotorcadeEntity;

public class ConfirmMoneyAdapter extends BaseQuickAdapter<CollectionMoneyMotorcadeEntity, BaseViewHolder> {

    ConfirmMoneyListener listener;

    public ConfirmMoneyAdapter(int layoutResId, List<CollectionMoneyMotorcadeEntity> data, ConfirmMoneyListener listener) {
        super(layoutResId, data);

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CollectionMoneyMotorcadeEntity motorcadeEntity) {
        // The amount is appended as-is before the yuan suffix, so its formatting comes from
        // getDriver_money.
        baseViewHolder.setText(R.id.tv_collect_money, motorcadeEntity.getDriver_money() + "元");

        baseViewHolder.getView(R.id.img_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one.
                listener.onConfirmClick(motorcadeEntity);
            }
        });

    }

    public interface ConfirmMoneyListener {
        void onConfirmClick(CollectionMoneyMotorcadeEntity collectionMoneyEntity);
    }

}
