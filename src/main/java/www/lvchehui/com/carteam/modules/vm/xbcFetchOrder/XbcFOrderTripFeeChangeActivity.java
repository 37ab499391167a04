/*
 * Order change screen with two tabs, trip change and fee change, each backed by its own fragment,
 * plus a submit button labelled with the confirm string. Intent extras are read in initTabData and
 * handed to the fragments when the pager adapter is built, so the fragments get them only if
 * initTabData runs first.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity;
import www.lvchehui.com.carteam.event.EventType;

public class XbcFOrderTripFeeChangeActivity extends SimpleTabFragmentActivity {

    private static final String TAG = XbcFOrderTripFeeChangeActivity.class.getSimpleName();
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private PeerFeeChangeParams feeChangeParams;
    private String demandGid;

    @Override
    protected FragmentPagerAdapter createPagerAdapter() {
        // The fragment order here must line up with the titles from getTabTitles, since the
        // adapter pairs them by position.
        List<Fragment> titleList = new ArrayList<>();
        titleList.add(PeerTripChangeFragment.newInstance(demandGid));
        titleList.add(PeerFeeChangeFragment.newInstance(feeChangeParams));
        return new SimpleFragmentsPagerAdapter(getSupportFragmentManager(),
                getTabTitles(),
                titleList);
    }

    @Override
    protected String[] getTabTitles() {
        // The titles are fixed literals rather than string resources, listed in the same order as
        // the fragments.
        return new String[]{"行程变更", "费用变更"};
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.orderChange);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_xbc_forder_trip_fee_change;
    }

    @Override
    protected boolean isTabTextVisible() {
        return false;
    }

    @Override
    protected void initTabData() {
        super.initTabData();
        demandGid = getIntent().getStringExtra("extra_demand_gid");
        // An absent extra yields null, while an extra of some other Serializable type makes this
        // cast throw ClassCastException.
        feeChangeParams = (PeerFeeChangeParams) getIntent().getSerializableExtra("extra_fee_change_extra_params");

    }

    @Override
    protected void initViewPager() {
        super.initViewPager();
        mBtnSubmit.setText(R.string.sure);
    }

    @Override
    protected void onEventReceived(EventType eventType) {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
    }
}
