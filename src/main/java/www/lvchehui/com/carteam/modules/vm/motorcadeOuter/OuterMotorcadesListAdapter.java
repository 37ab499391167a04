/*
 * Binds each outer motorcade row to its name, a leader name and phone line built by
 * OrderDisplayHelper, and its demand count. Taps go to a MotorcadeActionListener: the delete area
 * reports onMotorcadeDelete and the row root reports onMotorcadeEdit.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class OuterMotorcadesListAdapter extends BaseAdapter<OuterMotorcadeItemEntity, BaseViewHolder> {
    private MotorcadeActionListener listener;

    public OuterMotorcadesListAdapter(MotorcadeActionListener listener) {
        super(R.layout.item_vm_outer_motorcade);
        this.listener = listener;
    }

    public MotorcadeActionListener getListener() {
        return listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, OuterMotorcadeItemEntity entity) {
        super.convert(helper, entity);
        // A null entry is left as the base class bound it, with no click listeners attached.
        if (entity == null) {
            return;
        }
        helper.setText(R.id.tv_motorcade_name, entity.motorcade_name)
                .setText(R.id.tv_leader_contact, OrderDisplayHelper.formatLeaderName(entity.identity_name, entity.identity_phone))
                .setText(R.id.tv_vehicle_count, entity.demand_count);

        // Listeners are set again on every bind, so a recycled row view reports the entity it
        // currently shows; with a null listener, taps do nothing.
        helper.getView(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener() != null) {
                    getListener().onMotorcadeDelete(entity);
                }
            }
        });

        helper.getView(R.id.ll_root).setOnClickListener(v -> {
            if (getListener() != null){
                getListener().onMotorcadeEdit(entity);
            }
        });
    }
}
