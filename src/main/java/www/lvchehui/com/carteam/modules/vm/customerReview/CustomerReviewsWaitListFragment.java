/*
 * Lists customer visits with the STATUS_WAIT status, paging through XbcClient.customerReviewsList.
 * It turns row actions from CustomerReviewsWaitListAdapter into dialogs, screens and requests.
 * Ignoring a visit goes through a confirm dialog and then a request. On success the row is removed
 * locally by gid, and CustomerReviewManageActivity is told CUSTOMER_REVIEW_IGNORE. Handling opens
 * CustomerReviewHandleActivity for a result with request code 100. A RESULT_OK reply reloads the
 * list and reports CUSTOMER_REVIEW_HANDLE to the same host.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.item.CustomerReviewStatusType;
import www.lvchehui.com.carteam.entity.vm.CustomerReviewItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class CustomerReviewsWaitListFragment extends BaseIncludeCountListFragment<CustomerReviewItemEntity, IncludeCountListEntity<CustomerReviewItemEntity>> {

    /**
     * Scans the adapter's data in order for the first item with this gid, so duplicate gids
     * resolve to the lowest index. It returns -1 for an empty gid, for data that
     * CollectionUtils.isEmpty reports as empty, or when nothing matches.
     */
    private int findPosition(String gid) {
        if (TextUtils.isEmpty(gid)) return -1;
        if (CollectionUtils.isEmpty(getAdapter().getData())) {
            return -1;
        }
        for (int i = 0; i < getAdapter().getData().size(); i++) {
            if (TextUtils.equals(getAdapter().getData().get(i).gid, gid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The row is looked up by gid when the success callback runs, not by the clicked position.
     * Removal therefore uses the row's index at that moment, even if the list changed while the
     * request was in flight.
     */
    private void ignoreCustomerReview(String gid) {
        showLoading();
        XbcClient.customerReviewIgnore(gid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object object, String msg, int code) {
                // The server message is toasted on both success and failure.
                showToast(msg);
                removeItem(gid);
                notifyManageActivity(EventType.CUSTOMER_REVIEW_IGNORE);
            }
        });
    }

    /**
     * Only the one row is removed, and only that index is notified, so the list updates without a
     * reload. If the gid is no longer in the data, nothing happens.
     */
    private void removeItem(String gid) {
        int position = findPosition(gid);
        if (position != -1) {
            getAdapter().getData().remove(position);
            getAdapter().notifyItemRemoved(position);
        }
    }

    public static CustomerReviewsWaitListFragment newInstance() {
        Bundle args = new Bundle();
        CustomerReviewsWaitListFragment fragment = new CustomerReviewsWaitListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This has the same layout as the completed list's call dialog. The confirm text sits bold in
     * the cancel slot and places the call, while the cancel text in the confirm slot has an empty
     * handler.
     */
    private void showCallDialog(String phone) {
        InputDialog mInputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        mInputDialog.create();
        mInputDialog.setTitle(getString(R.string.dialog_title_call_phone));
        mInputDialog.setHasTitle(true);
        mInputDialog.setMessage("确定拨打：" + phone);
        mInputDialog.setCancelTextColor(R.color.color_333333);
        mInputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        mInputDialog.setCancelButton(getString(R.string.confirm), (View.OnClickListener) view -> requestCall(phone));
        mInputDialog.setConfirmTextColor(R.color.color_666666);
        mInputDialog.setConfirmTypeface(Typeface.DEFAULT);
        mInputDialog.setConfirmButton(getString(R.string.cancel), view -> {

        });
        mInputDialog.show();
    }


    /**
     * Here the slots follow their names: cancel has an empty handler, and confirm sends the ignore
     * request for gid.
     */
    private void showIgnoreDialog(final String gid) {
        InputDialog mInputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        mInputDialog.create();
        mInputDialog.setTitle(getString(R.string.customer_review_dialog_title_ignore));
        mInputDialog.setHasTitle(true);
        mInputDialog.setMessage("您确认要忽略本次回访吗？");
        mInputDialog.setCancelButton(getString(R.string.cancel), (View.OnClickListener) v -> {

        });
        mInputDialog.setConfirmButton(getString(R.string.confirm), v -> ignoreCustomerReview(gid));
        mInputDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, which startHandleActivity uses, is acted on, and only with
        // RESULT_OK. Any other result leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                // The list reloads first, and then CUSTOMER_REVIEW_HANDLE is reported. The
                // completed list reloads when it receives that event type.
                onRefresh();
                notifyManageActivity(EventType.CUSTOMER_REVIEW_HANDLE);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        XbcClient.customerReviewsList(CustomerReviewStatusType.STATUS_WAIT.getType(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.customerReviewsList(CustomerReviewStatusType.STATUS_WAIT.getType(), getPage(), getPageSize(), getRefreshObserver());
    }

    private void startDetailActivity(String contactGid, String gid, int customerUserType) {
        startActivity(CustomerReviewDetailActivity.createIntent(getActivity(), contactGid, gid, customerUserType));
    }

    /**
     * Request code 100 must match the check in onActivityResult. If one is changed without the
     * other, the list stops reloading after a visit is handled.
     */
    private void startHandleActivity(String contactGid, String gid) {
        startActivityForResult(CustomerReviewHandleActivity.createIntent(getContext(), contactGid, gid), 100);
    }

    /**
     * This list reacts to its own handle results instead of to events.
     */
    @Override
    protected void onEventGot(EventType type) {

    }

    @Override
    protected BaseAdapter<CustomerReviewItemEntity, BaseViewHolder> createAdapter() {
        return new CustomerReviewsWaitListAdapter(new CustomerReviewsWaitListAdapter.WaitActionListener() {
            @Override
            public void onCall(int position, CustomerReviewItemEntity entity) {
                showCallDialog(entity.phone);
            }

            @Override
            public void onDetail(int position, CustomerReviewItemEntity entity) {
                startDetailActivity(entity.contact_gid, entity.gid, entity.user_type);
            }

            @Override
            public void onIgnore(int position, CustomerReviewItemEntity entity) {
                showIgnoreDialog(entity.gid);
            }

            @Override
            public void onHandle(int position, CustomerReviewItemEntity entity) {
                // entity.contact_gid may be empty here, because the adapter forwards the handle
                // click for every row.
                startHandleActivity(entity.contact_gid, entity.gid);
            }
        });
    }

    /**
     * The event is dropped when the host is any other activity or the fragment is not added.
     */
    protected void notifyManageActivity(EventType type) {
        if ((getActivity() instanceof CustomerReviewManageActivity) && isAdded()) {
            CustomerReviewManageActivity act = (CustomerReviewManageActivity) getActivity();
            act.onReviewEvent(type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_float_view;
    }
}
