/*
 * Pages the outer motorcade list from XbcClient, using the filter and out-date flag passed in its
 * arguments, and lets the user add a motorcade through OuterMotorcadeAddDialogFragment. Row
 * actions from the adapter are forwarded to the nearest host that implements
 * MotorcadeActionListener. When outDate is false, a delete first asks for an amount in a fee
 * dialog and stores it on the entity before forwarding. The fragment implements
 * MotorcadeSubmitListener and refreshes the list when onMotorcadeSubmit is called, which is the
 * call the add dialog makes on success.
 */
package www.lvchehui.com.carteam.modules.vm.motorcadeOuter;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import www.lvchehui.com.carteam.R;

import java.util.Objects;

import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.entity.vm.OuterMotorcadeItemEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.OuterMororcadeFeeDialogFragment;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadeParams;
import www.lvchehui.com.carteam.request.vm.OuterMotorcadesFilterParams;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class OuterMotorcadesListFragment extends
        BaseIncludeCountListFragment<OuterMotorcadeItemEntity, IncludeCountListEntity<OuterMotorcadeItemEntity>> implements MotorcadeSubmitListener {

    /**
     * Set from the ARG_OUT_DATE argument; when true, deletes skip the fee dialog and are forwarded
     * at once.
     */
    public boolean outDate;
    private OuterMotorcadesFilterParams filterParams;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outer_motorcades_list;
    }

    @Override
    protected BaseAdapter<OuterMotorcadeItemEntity, BaseViewHolder> createAdapter() {
         return new OuterMotorcadesListAdapter(new MotorcadeActionListener() {
             @Override
             public void onMotorcadeEdit(OuterMotorcadeItemEntity entity) {
                 // The host is looked up on each click, and nothing happens if no host
                 // implementing MotorcadeActionListener is found.
                 MotorcadeActionListener listener = FragmentHostFinder.findHost(OuterMotorcadesListFragment.this, MotorcadeActionListener.class);
                 if (listener != null) {
                     listener.onMotorcadeEdit(entity);
                 }
             }

             @Override
             public void onMotorcadeDelete(OuterMotorcadeItemEntity entity) {
                 MotorcadeActionListener listener = FragmentHostFinder.findHost(OuterMotorcadesListFragment.this, MotorcadeActionListener.class);
                 if (listener != null) {
                     if (outDate) {
                         listener.onMotorcadeDelete(entity);
                     } else {
                         // Ask for the fee amount before passing the motorcade on
                         OuterMororcadeFeeDialogFragment fragment = OuterMororcadeFeeDialogFragment.newInstance();
                         fragment.setCallback(new OuterMororcadeFeeDialogFragment.AmountListener() {
                             @Override
                             public void onAmountEntered(String amount) {
                                 // The entered amount is written onto the entity before
                                 // forwarding, so the host receives it with the motorcade; the
                                 // entity is passed on only when this callback fires.
                                 entity.setInpunt_money(amount);
                                 listener.onMotorcadeDelete(entity);
                             }
                         });
                         // Shown on the child fragment manager, so the fee dialog belongs to this
                         // fragment.
                         fragment.showDialog(getChildFragmentManager(), OuterMororcadeFeeDialogFragment.TAG);
                     }
                 }
             }
         });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments, filterParams stays null and outDate keeps false, and the list
        // requests go out with a null filter.
        if (getArguments() != null) {
            filterParams = (OuterMotorcadesFilterParams) getArguments().getSerializable("ARG_FILTER_PARAMS");
            // The flag was stored with putBoolean, so reading it back as a Serializable yields a
            // Boolean; the null check avoids unboxing null when the key is absent.
            if (getArguments().getSerializable("ARG_OUT_DATE") != null) {
                outDate = (boolean) getArguments().getSerializable("ARG_OUT_DATE");
            }
        }
    }
    @Override
    protected void onEntityLoaded(IncludeCountListEntity<OuterMotorcadeItemEntity> entity) {
        super.onEntityLoaded(entity);
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // Sends the same request as loadData, using getPage() after super.nextPage has run, but
        // hands the results to the load-more observer instead of the refresh observer.
        XbcClient.outerMotorcadesList(filterParams, getPage(), getPageSize(), getLoadMoreObserver());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    protected void loadData() {
        XbcClient.outerMotorcadesList(filterParams, getPage(), getPageSize(), getRefreshObserver());
    }

    public static OuterMotorcadesListFragment newInstance(OuterMotorcadesFilterParams filterParams, boolean outDate) {
        Bundle args = new Bundle();
        // These keys must match the ones read in initEventAndData.
        args.putSerializable("ARG_FILTER_PARAMS", filterParams);
        args.putBoolean("ARG_OUT_DATE", outDate);
        OuterMotorcadesListFragment fragment = new OuterMotorcadesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEventGot(EventType event) {
    }

    @Override
    protected boolean hasSubmitButton() {
        return false;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                showAddDialog();
                break;
        }
    }

    private void showAddDialog() {
        OuterMotorcadeAddDialogFragment fragment = OuterMotorcadeAddDialogFragment.newInstance();
        // Request code 100, with this fragment as the target; this fragment implements
        // MotorcadeSubmitListener, the type the dialog looks up when the add succeeds.
        fragment.setTargetFragment(OuterMotorcadesListFragment.this, 100);
        // requireNonNull throws if the fragment has no fragment manager when the button is
        // clicked.
        DialogHelper.showDialogFragment(fragment, Objects.requireNonNull(getFragmentManager()), OuterMotorcadeAddDialogFragment.TAG);
    }

    @Override
    public void onMotorcadeSubmit(OuterMotorcadeParams motorcade) {
        // The submitted params are not used; reloading the list is what brings in the new
        // motorcade.
        onRefresh();
    }
}
