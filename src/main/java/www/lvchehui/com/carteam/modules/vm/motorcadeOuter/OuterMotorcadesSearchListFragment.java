/*
 * Shows a paged, keyword-searchable list of outer motorcades and passes edit and delete actions
 * from the rows to whichever host implements MotorcadeActionListener. Both loadData and nextPage
 * call XbcClient.outerMotorcadesList with the current keyword, page and page size. They differ
 * only in which observer receives the result: the refresh observer or the load-more observer.
 * Delete is gated by a fee dialog, and the amount entered is stored on the item before the host
 * sees it.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.OuterMororcadeFeeDialogFragment;
import www.lvchehui.com.carteam.modules.vm.search.BaseSearchListFragment;

public class OuterMotorcadesSearchListFragment extends BaseSearchListFragment<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> {
    public OuterMotorcadesSearchListFragment() {
    }

    public static OuterMotorcadesSearchListFragment newInstance() {
        Bundle args = new Bundle();

        OuterMotorcadesSearchListFragment fragment = new OuterMotorcadesSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Runs the same query as loadData, but the response goes to the load-more observer instead
        // of the refresh observer.
        XbcClient.outerMotorcadesList(getKeyword(), getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    protected BaseAdapter<OuterMotorcadeItemEntity, BaseViewHolder> createAdapter() {
        return new OuterMotorcadesListAdapter(new MotorcadeActionListener() {
            @Override
            public void onMotorcadeEdit(OuterMotorcadeItemEntity item) {
                // The host is looked up on each click rather than cached, so an edit tap does
                // nothing when no ancestor implements the interface.
                MotorcadeActionListener host = FragmentHostFinder.findHost(OuterMotorcadesSearchListFragment.this, MotorcadeActionListener.class);
                if (host != null) {
                    host.onMotorcadeEdit(item);
                }
            }

            @Override
            public void onMotorcadeDelete(OuterMotorcadeItemEntity item) {
                MotorcadeActionListener host = FragmentHostFinder.findHost(OuterMotorcadesSearchListFragment.this, MotorcadeActionListener.class);
                // Without a host the fee dialog is never shown and the delete request is dropped
                // without any message.
                if (host != null) {
                    // ask for the fee first, then pass the item on with the entered amount
                    OuterMororcadeFeeDialogFragment outerMororcadeFeeDialogFragment=OuterMororcadeFeeDialogFragment.newInstance();
                    outerMororcadeFeeDialogFragment.setCallback(new OuterMororcadeFeeDialogFragment.AmountListener() {
                        @Override
                        public void onAmountEntered(String amount) {
                            // The amount is written onto the row's own entity, so the host
                            // receives the fee through the same object it is asked to delete.
                            item.setInpunt_money(amount);
                            host.onMotorcadeDelete(item);
                        }
                    });
                    // Uses the child fragment manager so the dialog is attached to this fragment
                    // rather than to the activity.
                    outerMororcadeFeeDialogFragment.showDialog(getChildFragmentManager(), OuterMororcadeFeeDialogFragment.TAG);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        XbcClient.outerMotorcadesList(getKeyword(), getPage(), getPageSize(), getRefreshObserver());
    }

    @Override
    protected String getSearchHint() {
        // Placeholder text shown in the search box.
        return "输入负责人姓名/手机号码/车队名称";
    }

}
