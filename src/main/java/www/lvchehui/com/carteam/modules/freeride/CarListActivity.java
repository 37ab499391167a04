/*
 * Shows a paged list of cars so the user can pick one, then hands the chosen car back to the
 * screen that opened it. The base list activity drives paging and refresh through the overrides
 * here: initRequest starts a fetch for a page, convertToBeanList turns each response into rows,
 * and CarListAdapter binds them. Which list is fetched depends on whether the session is a driver
 * or a fleet owner. The request type read from the launch Intent decides whether a tapped car goes
 * out as an EventBus event or as the activity result.
 */
package www.lvchehui.com.carteam.modules.freeride;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListAct;
import www.lvchehui.com.carteam.base.BasePageAdapter;
import www.lvchehui.com.carteam.bean.CarsListBean;
import www.lvchehui.com.carteam.entity.CarsGetListEntity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.tools.TextHelper;

public class CarListActivity extends BaseListAct<CarsListBean> {
	private class CarListAdapter extends BasePageAdapter<CarsGetListEntity> {

		private class CarViewHolder extends RecyclerView.ViewHolder {

			@ViewInject(R.id.plate_text)
			private TextView plateText;
			@ViewInject(R.id.item_layout)
			private LinearLayout itemLayout;
			@ViewInject(R.id.car_use_text)
			private TextView carUseText;

			public CarViewHolder(View v) {
				super(v);
				x.view().inject(this, v);
			}
		}

		@Override
		protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_car, parent, false);
			return new CarViewHolder(v);
		}

		@Override
		public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof CarViewHolder) {
				final CarViewHolder tempHolder = (CarViewHolder) holder;
				// items is the adapter's backing list filled by the base class, so position
				// indexes straight into it.
				final CarsGetListEntity entity = items.get(position);
				String text = TextHelper.formatSeatLabel(entity.plate_number, entity.seat_number_just);
				// An empty label clears the view. Rows may be recycled, so it could otherwise
				// show an earlier car's text.
				if (!TextUtils.isEmpty(text)) {
					tempHolder.plateText.setText(text);
				} else {
					tempHolder.plateText.setText("");
				}
				// Cleared on empty for the same reason as the plate label, since holders are
				// reused.
				if (!TextUtils.isEmpty(entity.Car_use)) {
					tempHolder.carUseText.setText(entity.Car_use);
				} else {
					tempHolder.carUseText.setText("");
				}

				tempHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// requestType is the activity's field, set in initViews from the launch
						// Intent before any row can be tapped.
						if (requestType == REQUEST_TYPE_POST) {
							EventBus.getDefault().post(entity);
						} else {
							Intent intent = new Intent();
							// The entity goes in as a Serializable extra; callers read it back
							// with getCarsGetListEntity.
							intent.putExtra(RESULT_KEY_ENTITY, entity);
							setResult(Activity.RESULT_OK, intent);
						}
						finish();
					}
				});
			}

		}
	}

	public static final int REQUEST_TYPE_POST = 0;       //请求方式：通过订阅者提交结果
	public static final int REQUEST_TYPE_SET = 1;		 //请求方式：通过设置结果提交

	private static final String EXTRA_REQUEST_TYPE = "extra_request_type";
	private static final String RESULT_KEY_ENTITY = "result_entity";

	private int requestType;

	/**
	 * Returns null when the result Intent is null, for example when the user backed out.
	 */
	public static CarsGetListEntity getCarsGetListEntity(Intent data){
		if (data == null){
			return null;
		}
		return (CarsGetListEntity) data.getSerializableExtra(RESULT_KEY_ENTITY);
	}

	/**
	 * A launch without a type defaults to REQUEST_TYPE_POST, so the pick arrives as an EventBus
	 * event.
	 */
	public static Intent newIntent(Context context) {
		return newIntent(context, REQUEST_TYPE_POST);
	}

	public static Intent newIntent(Context context, int requestType) {
		Intent intent = new Intent(context, CarListActivity.class);
		intent.putExtra(EXTRA_REQUEST_TYPE, requestType);
		return intent;
	}

	@Override
	protected BasePageAdapter initAdapter() {
		return new CarListAdapter();
	}

	@Override
	protected Callback.Cancelable initRequest(int page) {
		// A driver fetches getCarsList and a fleet owner getMyCarsList, with the driver check
		// first; any other role gets no request.
		if (UserSession.isDriver()) {
			return ServerApi.getInstance().getCarsList(page, getSizeInPage(), 1, this);
		} else if (UserSession.isFleetOwner()) {
			return ServerApi.getInstance().getMyCarsList(page, getSizeInPage(), 1, this);
		}
		return null;
	}

	@Override
	protected void initViews() {
		// The default 0 equals REQUEST_TYPE_POST, so an Intent without the extra behaves like
		// newIntent(context).
		requestType = getIntent().getIntExtra(EXTRA_REQUEST_TYPE, 0);
		super.initViews();
		setTitleV(mTitleView, "车辆选择");
		m_include_btn_submit.setVisibility(View.GONE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected List convertToBeanList(CarsListBean result) {
		// An errCode of -1 gives a null list instead of resData.
		return result.errCode == -1 ? null : result.resData;
	}

	@Override
	protected int getSizeInPage() {
		// Also the page size passed to both list requests in initRequest.
		return 20;
	}

	@Override
	protected boolean isDataGot() {
		return false;
	}

	@Override
	protected boolean isPageEnabled() {
		return true;
	}

	@Override
	protected boolean isSwipeRefreshLayoutEnabled() {
		return true;
	}

}
