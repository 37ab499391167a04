/*
 * Binds to-do entities into one of two row layouts: view type 0 uses the audio layout and view
 * type 1 uses the text layout. The multi-item base adapter picks the view type from each entity.
 * convert then routes the row to the matching bind method. Every tap is forwarded to the
 * ProcessActionListener supplied by the owning fragment, which handles dialogs and network calls.
 * Rows are recycled, so several branches reset visibility or clear text in their else case to stop
 * a previous item's state from showing through.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import www.lvchehui.com.carteam.entity.vm.VmTodoItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemEntity;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.TimeUtils;

public class VmTodoItemsOnProcessListAdapter extends BaseMultiItemQuickAdapter<VmTodoItemEntity, BaseViewHolder> {

    /**
     * Set once in the constructor and dereferenced inside every click lambda without a null check,
     * so callers must pass a non-null listener.
     */
    private ProcessActionListener listener;

    VmTodoItemsOnProcessListAdapter(List<VmTodoItemEntity> data, ProcessActionListener listener) {
        super(data);
        addItemType(0, R.layout.vm_om_view_todo_item_process_on_audio);
        addItemType(1, R.layout.vm_om_view_todo_item_process_on_text);
        this.listener = listener;
    }

    /**
     * Fills the text layout. It shows a cancellation notice, a handling section, and a demand
     * link, each depending on the item's fields. It also shows either the assistant-contact block
     * or the creator line, chosen by item.type.
     */
    private void bindTextItem(BaseViewHolder helper, final VmTodoItemEntity item) {

        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvCancle = (TextView) helper.getView(R.id.tv_cancle);
        // An is_read value of 6 shows the cancellation label. Any other value hides it, so a
        // recycled row never keeps the label from an earlier item.
        if (item.is_read == 6) {
            tvCancle.setVisibility(View.VISIBLE);

            tvCancle.setText("（客户已取消）");
        } else {
            tvCancle.setVisibility(View.GONE);
        }
        // When content is empty the view text is cleared.
        if (!TextUtils.isEmpty(item.content))
            tvContent.setText(item.content);
        else
            tvContent.setText("");

        // The detail icon, the data area, and iv_detail further down all report the same
        // on-process filter and gid, so any of them opens the same detail.
        helper.getView(R.id.iv_process_detail).setOnClickListener(view -> {
            listener.onFilterSelected(VmTodoItemFilterType.TODO_ITEM_ON_PROCESS, item.gid);
        });

        helper.getView(R.id.ln_data).setOnClickListener(view -> {
            listener.onFilterSelected(VmTodoItemFilterType.TODO_ITEM_ON_PROCESS, item.gid);
        });


        LinearLayout calculater = helper.getView(R.id.ll_textItem_calculater);
        LinearLayout dealitem = helper.getView(R.id.ln_deal);

        // An is_read value of 8 reveals the handling block. It shows the handler name, the update
        // time formatted with seconds, an accepted label in the progress-bar colour, and the
        // optional demand row.
        if (item.is_read == 8) {
            dealitem.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.do_users_name))
                helper.setText(R.id.tv_deal_user_name, item.do_users_name);
            helper.setText(R.id.tv_deal_date, TimeUtils.formatYearMonthDayTimeSeconds(item.update_time));
            TextView tvjiedan = helper.getView(R.id.tv_jiedan);

            tvjiedan.setText("（已确认接单）");
            tvjiedan.setTextColor(mContext.getResources().getColor(R.color.bg_progressBar));
            LinearLayout xuqiuitem = helper.getView(R.id.xuqiu_item);
            // The demand row shows only when vehicle_demand_gid is non-empty. Its number and click
            // listener are set when demand is non-null and cleared otherwise.
            if (TextUtils.isEmpty(item.vehicle_demand_gid)) {
                xuqiuitem.setVisibility(View.GONE);
            } else {
                xuqiuitem.setVisibility(View.VISIBLE);
                VmTodoItemDemandEntity demand = item.demand;
                if (demand != null) {
                    helper.setText(R.id.tv_demand_id, demand.request_order);
                    // The lambda reads item.demand again when tapped and passes its gid,
                    // request_status and use_type in that order to onDetailClick.
                    xuqiuitem.setOnClickListener(v -> listener.onDetailClick(item.demand.gid, item.demand.request_status, item.demand.use_type));
                } else {
                    helper.setText(R.id.tv_demand_id, "");
                    xuqiuitem.setOnClickListener(null);
                }

            }

            calculater.setVisibility(View.VISIBLE);
        } else {
            dealitem.setVisibility(View.GONE);

        }
        TextView dateItem = (TextView) helper.itemView.findViewById(R.id.tv_date_item);
        LinearLayout linearLayout = helper.itemView.findViewById(R.id.assistant);
        if (item.type == 3) {

            if (item.todo_demand != null) {
                linearLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_date, TimeUtils.formatYearMonthDayTimeSeconds(item.todo_demand.add_time));
                helper.setText(R.id.tv_user_name, item.todo_demand.contacts_name + item.todo_demand.contacts_phone);
                switch (item.todo_demand.contacts_type) {
                    case 0:
                        dateItem.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes() + "-" + item.todo_demand.company_name);
                        break;
                    case 1:
                        dateItem.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes());
                        break;
                    case 2:
                        dateItem.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes() + "-" + item.todo_demand.company_name);
                        break;
                    case 3:
                        dateItem.setText(ItemTypeFinder.findByType(TodoConstactsType.values(), item.todo_demand.contacts_type).getDes());
                        break;
                }
            } else {
                linearLayout.setVisibility(View.GONE);
                dateItem.setText("");
            }

        } else {
            // Item types other than 3 show the creator name after a fixed label. String
            // concatenation prints "null" when users_name is null.
            dateItem.setText("创建人：" + item.users_name);

            linearLayout.setVisibility(View.GONE);
        }
        helper.getView(R.id.iv_detail).setOnClickListener(view ->
                listener.onFilterSelected(VmTodoItemFilterType.TODO_ITEM_ON_PROCESS, item.gid));
    }

    private void bindAudioItem(BaseViewHolder helper, final VmTodoItemEntity item) {
        Button btn_startrecording = helper.getView(R.id.btn_startrecording);
        TodoItemType typeEnum = ItemTypeFinder.findByType(TodoItemType.values(), item.type);
        TextView tvDate = helper.getView(R.id.tv_date);
        if (typeEnum != null) {
            helper.setText(R.id.tv_type_name, typeEnum.getDes());
            // The text type shows the add time and hides the record button. The audio type does
            // the reverse and wires the record button with the item's current content.
            if (typeEnum == TodoItemType.TYPE_TEXT) {
                btn_startrecording.setVisibility(View.GONE);
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(TimeUtils.formatYearMonthDayTime(item.add_time));
            } else if (typeEnum == TodoItemType.TYPE_AUDIO) {
                tvDate.setVisibility(View.GONE);
                btn_startrecording.setVisibility(View.VISIBLE);
                btn_startrecording.setOnClickListener(view -> listener.onAudioRecordClick(item.gid, item.content));
            }
        }
        TextView tvContent = helper.getView(R.id.tv_content);
        helper.setVisible(R.id.ll_textItem_calculater, true);
        Button btnDelete = helper.getView(R.id.btn_delete);

        // Non-empty content gets an edit icon on its right. Empty content clears both the text and
        // the icon.
        if (!TextUtils.isEmpty(item.content)) {
            tvContent.setText(item.content);
            tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit, 0);
        } else {
            tvContent.setText("");
            tvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Tapping the content area passes the current content to onTextEntered. The fragment uses
        // it to prefill the edit dialog.
        helper.getView(R.id.ll_content).setOnClickListener(view -> listener.onTextEntered(item.gid, item.content));
        if (!TextUtils.isEmpty(item.users_name))
            helper.setText(R.id.tv_user_name, item.users_name);
        TextView tvLog = helper.getView(R.id.tv_log);
        // The log line is shown only when getOperateLogs() returns non-empty text.
        if (TextUtils.isEmpty(item.getOperateLogs())) tvLog.setVisibility(View.GONE);
        else {
            tvLog.setVisibility(View.VISIBLE);
            tvLog.setText(item.getOperateLogs());
        }
        RecyclerView rvAudios = helper.getView(R.id.rv_audios);
        rvAudios.setAdapter(new VmTodoItemAudiosListAdapter(item.todo_voice, new VmTodoItemAudiosListAdapter.AudioActionListener() {
            @Override
            public void onPlay(VmTodoItemAudioEntity audio) {
                listener.onAudioDelete(audio);
            }

            @Override
            public void onStop(VmTodoItemAudioEntity audio) {
                listener.onAudioPlay(audio);
            }
        }));
        rvAudios.setLayoutManager(new LinearLayoutManager(mContext));
        btnDelete.setVisibility(View.VISIBLE);
        // The delete and processed buttons pass only the gid. The call button also passes the
        // content.
        helper.getView(R.id.btn_delete).setOnClickListener(view ->
                listener.onDeleteClick(item.gid));
        helper.getView(R.id.btn_processed).setOnClickListener(view ->
                listener.onProcessClick(item.gid));
        helper.getView(R.id.iv_m_call).setOnClickListener(view ->
                listener.onPhoneInputClick(item.gid, item.content));
    }

    @Override
    protected void convert(BaseViewHolder helper, VmTodoItemEntity item) {
        // View types other than 0 and 1 match neither case, so their rows are left unbound.
        switch (helper.getItemViewType()) {
            case 0:
                bindAudioItem(helper, item);
                break;
            case 1:
                bindTextItem(helper, item);
                break;
        }
    }

    /**
     * Combines the text-input, audio and filter-selection callbacks with this adapter's own button
     * callbacks, so the fragment can implement them all in a single object.
     */
    public interface ProcessActionListener extends TextInputListener, AudioActionListener, FilterSelectionListener {
        void onDeleteClick(String gid);

        void onDetailClick(String gid, int detailType, int status);

        void onPhoneInputClick(String gid, String content);

        void onProcessClick(String gid);

        void onAudioRecordClick(String gid, String content);
    }
}
