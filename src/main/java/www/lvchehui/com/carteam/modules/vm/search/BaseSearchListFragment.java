/*
 * Gives count-carrying list fragments a keyword bar whose text is the query. The search button or
 * any non-empty edit calls onRefresh, and the clear icon goes to onMarkClick. After each load,
 * subclasses that return true from shouldShowResultCount get a header showing the keyword and the
 * total count.
 */
package www.lvchehui.com.carteam.modules.vm.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseIncludeCountListFragment;
import www.lvchehui.com.carteam.entity.vm.IncludeCountListEntity;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.tools.EditTextUtils;

/**
 * Base for keyword search lists whose response carries a total count. The keyword comes from
 * mEtKeywords through getKeyword.
 */
public abstract class BaseSearchListFragment<E, T extends IncludeCountListEntity<E>> extends BaseIncludeCountListFragment<E, T>{
    @BindView(R.id.mEtKeywords)
    EditText mEtKeywords;
    @BindView(R.id.mTvSearchResult)
    TextView mTvSearchResult;
    @BindView(R.id.ll_search_title)
    protected LinearLayout ll_search_title;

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
     * Non-empty text already fires afterTextChanged, which refreshes; search then
     * refreshes again. Empty text only toasts the hint.
     */
    protected void setKeywordsAndSearch(String keywords){
        mEtKeywords.setText(keywords);
        search();
    }

    /**
     * The clear icon calls the base onMarkClick, so its effect is defined there.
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
        // The hint doubles as the toast that search shows for an empty field, so subclasses
        // override getSearchHint once to change both.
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
                // Every edit that leaves text in the field hides the old result header and
                // reloads, so typing three letters issues three refreshes. Clearing the field
                // neither reloads nor hides the header.
                if (!TextUtils.isEmpty(editable)){
                    mTvSearchResult.setVisibility(View.GONE);
                    onRefresh();
                }
            }
        });
    }

    /**
     * Empty text only toasts the hint and sends no query.
     */
    public void search() {
        if (TextUtils.isEmpty(mEtKeywords.getText()))
            showToast(getSearchHint());
        else
            onRefresh();
    }

    protected String getSearchHint(){
        return getString(R.string.hint_input_keyword);
    }

    protected String getKeyword() {
        return EditTextUtils.getText(mEtKeywords);
    }

    @Override
    protected void onEventGot(EventType event) {

    }

    @Override
    protected void onEntityLoaded(T entity) {
        super.onEntityLoaded(entity);
        // A null response is treated as zero results.
        final int totalCount = entity == null ? 0 : entity.totalcount;
        // The header is shown only when the subclass opts in and the field still holds text;
        // otherwise its visibility stays as it was.
        if (shouldShowResultCount() && !TextUtils.isEmpty(mEtKeywords.getText())) {
            mTvSearchResult.setVisibility(View.VISIBLE);
            String resultTitle = buildResultTitle(EditTextUtils.getText(mEtKeywords), totalCount);
            mTvSearchResult.setText(Html.fromHtml(resultTitle));
        }
    }
    /**
     * Example: keyword abc and count 12 give “abc”的搜索结果：, then EditTextUtils.highlight("12"), then
     * 条. The whole string is then parsed with Html.fromHtml, so the keyword text is parsed as HTML
     * as well.
     */
    private String buildResultTitle(String keywords, int count) {
        return "“" + keywords + "”" + "的搜索结果：" + EditTextUtils.highlight(String.valueOf(count)) + "条";
    }
    /**
     * Returns false here, so the count header stays hidden unless a subclass overrides this.
     */
    protected boolean shouldShowResultCount() {
        return false;
    }
}
