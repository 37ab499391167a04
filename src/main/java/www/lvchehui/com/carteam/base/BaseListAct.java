package www.lvchehui.com.carteam.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.DialogHelper;

/**
 * Paged list screen over the xUtils API (ListPager pages): initRequest(page) asks for one page with
 * this activity as the callback, convertToBeanList takes the rows out of the answer, and initAdapter's
 * BasePageAdapter shows them. The title bar and the bottom submit button are optional in the layout.
 */
@ContentView(R.layout.base_list_act)
public abstract class BaseListAct<T> extends BaseActivity
        implements Callback.CommonCallback<T>, SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.m_title_view)
    protected View mTitleView;
    @ViewInject(R.id.include_btn_submit)
    protected View m_include_btn_submit;
    @ViewInject(R.id.tv_submit_ok)
    protected TextView m_tv_submit_ok;

    private final ListPager pager = new ListPager(this, this::initRequest);

    @Override
    protected void initView() {
        super.initView();
        initViews();
        if (!isDataGot()) {
            reloadData();
        }
    }

    protected void initViews() {
        m_tv_submit_ok.setText(R.string.commit);
        pager.setup(getWindow().getDecorView(), isNeedDivider(), initAdapter(), isPageEnabled(),
                isSwipeRefreshLayoutEnabled(), this);
    }

    @Event(R.id.tv_submit_ok)
    private void onSubmitOkClick(View v) {
        submitOnClick();
    }

    public void submitOnClick() {
    }

    /**
     * Shows the title and a back button in the title bar, and the right text when given.
     */
    protected void setTitleV(View titleView, String title) {
        setTitleV(titleView, title, null);
    }

    protected void setTitleV(View titleView, String title, String rightText) {
        ((TextView) titleView.findViewById(R.id.m_tv_navi_title)).setText(title);
        titleView.findViewById(R.id.m_iv_navi_back).setOnClickListener(v -> onBackPressed());
        TextView right = titleView.findViewById(R.id.m_tv_navi_right_text);
        right.setText(rightText);
        right.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
    }

    protected void setEmptyHintMsg(String msg) {
        pager.emptyText.setText(msg);
    }

    protected void showMsgDialog(String msg, View.OnClickListener confirmListener) {
        DialogHelper.showConfirmDialogText(this, msg, confirmListener);
    }

    public void showProgressDailog() {
        showLoading();
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    public BasePageAdapter getAdapter() {
        return pager.adapter;
    }

    /**
     * Loads page 1 again with the refresh spinner showing.
     */
    public void reloadData() {
        pager.swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pager.request(1);
    }

    @Override
    public void onSuccess(T result) {
        pager.onSuccess(result == null ? null : convertToBeanList(result), isPageEnabled(), getSizeInPage());
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        pager.onError(isPageEnabled());
        showToast(ex.getMessage());
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
        pager.onFinished();
    }

    @Override
    protected void onDestroy() {
        pager.cancel();
        super.onDestroy();
    }

    protected boolean isNeedDivider() {
        return true;
    }

    protected abstract BasePageAdapter initAdapter();

    protected abstract Callback.Cancelable initRequest(int page);

    protected abstract List convertToBeanList(T result);

    protected abstract int getSizeInPage();

    protected abstract boolean isPageEnabled();

    protected abstract boolean isSwipeRefreshLayoutEnabled();

    /**
     * True when the rows are already there, so none are requested at start.
     */
    protected abstract boolean isDataGot();
}
