/*
 * A bottom dialog where the user enters a customer phone and name, with server-backed suggestions.
 * Both AutoCompleteTextViews share a single adapter and the customers list. Each typed character
 * (threshold 1) runs the filter, which requests matching customers. The response replaces the
 * shared list and notifies the adapter. Picking a suggestion fills both fields and records the
 * company gid, along with a snapshot of the picked phone and name. On confirm, both fields are
 * validated and the host implementing CustomerInfoUpdater is found. The company gid is dropped if
 * the text was edited after the pick, then the values are handed to the host and the dialog
 * closes.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBottomDialogFragment;
import www.lvchehui.com.carteam.entity.SearchCustomEntity;
import www.lvchehui.com.carteam.entity.item.CustomerType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CustomerPhoneInputDialogFragment extends BaseBottomDialogFragment {
    public static final String TAG = CustomerPhoneInputDialogFragment.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ac_phone)
    AutoCompleteTextView mAcPhone;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ac_name)
    AutoCompleteTextView mAcName;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * This list backs the adapter and both item-click listeners, and is read by index in each of
     * them. It is created in onViewCreated, so until then the adapter reports 0 items.
     */
    private List<SearchCustomEntity> customers;
    private CustomerSearchAdapter adapter;
    /**
     * Set when a suggestion is picked, and set to null in submitInput when the fields no longer
     * match that pick. Because the field is public it can also be set from outside before submit.
     */
    public String companyGid;
    /**
     * Holds the text read back right after a suggestion was picked. Null means no pick was made,
     * and then companyGid passes through submitInput unchanged.
     */
    private String selectedPhone;
    private String selectedName;

    /**
     * Reads the enclosing fragment's customers list directly, with no copy of its own. Any change
     * to that list shows up in getCount and getView after a notify call.
     */
    private class CustomerSearchAdapter extends BaseAdapter implements Filterable {
        private Context context;

        public CustomerSearchAdapter(Context context) {
            super();
            this.context = context;
        }


        @Override
        public int getCount() {
            return customers == null ? 0 : customers.size();
        }

        private SearchFilter searchFilter;

        @Override
        public Filter getFilter() {
            // Created lazily and then reused, so both text views and every keystroke share one
            // filter.
            if (searchFilter == null) {
                searchFilter = new SearchFilter();
            }
            return searchFilter;
        }

        @Override
        public Object getItem(int position) {
            return customers == null ? null : customers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder {
            TextView typeView;
            TextView nameView;
            TextView phoneView;
            TextView companyNameView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A recycled row keeps its ViewHolder in the view tag, so the four findViewById
            // lookups run only once per inflated row.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.layout_load_point_item1, null, false);

                holder.typeView = (TextView) view.findViewById(R.id.tv_type);
                holder.nameView = (TextView) view.findViewById(R.id.tv_name);
                holder.phoneView = (TextView) view.findViewById(R.id.tv_phone);
                holder.companyNameView = (TextView) view.findViewById(R.id.tv_company_name);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            holder.phoneView.setText(customers.get(position).phone);
            holder.nameView.setText(customers.get(position).name);
            // Visibility is set in both branches because rows are recycled. Without that, a reused
            // row could keep an earlier customer's company name or hidden state.
            if (TextUtils.isEmpty(customers.get(position).company_name)) {
                holder.companyNameView.setVisibility(View.GONE);
            } else {
                holder.companyNameView.setVisibility(View.VISIBLE);
                holder.companyNameView.setText(customers.get(position).company_name);
            }
            // Each of the three known customer types gets its own badge text, colour and
            // background. Any other type hides the badge. Every branch sets visibility, for the
            // same recycling reason as above.
            if (customers.get(position).type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(context.getString(R.string.text_customer_type_temporary));
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_customer_item_type_temporary));
                holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.bg_customer_item_type_temporary));
            } else if (customers.get(position).type == CustomerType.COLLECTIVE_UNIT.getType()) {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(context.getString(R.string.text_customer_type_collective));
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_customer_item_type_comapny));
                holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.bg_customer_item_type_comapny));
            } else if (customers.get(position).type == CustomerType.OUTER_MOTORCADE.getType()) {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(context.getString(R.string.text_customer_type_cooperation));
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_customer_item_type_cooperation));
                holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.bg_customer_item_type_cooperation));
            } else {
                holder.typeView.setVisibility(View.GONE);
            }


            return view;
        }

        private class SearchFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                FilterResults filterResults = new FilterResults();


                // The search result arrives later and refreshes the adapter directly
                XbcClient.getCustomList(text.toString(), new EntitiesObserver<SearchCustomEntity>() {
                    @Override
                    protected void onGot(List<SearchCustomEntity> searchCustomEntities, String msg, int code) {
                        // A non-empty answer replaces the list and notifies. An empty or null
                        // answer clears the list only when it still holds entries. Example: with
                        // three old entries and no matches, the list is cleared and invalidated.
                        // With no old entries, nothing happens.
                        if (searchCustomEntities != null && searchCustomEntities.size() > 0) {
                            customers.clear();
                            customers.addAll(searchCustomEntities);
                            adapter.notifyDataSetChanged();
                        } else if (customers != null & customers.size() > 0) {
                            customers.clear();
                            adapter.notifyDataSetInvalidated();
                        }
                    }
                });
                filterResults.values = customers;
                filterResults.count = customers.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            }
        }
    }

    private void submitInput() {
        // Phone is checked before name. Either one empty shows a toast and returns, and the dialog
        // stays open.
        if (TextUtils.isEmpty(mAcPhone.getText())) {
            showToast(R.string.customer_phone_empty_tip);
            return;
        }

        if (TextUtils.isEmpty(mAcName.getText())) {
            showToast("请输入客户/单位名称");
            return;
        }
        // If no host implements CustomerInfoUpdater, the dialog stays open and the input goes
        // nowhere.
        CustomerInfoUpdater infoUpdater = FragmentHostFinder.findHost(this, CustomerInfoUpdater.class);
        if (infoUpdater != null) {
            // companyGid is kept only when there was no pick, or when both fields still equal the
            // picked phone and name. Example: a customer is picked and then one character of the
            // name is edited. The names differ, companyGid becomes null, and the host gets the
            // typed values with no company.
            if (selectedPhone != null && (!TextUtils.equals(selectedPhone, EditTextUtils.getText(mAcPhone))
                    || !TextUtils.equals(selectedName, EditTextUtils.getText(mAcName)))) {
                companyGid = null;
            }
            infoUpdater.updateCustomer(EditTextUtils.getText(mAcPhone),
                    EditTextUtils.getText(mAcName), companyGid);
            dismissDialog();
        }
    }

    public static CustomerPhoneInputDialogFragment newInstance() {
        Bundle args = new Bundle();
        CustomerPhoneInputDialogFragment fragment = new CustomerPhoneInputDialogFragment();
        // The argument bundle is empty, so all state comes from user input and the public
        // companyGid.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean isCanceledOnTouchOutside() {
        // A touch outside the dialog closes it without submitting.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_fragment_customer_phone_input;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the soft keyboard 100 ms after resume. toggleSoftInput flips the current
        // keyboard state rather than forcing it to show.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = ((InputMethodManager) mAcPhone.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    @OnClick({R.id.tv_title, R.id.btn_confirm, R.id.iv_close})
    public void onViewClicked(View view) {
        // Title and close both just dismiss. Only the confirm button validates and submits.
        switch (view.getId()) {
            case R.id.tv_title:
                dismissDialog();
                break;
            case R.id.btn_confirm:
                submitInput();
                break;
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter are created after super.onViewCreated, once the bound views exist.
        // Before this, getCount reports 0.
        customers = new ArrayList<>();
        adapter = new CustomerSearchAdapter(getContext());
        mAcPhone.setAdapter(adapter);
        // With a threshold of 1, filtering and a server request start from the first typed
        // character.
        mAcPhone.setThreshold(1);
        mAcPhone.setFocusable(true);
        mAcPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Passing false to setText stops another filter run, so picking does not start a
                // new search. The snapshot is read back after setting, so it holds exactly the
                // text that submitInput compares.
                mAcPhone.setText(customers.get(position).phone, false);
                mAcName.setText(customers.get(position).name, false);
                companyGid=customers.get(position).company_gid;
                selectedPhone = EditTextUtils.getText(mAcPhone);
                selectedName = EditTextUtils.getText(mAcName);
            }
        });
        // The name field shares the same adapter and list, so a name search fills the same
        // suggestions. Its click listener does the same work as the phone one.
        mAcName.setAdapter(adapter);
        mAcName.setThreshold(1);
        mAcName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                mAcPhone.setText(customers.get(position).phone, false);
                mAcName.setText(customers.get(position).name, false);
                companyGid=customers.get(position).company_gid;
                selectedPhone = EditTextUtils.getText(mAcPhone);
                selectedName = EditTextUtils.getText(mAcName);
            }
        });

    }
}
