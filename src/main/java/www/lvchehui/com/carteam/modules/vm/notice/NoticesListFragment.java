/*
 * Shows a paged list of notice items, filtered by a status passed in at creation, and lets the
 * user open dialogs that notify customers or drivers. The base list fragment drives loading
 * through loadData and nextPage, and both call XbcClient.noticesList with the stored status, page
 * and page size. The inner adapter renders each item, adding one trip row per detail entry and one
 * driver row per eligible quotation. Its buttons call methods that first fetch a user list and
 * open a selection dialog only if that list is non-empty. The fragment registers itself as each
 * dialog's listener, and onConfirm and onSelected then send the notice and show a result dialog; a
 * NOTICE_SUCCEED event triggers a refresh.
 */
package www.lvchehui.com.carteam.modules.vm.notice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.NoticeUserItemEntity;
import www.lvchehui.com.carteam.entity.item.NoticeCustomerStatusType;
import www.lvchehui.com.carteam.entity.item.NoticeDriverStatusType;
import www.lvchehui.com.carteam.entity.item.NoticeRangeType;
import www.lvchehui.com.carteam.entity.item.NoticeStatusType;
import www.lvchehui.com.carteam.entity.item.UseType;
import www.lvchehui.com.carteam.entity.item.VehicleType;
import www.lvchehui.com.carteam.entity.item.VmOrderStatusType;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.VmNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;

/**
 * 通知列表
 */

public class NoticesListFragment extends
		BaseIncludeCountListFragment<VmNoticeItemEntity, IncludeCountListEntity<VmNoticeItemEntity>>
		implements NoticeSelectDialogFragment.UserSelectListener, NoticeDriverSelectDialogFragment.DriverSelectListener {

	/**
	 * Log tag used by the debug output in onEntityLoaded and inflateTripNotice.
	 */
	private static final String TAG = NoticesListFragment.class.getSimpleName();

	/**
	 * Bundle key under which newInstance stores the status filter and initEventAndData reads it
	 * back.
	 */
	private static final String NOTICE_STATUS_TYPE = "NOTICE_STATUS_TYPE";
	/**
	 * Stays null when there are no arguments or no value under the key; it is then passed as null
	 * to noticesList and never equals UN_CONFIRM in inflateQuoteItem.
	 */
	private NoticeStatusType noticeStatusType;

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		Bundle args = getArguments();
		if (args != null) {
			// A missing key yields null from getSerializable, so the cast keeps the field null.
			noticeStatusType = (NoticeStatusType) args.getSerializable(NOTICE_STATUS_TYPE);
		}
	}

	@Override
	protected void onEventGot(EventType eventType) {
		// Only NOTICE_SUCCEED reloads the list; this fragment ignores any other event type.
		if (eventType == EventType.NOTICE_SUCCEED) {
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
	}

	@Override
	protected void nextPage() {
		super.nextPage();
		// Results go to the load-more observer, while loadData uses the refresh observer; the page
		// number comes from getPage() after super.nextPage() has run.
		XbcClient.noticesList(getNoticeStatusType(), getPage(), getPageSize(), getLoadMoreObserver());
	}

	@Override
	protected void loadData() {
		// REFRESH_LIST is posted on the default EventBus before every reload, so subscribers hear
		// of each refresh, including the first load.
		EventBus.getDefault().post(new Event(EventType.REFRESH_LIST));
		XbcClient.noticesList(getNoticeStatusType(), getPage(), getPageSize(), getRefreshObserver());
	}

	@Override
	protected BaseAdapter<VmNoticeItemEntity, BaseViewHolder> createAdapter() {
		return new NoticeItemAdapter();
	}

	/**
	 * Stores the status filter in the arguments Bundle, the only way it reaches initEventAndData.
	 */
	public static NoticesListFragment newInstance(NoticeStatusType type) {
		Bundle args = new Bundle();
		args.putSerializable(NOTICE_STATUS_TYPE, type);
		NoticesListFragment fragment = new NoticesListFragment();
		fragment.setArguments(args);
		return fragment;
	}
	@Override protected void onEntityLoaded(IncludeCountListEntity<VmNoticeItemEntity> data) {
		super.onEntityLoaded(data);
		// Logs the total count the server reports for the current filter.
		LogUtils.logDebug(TAG, "onFirstLoadCallback: " + data.totalcount);
	}

	/**
	 * Renders one notice row and handles the clicks on that row's child views; it registers itself
	 * as the child-click listener.
	 */
	private class NoticeItemAdapter extends BaseAdapter<VmNoticeItemEntity, BaseViewHolder>
			implements BaseQuickAdapter.OnItemChildClickListener {

		NoticeItemAdapter() {
			super(R.layout.item_notice);
			// Without this, the clicks registered through addOnClickListener in convert would
			// never reach onItemChildClick.
			setOnItemChildClickListener(this);
		}

		@Override protected void convert(BaseViewHolder helper, VmNoticeItemEntity item) {
			super.convert(helper, item);
			if (item == null) {return;}
			UseType useType = UseType.getTypeByCode(item.use_type);
			helper.setText(R.id.tv_item_notice_top_type, useType.getDes());
			String cutOff = OrderDisplayHelper.orderNumberLabel(item.request_order);
			helper.setText(R.id.tv_item_notice_top_order, cutOff);
			final String obtainInfo = OrderDisplayHelper.joinWithSpace(item.contact_name, item.contact_phone);
			helper.setText(R.id.tv_item_notice_top_use_name, obtainInfo);
			// The leader line is filled only when both the name and the phone are present; otherwise it is cleared.
			if (!TextUtils.isEmpty(item.car_users_name) && !TextUtils.isEmpty(item.car_users_phone)) {
				helper.setText(R.id.tv_item_notice_top_use_op, String.format("乘车领队：%s %s", item.car_users_name, item.car_users_phone));
			} else {
				helper.setText(R.id.tv_item_notice_top_use_op, "");
			}
			LinearLayout llNoticeTitle = helper.getView(R.id.ll_item_notice_title);
			// The title row is hidden only when contact_type equals 3 and is shown for any other
			// value; rows are recycled, so both branches have to set the visibility.
			if (item.contact_type == 3) {
				llNoticeTitle.setVisibility(View.GONE);
			} else {
				llNoticeTitle.setVisibility(View.VISIBLE);
			}

			TextView typeMenu = helper.getView(R.id.tv_item_notice_top_type_menu);
			Button btnValueLeft = helper.getView(R.id.btn_item_notice_bottom_left);
			Button btnValueRight = helper.getView(R.id.btn_item_notice_bottom_right);
			// The same notice_contact_status code is looked up in two enums. The chain below tests
			// the three general statuses first and reaches the fee-change statuses only if none of
			// them matched.
			NoticeStatusType noticeStatusType = ItemTypeFinder
					.findByType(NoticeStatusType.values(), item.notice_contact_status);
			NoticeCustomerStatusType noticeCustomerStatusType = ItemTypeFinder
					.findByType(NoticeCustomerStatusType.values(), item.notice_contact_status);
			VmOrderHelper.setCustomerNoticeStatusLabel(typeMenu, item.notice_contact_status);
			// The label set by setCustomerNoticeStatusLabel has the literal substring in the first
			// argument removed before display.
			typeMenu.setText(typeMenu.getText().toString().replace("客户", ""));
			// The left button shows for a status where no notice has been sent, or one must be
			// sent again; the right button shows where a notice was sent but not confirmed;
			// neither shows once confirmed. For example, UN_CONFIRM leaves only the right button
			// visible.
			if (noticeStatusType == NoticeStatusType.UN_NOTICE) { // 未通知客户
				btnValueLeft.setVisibility(View.VISIBLE);
				btnValueRight.setVisibility(View.GONE);
			} else if (noticeStatusType == NoticeStatusType.UN_CONFIRM) { // 用车未确认
				btnValueLeft.setVisibility(View.GONE);
				btnValueRight.setVisibility(View.VISIBLE);
			} else if (noticeStatusType == NoticeStatusType.CONFIRMED) {  // 已确认
				btnValueLeft.setVisibility(View.GONE);
				btnValueRight.setVisibility(View.GONE);
			} else if (noticeCustomerStatusType == NoticeCustomerStatusType.FEE_CHANGE_UN_NOTICE) { // 需要再次通知客户
				btnValueLeft.setVisibility(View.VISIBLE);
				btnValueRight.setVisibility(View.GONE);
			} else if (noticeCustomerStatusType == NoticeCustomerStatusType.FEE_CHANGE_NOTICED_UNCHECK) { // 已通知客户，未确认
				btnValueLeft.setVisibility(View.GONE);
				btnValueRight.setVisibility(View.VISIBLE);
			} else if (noticeCustomerStatusType == NoticeCustomerStatusType.FEE_CHANGE_NOTICED_CHECKED) { // 通知客户已确认
				btnValueLeft.setVisibility(View.GONE);
				btnValueRight.setVisibility(View.GONE);
			}

			LinearLayout route = helper.getView(R.id.ll_item_notice_route);
			// The route container is always emptied first because a recycled row may still hold
			// another item's trip views; a null or empty detail_list hides it.
			if (!CollectionUtils.isEmpty(item.detail_list)) {
				route.removeAllViews();
				route.setVisibility(View.VISIBLE);
				for (VmOrderItemDemandEntity detail : item.detail_list) {
					inflateTripNotice(route, detail, item);
				}
			} else {
				route.removeAllViews();
				route.setVisibility(View.GONE);
			}

			// setGone shows the button only when VmOrderHelper.isZero reports
			// hidden_notice_drivers_bt as zero, and hides it otherwise.
			helper.setGone(R.id.btn_item_notice_last_next, VmOrderHelper.isZero(item.hidden_notice_drivers_bt));

			// These four ids are the only child views whose clicks are delivered to
			// onItemChildClick.
			helper.addOnClickListener(R.id.btn_item_notice_bottom_left);
			helper.addOnClickListener(R.id.btn_item_notice_bottom_right);
			helper.addOnClickListener(R.id.btn_item_notice_last_next);
			helper.addOnClickListener(R.id.tv_item_notice_detail);
		}

		@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
			// position indexes the adapter's data list directly, so the item is the one shown in
			// that row.
			VmNoticeItemEntity item = getData().get(position);
			if (item == null) {return;}
			String gid = item.gid;
			switch (view.getId()) {
				case R.id.btn_item_notice_bottom_left:
				case R.id.btn_item_notice_bottom_right: // 客户通知
					// Both customer buttons open the same customer-selection flow with type 2,
					// whichever of the two is visible.
					showNoticeSelectDialog(gid, 2);
					break;
				case R.id.btn_item_notice_last_next: // 通知司机、车辆
					// The driver-and-vehicle button uses the same flow with type 0.
					showNoticeSelectDialogAlt(gid, 0);
					break;
				case R.id.tv_item_notice_detail: // 进详情
					VmOrderStatusType.getTypeByCode(item.request_status);
					UseType useType = UseType.getTypeByCode(item.use_type);
					// Only gid reaches the detail screen; openVmOrderDetail does not use useType.
					openVmOrderDetail(gid, useType);
					break;
			}
		}
	}

	/**
	 * Shows a loading indicator and fetches the users for gid and type. onFinished dismisses the
	 * indicator on both success and failure. The fetched list only decides whether the dialog
	 * opens; the dialog itself gets just type and gid.
	 */
	private void showNoticeSelectDialog(final String gid, final int type) {
		showLoading();
		XbcClient.noticeUserList(gid, type, new EntitiesObserver<NoticeUserItemEntity>() {
			@Override protected void onFinished() {
				super.onFinished();
				dismissLoading();
			}

			@Override protected void onGot(List<NoticeUserItemEntity> datas, String msg, int code) {
				// A null or empty list ends the flow here, so the user sees the indicator vanish
				// and no dialog open.
				if (datas == null || datas.size() <= 0) return;
				NoticeSelectDialogFragment fragment = NoticeSelectDialogFragment.newInstance(type, gid);
				fragment.setListener(NoticesListFragment.this);
				fragment.showDialog(getFragmentManager(), TAGDF);
			}
		});
	}

	/**
	 * Follows the same steps as showNoticeSelectDialog, under the same dialog tag TAGDF; it is
	 * reached from the driver-and-vehicle button with type 0.
	 */
	private void showNoticeSelectDialogAlt(final String gid, final int type) {
		showLoading();
		XbcClient.noticeUserList(gid, type, new EntitiesObserver<NoticeUserItemEntity>() {
			@Override protected void onFinished() {
				super.onFinished();
				dismissLoading();
			}

			@Override protected void onGot(List<NoticeUserItemEntity> datas, String msg, int code) {
				if (datas == null || datas.size() <= 0) return;
				NoticeSelectDialogFragment fragment = NoticeSelectDialogFragment.newInstance(type, gid);
				fragment.setListener(NoticesListFragment.this);
				fragment.showDialog(getFragmentManager(), TAGDF);
			}
		});
	}

	/**
	 * Fetches the driver list by demand and quotation gids, then opens
	 * NoticeDriverSelectDialogFragment under tag TAGDF1, separate from the customer dialog's tag.
	 */
	private void showDriverSelectDialog(final String vehicleDemandGid, final String quotationCarsGid, final int type) {
		showLoading();
		XbcClient.noticeDriverUserList(vehicleDemandGid, quotationCarsGid, type, new EntitiesObserver<NoticeUserItemEntity>() {
			@Override protected void onFinished() {
				super.onFinished();
				dismissLoading();
			}

			@Override protected void onGot(List<NoticeUserItemEntity> datas, String msg, int code) {
				if (datas == null || datas.size() <= 0) return;
				NoticeDriverSelectDialogFragment fragment =
						NoticeDriverSelectDialogFragment.newInstance(type, vehicleDemandGid, quotationCarsGid);
				fragment.setListener(NoticesListFragment.this);
				fragment.showDialog(getFragmentManager(), TAGDF1);
			}
		});
	}

	/**
	 * Sends the customer notice through noticeUserType with the literal 3 and reports the result
	 * in a NOTICE_RANGE callback dialog. A type of 1 uses the three-argument dialog; any other
	 * type passes hideVoice true. For example, type 2 with code 1 shows a success dialog with
	 * voice hidden. onFailed always uses the three-argument form, whatever the type.
	 */
	@Override
	public void onConfirm(final String vehicleDemandGid, String userGid, final int type) {
		showLoading();
		XbcClient.noticeUserType(vehicleDemandGid, 3, userGid, type, new EntityObserver<Object>() {
			@Override protected void onFailed(String message) {
				super.onFailed(message);
				showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE, false, message);
			}

			@Override protected void onFinished() {
				super.onFinished();
				dismissLoading();
			}

			@Override protected void onGot(Object data, String msg, int code) {
				// Code 1 counts as success; any other code shows a failure dialog with the
				// server's msg.
				if (code == 1) {
					if (type == 1) {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE, true, msg);
					} else {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE, true, msg, true);
					}
				} else {
					if (type == 1) {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE, false, msg);
					} else {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE, false, msg, true);
					}
				}
			}
		});
	}

	/**
	 * Sends the driver notice through noticeDriverUserType with the literal 1 and reports the
	 * result in a NOTICE_RANGE_DRIVER dialog. Here onFailed also chooses between the two dialog
	 * forms by type, so type 1 keeps the voice option and any other type hides it.
	 */
	@Override
	public void onSelected(String vehicleDemandGid, String quotationCarsGid, String gid, final int type) {
		showLoading();
		XbcClient.noticeDriverUserType(vehicleDemandGid, quotationCarsGid, 1, gid, type, new EntityObserver<Object>() {
			@Override protected void onFailed(String message) {
				super.onFailed(message);
				if (type == 1) {
					showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE_DRIVER, false, message);
				} else {
					showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE_DRIVER, false, message, true);
				}
			}

			@Override protected void onFinished() {
				super.onFinished();
				dismissLoading();
			}

			@Override protected void onGot(Object data, String msg, int code) {
				// Code 1 counts as success and every other code as failure; within each case, type
				// 1 keeps the voice option.
				if (code == 1) {
					if (type == 1) {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE_DRIVER, true, msg);
					} else {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE_DRIVER, true, msg, true);
					}
				} else {
					if (type == 1) {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE_DRIVER, false, msg);
					} else {
						showNoticeCallbackDialog(NoticeRangeType.NOTICE_RANGE_DRIVER, false, msg, true);
					}
				}
			}
		});
	}

	/**
	 * 每个行程
	 */
	private void inflateTripNotice(LinearLayout container, VmOrderItemDemandEntity item, VmNoticeItemEntity noticeEntity) {
		// The trip layout is inflated with container as parent but not attached; llContent, found
		// inside it, is what gets added at the end.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_actingorder_trip_list_parent, container, false);
		LinearLayout llContent = view.findViewById(R.id.ll_item_notice_trip_parent);
		TextView tvPlace = llContent.findViewById(R.id.tv_item_notice_trip_place);
		TextView tvTimeStart = llContent.findViewById(R.id.tv_item_notice_trip_time_start);
		TextView tvTimeEnd = llContent.findViewById(R.id.tv_item_notice_trip_time_end);
		LinearLayout llItem = llContent.findViewById(R.id.ll_item_notice_item);
		// end_name takes priority over use_trip; if both are empty the place text stays as
		// inflated.
		if (!TextUtils.isEmpty(item.end_name)) {
			tvPlace.setText(item.end_name);
		} else if (!TextUtils.isEmpty(item.use_trip)) {
			tvPlace.setText(item.use_trip);
		}
		// 出发和返程的日期
		tvTimeStart.setText(TimeUtils.formatYearMonthDayTime(item.begin_time));
		tvTimeEnd.setText(TimeUtils.formatYearMonthDayTime(item.end_time));

		// A null or empty quotation_list hides the driver area after clearing it, so no stale rows
		// remain.
		if (CollectionUtils.isEmpty(item.quotation_list)) {
			LogUtils.logDebug(TAG, "inflateTripNotice: vehicle_demand_gid = " + item.vehicle_demand_gid
					+ ", quotesSize == 0");
			llItem.removeAllViews();
			llItem.setVisibility(View.GONE);
		} else { // 每行程的报价信息
			int quotesSize = item.quotation_list.size();
			LogUtils.logDebug(TAG, "inflateTripNotice: vehicle_demand_gid = " + item.vehicle_demand_gid
					+ ", quotesSize == " + quotesSize);
			List<VmOrderItemDemandQuoteEntity> noticeDriverQuoteLists = new ArrayList<>();
			// Only INNER, OUTER and XBC quotations get a driver row. For example, three quotations
			// where one has another type give two rows, and the second row hides its divider.
			for (VmOrderItemDemandQuoteEntity quotation : item.quotation_list) {
				if (quotation.quote_car_type == VehicleType.INNER.getType()
						|| quotation.quote_car_type == VehicleType.OUTER.getType()
						|| quotation.quote_car_type == VehicleType.XBC.getType()) {
					noticeDriverQuoteLists.add(quotation);
				}
			}
			if (CollectionUtils.isEmpty(noticeDriverQuoteLists)) {
				llItem.removeAllViews();
				llItem.setVisibility(View.GONE);
			} else {
				llItem.removeAllViews();
				llItem.setVisibility(View.VISIBLE);
				int listSize = noticeDriverQuoteLists.size();
				for (int i = 0; i < listSize; i++) {
					// Only the final row gets bLast true. The notice item's gid, not the trip's
					// vehicle_demand_gid, is passed on as vehicleDemandGid for the driver dialogs.
					inflateQuoteItem(llItem, noticeDriverQuoteLists.get(i), noticeEntity.gid, i == listSize - 1);
				}
			}
		}
		container.addView(llContent);
	}

	// 我的用车的司机和车详情
	private void inflateQuoteItem(LinearLayout container, final VmOrderItemDemandQuoteEntity item, final String vehicleDemandGid, boolean bLast) {
		// Fills one driver-and-vehicle row for a quotation and adds it to container; a null item
		// leaves every field as inflated and adds the row anyway.
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_actingorder_item_driver, container, false);
		LinearLayout llContent = view.findViewById(R.id.ll_item_notice_driver_parent);
		TextView tvVehicleModel = llContent.findViewById(R.id.tv_item_notice_driver_vehicle_model);
		TextView tvAffiliatedMotorcade = llContent.findViewById(R.id.tv_item_notice_driver_affiliated_motorcade);
		TextView tvLicensePlateType = llContent.findViewById(R.id.tv_item_notice_driver_license_plate_type);
		TextView tvNameNumber = llContent.findViewById(R.id.tv_item_notice_driver_name_number);
		TextView tvNoticeTitle = llContent.findViewById(R.id.tv_item_notice_driver_title);
		Button btnLeft = llContent.findViewById(R.id.btn_item_notice_driver_left);
		Button btnRight = llContent.findViewById(R.id.btn_item_notice_driver_right);
		View driverDivider = llContent.findViewById(R.id.view_notice_driver_divider);
		// INVISIBLE keeps the divider's space on the last row while hiding the line itself.
		driverDivider.setVisibility(bLast ? View.INVISIBLE : View.VISIBLE);
		if (item != null) {
			VehicleType vehicleType = VehicleType.getTypeByCode(item.quote_car_type);
			// For VehicleType.UNKNOWN the model label keeps its inflated text, color and
			// background.
			if (vehicleType != VehicleType.UNKNOWN) {
				tvVehicleModel.setText(vehicleType.getSimplifyDes());
				tvVehicleModel.setTextColor(getResources().getColor(vehicleType.getColorRes()));
				tvVehicleModel.setBackground(getResources().getDrawable(vehicleType.getStrokeBgRes()));
			}
			// 分队
			if (item.cars_info != null && !TextUtils.isEmpty(item.cars_info.motorcade_name)) {
				tvAffiliatedMotorcade.setVisibility(View.VISIBLE);
				tvAffiliatedMotorcade.setText(item.cars_info.motorcade_name);
			} else {
				tvAffiliatedMotorcade.setVisibility(View.GONE);
			}
			if (item.cars_info != null) {
				tvLicensePlateType.setText(OrderDisplayHelper.carInfoText(item.cars_info));
			}
			if (item.drivers_info != null) {
				tvNameNumber.setText(OrderDisplayHelper.joinWithSpace(item.drivers_info.true_name, item.drivers_info.phone));
			}

			// Same two-enum lookup as the customer row. The right button can become visible only
			// in a confirmed state, and only when this fragment's filter is UN_CONFIRM.
			NoticeStatusType pType = ItemTypeFinder.findByType(NoticeStatusType.values(), item.notice_driver_status);
			NoticeDriverStatusType dType = ItemTypeFinder.findByType(NoticeDriverStatusType.values(), item.notice_driver_status);
			VmOrderHelper.setDriverNoticeStatusLabel(tvNoticeTitle, item.notice_driver_status);
			// The literal substring in the first argument is removed from the label that
			// setDriverNoticeStatusLabel set.
			tvNoticeTitle.setText(tvNoticeTitle.getText().toString().replace("司机", ""));
			// Unsent and fee-change-resend states show the left button with the notify text;
			// sent-unconfirmed states show it with the notify-again text.
			if (pType == NoticeStatusType.UN_NOTICE) { // 未通知司机
				btnLeft.setVisibility(View.VISIBLE);
				btnLeft.setText(R.string.btn_notice_driver);
			} else if (pType == NoticeStatusType.UN_CONFIRM) { // 未确认
				btnLeft.setVisibility(View.VISIBLE);
				btnLeft.setText(R.string.btn_notice_driver_again);
			} else if (pType == NoticeStatusType.CONFIRMED) { // 已确认
				btnLeft.setVisibility(View.GONE);
				if (getNoticeStatusType() == NoticeStatusType.UN_CONFIRM) {
					btnRight.setVisibility(View.VISIBLE);
				} else {
					btnRight.setVisibility(View.GONE);
				}
			} else if (dType == NoticeDriverStatusType.FEE_CHANGE_NEED_NOTICE_AGAIN) { // 需要再次通知司机
				btnLeft.setVisibility(View.VISIBLE);
				btnLeft.setText(R.string.btn_notice_driver);
			} else if (dType == NoticeDriverStatusType.FEE_CHANGE_NOTICE_END_AGAIN) { // 已通知司机,未确认
				btnLeft.setVisibility(View.VISIBLE);
				btnLeft.setText(R.string.btn_notice_driver_again);
			} else if (dType == NoticeDriverStatusType.FEE_CHANGE_CONFIRMED_AGAIN) { // 通知司机,已确认
				btnLeft.setVisibility(View.GONE);
				if (getNoticeStatusType() == NoticeStatusType.UN_CONFIRM) {
					btnRight.setVisibility(View.VISIBLE);
				} else {
					btnRight.setVisibility(View.GONE);
				}
			}

			// Both buttons open the driver dialog with type 1, and only when the quotation gid is
			// non-empty; the listeners are set even when a button is hidden.
			btnLeft.setOnClickListener((v) -> {
				if (!TextUtils.isEmpty(item.gid)) {
					showDriverSelectDialog(vehicleDemandGid, item.gid, 1);
				}
			});
			btnRight.setOnClickListener((v) -> {
				if (!TextUtils.isEmpty(item.gid)) {
					showDriverSelectDialog(vehicleDemandGid, item.gid, 1);
				}
			});
		}
		container.addView(llContent);
	}

	/**
	 * Fragment-manager tags for the customer and driver selection dialogs.
	 */
	private static final String TAGDF = "NoticeSelectDialogFragment";

	private static final String TAGDF1 = "NoticeDriverSelectDialogFragment";

	/**
	 * The result dialog is shown under the tag that NoticeCallbackDialogFragment defines itself.
	 */
	private static final String TAGC = NoticeCallbackDialogFragment.TAG;

	/**
	 * Shows the result dialog without the hideVoice flag; the four-argument overload below passes
	 * it explicitly.
	 */
	private void showNoticeCallbackDialog(NoticeRangeType noticeType, boolean success, String msg) {
		NoticeCallbackDialogFragment.newInstance(noticeType, success, msg).showDialog(getFragmentManager(), TAGC);
	}

	private void showNoticeCallbackDialog(NoticeRangeType noticeType, boolean success, String msg, boolean hideVoice) {
		NoticeCallbackDialogFragment.newInstance(noticeType, success, msg, hideVoice).showDialog(getFragmentManager(), TAGC);
	}

	private void openVmOrderDetail(String gid, UseType useType) {
		// Builds the detail intent from the current context and gid alone.
		startActivity(VmOrderDetailActivity.createIntent(getContext(), gid));
	}

	/**
	 * Returns the status filter given in newInstance, which may be null.
	 */
	private NoticeStatusType getNoticeStatusType() {
		return noticeStatusType;
	}

}
