/*
 * Searches units by keyword and type and returns the picked unit to the hosting activity as a
 * result. loadData and nextPage send the keyword from mEtKeywords and unitType to
 * XbcClient.getSimpleList, routing replies to the base class's refresh or load-more observer.
 * searchUnits, called by the host, sets the type and either fills the box or queries directly.
 * Typing in the box refreshes the list and shows an action button that returns the typed text as a
 * new unit.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.UnitItemEntity;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public class UnitsListFragment extends BaseIncludeCountListFragment<UnitItemEntity, IncludeCountListEntity<UnitItemEntity>> {
    @BindView(R.id.et_keywords)
    EditText mEtKeywords;
    @BindView(R.id.rcv_search_history_unit_list)
    RecyclerView mRcvSearchHistoryUnitList;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    /**
     * Set only by searchUnits; it stays 0 until then.
     */
    private int unitType;
    /**
     * Kept so that a keyword given before the view exists can be put into the box once it does.
     */
    private String initialKeyword;

    public static UnitsListFragment newInstance() {
        Bundle args = new Bundle();
        UnitsListFragment fragment = new UnitsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    @Override
    protected void initExtra() {
    }

    @Override
    protected BaseQuickAdapter<UnitItemEntity, BaseViewHolder> createAdapter() {
        return new SimpleListAdapter(new SimpleListAdapter.UnitSelectListener() {
            @Override
            public void onUnitSelected(String companyName, String companyGid) {
                Intent intent = new Intent();
                // The caller reads the result keys unitName and companygid; the add path below
                // sets only unitName.
                intent.putExtra("unitName", companyName);
                intent.putExtra("companygid", companyGid);
                getActivity().setResult(Activity.RESULT_OK, intent);
                // Closes the screen after setting the result so the caller receives it.
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        onRefresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(initialKeyword)) {
            // Posting defers the set until after this method returns, when the text watcher below
            // is already registered, so the prefilled keyword also triggers a refresh.
            mEtKeywords.post(new Runnable() {
                @Override
                public void run() {
                    mEtKeywords.setText(initialKeyword);
                }
            });
        }
        mEtKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvSearch.setText(R.string.search);

                // actionBtn is looked up in the activity's layout, not this fragment's.
                final TextView actionView = (TextView) getActivity().findViewById(R.id.actionBtn);
                actionView.post(new Runnable() {
                    @Override
                    public void run() {
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText("新增");
                    }
                });
                // This button returns only the trimmed typed text with no gid, treating it as a
                // unit to add.
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("unitName", mEtKeywords.getText().toString().trim());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().onBackPressed();
                    }
                });
                // Every keystroke starts a new query.
                onRefresh();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onEntityLoaded(IncludeCountListEntity<UnitItemEntity> data) {
        super.onEntityLoaded(data);
    }

    @Override
    protected void onEventGot(EventType eventType) {
    }

    @Override
    protected boolean hasSubmitButton() {
        return false;
    }

    @Override
    protected void nextPage() {
        super.nextPage();
        // The call passes only the keyword, type and observer, so any page position has to be
        // tracked by super.nextPage and the load-more observer.
        XbcClient.getSimpleList(getKeyword(), unitType, getLoadMoreObserver());
    }

    @Override
    protected void loadData() {
        // This uses the same query as nextPage but sends the results to the refresh observer.
        XbcClient.getSimpleList(getKeyword(), unitType, getRefreshObserver());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected String getKeyword() {
        return EditTextUtils.getText(mEtKeywords);
    }

    /**
     * An empty or null unitName only updates unitType and starts no search.
     */
    public void searchUnits(int type, String unitName) {
        unitType = type;
        if (!TextUtils.isEmpty(unitName)) {
            initialKeyword = unitName;
            if (mEtKeywords != null) {
                // When the view exists, setting the text fires the watcher, which refreshes with
                // the new keyword and type.
                mEtKeywords.setText(unitName);
            } else {
                // Before the view exists, the query uses unitName directly, because getKeyword
                // needs the box.
                XbcClient.getSimpleList(unitName, unitType, getRefreshObserver());
            }
        }
    }
}
