/*
 * Lists customer visits in the completed status. Paging goes through XbcClient.customerReviewsList
 * with STATUS_COMPLETED on both the first load and every later page. It builds a
 * CustomerReviewsCompletedListAdapter whose listener turns row actions into a call confirmation
 * dialog, the review detail screen, or one of two records screens. The list reloads when
 * onEventGot receives CUSTOMER_REVIEW_HANDLE.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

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
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.view.dialog.InputDialog;

public class CustomerReviewsCompletedListFragment extends BaseIncludeCountListFragment<CustomerReviewItemEntity, IncludeCountListEntity<CustomerReviewItemEntity>> {

    private void startRecordsActivity(String gid) {
        startActivity(CustomerReviewRecordsActivity.newIntent(getContext(), gid));
    }

    private void startSmallAppRecordsActivity(String gid) {
        startActivity(CustomerReviewRecordsSmallAppActivity.newIntent(getContext(), gid));
    }

    /**
     * requireNonNull throws if the fragment is not attached to an activity. The cancel-side slot
     * is labelled confirm, drawn bold in color_333333, and places the call through requestCall.
     * The confirm-side slot is labelled cancel and has an empty handler.
     */
    private void showCallDialog(String phone) {
        InputDialog mInputDialog = new InputDialog(Objects.requireNonNull(getActivity()));
        mInputDialog.create();
        mInputDialog.setTitle(getString(R.string.dialog_title_call_phone));
        mInputDialog.setHasTitle(true);
        mInputDialog.setMessage("确定拨打：" + phone);
        mInputDialog.setCancelTextColor(R.color.color_333333);
        mInputDialog.setCancelTypeface(Typeface.DEFAULT_BOLD);
        // The cast fixes the lambda's type as View.OnClickListener.
        mInputDialog.setCancelButton(getString(R.string.confirm), (View.OnClickListener) view -> requestCall(phone));
        mInputDialog.setConfirmTextColor(R.color.color_666666);
        mInputDialog.setConfirmTypeface(Typeface.DEFAULT);
        mInputDialog.setConfirmButton(getString(R.string.cancel), view -> {
        });
        mInputDialog.show();
    }

    /**
     * The arguments Bundle is empty; it is set so that getArguments() returns a Bundle rather than
     * null.
     */
    public static CustomerReviewsCompletedListFragment newInstance() {
        Bundle args = new Bundle();
        CustomerReviewsCompletedListFragment fragment = new CustomerReviewsCompletedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEventGot(EventType type) {
        // CUSTOMER_REVIEW_HANDLE is the type the wait list reports after its handle screen returns
        // RESULT_OK. Every other event type is ignored.
        if (type == EventType.CUSTOMER_REVIEW_HANDLE) {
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
        // This uses the same status filter as loadData, so later pages continue the completed
        // list.
        XbcClient.customerReviewsList(CustomerReviewStatusType.STATUS_COMPLETED.getType(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        XbcClient.customerReviewsList(CustomerReviewStatusType.STATUS_COMPLETED.getType(), getPage(), getPageSize(), getRefreshObserver());
    }

    private void startDetailActivity(String contactGid, String gid, int customerUserType) {
        startActivity(CustomerReviewDetailActivity.createIntent(getActivity(), contactGid, gid, customerUserType));
    }

    @Override
    protected BaseAdapter<CustomerReviewItemEntity, BaseViewHolder> createAdapter() {
        return new CustomerReviewsCompletedListAdapter(new CustomerReviewsCompletedListAdapter.CompletedActionListener() {
            @Override
            public void onCall(int position, CustomerReviewItemEntity entity) {
                showCallDialog(entity.phone);
            }

            @Override
            public void onDetail(int position, CustomerReviewItemEntity entity) {
                // The adapter only forwards detail clicks for rows with a non-empty contact_gid,
                // so contactGid here is never empty.
                startDetailActivity(entity.contact_gid, entity.gid, entity.user_type);
            }

            @Override
            public void onRecords(int position, CustomerReviewItemEntity entity) {
                // An empty contact_gid routes to the small-app records screen, keyed by
                // smallapp_users_gid. For example, contact_gid "" opens that user's small-app
                // records, while any non-empty contact_gid opens CustomerReviewRecordsActivity for
                // the contact.
                if (TextUtils.isEmpty(entity.contact_gid)) {
                    startSmallAppRecordsActivity(entity.smallapp_users_gid);
                } else {
                    startRecordsActivity(entity.contact_gid);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_float_view;
    }
}
