/*
 * Dialog for changing an order's customer by phone and name, offering server search suggestions
 * while either field is typed in. Both fields share one adapter, one filter and one suggestions
 * list. Picking a suggestion fills both fields, records its company id and keeps a snapshot of the
 * filled values. On confirm the phone must be non-empty; the values then go to the nearest
 * CustomerInfoUpdater host, with the company id dropped if either field has changed since the
 * pick.
 */
package www.lvchehui.com.carteam.modules;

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
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerInfoUpdater;
import www.lvchehui.com.carteam.modules.vm.orderAdd.CustomerPhoneInputDialogFragment;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class CustomerModifyDialogFragment extends BaseBottomDialogFragment {
	/**
	 * Set from CustomerPhoneInputDialogFragment's class name, not from this class's name.
	 */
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
	 * Shared by the adapter, the filter's server callback and both item-click handlers, which read
	 * it by the clicked position.
	 */
	private List<SearchCustomEntity> suggestions;
	private CustomerSuggestAdapter suggestAdapter;
	/**
	 * Created lazily by getFilter and then reused for every search from both fields.
	 */
	private CustomerSuggestAdapter.SuggestFilter suggestFilter;
	public String companyGid;
	/**
	 * Snapshot of the phone field taken right after a suggestion is picked. It stays null until
	 * the first pick, and that null tells submitCustomerInfo that no pick happened.
	 */
	private String selectedPhone;
	private String selectedName;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_customer_modify;
	}

	/**
	 * The phone, the name and the last picked companyGid (none once either field is edited after
	 * the pick) go to the nearest host implementing
	 * CustomerInfoUpdater. With no host the dialog stays open and nothing is saved.
	 */
	private void submitCustomerInfo() {
		CustomerInfoUpdater host = FragmentHostFinder.findHost(this, CustomerInfoUpdater.class);
		if (host != null) {
			// Example: a pick fills phone A and name B. If the phone field later reads A2, or the
			// name no longer equals B, companyGid is cleared. With no pick, selectedPhone is null
			// and companyGid passes through as it is: null unless the public field was set from
			// outside.
			if (selectedPhone != null && (!TextUtils.equals(selectedPhone, EditTextUtils.getText(mAcPhone))
					|| !TextUtils.equals(selectedName, EditTextUtils.getText(mAcName)))) {
				companyGid = null;
			}
			host.updateCustomer(EditTextUtils.getText(mAcPhone), EditTextUtils.getText(mAcName), companyGid);
			dismissDialog();
		}
	}

	private void validateAndSubmit() {
		// Only the phone is required; an empty name is passed on unchanged.
		if (TextUtils.isEmpty(mAcPhone.getText())) {
			showToast(R.string.order_tip_customer_phone);
			return;
		}
		submitCustomerInfo();
	}

	public CustomerModifyDialogFragment() {
	}

	public static CustomerModifyDialogFragment newInstance() {
		Bundle args = new Bundle();
		CustomerModifyDialogFragment fragment = new CustomerModifyDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override public void onResume() {
		super.onResume();
		// Show the soft keyboard shortly after resuming
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				InputMethodManager imm = (InputMethodManager) mAcPhone.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
			}
		}, 100);
	}

	@Override
	protected boolean isCanceledOnTouchOutside() {
		return true;
	}

	@OnClick({ R.id.tv_title, R.id.btn_confirm, R.id.iv_close })
	public void onViewClicked(View view) {
		// The title and the close icon both only dismiss; only the confirm button leads to
		// validation and submission.
		switch (view.getId()) {
		case R.id.tv_title:
			dismissDialog();
			break;
		case R.id.btn_confirm:
			validateAndSubmit();
			break;
		case R.id.iv_close:
			dismissDialog();
			break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mTvTitle.setText("更改客户");

		suggestions = new ArrayList<>();
		suggestAdapter = new CustomerSuggestAdapter(getContext());
		mAcPhone.setAdapter(suggestAdapter);
		// A threshold of 1 starts a search after the first typed character.
		mAcPhone.setThreshold(1);
		mAcPhone.setFocusable(true);
		mAcPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setText with filter=false fills the field without starting another search.
				// companyGid is dropped on submit if the text is edited afterwards.
				mAcPhone.setText(suggestions.get(position).phone, false);
				mAcName.setText(suggestions.get(position).name, false);
				companyGid = suggestions.get(position).company_gid;
				// The snapshots are read back from the fields after setText, so they hold exactly
				// what submitCustomerInfo later compares against.
				selectedPhone = EditTextUtils.getText(mAcPhone);
				selectedName = EditTextUtils.getText(mAcName);
			}
		});
		mAcName.setAdapter(suggestAdapter);
		mAcName.setThreshold(1);
		// Same handling as the phone field, so a pick from either dropdown fills both fields.
		mAcName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mAcPhone.setText(suggestions.get(position).phone, false);
				mAcName.setText(suggestions.get(position).name, false);
				companyGid = suggestions.get(position).company_gid;
				selectedPhone = EditTextUtils.getText(mAcPhone);
				selectedName = EditTextUtils.getText(mAcName);
			}
		});
	}

	/**
	 * Reads the outer suggestions list directly and holds no data of its own. The dropdown changes
	 * as soon as the server callback rewrites that list and notifies.
	 */
	private class CustomerSuggestAdapter extends BaseAdapter implements Filterable {

		private Context context;

		public CustomerSuggestAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return suggestions == null ? 0 : suggestions.size();
		}

		@Override
		public Object getItem(int position) {
			return suggestions == null ? null : suggestions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SuggestViewHolder holder;
			if (convertView == null) {
				holder = new SuggestViewHolder();

				// Inflated without a parent, so layout parameters on the row's root element are
				// not applied.
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_suggestion_customer, null, false);
				holder.typeView = convertView.findViewById(R.id.tv_type);
				holder.nameView = convertView.findViewById(R.id.tv_name);
				holder.phoneView = convertView.findViewById(R.id.tv_phone);
				holder.companyView = convertView.findViewById(R.id.tv_unit_name);
				convertView.setTag(holder);
			} else {
				holder = (SuggestViewHolder) convertView.getTag();
			}

			holder.phoneView.setText(suggestions.get(position).phone);
			holder.nameView.setText(suggestions.get(position).name);
			if(TextUtils.isEmpty(suggestions.get(position).company_name)){
				holder.companyView.setVisibility(View.GONE);
			} else {
				holder.companyView.setVisibility(View.VISIBLE);
				holder.companyView.setText(suggestions.get(position).company_name);
			}

			// Three customer types get a coloured badge. Any other type hides it, which also
			// clears a badge left on a reused row.
			if (suggestions.get(position).type == CustomerType.TEMPORARY_CUSTOMER.getType()) {
				holder.typeView.setVisibility(View.VISIBLE);
				holder.typeView.setText(context.getString(R.string.customer_type_temporary));
				holder.typeView.setTextColor(context.getResources().getColor(R.color.text_4ac2a6));
				holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.s_customer_type_temporay_bg));
			} else if (suggestions.get(position).type == CustomerType.COLLECTIVE_UNIT.getType()) {
				holder.typeView.setVisibility(View.VISIBLE);
				holder.typeView.setText(context.getString(R.string.customer_type_collective));
				holder.typeView.setTextColor(context.getResources().getColor(R.color.text_f7ac3c));
				holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.s_customer_type_collective_bg));
			} else if (suggestions.get(position).type == CustomerType.OUTER_MOTORCADE.getType()) {
				holder.typeView.setVisibility(View.VISIBLE);
				holder.typeView.setText(context.getString(R.string.customer_type_fleet));
				holder.typeView.setTextColor(context.getResources().getColor(R.color.text_75b9ef));
				holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.s_customer_type_fleet_bg));
			} else {
				holder.typeView.setVisibility(View.GONE);
			}

			return convertView;
		}

		private class SuggestViewHolder {
			TextView	typeView;
			TextView	nameView;
			TextView	phoneView;
			TextView	companyView;
		}

		@Override
		public Filter getFilter() {
			if(null == suggestFilter){
				suggestFilter = new SuggestFilter();
			}
			return suggestFilter;
		}

		private class SuggestFilter extends Filter{

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				// Results reach the dropdown only through this callback, because publishResults
				// does nothing. The callback fills or clears suggestions and notifies the adapter
				// itself. A non-empty result replaces the list; a null or empty result clears it
				// only if it holds anything.
				XbcClient.getCustomList(constraint.toString(), new EntitiesObserver<SearchCustomEntity>() {
					@Override protected void onGot(List<SearchCustomEntity> entities, String msg,
							int code) {
						if(null != entities && entities.size() > 0) {
							suggestions.clear();
							suggestions.addAll(entities);
							suggestAdapter.notifyDataSetChanged();
						} else if(suggestions != null & suggestions.size() > 0){
							suggestions.clear();
							suggestAdapter.notifyDataSetInvalidated();
						}
					}
				});

				// The returned results describe suggestions as it stands when this line runs,
				// which may be before the callback has updated it.
				filterResults.values = suggestions;
				filterResults.count = suggestions.size();
				return filterResults;

			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {

			}
		}
	}

}
