/*
 * Lists deleted vehicle to-do items with two row layouts. View type 0 is an audio item with a
 * nested list of voice recordings; type 1 is a normal item with optional contact details. Each row
 * shows its content, the executor's name, update time and a fixed status label when an executor is
 * set, and a related-order row when vehicle_demand_gid is set. Taps are forwarded to the
 * DeletedItemListener given to the constructor, carrying ids from the bound entity.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.TodoConstactsType;
import www.lvchehui.com.carteam.entity.item.TodoItemType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemAudioEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemTodoDemandEntity;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VmTodoItemsDeletedListAdapter extends BaseMultiItemQuickAdapter<VmTodoItemEntity, BaseViewHolder> {

    /**
     * Must be non-null, because every click lambda calls it directly.
     */
    private DeletedItemListener listener;

    /**
     * Item types 0 and 1 map to the audio and normal deleted-row layouts; the multi-item adapter
     * picks the layout from each entity's item type.
     */
    VmTodoItemsDeletedListAdapter(List<VmTodoItemEntity> data, DeletedItemListener listener) {
        super(data);
        addItemType(0, R.layout.vm_todos_deleted_audio_layout);
        addItemType(1, R.layout.vm_todos_deleted_normal_layout);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VmTodoItemEntity item) {

        // A view type other than 0 or 1 falls through without binding anything.
        switch (helper.getItemViewType()) {
            case 0:
                bindAudioItem(helper, item);
                break;
            case 1:
                bindNormalItem(helper, item);
                break;
        }
    }

    private void bindAudioItem(BaseViewHolder helper, VmTodoItemEntity item) {
        TodoItemType todoItemType = ItemTypeFinder.findByType(TodoItemType.values(), item.type);
        if (todoItemType != null) {
            helper.setText(R.id.tv_todo_item_title, todoItemType.getDes());
        }

        TextView content = helper.getView(R.id.tv_content);
        // Non-empty content also clears any compound drawables on the text; empty content leaves
        // them as they were.
        if (!TextUtils.isEmpty(item.content)) {
            content.setText(item.content);
            content.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            content.setText("");
        }

        if (!TextUtils.isEmpty(item.users_name)) {
            helper.setText(R.id.tv_contact, item.users_name);
        } else {
            helper.setText(R.id.tv_contact, "");
        }

        TextView tv_audio_time = helper.getView(R.id.tv_audio_time);

        RecyclerView rcv_audios = helper.getView(R.id.rcv_audios);
        VmTodoItemAudiosListAdapter adapter = new VmTodoItemAudiosListAdapter(item.todo_voice, new VmTodoItemAudiosListAdapter.AudioActionListener() {
            @Override
            public void onPlay(VmTodoItemAudioEntity entity) {
                listener.onAudioDelete(entity);
            }

            @Override
            public void onStop(VmTodoItemAudioEntity entity) {
                listener.onAudioPlay(entity);
            }
        });

        rcv_audios.setAdapter(adapter);
        rcv_audios.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayout ll_executor_info = helper.getView(R.id.ll_executor_info);
        // The executor row is hidden when do_users_name is empty. Otherwise it shows the name,
        // update_time formatted down to seconds, and a fixed status label in the error color.
        if (TextUtils.isEmpty(item.do_users_name)) {
            ll_executor_info.setVisibility(View.GONE);
        } else {
            ll_executor_info.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_execute_person, item.do_users_name);
            helper.setText(R.id.tv_execute_time, TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
            TextView tv_execute_status = helper.getView(R.id.tv_execute_status);
            tv_execute_status.setText("（已删除）");
            tv_execute_status.setTextColor(mContext.getResources().getColor(R.color.colorError));

        }

        LinearLayout ll_related_order = helper.getView(R.id.ll_related_order);
        // Visibility depends on vehicle_demand_gid, but the text and click need demand too. With a
        // gid and no demand, the row shows with its order number and click listener cleared.
        if (TextUtils.isEmpty(item.vehicle_demand_gid)) {
            ll_related_order.setVisibility(View.GONE);
        } else {
            ll_related_order.setVisibility(View.VISIBLE);
            if (item.demand != null) {
                helper.setText(R.id.tv_related_order, item.demand.request_order);
                // onDemandClick receives the demand's gid, request_status and use_type when the
                // related-order row is tapped.
                ll_related_order.setOnClickListener(v -> listener.onDemandClick(item.demand.gid, item.demand.request_status, item.demand.use_type));
            } else {
                helper.setText(R.id.tv_related_order, "");
                ll_related_order.setOnClickListener(null);
            }
        }

        // 操作
        helper.getView(R.id.ll_operators).setVisibility(View.GONE);
        // The operator row is hidden and the delete row shown; tapping tv_delete sends item.gid to
        // onDeleteClicked.
        helper.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_delete).setOnClickListener(v -> listener.onDeleteClicked(item.gid));
    }

    private void bindNormalItem(BaseViewHolder helper, VmTodoItemEntity item) {

        TextView tv_content = helper.getView(R.id.tv_content);
        // Empty content is written as "" so a recycled row does not keep text from another item.
        if (!TextUtils.isEmpty(item.content)) {
            tv_content.setText(item.content);
        } else {
            tv_content.setText("");
        }

        VmTodoItemTodoDemandEntity todoDemand = item.todo_demand;
        if (todoDemand != null) {
            // 联系人信息
            helper.setText(R.id.tv_contact, OrderDisplayHelper.joinWithSpace(todoDemand.contacts_name, todoDemand.contacts_phone));
            helper.setText(R.id.tv_contact_time, TimeUtils.formatYearMonthDayTimeSeconds(item.todo_demand.add_time));
        }

        LinearLayout ll_executor_info = helper.getView(R.id.ll_executor_info);
        if (TextUtils.isEmpty(item.do_users_name)) {
            ll_executor_info.setVisibility(View.GONE);
        } else {
            ll_executor_info.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_execute_person, item.do_users_name);
            helper.setText(R.id.tv_execute_time, TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
            TextView tv_execute_status = helper.getView(R.id.tv_execute_status);
            tv_execute_status.setText("（已删除）");
            tv_execute_status.setTextColor(mContext.getResources().getColor(R.color.colorError));

        }

        LinearLayout ll_related_order = helper.getView(R.id.ll_related_order);
        if (TextUtils.isEmpty(item.vehicle_demand_gid)) {
            ll_related_order.setVisibility(View.GONE);
        } else {
            ll_related_order.setVisibility(View.VISIBLE);
            if (item.demand != null) {
                helper.setText(R.id.tv_related_order, item.demand.request_order);
                ll_related_order.setOnClickListener(v -> listener.onDemandClick(item.demand.gid, item.demand.request_status, item.demand.use_type));
            } else {
                helper.setText(R.id.tv_related_order, "");
                ll_related_order.setOnClickListener(null);
            }
        }

        // Looked up from itemView directly; these are the same views the holder would return.
        TextView tv_users_name = (TextView) helper.itemView.findViewById(R.id.tv_users_name);
        LinearLayout ll_contact = (LinearLayout) helper.itemView.findViewById(R.id.ll_contact);
        // For type 3 with a demand, tv_contact is overwritten by plain concatenation with no
        // separator, so "name" and "123" give "name123" instead of the joined text set above.
        if (item.type == 3) {
            if (item.todo_demand != null) {
                ll_contact.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_contact_time, TimeUtils.formatYearMonthDayTimeSeconds(item.todo_demand.add_time));
                helper.setText(R.id.tv_contact, item.todo_demand.contacts_name + item.todo_demand.contacts_phone);

                // Contact types 1 and 3 show only the type description; 0 and 2 append "-" and
                // company_name; any other value leaves tv_users_name unchanged.
                switch (item.todo_demand.contacts_type) {
                    case 1:
                        tv_users_name.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes());
                        break;
                    case 2:
                    case 0:
                        tv_users_name.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes() + "-" + item.todo_demand.company_name);
                        break;
                    case 3:
                        tv_users_name.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes());
                        break;
                }

            }
        } else {
            // Every other type shows the creator label before users_name and hides the contact
            // row.
            tv_users_name.setText("创建人：" + item.users_name);
            ll_contact.setVisibility(View.GONE);
        }

        // The expand icon reports the deleted-items filter together with this item's gid.
        helper.getView(R.id.iv_expand_view).setOnClickListener(v-> listener.onFilterSelected(VmTodoItemFilterType.TODO_ITEM_DELETED, item.gid));

    }

    /**
     * Combines the audio, demand and filter callbacks with the delete callback, so one
     * implementation serves every row action.
     */
    public interface DeletedItemListener extends AudioActionListener, DemandActionListener, FilterSelectionListener {
        void onDeleteClicked(String gid);
    }

}
