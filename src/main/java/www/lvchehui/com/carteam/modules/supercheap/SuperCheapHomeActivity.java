/*
 * A single-fragment screen that hosts the unset car-model list through createFragment, above which
 * sits an explanation panel that the user can collapse. Tapping tv_explain_status flips
 * explainExpanded, then updates the toggle's text, its arrow and the panel's visibility together.
 */
package www.lvchehui.com.carteam.modules.supercheap;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;

public class SuperCheapHomeActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_proct)
    TextView mTvProct;
    @BindView(R.id.tv_explain_status)
    TextView mTvExplainStatus;
    @BindView(R.id.ll_explain)
    LinearLayout mLlExplain;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;

    /**
     * Starts true, so the first tap collapses the panel and shows the down arrow.
     */
    boolean explainExpanded = true;

    @OnClick(R.id.tv_explain_status)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_explain_status:
                toggleExplain();
                break;
        }
    }

    /**
     * The state is flipped before the views are updated, so the text, the arrow (up while
     * expanded) and the visibility all read the new value. GONE means the collapsed panel takes no
     * space.
     */
    private void toggleExplain() {

        explainExpanded = !explainExpanded;
        mTvExplainStatus.setText(explainExpanded ? "收起活动说明" : "展开活动说明");
        if (explainExpanded) {
            mTvExplainStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_up, 0);
        } else {
            mTvExplainStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_arrow_down, 0);
        }
        mLlExplain.setVisibility(explainExpanded ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void setupViews() {
        super.setupViews();

    }

    @Override
    protected void initPage() {
        super.initPage();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_super_cheap_home;
    }

    @Override
    protected String getDefaultTitle() {
        return "优惠促销";
    }

    @Override
    protected Fragment createFragment() {
        return SuperCheapCarModelUnsetListFragment.newInstance();
    }
}
