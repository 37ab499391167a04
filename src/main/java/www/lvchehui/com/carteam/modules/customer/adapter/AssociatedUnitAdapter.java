/*
 * Binds associated units to list rows, showing company name, order count and an optional contact,
 * and turns row, call and edit taps into AssociatedUnitListener callbacks. In selectable mode each
 * row shows a checkbox backed by a caller-supplied list. That list is shared state the caller owns
 * and sees change in place. convert ticks each row from the list on every bind. toggleSelection
 * adds or removes entries by gid, then reports the new count and whether every loaded row is
 * selected.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;

/**
 * 关联单位列表适配器
 */
public class AssociatedUnitAdapter extends BaseAdapter<CustomerUnitEntity, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives every callback; each call site checks it for null, so with a null listener taps and
     * selection changes go unreported.
     */
    private final AssociatedUnitListener listener;
    private final boolean selectable;
    /**
     * Caller-owned and mutated in place; if it is null no row is ticked and toggling changes
     * nothing, even when selectable is true.
     */
    private final List<CustomerUnitEntity> selectedUnits;

    public AssociatedUnitAdapter(AssociatedUnitListener listener, boolean selectable, List<CustomerUnitEntity> selectedUnits) {
        super(R.layout.item_layout_associated_unit);
        // Registering itself here routes the ids added with addOnClickListener in convert to
        // onItemChildClick below.
        setOnItemChildClickListener(this);
        this.listener = listener;
        this.selectable = selectable;
        this.selectedUnits = selectedUnits;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerUnitEntity item) {
        super.convert(helper, item);

        final CheckedTextView ctvSelector = helper.getView(R.id.ctv_selector);
        ctvSelector.setVisibility(selectable ? View.VISIBLE : View.GONE);
        if (selectable) {
            // The tick is re-derived from selectedUnits on every bind, so a recycled row never
            // keeps the state of the unit it showed before.
            ctvSelector.setChecked(indexOfSelected(item) != -1);
            // The click handler is set again on each bind so the lambda captures the item now
            // shown; it flips the box first and passes the new state, so true means add and false
            // means remove.
            ctvSelector.setOnClickListener(v -> {
                ctvSelector.setChecked(!ctvSelector.isChecked());
                toggleSelection(ctvSelector.isChecked(), item);
            });
        }

        helper.setText(R.id.tv_company_name, item.company_name);
        helper.setText(R.id.tv_order_count, String.format(Locale.getDefault(), "%d单", item.count_nums));

        CustomerUnitEntity.ContactInfoBean info = item.contact_info;
        // With contact info the block is shown and the call action visible; without it the block
        // is gone and the call action hidden.
        if (info != null) {
            helper.setGone(R.id.ll_contact_info, true);
            helper.setVisible(R.id.tv_contact_action_call, true);
            helper.setText(R.id.tv_contact_title, R.string.title_contacts);
            String contactName = TextUtils.isEmpty(info.contact_name) ? "" : info.contact_name;
            String contactPhone = TextUtils.isEmpty(info.contact_phone) ? "" : info.contact_phone;
            // Missing parts become "", and trim drops the two spaces when one side is empty; for
            // example, name "Li" with no phone shows "Li".
            helper.setText(R.id.tv_contact_name_phone, String
                    .format(Locale.getDefault(), "%s  %s", contactName, contactPhone)
                    .trim());
        } else {
            helper.setGone(R.id.ll_contact_info, false);
            helper.setVisible(R.id.tv_contact_action_call, false);
        }

        helper.addOnClickListener(R.id.rl_item_view);
        helper.addOnClickListener(R.id.tv_contact_action_call);
        helper.addOnClickListener(R.id.tv_contact_action_edit);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CustomerUnitEntity item = getData().get(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_item_view:
                if (listener != null) {
                    listener.onUnitClick(item);
                }
                break;

            case R.id.tv_contact_action_call:
                // contact_info is read again at tap time, and a call tap on a unit without contact
                // data is ignored.
                CustomerUnitEntity.ContactInfoBean info = item.contact_info;
                if (info == null) {
                    return;
                }
                if (listener != null) {
                    listener.onContactClick(info);
                }
                break;

            case R.id.tv_contact_action_edit:
                if (listener != null) {
                    listener.onUnitAction(item);
                }
                break;
            default:
        }
    }

    /**
     * Returns the index in selectedUnits of the entry whose gid equals the item's, or -1 when not
     * selectable, with no list, for a null item or when nothing matches; TextUtils.equals also
     * counts two null gids as equal.
     */
    private int indexOfSelected(CustomerUnitEntity item) {
        if (!selectable) {
            return -1;
        }
        if (selectedUnits == null) {
            return -1;
        }
        if (item == null) {
            return -1;
        }
        for (int index = 0; index < selectedUnits.size(); index++) {
            CustomerUnitEntity currentItem = selectedUnits.get(index);
            if (TextUtils.equals(item.gid, currentItem.gid)) {
                return index;
            }
        }
        return -1;
    }

    private void toggleSelection(boolean add, CustomerUnitEntity item) {
        if (!selectable) {
            return;
        }
        if (selectedUnits == null) {
            return;
        }

        // Looking up the index first means an already selected unit is never added twice, and
        // removing an unselected one does nothing.
        int index = indexOfSelected(item);
        if (add) {
            if (index == -1) {
                selectedUnits.add(item);
            }
        } else {
            if (index != -1) {
                selectedUnits.remove(index);
            }
        }

        int count = selectedUnits.size();
        if (listener != null) {
            // isAll is true only for a non-empty selection whose size equals the loaded row count;
            // for example, 3 of 3 selected reports (true, 3), and an empty list reports (false,
            // 0).
            listener.onSelectionChanged(count > 0 && count == getData().size(), count);
        }
    }

    public interface AssociatedUnitListener {
        void onUnitClick(CustomerUnitEntity item);

        void onContactClick(CustomerUnitEntity.ContactInfoBean info);

        void onUnitAction(CustomerUnitEntity item);

        void onSelectionChanged(boolean isAll, int count);
    }

}
