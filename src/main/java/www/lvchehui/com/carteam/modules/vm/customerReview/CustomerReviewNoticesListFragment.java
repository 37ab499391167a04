/*
 * Lists review notices page by page and lets the user open, close or call from each row. Row
 * callbacks from CustomerReviewNoticesListAdapter lead to the handle screen, a close confirmation
 * or a call confirmation. A close removes the row locally once the server accepts it. Returning
 * from the handle screen with RESULT_OK reloads the list. Both paths then tell the hosting
 * CustomerReviewManageActivity so its tab counts follow.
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
import www.lvchehui.com.carteam.entity.vm.CustomerReviewNoticeItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class CustomerReviewNoticesListFragment
        extends BaseIncludeCountListFragment<CustomerReviewNoticeItemEntity, IncludeCountListEntity<CustomerReviewNoticeItemEntity>> {

    @Override
    protected void loadData() {
        // The first load goes to the refresh observer. Later pages in nextPage use the load-more
        // observer instead.
        XbcClient.customerReviewNoticesList(getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // super.nextPage() runs first, so getPage() is read after the base class has updated its
        // paging state.
        XbcClient.customerReviewNoticesList(getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void onEventGot(EventType t) {
        ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list_with_empty_no_refresh_block_squal_three_divider;
    }

    @Override
    protected BaseAdapter<CustomerReviewNoticeItemEntity, BaseViewHolder> createAdapter() {
        // Handle and detail clicks both open the handle screen for the notice's gid. The position
        // is not used, since rows are found again by gid.
        return new CustomerReviewNoticesListAdapter(new CustomerReviewNoticesListAdapter.OnNoticeActionListener() {
            @Override
            public void onHandleClick(int position, CustomerReviewNoticeItemEntity entity) {
                openHandleActivity(entity.gid);
            }

            @Override
            public void onDetailClick(int position, CustomerReviewNoticeItemEntity entity) {
                openHandleActivity(entity.gid);
            }

            @Override
            public void onCloseClick(int position, CustomerReviewNoticeItemEntity entity) {
                showCloseDialog(entity.gid);
            }

            @Override
            public void onCallClick(int position, CustomerReviewNoticeItemEntity entity) {
                showCallDialog(entity.phone);

            }
        });
    }

    private void showCallDialog(String phone) {
        // requireNonNull throws a NullPointerException if the fragment is detached when the dialog
        // is requested.
        InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        inputDialog.create();
        inputDialog.setTitle(getString(R.string.call));
        inputDialog.setHasTitle(true);
        inputDialog.setMessage("确定拨打：" + phone);
        inputDialog.setCancelTextColor(R.color.black3);
        inputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        // The cast fixes the empty lambda's type as View.OnClickListener; the cancel action itself
        // is empty.
        inputDialog.setCancelButton(getString(R.string.cancel), (View.OnClickListener) view -> {

        });
        inputDialog.setConfirmTextColor(R.color.blue2);
        inputDialog.setConfirmTypeface(Typeface.DEFAULT);
        inputDialog.setConfirmButton(getString(R.string.confirm), view -> {
            // The call is placed only after the user confirms.
            requestCall(phone);
        });
        inputDialog.show();
    }

    private void showCloseDialog(String gid) {
        InputDialog inputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        inputDialog.create();
        inputDialog.setTitle(getString(R.string.close_customer_review));
        inputDialog.setHasTitle(true);
        inputDialog.setMessage(getString(R.string.confirm_close_customer_review));
        inputDialog.setCancelTextColor(R.color.black3);
        inputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        inputDialog.setCancelButton(getString(R.string.cancel), (View.OnClickListener) view -> {

        });
        inputDialog.setConfirmTextColor(R.color.blue2);
        inputDialog.setConfirmTypeface(Typeface.DEFAULT);
        inputDialog.setConfirmButton(getString(R.string.confirm), view -> {
            // The notice is closed on the server only after confirmation, and the row stays until
            // the response arrives.
            modifyNoticeStatus(gid);
        });
        inputDialog.show();
    }

    public static CustomerReviewNoticesListFragment newInstance() {
        Bundle args = new Bundle();
        CustomerReviewNoticesListFragment fragment = new CustomerReviewNoticesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void modifyNoticeStatus(String gid) {
        // showLoading is paired with dismissLoading in onFinished, not in the success or failure
        // branch.
        showLoading();
        XbcClient.customerReviewNoticeStatusModify(gid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissLoading();
            }

            @Override
            protected void onGot(Object s, String body, int code) {
                // Only a result code of 1 counts as success. Any other code shows the body as the
                // message and leaves the row in place.
                if (code == 1) {
                    removeNotice(gid);
                    notifyManageActivity(EventType.CUSTOMER_REVIEW_NOTICE_CLOSE);
                } else {
                    showToast(body);
                }
            }
        });
    }

    private void removeNotice(String gid) {
        // Removing the single row with notifyItemRemoved avoids a full reload. If the gid is no
        // longer listed, nothing changes.
        int index = findNoticePosition(gid);
        if (index != -1) {
            getAdapter().getData().remove(index);
            getAdapter().notifyItemRemoved(index);
        }
    }

    /**
     * Returns the index of the first row whose gid matches. It returns -1 for an empty gid, an
     * empty list or no match, and duplicates resolve to the first.
     */
    private int findNoticePosition(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return -1;
        }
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

    private void openHandleActivity(String gid) {
        // Request code 100 is matched in onActivityResult, and the third argument is passed as
        // null.
        startActivityForResult(CustomerReviewHandleActivity.createIntent(getActivity(), gid, null), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, including the user backing out, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The list is reloaded first, then the host is told so its counts refresh.
            onRefresh();
            notifyManageActivity(EventType.CUSTOMER_REVIEW_HANDLE);
        }
    }

    protected void notifyManageActivity(EventType type) {
        // Does nothing when hosted by another activity or when the fragment is no longer added, so
        // the cast below cannot fail.
        if (getActivity() instanceof CustomerReviewManageActivity) {
            if (isAdded()) {
                ((CustomerReviewManageActivity) getActivity()).onReviewEvent(type);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
