/*
 * Opens the order search screen, a single-fragment activity under the order-search title. Its base
 * class places the fragment returned by createFragment, a list of search results, into the layout.
 * newIntent is the way in and is used by the management activity's search button.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.view.et.ClearEditText;

/**
 * 发单子列表搜索
 */
public class XbcPOrdersSearchActivity extends BaseFragmentActivity {

    //<editor-fold desc="视图相关">

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;
    @BindView(R.id.et_keywords)
    ClearEditText mEtKeywords;

    //</editor-fold>


    //<editor-fold desc="其它方法">

    public static Intent newIntent(Context context) {
        // Carries no extras; the screen needs no input to start.
        return new Intent(context, XbcPOrdersSearchActivity.class);
    }

    //</editor-fold>


    //<editor-fold desc="重写父类的方法">

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_order_search);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected Fragment createFragment() {
        // Returns a new list fragment on each call. When it is called is up to the base class.
        return XbcPOrdersSearchListFragment.newInstance();
    }

    //</editor-fold>


    //<editor-fold desc="常用事件">
    @OnClick(R.id.tv_search)
    public void onViewClicked() {
    }
    //</editor-fold>


}
