/*
 * Shows a paged, keyword-searched list of related orders and lets the user pick one or several of
 * them. Arguments set by newInstance decide the choice mode and seed choicedOrders. loadData and
 * nextPage fetch pages through XbcClient, and the adapter draws each order with a checkbox whose
 * state is looked up in choicedOrders by gid. Row clicks, the bottom-bar buttons and the selection
 * dialog all edit that same list and refresh the count label, and dispatchResult hands it to the
 * host that implements OnOrdersChosenListener. In single-choice mode a row click replaces the
 * selection and dispatches at once, and the bottom bar is hidden.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.ArrayList;
import java.util.Objects;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.entity.RelatedOrderDetailItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.RelatedOrderItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.DialogHelper;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.dialog.SelectRelatedOrderDialog;

public class RelatedOrdersSearchListFragment extends BaseSearchListFragment<RelatedOrderItemEntity, IncludeCountListEntity<RelatedOrderItemEntity>> {

    private RelatedOrderAdapter adapter;
    private boolean multipleChoice;
    /**
     * Read from UserSession on init; the value "InvoiceAdd" makes row clicks reject orders that
     * already have an invoice.
     */
    public String pageType;
    @BindView(R.id.ll_bottom_selected)
    LinearLayout mLlBottomSelected;
    @BindView(R.id.tv_selected_count)
    TextView mTvSelectedCount;
    /**
     * The one shared selection: final, so the list given to the dialog and to dispatchResult is
     * the same instance that row clicks edit.
     */
    private final ArrayList<RelatedOrderItemEntity> choicedOrders = new ArrayList<>();

    /**
     * Opens a dialog over the current selection; removing an order there updates the count and
     * redraws the list, so the row ticks, recomputed in convert, follow.
     */
    private void showSelectDialog() {
        DialogHelper.showSelectRelatedOrder(getFragmentManager(), choicedOrders, new SelectRelatedOrderDialog.OnRelatedOrderListener() {
            @Override
            public void onOrderRemoved(RelatedOrderItemEntity order) {
                choicedOrders.remove(order);
                int count = choicedOrders.size();
                mTvSelectedCount.setText(String.valueOf(count));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
                // Cancelling the dialog closes the whole screen without setting a result.
                Objects.requireNonNull(getActivity()).finish();
            }

            @Override
            public void onConfirm() {
                // Same rule as the confirm button: an empty selection only shows a toast.
                if (choicedOrders.isEmpty()) {
                    showToast("请选择关联订单");
                }else {
                    dispatchResult(choicedOrders);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_related_order_search_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        pageType = UserSession.getTypeClick();

        Bundle bundle = getArguments();
        if (bundle != null) {
            multipleChoice = bundle.getBoolean(ARG_MULTIPLE_CHOICE);
            // The passed list's elements are copied into choicedOrders, so later edits here do not
            // change the caller's list object.
            ArrayList<RelatedOrderItemEntity> choiceList = (ArrayList<RelatedOrderItemEntity>) bundle.getSerializable(ARG_CHOICED_ORDERS);
            if ((choiceList != null) && !choiceList.isEmpty()) {
                choicedOrders.addAll(choiceList);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    @OnClick({R.id.btn_clear, R.id.tv_selected_count, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            // Tapping the count or the clear button both open the selection dialog, and only when
            // something is chosen.
            case R.id.tv_selected_count:
            case R.id.btn_clear:
                if(choicedOrders.size() ==0){
                    return;
                }
                showSelectDialog();
                break;
            // Cancel finishes the activity with no result set.
            case R.id.btn_cancel:
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.btn_confirm:
                if (choicedOrders.isEmpty()) {
                    showToast("请选择关联订单");
                }else {
                    dispatchResult(choicedOrders);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom bar exists only for multiple choice; its count starts from the orders passed
        // in, e.g. two preselected orders show 2.
        if (multipleChoice) {
            mLlBottomSelected.setVisibility(View.VISIBLE);
            int count = choicedOrders.size();
            mTvSelectedCount.setText(String.valueOf(count));
        } else {
            mLlBottomSelected.setVisibility(View.GONE);
        }
    }

    @Override
    protected void nextPage() {
        // The base call runs first, so getPage() is read after it; pages go to the load-more
        // observer, while loadData uses the refresh observer.
        super.nextPage();
        XbcClient.relatedOrdersList(getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }
    @Override
    protected void loadData() {
        XbcClient.relatedOrdersList(getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }
    @Override
    protected BaseAdapter<RelatedOrderItemEntity, BaseViewHolder> createAdapter() {
        adapter = new RelatedOrderAdapter();
        return adapter;
    }

    private class RelatedOrderAdapter extends BaseAdapter<RelatedOrderItemEntity, BaseViewHolder> {
        RelatedOrderAdapter() {
            super(R.layout.item_related_order);
        }
        @Override
        protected void convert(BaseViewHolder helper, RelatedOrderItemEntity item) {
            super.convert(helper, item);
            if (item == null) return;
            CheckedTextView cb = helper.getView(R.id.tv_checkbox);
            // The tick is recomputed from choicedOrders on every bind, so recycled rows and orders
            // removed in the dialog show the current selection.
            if (multipleChoice) {
                cb.setVisibility(View.VISIBLE);
                cb.setChecked(indexOfOrder(item) != -1);
            } else {
                cb.setVisibility(View.GONE);
            }

            helper.setText(R.id.tv_use_type, item.use_type_str);
            helper.setText(R.id.tv_order_num, OrderDisplayHelper.orderNoText(item.request_order));

            helper.setText(R.id.tv_name, OrderDisplayHelper.joinWithSpace(item.contact_name, item.contact_phone));
            helper.setText(R.id.tv_total_amount, item.quote_money);

            // Start address and both time fields come from the first detail only, and the plate
            // fields are set only inside this branch.
            if (!CollectionUtils.isEmpty(item.detail_list)) {
                helper.setText(R.id.tv_address_start, item.detail_list.get(0).tmp_begin_address);
                helper.setText(R.id.tv_begin_date, TimeUtils.formatYearMonthDayTime(item.detail_list.get(0).begin_time));
                helper.setText(R.id.tv_order_time, TimeUtils.formatYearMonthDayTime(item.detail_list.get(0).begin_time));
                // Placeholder kept when no quote of the matching car type has a plate.
                String plateNumber1 = "- -";
                String plateNumber2 = "- -";
                if(!CollectionUtils.isEmpty(item.detail_list)){
                    // The break leaves only the inner quote loop, so each later detail can
                    // overwrite the plate: with details A and B each holding a type-1 quote,
                    // plates X then Y, plateNumber1 ends as Y.
                    for(RelatedOrderDetailItemEntity d : item.detail_list){
                        if(!CollectionUtils.isEmpty(d.quotation_list)){
                            for(VmOrderItemDemandQuoteEntity q : d.quotation_list){
                                if(q.quote_car_type == 1 && !TextUtils.isEmpty(q.cars_info.plate_number)){
                                    plateNumber1 = q.cars_info.plate_number;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Same scan for quotes of car type 2, feeding the second plate field.
                if(!CollectionUtils.isEmpty(item.detail_list)){
                    for(RelatedOrderDetailItemEntity d : item.detail_list){
                        if(!CollectionUtils.isEmpty(d.quotation_list)){
                            for(VmOrderItemDemandQuoteEntity q : d.quotation_list){
                                if(q.quote_car_type == 2 && !TextUtils.isEmpty(q.cars_info.plate_number)){
                                    plateNumber2 = q.cars_info.plate_number;
                                    break;
                                }
                            }
                        }
                    }
                }
                helper.setText(R.id.tv_num_01, plateNumber1);
                helper.setText(R.id.tv_plate_sub, plateNumber2);
            }
            boolean hasInvoice = item.is_need_invoice == 1;
            helper.setVisible(R.id.ll_already_invoice,hasInvoice);
            // The listener captures this row's checkbox and item; in multiple choice it flips the
            // checkbox first, then updateSelection syncs the list to the new checked state.
            helper.getView(R.id.ll_start).setOnClickListener(view -> {
                if (pageType.equals("InvoiceAdd")) {
                    if (item.is_need_invoice != 1) {// 1：已开发票
                        if (multipleChoice) {
                            cb.setChecked(!cb.isChecked());
                            updateSelection(cb.isChecked(), item);
                        } else {
                            // Single choice replaces any earlier selection with this order and
                            // dispatches at once, so the result holds exactly one order.
                            choicedOrders.clear();
                            choicedOrders.add(item);
                            dispatchResult(choicedOrders);
                        }
                    } else {
                        if (multipleChoice) {
                            // Keeps an invoiced order unticked in multiple choice; the selection
                            // list is left as it is.
                            cb.setChecked(false);
                        }
                        showToast("该订单已有发票,请勿重复添加");
                    }
                } else {//不是发票 直接添加订单
                    if (multipleChoice) {
                        cb.setChecked(!cb.isChecked());
                        updateSelection(cb.isChecked(), item);
                    } else {
                        choicedOrders.clear();
                        choicedOrders.add(item);
                        dispatchResult(choicedOrders);
                    }
                }
            });
        }
    }

    /**
     * Puts the choice mode and initial selection into the arguments that initEventAndData reads
     * back.
     */
    public static RelatedOrdersSearchListFragment newInstance(boolean multipleChoice, ArrayList<RelatedOrderItemEntity> choicedOrders) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_MULTIPLE_CHOICE, multipleChoice);
        args.putSerializable(ARG_CHOICED_ORDERS, choicedOrders);
        RelatedOrdersSearchListFragment fragment = new RelatedOrdersSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Returns the order's index in the choiced list, or -1 if not choiced at all.
     */
    private int indexOfOrder(RelatedOrderItemEntity order) {
        // Matching is by gid through TextUtils.equals, so another instance of the same order
        // counts as chosen; e.g. a list holding gids a and b and an item with gid b gives 1.
        if (order == null) {
            return -1;
        }
        for (int i = 0; i < choicedOrders.size(); i++) {
            RelatedOrderItemEntity o = choicedOrders.get(i);
            if (TextUtils.equals(order.gid, o.gid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Checking adds the item only if its gid is absent, unchecking removes the matching entry, and
     * the count label is refreshed either way.
     */
    private void updateSelection(boolean checked, RelatedOrderItemEntity item) {
        int index = indexOfOrder(item);
        if (checked) {
            if (index == -1) {
                choicedOrders.add(item);
            }
        } else {
            if (index != -1) {
                choicedOrders.remove(index);
            }
        }
        int count = choicedOrders.size();
        mTvSelectedCount.setText(String.valueOf(count));
    }


    /**
     * Hands the chosen orders to the host that implements OnOrdersChosenListener.
     */
    private void dispatchResult(ArrayList<RelatedOrderItemEntity> result) {
        // If no host implementing the listener is found, the choice is dropped without notice; the
        // host receives this same list instance.
        OnOrdersChosenListener host = FragmentHostFinder.findHost(this, OnOrdersChosenListener.class);
        if (host != null) {
            host.onOrdersChosen(result);
        }
    }

    /**
     * Argument keys shared by newInstance and initEventAndData.
     */
    public static final String ARG_MULTIPLE_CHOICE = "ARG_MULTIPLE_CHOICE";
    public static final String ARG_CHOICED_ORDERS = "ARG_CHOICED_ORDERS";
    /**
     * Extra key under which the activity returns the result and getResultOrders reads it.
     */
    public static final String EXTRA_RESULT_ENTITYS = "EXTRA_RESULT_ENTITYS";

    /**
     * Implemented by the host activity, which turns the chosen list into its result.
     */
    public interface OnOrdersChosenListener {
        public void onOrdersChosen(ArrayList<RelatedOrderItemEntity> chosenOrders);
    }
}
