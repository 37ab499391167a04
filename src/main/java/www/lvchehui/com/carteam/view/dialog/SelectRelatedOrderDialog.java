/*
 * Shows a bottom dialog that lists the related orders passed in, each with a remove button, plus
 * cancel and save buttons. create serializes the list into the arguments. initEventAndData copies
 * it into relatedOrders, and onViewCreated hands that list to a SelectedRelatedOrdersAdapter.
 * Removing a row tells the listener first, then drops the row, and closes the dialog when
 * relatedOrders has no elements left. Cancel and save dismiss first and then call onCancel or
 * onConfirm.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseBottomDialogFragment;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class SelectRelatedOrderDialog extends BaseBottomDialogFragment {
    public final static String TAG = SelectRelatedOrderDialog.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_related_order;
    }

    @Override
    protected double getHeightRatio() {
        return 0.4;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SelectedRelatedOrdersAdapter adapter;

    public static SelectRelatedOrderDialog create(ArrayList<RelatedOrderItemEntity> relatedOrders,
            OnRelatedOrderListener listener) {
        SelectRelatedOrderDialog dialog = new SelectRelatedOrderDialog();
        dialog.setListener(listener);
        Bundle arguments = new Bundle();
        // putSerializable needs a Serializable value, which ArrayList is, so the parameter is an
        // ArrayList rather than a List.
        arguments.putSerializable("ARG_RELATED_ORDERS", relatedOrders);
        dialog.setArguments(arguments);
        return dialog;
    }

    public void setListener(OnRelatedOrderListener listener) {
        this.listener = listener;
    }

    public interface OnRelatedOrderListener {
        void onConfirm();

        void onOrderRemoved(RelatedOrderItemEntity order);

        void onCancel();
    }

    private OnRelatedOrderListener listener;
    /**
     * Starts empty and is filled from the arguments, so with no arguments the list shows no rows.
     */
    private ArrayList<RelatedOrderItemEntity> relatedOrders = new ArrayList<>();

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Expects a list under ARG_RELATED_ORDERS; if the key is missing, addAll receives null
            // and throws, and a value of another type fails at the unchecked cast.
            relatedOrders.addAll(
                    (ArrayList<RelatedOrderItemEntity>) arguments.getSerializable("ARG_RELATED_ORDERS"));
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // The dialog is dismissed before the listener runs here, the reverse of the order
                // used for row removal.
                dismissDialog();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.btn_save: {
                dismissDialog();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh adapter is created with each view and fed from relatedOrders.
        adapter = new SelectedRelatedOrdersAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(relatedOrders);
    }

    /**
     * It is an inner, non-static class so rows can reach the dialog's listener, relatedOrders and
     * dismissDialog.
     */
    public class SelectedRelatedOrdersAdapter
            extends BaseAdapter<RelatedOrderItemEntity, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {
        public SelectedRelatedOrdersAdapter() {
            // item_vm_select_related_order is the row layout. The remove button iv_button_image is
            // registered per row in convert so its clicks reach onItemChildClick.
            super(R.layout.item_vm_select_related_order);
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, RelatedOrderItemEntity item) {
            super.convert(helper, item);
            // Each row shows only the order number text built from request_order.
            helper.setText(R.id.tv_order_num, OrderDisplayHelper.orderNoText(item.request_order));
            helper.addOnClickListener(R.id.iv_button_image);
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is read before remove so the listener receives the order at the tapped
            // position.
            RelatedOrderItemEntity order = getData().get(position);
            if (view.getId() == R.id.iv_button_image) {
                if (listener != null) {
                    listener.onOrderRemoved(order);
                }
                remove(position);
                // Checks relatedOrders, not the adapter, so the dialog closes only when that list
                // has no elements at this point.
                if (relatedOrders.size() == 0) {
                    dismissDialog();
                }
            }
        }
    }
}
