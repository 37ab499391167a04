/*
 * Lists the customer units associated with one contact as a paged, selectable list. From a row the
 * user can open the unit, see related orders or call a unit contact, and they can send SMS to the
 * selected units. XbcClient.relatedCompanyList fills the list on refresh and on load-more.
 * onDataGot updates the count label and then reconciles the selection. selectedEntities is shared
 * with AssociatedUnitAdapter, and the select-all handler, updateBottomBar and sendSms each read it
 * or rewrite it in place. unitAdapter is set in createAdapter, so that call must come before any
 * method that uses it.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.CustomerUnitEntity;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.entity.item.CustomerUserType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.customer.adapter.AssociatedUnitAdapter;
import www.lvchehui.com.carteam.modules.customer.detail.CustomerUnitDetailActivity;
import www.lvchehui.com.carteam.modules.customer.template.SelectSmsTemplateActivity;
import www.lvchehui.com.carteam.modules.vm.customerReview.CustomerRelatedOrdersActivity;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.IKnowDialogFragment;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class AssociateCustomerUnitFragment extends BaseListDetailFragment<CustomerUnitEntity> {
    /**
     * This same list instance is handed to the adapter. It is only cleared and refilled, never
     * reassigned, so the fragment and the adapter keep working on one selection.
     */
    private ArrayList<CustomerUnitEntity> selectedEntities = new ArrayList<>();
    private String contactGid;
    private int userType;//类型
    private AssociatedUnitAdapter unitAdapter;

    public static AssociateCustomerUnitFragment newInstance(String contactGid, int userType) {
        AssociateCustomerUnitFragment fragment = new AssociateCustomerUnitFragment();
        Bundle args = new Bundle();
        args.putString("ARG_CONTACT_GID", contactGid);
        args.putInt("ARG_USER_TYPE", userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onDataGot(List<CustomerUnitEntity> list, int count, String nextUrl, int page) {
        super.onDataGot(list, count, nextUrl, page);
        mTvCount.setText(String.format(Locale.getDefault(), "关联客户单位：%d个", count));
        // Runs after the base class has handled the page, so the selection is checked against the
        // rows the adapter holds now.
        updateBottomBar();
    }

    @Override
    protected BaseQuickAdapter<CustomerUnitEntity, BaseViewHolder> createAdapter() {
        // Builds the adapter with a listener that turns row events into navigation, calls and
        // selection updates. The true flag and selectedEntities are passed in alongside the
        // listener.
        unitAdapter = new AssociatedUnitAdapter(new AssociatedUnitAdapter.AssociatedUnitListener() {
            @Override
            public void onUnitClick(CustomerUnitEntity entity) {
                // A unit whose source is the outer motorcade type only gets a notice dialog. Any
                // other unit opens its detail screen by gid, and requireNonNull throws if the
                // fragment has no context.
                if (entity.source == CustomerType.OUTER_MOTORCADE.getType()) {
                    IKnowDialogFragment.newInstance(getString(R.string.title_attention), getString(R.string.hint_gain_outer_customer_only_r))
                            .showDialog(Objects.requireNonNull(getFragmentManager()), IKnowDialogFragment.TAG);
                } else {
                    startActivity(CustomerUnitDetailActivity.newIntent(Objects.requireNonNull(getContext()), entity.gid));
                }
            }

            @Override
            public void onUnitAction(CustomerUnitEntity entity) {
                // Opens related orders for the pair: the contact's gid and user type, plus this
                // unit's gid tagged with the CUSTOMER_UNIT type.
                startActivity(CustomerRelatedOrdersActivity.newIntent(Objects.requireNonNull(getContext()),
                        contactGid, userType, entity.gid, CustomerUserType.CUSTOMER_UNIT.getType()));
            }

            @Override
            public void onContactClick(CustomerUnitEntity.ContactInfoBean contactInfoBean) {
                // A contact with a null or empty phone is ignored. Otherwise spaces around the
                // number are trimmed before the confirmation dialog opens.
                if (TextUtils.isEmpty(contactInfoBean.contact_phone)) return;
                showCallDialog(contactInfoBean.contact_phone.trim());
            }

            @Override
            public void onSelectionChanged(boolean isSelectedAll, int selectedCount) {
                // Copies the selection reported by the adapter into the bottom bar count and the
                // select-all checkbox.
                mTvSelectCount.setText(String.valueOf(selectedCount));
                mCtvAllChecked.setChecked(isSelectedAll);
            }

        }, true, selectedEntities);
        return unitAdapter;
    }

    /**
     * Builds a confirmation dialog, calling create before any setter. The cancel handler is empty,
     * so only confirming passes the number to requestCall. requireNonNull throws if the fragment
     * has no activity.
     */
    private void showCallDialog(final String phone) {
        InputDialog dialog = new InputDialog(Objects.requireNonNull(getActivity()));
        dialog.create();
        dialog.setTitle(getString(R.string.hint_call_person));
        dialog.setHasTitle(true);
        dialog.setMessage("确定拨打：" + phone);
        dialog.setCancelTextColor(R.color.dark_gray);
        dialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        dialog.setCancelButton(getString(R.string.cancel), (v) -> {

        });
        dialog.setConfirmTextColor(R.color.black);
        dialog.setConfirmTypeface(Typeface.DEFAULT);
        dialog.setConfirmButton(getString(R.string.confirm), (v) -> {
            requestCall(phone);
        });
        dialog.show();
    }

    @Override
    public String getSelectLabel() {
        return getString(R.string.hint_send_sms_4);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle args = getArguments();
        if (args != null) {
            contactGid = args.getString("ARG_CONTACT_GID");
            userType = args.getInt("ARG_USER_TYPE", CustomerUserType.UNKNOW.getType());
        }
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        XbcClient.relatedCompanyList(contactGid, userType, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected boolean isSelectable() {
        return true;
    }

    @Override
    public void sendSms() {
        // Returns without doing anything when no unit is selected.
        if (selectedEntities == null || selectedEntities.isEmpty()) return;
        // Collects the gids in selection order and opens the SMS template picker for the
        // CUSTOMER_UNIT user type.
        ArrayList<String> selectedIds = new ArrayList<>();
        for (CustomerUnitEntity entity : selectedEntities)
            selectedIds.add(entity.gid);
        startActivity(SelectSmsTemplateActivity.newIntentForUser(Objects.requireNonNull(getContext()),
                CustomerUserType.CUSTOMER_UNIT.getType(), selectedIds));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Sends the same request as loadNextPage, after super.onRefresh, but hands the result to
        // the refresh observer.
        XbcClient.relatedCompanyList(contactGid, userType, getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    public void onSelectAllChanged(boolean isAll) {
        super.onSelectAllChanged(isAll);
        // Rebuilds the selection from scratch. With five loaded rows, checking select-all gives a
        // count of 5 and unchecking it gives 0, and then the list is redrawn.
        selectedEntities.clear();
        if (isAll) selectedEntities.addAll(unitAdapter.getData());
        int count = selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(count));
        unitAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps only the selected units whose gid still appears among the loaded rows, putting the
     * freshly loaded row objects in their place. It then refreshes the count, the list and the
     * select-all box.
     */
    private void updateBottomBar() {
        final List<CustomerUnitEntity> datas = unitAdapter.getData();
        if (selectedEntities.isEmpty()||datas.isEmpty()){
            selectedEntities.clear();
        } else {
            // Example: selected gids A and B, loaded rows A and C. The new selection holds the
            // fresh A, the count shows 1, and select-all stays unchecked because 1 is not 2.
            final List<CustomerUnitEntity> validSelected = new ArrayList<>();
            for (CustomerUnitEntity orderDetailInfo : selectedEntities) {
                for (CustomerUnitEntity data : datas) {
                    if (TextUtils.equals(orderDetailInfo.gid, data.gid))
                        validSelected.add(data);
                }
            }
            selectedEntities.clear();
            selectedEntities.addAll(validSelected);
        }

        final int count = selectedEntities.size();
        mTvSelectCount.setText(String.valueOf(count));
        unitAdapter.notifyDataSetChanged();
        // Select-all is checked only when the selection is not empty and its size equals the
        // number of loaded rows.
        mCtvAllChecked.setChecked(selectedEntities.size() > 0 && selectedEntities.size() == datas.size());
    }
}
