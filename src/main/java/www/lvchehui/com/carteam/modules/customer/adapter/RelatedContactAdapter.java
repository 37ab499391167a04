/*
 * Binds related contacts to rows showing name, phone, order count and, unless the user type is
 * ride leader, a coloured customer-type tag. Delete, call, detail and edit taps become
 * RelatedContactListener callbacks. In selectable mode a caller-owned list acts as a shared
 * checklist: convert reads it to tick each row, and toggleSelection changes it in place, matching
 * entries by gid. After each toggle the listener gets the selected count and whether it covers
 * every loaded row.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.RideLeaderOrdererCarEntity;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;

/**
 * 关联联系人列表适配器
 */
public class RelatedContactAdapter extends BaseAdapter<RideLeaderOrdererCarEntity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives every callback; each call site checks it for null, so with a null listener taps and
     * selection changes go unreported.
     */
    private final RelatedContactListener listener;
    private final boolean selectable;
    /**
     * Caller-owned and mutated in place; if it is null no row is ticked and toggling changes
     * nothing, even when selectable is true.
     */
    private final List<RideLeaderOrdererCarEntity> selectedContacts;
    /**
     * Compared with CustomerUserType.RIDE_LEADER in convert to decide whether the type tag is
     * shown.
     */
    private final int userType;

    public RelatedContactAdapter(int userType, RelatedContactListener listener, boolean selectable,
                                 List<RideLeaderOrdererCarEntity> selectedContacts) {
        super(R.layout.item_layout_related_contact);
        // Registering itself here routes the four ids added in convert to onItemChildClick below.
        setOnItemChildClickListener(this);
        this.userType = userType;
        this.listener = listener;
        this.selectable = selectable;
        this.selectedContacts = selectedContacts;
    }

    @Override
    protected void convert(BaseViewHolder helper, RideLeaderOrdererCarEntity item) {
        super.convert(helper, item);

        final CheckedTextView ctvSelector = helper.getView(R.id.ctv_selector);
        ctvSelector.setVisibility(selectable ? View.VISIBLE : View.GONE);
        if (selectable) {
            // The tick is re-derived from selectedContacts on every bind, so a recycled row never
            // keeps the state of the contact it showed before.
            ctvSelector.setChecked(indexOfSelected(item) != -1);
            // Set again on each bind so the lambda captures the current item; the box is flipped
            // first and its new state decides add or remove.
            ctvSelector.setOnClickListener(v -> {
                ctvSelector.setChecked(!ctvSelector.isChecked());
                toggleSelection(ctvSelector.isChecked(), item);
            });
        }

        // 客户类型
        TextView tvType = helper.getView(R.id.tv_type);
        // For the ride leader user type the tag is always gone. Otherwise it shows only for the
        // temporary, collective-unit and outer-motorcade types, each with its own text, colour and
        // background, and it is hidden for any other type value.
        if (userType == CustomerUserType.RIDE_LEADER.getType()) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setVisibility(View.VISIBLE);
            if (item.type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(mContext.getString(R.string.user_type_temporary));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.pink));
                tvType.setBackgroundResource(R.drawable.linear_shape_temporary_customer);
            } else if (item.type == CustomerType.COLLECTIVE_UNIT.getType()) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(mContext.getString(R.string.user_type_company));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                tvType.setBackgroundResource(R.drawable.linear_shape_company_customer);
            } else if (item.type == CustomerType.OUTER_MOTORCADE.getType()) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(mContext.getString(R.string.user_type_out_car_team));
                tvType.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
                tvType.setBackgroundResource(R.drawable.linear_shape_out_car_team_customer);
            } else {
                tvType.setVisibility(View.GONE);
            }
        }

        // 用户名/联系方式/订单数
        helper.setText(R.id.tv_company_name, item.name);
        TextView tvContactPhone = helper.getView(R.id.tv_contact_phone);
        tvContactPhone.setText(String.format(Locale.getDefault(), "TEL：%s", item.phone));
        // Only phone_status 1 enables the phone text and shows the call action; any other value
        // leaves the text disabled and the call action invisible.
        tvContactPhone.setEnabled(item.phone_status == 1);
        helper.setVisible(R.id.tv_contact_action_call, item.phone_status == 1);

        // count_nums wins when positive, otherwise demand_count is used; for example, count_nums 0
        // and demand_count 4 shows "4单".
        int orderCount = item.count_nums > 0 ? item.count_nums : item.demand_count;
        helper.setText(R.id.tv_order_count, String.format(Locale.getDefault(), "%d单", orderCount));

        // Only these four ids reach onItemChildClick; taps on other views in the row produce no
        // callback.
        helper.addOnClickListener(R.id.tv_contact_action_delete);
        helper.addOnClickListener(R.id.tv_contact_action_call);
        helper.addOnClickListener(R.id.ll_item_view);
        helper.addOnClickListener(R.id.tv_contact_action_edit);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RideLeaderOrdererCarEntity item = getData().get(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_contact_action_delete:
                if (listener != null) {
                    listener.onDeleteClick(item);
                }
                break;

            case R.id.tv_contact_action_call:
                if (listener != null) {
                    listener.onCallClick(item);
                }
                break;

            case R.id.ll_item_view:
                if (listener != null) {
                    listener.onDetailClick(item);
                }
                break;

            case R.id.tv_contact_action_edit:
                if (listener != null) {
                    listener.onEditClick(item);
                }
                break;
            default:
        }
    }

    /**
     * Returns the index in selectedContacts of the entry with an equal gid, or -1 when not
     * selectable, with no list, for a null item or when nothing matches; two null gids count as
     * equal.
     */
    private int indexOfSelected(RideLeaderOrdererCarEntity item) {
        if (!selectable) {
            return -1;
        }
        if (selectedContacts == null) {
            return -1;
        }
        if (item == null) {
            return -1;
        }
        for (int index = 0; index < selectedContacts.size(); index++) {
            RideLeaderOrdererCarEntity currentItem = selectedContacts.get(index);
            if (TextUtils.equals(item.gid, currentItem.gid)) {
                return index;
            }
        }
        return -1;
    }

    private void toggleSelection(boolean add, RideLeaderOrdererCarEntity item) {
        if (!selectable) {
            return;
        }
        if (selectedContacts == null) {
            return;
        }

        // The lookup comes first so a selected contact is never added twice, and removing one that
        // is not selected does nothing.
        int index = indexOfSelected(item);
        if (add) {
            if (index == -1) {
                selectedContacts.add(item);
            }
        } else {
            if (index != -1) {
                selectedContacts.remove(index);
            }
        }

        int count = selectedContacts.size();
        if (listener != null) {
            // isAll needs a non-empty selection equal in size to the loaded rows; for example, 2
            // selected of 5 rows reports (false, 2).
            listener.onSelectionChanged(count > 0 && count == getData().size(), count);
        }
    }

    public interface RelatedContactListener {
        void onCallClick(RideLeaderOrdererCarEntity item);

        void onSelectionChanged(boolean isAll, int count);

        void onEditClick(RideLeaderOrdererCarEntity item);

        void onDeleteClick(RideLeaderOrdererCarEntity item);

        void onDetailClick(RideLeaderOrdererCarEntity item);
    }

}
