/*
 * Binds processed to-do entries into a list with two layouts. View type 0 rows get the processed
 * layout, with a type label, content, operation logs, a nested audio list and an order link. View
 * type 1 rows get the read layout, with contact details, a status label and an optional extra
 * contact row. convert picks the binder by view type, and both binders route taps and audio
 * actions to the one ProcessedActionListener given at construction. Both binders also force
 * processedLay visible and hide itemOperateLay, so rows bound here show the handler and handled
 * time but no operation controls.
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
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VmTodoItemsProcessedListAdapter extends BaseMultiItemQuickAdapter<VmTodoItemEntity, BaseViewHolder> {

    /**
     * Must be non-null, because the click lambdas and audio callbacks call it without a check.
     */
    private ProcessedActionListener listener;

    /**
     * Maps item type 0 to the processed layout and type 1 to the read layout, using the type each
     * entity reports to the multi-item base adapter. The package-private constructor limits
     * creation to this package.
     */
    VmTodoItemsProcessedListAdapter(List<VmTodoItemEntity> data, ProcessedActionListener listener) {
        super(data);
        addItemType(0, R.layout.sub_vm_todo_item_processed);
        addItemType(1, R.layout.sub_vm_todo_item_read);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VmTodoItemEntity item) {
        // A view type other than 0 or 1 is left unbound, so that row keeps whatever its layout
        // inflated with.
        switch (helper.getItemViewType()) {
            case 0:
                bindProcessedItem(helper, item);
                break;
            case 1:
                bindReadItem(helper, item);
                break;
        }
    }

    /**
     * Joins the audio, order and filter callbacks so that one object can serve both binders.
     */
    public interface ProcessedActionListener extends AudioActionListener, DemandActionListener, FilterSelectionListener {
    }

    private void bindReadItem(BaseViewHolder helper, final VmTodoItemEntity item) {

        TextView todoItemContent2View = helper.getView(R.id.todoItemContentView);
        TextView isReadView = helper.getView(R.id.isReadView);
        // When is_read is 7, the extra note beside the content is shown. Any other value hides it.
        if (item.is_read == 7) {
            isReadView.setVisibility(View.VISIBLE);
            isReadView.setText("（客户已取消）");
        } else {

            isReadView.setVisibility(View.GONE);
        }

        // Empty or null content clears the text, so a recycled row does not keep an earlier item's
        // content.
        if (!TextUtils.isEmpty(item.content)) {
            todoItemContent2View.setText(item.content);
        } else {
            todoItemContent2View.setText("");
        }

        View itemParentLay = helper.getView(R.id.itemParentLay);
        // Tapping anywhere on the row opens this item through the processed filter, passing its
        // gid.
        itemParentLay.setOnClickListener(v -> listener.onFilterSelected(VmTodoItemFilterType.TODO_ITEM_PROCESSED, item.gid));

        if (item.todo_demand != null) {
            helper.setText(R.id.todoDemandLocationView, OrderDisplayHelper.joinWithSpace(item.todo_demand.contacts_name, item.todo_demand.contacts_phone));
            helper.setText(R.id.todoDemandTimeView, TimeUtils.formatYearMonthDayTimeSeconds(item.todo_demand.add_time));

        }

        LinearLayout processedView = helper.getView(R.id.processedLay);
        processedView.setVisibility(View.VISIBLE);

        // recipientNameView is written only when a handler name exists; otherwise it keeps the
        // text it already had.
        if (!TextUtils.isEmpty(item.do_users_name)) {
            helper.setText(R.id.recipientNameView, item.do_users_name);
        }
        helper.setText(R.id.processedTimeView, TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
        TextView todoItemTypeView = helper.getView(R.id.todo_item_type_view);
        // With no linked demand, the label turns red: is_read 7 picks the cancellation wording and
        // any other value picks the rejection wording. A linked demand gives the orange acceptance
        // wording.
        if (item.demand == null) {
            if (item.is_read == 7) {

                todoItemTypeView.setText("（已确认取消）");
            } else

                todoItemTypeView.setText("（已拒绝接单）");
            // This line runs for both is_read cases, because the unbraced else covers only the
            // setText just above it.
            todoItemTypeView.setTextColor(mContext.getResources().getColor(R.color.baseRed));
        } else {

            todoItemTypeView.setText("（已确认接单）");
            todoItemTypeView.setTextColor(mContext.getResources().getColor(R.color.baseOrange));
        }

        LinearLayout linkOrderLayout = helper.getView(R.id.processedOrderLay);
        // The order link shows only when vehicle_demand_gid is set. Its text and click handler are
        // set when demand is also present and cleared otherwise.
        if (TextUtils.isEmpty(item.vehicle_demand_gid)) {
            linkOrderLayout.setVisibility(View.GONE);
        } else {
            linkOrderLayout.setVisibility(View.VISIBLE);
            if (item.demand != null) {
                helper.setText(R.id.processedOrderIdView, item.demand.request_order);

                // The lambda reads item.demand when it is tapped, passing that demand's gid,
                // request_status and use_type to onDemandClick.
                linkOrderLayout.setOnClickListener(clickView -> listener.onDemandClick(item.demand.gid, item.demand.request_status, item.demand.use_type));
            } else {
                helper.setText(R.id.processedOrderIdView, "");
                // Clearing the listener keeps a recycled row from opening an earlier item's order.
                linkOrderLayout.setOnClickListener(null);
            }

        }

        View target = helper.getView(R.id.itemOperateLay);
        target.setVisibility(View.GONE);

        TextView tv_extra = helper.itemView.findViewById(R.id.tv_extra);
        LinearLayout ll_extra = helper.itemView.findViewById(R.id.ll_extra);

        if (item.type == 3) {
            if (item.todo_demand != null) {

                ll_extra.setVisibility(View.VISIBLE);
                helper.setText(R.id.todoDemandTimeView, TimeUtils.formatYearMonthDayTimeSeconds(item.todo_demand.add_time));
                helper.setText(R.id.todoDemandLocationView, item.todo_demand.contacts_name + item.todo_demand.contacts_phone);

                // contacts_type 1 and 3 show only the type description, while 0 and 2 append a
                // dash and the company name; for example, type 2 with company_name X shows des-X.
                // Any other value leaves tv_extra unchanged.
                switch (item.todo_demand.contacts_type) {
                    case 1:
                        TodoConstactsType type = ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type);
                        tv_extra.setText(type.getDes());
                        break;
                    case 2:
                    case 0:
                        TodoConstactsType type2 = ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type);
                        tv_extra.setText(type2.getDes() + "-" + item.todo_demand.company_name);
                        break;
                    case 3:
                        TodoConstactsType type3 = ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type);
                        tv_extra.setText(type3.getDes());
                        break;
                }

            }

        } else {

            // Non-type-3 rows get a creator label from users_name, but the row that holds it is
            // hidden.
            tv_extra.setText("创建人：" + item.users_name);
            ll_extra.setVisibility(View.GONE);
        }


    }

    /**
     * Fills a processed-layout row: type label, content, creator, operation logs, a nested audio
     * list, the handled status and the order link.
     */
    private void bindProcessedItem(BaseViewHolder helper, final VmTodoItemEntity item) {
        TodoItemType todoItemType = ItemTypeFinder.findByType(TodoItemType.values(), item.type);
        if (todoItemType != null)
            helper.setText(R.id.todoItemTypeView, todoItemType.getDes());

        TextView todoItemContentView = helper.getView(R.id.todoItemContentView);
        LinearLayout itemOperateLay = helper.getView(R.id.itemOperateLay);
        if (!TextUtils.isEmpty(item.content)) {
            todoItemContentView.setText(item.content);
        } else {
            todoItemContentView.setText("");
        }
        // The creator's name goes into the location view, and an empty name clears it.
        if (!TextUtils.isEmpty(item.users_name)) {
            helper.setText(R.id.todoDemandLocationView, item.users_name);
        } else {
            helper.setText(R.id.todoDemandLocationView, "");
        }
        TextView operateLogsView = helper.getView(R.id.operateLogsView);
        // The operation log line is shown only when getOperateLogs returns non-empty text.
        if (TextUtils.isEmpty(item.getOperateLogs())) {
            operateLogsView.setVisibility(View.GONE);
        } else {
            operateLogsView.setVisibility(View.VISIBLE);
            operateLogsView.setText(item.getOperateLogs());
        }

        RecyclerView todoItemAudiosView = helper.getView(R.id.todoItemAudiosView);
        VmTodoItemAudiosListAdapter audiosAdapter = new VmTodoItemAudiosListAdapter(item.todo_voice, new VmTodoItemAudiosListAdapter.AudioActionListener() {
            @Override
            public void onPlay(VmTodoItemAudioEntity audio) {
                listener.onAudioDelete(audio);
            }

            @Override
            public void onStop(VmTodoItemAudioEntity audio) {
                listener.onAudioPlay(audio);
            }
        });
        todoItemAudiosView.setAdapter(audiosAdapter);
        // The adapter and its layout manager are both replaced each time the row is bound.
        todoItemAudiosView.setLayoutManager(new LinearLayoutManager(mContext));

        LinearLayout processedLay = helper.getView(R.id.processedLay);
        processedLay.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.do_users_name)) {
            helper.setText(R.id.recipientNameView, item.do_users_name);
        }
        helper.setText(R.id.processedTimeView, TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
        TextView todoItemTypeView = helper.getView(R.id.todo_item_type_view);
        // With no linked demand, the label shows the handled wording in the primary colour; a
        // linked demand shows the orange new-order wording.
        if (item.demand == null) {
            todoItemTypeView.setText("（已处理）");

            todoItemTypeView.setTextColor(mContext.getResources().getColor(R.color.basePrimary));
        } else {

            todoItemTypeView.setText("（新增订单）");
            todoItemTypeView.setTextColor(mContext.getResources().getColor(R.color.baseOrange));
        }

        LinearLayout linkOrderLayout = helper.getView(R.id.processedOrderLay);
        // The order link follows the same rule as in the read layout: it is hidden without
        // vehicle_demand_gid, and its text and listener are cleared when demand is null.
        if (TextUtils.isEmpty(item.vehicle_demand_gid)) {
            linkOrderLayout.setVisibility(View.GONE);
        } else {
            linkOrderLayout.setVisibility(View.VISIBLE);
            if (item.demand != null) {
                helper.setText(R.id.processedOrderIdView, item.demand.request_order);
                linkOrderLayout.setOnClickListener(clickView -> listener.onDemandClick(item.demand.gid, item.demand.request_status, item.demand.use_type));
            } else {
                helper.setText(R.id.processedOrderIdView, "");
                linkOrderLayout.setOnClickListener(null);
            }

        }

        // Operation controls stay hidden on processed rows.
        itemOperateLay.setVisibility(View.GONE);

    }
}
