/*
 * Shared row binder for the own-order lists. convert writes the order's number, status, use type,
 * time span, addresses, contact, head count, quoted price and plates into whichever of those views
 * the row layout has, then wires clicks through the listener the subclass returns. The listener's
 * type decides which interface's actions the buttons call, and the same button id can mean a
 * different action per type: btn_manage manages, deletes or notifies depending on the list. With a
 * null listener, rows are filled but get no click handlers from here.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemEntity;
import www.lvchehui.com.carteam.modules.vm.orderManage.craft.OrderCraftCallback;
import www.lvchehui.com.carteam.modules.vm.orderManage.finshed.OrderActionListener;
import www.lvchehui.com.carteam.modules.vm.orderManage.scheduled.ScheduledOrderListener;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * Binds an own-order row for every status layout (item types 0 to 3, registered by the
 * subclasses). Views a layout does not hold are skipped. A row tap opens the detail, the logs
 * button the logs; the other buttons go to the actions of the subclass's listener type.
 */
public abstract class VmOrdersAbstractAdapter extends BaseMultiItemQuickAdapter<VmOrderItemEntity, BaseViewHolder> {

    public VmOrdersAbstractAdapter() {
        // The adapter starts with an empty list, and rows arrive later through the base adapter's
        // data methods.
        super(new ArrayList<>());
    }

    public abstract VmOrderBaseActionListener getListener();

    @Override
    protected void convert(BaseViewHolder helper, VmOrderItemEntity item) {
        setText(helper, R.id.tv_order_no, "订单号：" + item.request_order);
        setText(helper, R.id.tv_order_status, item.getStatusType().getDes());
        setText(helper, R.id.tv_use_type, item.getUseType().getDes());
        // The time shows only when begin_time is positive, and an end time is appended only in
        // that case. With both set the text is "begin 至 end"; an end without a begin leaves the
        // view blank.
        String time = item.begin_time > 0 ? TimeUtils.formatYearMonthDayTimeSeconds(item.begin_time) : null;
        if (time != null && item.end_time > 0) {
            time += " 至 " + TimeUtils.formatYearMonthDayTimeSeconds(item.end_time);
        }
        setText(helper, R.id.tv_time, time);
        setText(helper, R.id.tv_begin_address, item.begin_address);
        setText(helper, R.id.tv_end_address, item.end_address);
        // An empty name shows the phone alone, and a name with a null phone shows the name
        // followed by a trailing space.
        setText(helper, R.id.tv_contact, TextUtils.isEmpty(item.contact_name) ? item.contact_phone
                : item.contact_name + " " + (item.contact_phone == null ? "" : item.contact_phone));
        // Zero or negative counts and empty prices clear the view. For example, 3 becomes "3人" and
        // "300" becomes "300元".
        setText(helper, R.id.tv_people, item.pepole_num > 0 ? item.pepole_num + "人" : null);
        setText(helper, R.id.tv_quote_money, TextUtils.isEmpty(item.quote_money) ? null : item.quote_money + "元");
        setText(helper, R.id.tv_plates, item.all_plate_numbers);
        View newTag = helper.getView(R.id.iv_new);
        if (newTag != null) {
            // is_latest must be exactly 1 to show the tag; otherwise a recycled row is reset to
            // GONE.
            newTag.setVisibility(item.is_latest == 1 ? View.VISIBLE : View.GONE);
        }

        VmOrderBaseActionListener listener = getListener();
        if (listener == null) {
            return;
        }
        // The gid is read once here, while source and request_status are read from item when the
        // click happens.
        String gid = item.gid;
        helper.itemView.setOnClickListener(v -> listener.onDetailClick(gid, item.source, item.request_status));
        onClick(helper, R.id.btn_logs, () -> listener.onLogsClick(gid));
        // The checks run in this order and the first match wins, so a listener that implements
        // more than one of these interfaces gets only the first matching branch's buttons.
        if (listener instanceof VmOrderActionListener) {
            VmOrderActionListener l = (VmOrderActionListener) listener;
            onClick(helper, R.id.btn_manage, () -> l.onManageClick(gid));
            onClick(helper, R.id.btn_flow, () -> l.onFlowClick(gid, item.request_status));
            onClick(helper, R.id.btn_contact_pay, () -> l.onContactPayClick(gid));
            onClick(helper, R.id.btn_notice_users, () -> l.onNoticeUserListClick(gid));
            onClick(helper, R.id.btn_notice, () -> l.onOneKeyNoticeClick(gid));
            onClick(helper, R.id.btn_delete, () -> l.onDeleteClick(gid));
            onClick(helper, R.id.btn_edit, () -> l.onEditClick(gid));
            onClick(helper, R.id.btn_modify, () -> l.onModifyClick(gid));
        } else if (listener instanceof www.lvchehui.com.carteam.modules.vm.orderManage.unschedule.VmOrderActionListener) {
            www.lvchehui.com.carteam.modules.vm.orderManage.unschedule.VmOrderActionListener l =
                    (www.lvchehui.com.carteam.modules.vm.orderManage.unschedule.VmOrderActionListener) listener;
            onClick(helper, R.id.btn_manage, () -> l.onDeleteOrder(gid));
            onClick(helper, R.id.btn_contact_pay, () -> l.onShowNotice(gid));
            onClick(helper, R.id.btn_notice_users, () -> l.onSelectNoticeUser(gid));
            onClick(helper, R.id.btn_edit, () -> l.onEditOrder(gid));
        } else if (listener instanceof ScheduledOrderListener) {
            ScheduledOrderListener l = (ScheduledOrderListener) listener;
            onClick(helper, R.id.btn_manage, () -> l.onOrderNoticeClick(gid));
            onClick(helper, R.id.btn_flow, () -> l.onOrderDayClick(gid, item.request_status));
            onClick(helper, R.id.btn_contact_pay, () -> l.onOrderEditClick(gid));
            onClick(helper, R.id.btn_notice_users, () -> l.onNoticeUserListClick(gid));
        } else if (listener instanceof OrderCraftCallback) {
            OrderCraftCallback l = (OrderCraftCallback) listener;
            onClick(helper, R.id.btn_delete, () -> l.onOrderDetail(gid));
            onClick(helper, R.id.btn_edit, () -> l.onOrderEdit(gid));
        } else if (listener instanceof OrderActionListener) {
            OrderActionListener l = (OrderActionListener) listener;
            onClick(helper, R.id.btn_notice, () -> l.onOrderDetail(gid));
        }
    }

    private static void setText(BaseViewHolder helper, int id, String text) {
        // getView returns null for ids the layout lacks, and instanceof is false for null, so
        // missing ids and non-text views are both skipped.
        View view = helper.getView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static void onClick(BaseViewHolder helper, int id, Runnable action) {
        View view = helper.getView(id);
        if (view != null) {
            // The Runnable runs only on click, so the action uses the listener captured when the
            // row was bound.
            view.setOnClickListener(v -> action.run());
        }
    }
}
