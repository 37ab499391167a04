/*
 * Base fragment for a paged, pull-to-refresh list fed by xUtils requests, with the fragment itself
 * as the CommonCallback. onCreateView finds the fixed views in the layout, builds the subclass's
 * SimplePaginationAdapter and schedules a first page request 60 ms later. onSuccess converts the
 * raw result on a background AsyncTask through convertToEntitiesList; handleResult then appends
 * the entities to the adapter's list, decides from the batch size whether more pages exist, and
 * toggles the empty view. Only one request is tracked at a time: requestData cancels the previous
 * one, and onDestroyView cancels both the pending request and the delayed first load.
 */
package www.lvchehui.com.carteam.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ToastUtil;
import www.lvchehui.com.carteam.event.Event;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NetworkUtils;
import www.lvchehui.com.carteam.view.DividerItemDecoration;

public abstract class SimpleListFragment<T extends Object> extends Fragment implements Callback.CommonCallback<T> {

	private static final String TAG = SimpleListFragment.class.getSimpleName();

	SwipeRefreshLayout swipeRefresh;

	RecyclerView recyclerView;

	RelativeLayout emptyLayout;

	ImageView emptyImage;

	TextView emptyHint;

	protected RelativeLayout mRlSubmit;

	protected Button mBtnSubmit;

	/**
	 * Built by initPaginationAdapter in onCreateView; its list accumulates items across pages.
	 */
	private SimplePaginationAdapter paginationAdapter;
	/**
	 * The request in flight, set by requestData and cleared in handleResult or onDestroyView;
	 * cancelled before each new request.
	 */
	private Callback.Cancelable request;

	/**
	 * Kept so onDestroyView can remove the delayed first load if the view goes away before it
	 * runs.
	 */
	private Runnable firstLoad;

	private ProgressDialog progressDialog;

	/**
	 * Runs on the AsyncTask background thread, so it must not touch views; a null return is
	 * treated as a page that failed to convert.
	 */
	protected abstract List convertToEntitiesList(T result);

	/**
	 * Dismiss the progress dialog.
	 */
	private void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Show the progress dialog.
	 */
	private void showProgressDialog() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(recyclerView.getContext());
			progressDialog.setCancelable(false);
		}

		progressDialog.show();
	}

	protected int getEmptyImg() {
		return R.drawable.ic_list_empty_default;
	}

	/**
	 * If there is button
	 */
	protected boolean isShowBtn() {
		return false;
	}

	/**
	 * If the swipeRefreshLayout is enabled
	 */
	protected boolean isSwipeRefreshLayoutEnabled() {
		return true;
	}

	/**
	 * Returns the button string
	 */
	protected String getBtnStr() {
		return getString(R.string.btn_empty_retry);
	}

	/**
	 * Returns the empty string
	 */
	protected String getEmptyHintMsg() {
		return getString(R.string.title_default_page);
	}

	protected RecyclerView.ItemAnimator getItemAnimator() {
		return new DefaultItemAnimator();
	}

	protected RecyclerView.ItemDecoration getItemDecoration() {
		return new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
	}

	/**
	 * 返回 列表布局的数据内容显示样式
	 * This is use to add recyclerView layoutManager
	 *
	 * @return layoutManager
	 */
	protected RecyclerView.LayoutManager getLayoutManager() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		return layoutManager;
	}

	/**
	 * Consulted only when the adapter has no items; returning true suppresses the empty view.
	 */
	protected abstract boolean isEntitiesListGot();

	public SimplePaginationAdapter getPaginationAdapter() {
		return paginationAdapter;
	}

	public Callback.Cancelable getRequest() {
		return request;
	}

	protected void hideEmpty() {
		emptyLayout.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	protected abstract SimplePaginationAdapter initPaginationAdapter();

	/**
	 * The helper allows left and right swipes and no dragging; a swipe only logs the row's tag.
	 */
	protected ItemTouchHelper initItemTouchHelper() {
		return new ItemTouchHelper(
				new ItemTouchHelper.SimpleCallback(0,
						ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
					@Override
					public boolean onMove(RecyclerView recyclerView,
										  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
						return false;
					}

					@Override
					public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
						if (viewHolder.itemView.getTag() != null) {
							// The cast expects a String tag; any other tag type throws
							// ClassCastException.
							String orderId = (String) viewHolder.itemView.getTag();
							LogUtils.logDebug(TAG, orderId);
						}
					}
				});
	}


	protected boolean isPaging() {
		return true;
	}

	/**
	 * Must start the request for the given page, numbered from 1, and return its handle so it can
	 * be cancelled.
	 */
	protected abstract Callback.Cancelable initRequest(int page);

	/**
	 * Page size, used both to compute the next page number and to detect the last page when a
	 * batch is shorter.
	 */
	protected int getListRows() {
		return 10;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Runs at attach, before onCreateView, so the views are not available yet.
		initEventAndData();
	}

	@Override
	public void onCancelled(Callback.CancelledException cex) {
		LogUtils.logDebug("onCancelled:" + cex.toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void initEventAndData() {
	}

	protected boolean isNeedDivider() {
		return false;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		swipeRefresh = view.findViewById(R.id.swipe_refresh);
		swipeRefresh.setEnabled(isSwipeRefreshLayoutEnabled());
		swipeRefresh.setColorSchemeResources(R.color.cornflower, R.color.sky_blue, R.color.black, R.color.textColorDefault);
		// Refresh needs a network; without one the spinner is stopped at once and a toast is
		// shown.
		swipeRefresh.setOnRefreshListener(() -> {
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				reloadData();
			} else {
				swipeRefresh.setRefreshing(false);
				showToast(R.string.toast_load_failed);
			}
		});

		recyclerView = view.findViewById(R.id.recycler_view);

		recyclerView.setLayoutManager(getLayoutManager());
		recyclerView.setItemAnimator(getItemAnimator());

		if (isNeedDivider()) {
			recyclerView.addItemDecoration(getItemDecoration());
		}
		emptyLayout = view.findViewById(R.id.empty_layout);
		emptyImage = view.findViewById(R.id.image_empty);
		// The empty-state hint text, found under the id btn_set_network, also acts as a retry
		// button.
		emptyHint = view.findViewById(R.id.btn_set_network);
		emptyImage.setBackground(getResources()
				.getDrawable(getEmptyImg()));
		emptyHint.setText(getEmptyHintMsg());
		emptyHint.setOnClickListener(v -> {
			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				swipeRefresh.setRefreshing(true);
				reloadData();
			} else {
				showToast(R.string.toast_load_failed);
			}
		});
		mRlSubmit = view.findViewById(R.id.rl_submit_btn_bottom);
		mBtnSubmit = view.findViewById(R.id.btn_submit_bottom);
		// The bottom submit bar starts hidden; subclasses can show it through mRlSubmit.
		mRlSubmit.setVisibility(View.GONE);
		mBtnSubmit.setText(getBtnStr());
		paginationAdapter = initPaginationAdapter();

		// Must run after setLayoutManager, because setupPaging captures the LinearLayoutManager
		// then.
		paginationAdapter.setupPaging(recyclerView, isPaging());
		paginationAdapter.setLoadMoreListener(() -> {
			if (paginationAdapter.isHasMore()) {
				// Next page from the items loaded so far: with 20 items and 10 rows, 20 / 10 + 1 =
				// 3; a page size of 0 is treated as 1 to avoid dividing by zero. Without more data
				// the loading flag is reset and no request is made.
				int page = (paginationAdapter.getItems() == null ? 0 : paginationAdapter.getItems().size()) / (getListRows() == 0 ? 1 : getListRows()) + 1;
				requestData(page, false);
			} else {
				paginationAdapter.finishLoading(false);
			}
		});
		recyclerView.setAdapter(paginationAdapter);
		initItemTouchHelper();
		firstLoad = () -> {
			swipeRefresh.setRefreshing(true);
			// On a fresh adapter with no items this gives 0 / 10 + 1 = 1; if items are already
			// present it continues after them.
			int page = (paginationAdapter.getItems() == null ? 0 : paginationAdapter.getItems().size()) / (getListRows() == 0 ? 1 : getListRows()) + 1;
			requestData(page, false);
		};
		// Posted on the xUtils task handler; onDestroyView removes it if it has not run yet.
		x.task().postDelayed(firstLoad, 60);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Pending work is cancelled before super so that no callback runs against a torn-down
		// view.
		if (firstLoad != null) {
			x.task().removeCallbacks(firstLoad);
		}
		if (request != null) {
			request.cancel();
			request = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallBack) {
		// Stops the spinner and dialog and marks hasMore true so a later scroll can retry, then
		// shows the empty view, replacing the hint with a network message when offline.
		if (swipeRefresh.isRefreshing()) {
			swipeRefresh.setRefreshing(false);
		}
		dismissProgressDialog();
		paginationAdapter.finishLoading(true);

		showEmpty();
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			emptyHint.setText("网络连接异常");
		}
		LogUtils.logDebug("onError:" + ex.toString() + "isOnCallBack:" + isOnCallBack);

		// The HTTP code, message and body are only logged.
		if (ex instanceof HttpException) { // 网络错误
			HttpException httpEx = (HttpException) ex;
			int responseCode = httpEx.getCode();
			String responseMsg = httpEx.getMessage();
			String errorResult = httpEx.getResult();
			String errMsg = "code：" +
					responseCode + "\n" +
					"message:" +
					responseMsg + "\n" +
					"result:" +
					errorResult;
			LogUtils.logDebug("errMsg:" + errMsg);
		}
	}

	@Override
	public void onFinished() {

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSuccess(T result) {
		// A null result reaches the task as an empty string, so convertToEntitiesList receives ""
		// rather than null.
		new ConvertTask()
				.execute(result == null ? "" : result);
	}

	protected void postEvent(EventType eventType) {
		EventBus.getDefault().post(new Event(eventType));
	}

	/**
	 * Clearing first makes the page number start again at 1 and drops old rows before the fresh
	 * result arrives.
	 */
	protected void reloadData() {
		if (paginationAdapter != null) {
			paginationAdapter.clearItems();
		}
		requestData(1, false);
	}

	/**
	 * Any earlier request is cancelled before the handle is replaced, and the list is shown while
	 * loading; every call inside this class passes showDialog as false.
	 */
	protected void requestData(int page, boolean showDialog) {
		if (request != null) {
			request.cancel();
		}
		request = initRequest(page);

		hideEmpty();

		if (showDialog) {
			showProgressDialog();
		}
	}

	protected void setEmptyHintMsg(int emptyMsg) {
		this.emptyHint.setText(emptyMsg);
	}

	protected void setEmptyImg(int emptyImg) {
		this.emptyImage.setBackground(getResources()
				.getDrawable(emptyImg));
	}

	protected void showEmpty() {
		recyclerView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}

	protected void showToast(String message) {
		if (TextUtils.isEmpty(message)) {
			return;
		}
		ToastUtil.showShortToast(getContext(), message);
	}

	protected void showToast(int id) {
		showToast(getString(id));
	}

	protected int getLayoutId() {
		return R.layout.fragment_simple_list_default;
	}

	/**
	 * Runs on the main thread from onPostExecute; clearing request marks that no request is in
	 * flight.
	 */
	private void handleResult(List<T> entities) {
		request = null;

		if (progressDialog != null) {
			dismissProgressDialog();
		}
		swipeRefresh.setRefreshing(false);
		hideEmpty();

		// A failed conversion leaves hasMore true so a later scroll retries the same page.
		if (entities == null) {
			paginationAdapter.finishLoading(true);
			checkEmptyState(paginationAdapter);
			return;
		}

		List items = paginationAdapter.getItems();

		// With no list in the adapter yet, the entities list itself becomes the backing list, and
		// later pages are appended to it.
		if (items == null) {
			items = entities;
		} else {
			items.addAll(entities);
		}

		paginationAdapter.setItems(items);

		// A short batch ends paging: with 10 rows, 7 entities set hasMore false, while exactly 10
		// set it true, so after a final full page one more request returns the empty batch that
		// ends it.
		if (entities.size() < getListRows()) {
			paginationAdapter.finishLoading(false);
		} else {
			paginationAdapter.finishLoading(true);
		}

		checkEmptyState(paginationAdapter);
		paginationAdapter.notifyDataSetChanged();
	}

	private void checkEmptyState(SimplePaginationAdapter adapter) {
		List items = adapter.getItems();

		// Show the empty view when there are no items and the subclass reports no entities list.
		if ((items == null || items.size() == 0) && !isEntitiesListGot()) {
			showEmpty();
		}
	}

	/**
	 * Converts off the main thread and hands the list back to handleResult on the main thread.
	 */
	private class ConvertTask extends AsyncTask<Object, Object, List> {

		@Override
		protected void onPostExecute(List entities) {
			super.onPostExecute(entities);
			handleResult(entities == null ? null : entities);
		}

		@Override
		protected List doInBackground(Object... params) {
			return convertToEntitiesList((T) params[0]);
		}
	}
}
