/*
 * Keyword search base for plain list fragments that have no result count; it shares its layout
 * with BaseSearchListFragment. Unlike that class, typing does not start a load. The search button
 * refreshes only when the field holds text, and the list reloads on its own only when the field is
 * cleared. Subclasses build their requests from getKeyword.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseListFragment;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.EditTextUtils;

public abstract class BaseSearchWithoutCountsListFragment<T> extends BaseListFragment<T> {
    @BindView(R.id.mEtKeywords)
    EditText mEtKeywords;
    @BindView(R.id.mTvSearchResult)
    TextView mTvSearchResult;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_search_list;
    }

    @Override
    protected boolean hasSubmitButton() {
        return false;
    }


    /**
     * The clear icon goes to onMarkClick from the base list fragment, and the search button goes
     * to search.
     */
    @OnClick({R.id.tv_search, R.id.iv_clear_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_search:
                onMarkClick();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtKeywords.setHint(getSearchHint());
        mEtKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty field triggers a reload, so deleting the keyword reloads with an
                // empty keyword without a tap. Non-empty edits wait for the search button.
                if (TextUtils.isEmpty(editable)){
                    onRefresh();
                }
            }
        });
    }

    /**
     * An empty field gets the hint as a toast and sends no request.
     */
    public void search() {
        if (TextUtils.isEmpty(mEtKeywords.getText()))
            showToast(getSearchHint());
        else
            onRefresh();
    }

    /**
     * Shared by the field hint and the empty-search toast.
     */
    protected String getSearchHint(){
        return getString(R.string.hint_input_keyword);
    }

    protected String getKeyword() {
        return EditTextUtils.getText(mEtKeywords);
    }

    @Override
    protected void onEventGot(EventType event) {

    }
}
