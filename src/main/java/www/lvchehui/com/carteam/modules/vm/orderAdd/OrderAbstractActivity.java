/*
 * Hosts a three-page pager shared by the order creation and order editing screens. The pages are
 * customer, fee and trips, and swiping between them is turned off. Subclasses supply the fragments
 * and the network submit call. The customer and fee pages report through onSave, which moves
 * forward one page and hands the customer's company gid to the trips page. The trips page's
 * onParamsSelected rebuilds the params from all three fragments and passes them to submitOrder.
 * Fragments are looked up by fixed positions 0, 1 and 2, so createFragments must return them in
 * that order and with those types; otherwise the getters log and return null and the dependent
 * calls are skipped.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity;
import www.lvchehui.com.carteam.base.SimpleFragmentsPagerAdapter;
import www.lvchehui.com.carteam.entity.vm.VmOrderAddResultEntity;
import www.lvchehui.com.carteam.entity.vm.VmOrderDetailEntity;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.CustomerAbstractFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.customer.CustomerParamsCallback;
import www.lvchehui.com.carteam.modules.vm.orderAdd.fee.FeeFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.fee.FeeParamsCallback;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.TripsFragment;
import www.lvchehui.com.carteam.modules.vm.orderAdd.trip.VmTripsParamsCallback;
import www.lvchehui.com.carteam.request.VmCustomerParams;
import www.lvchehui.com.carteam.request.VmFeeParams;
import www.lvchehui.com.carteam.request.VmTripsParams;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.SimpleViewPager;

/**
 * 订单创建和编辑页面
 */
public abstract class OrderAbstractActivity extends BaseNormalActivity
        implements CustomerParamsCallback, FeeParamsCallback, VmTripsParamsCallback {
    private static final String TAG = OrderAbstractActivity.class.getSimpleName();

    @BindView(R.id.vp_fragment_container)
    SimpleViewPager mVpFragmentContainer;
    /**
     * Created in initTitleBarVisibility. Every fragment getter dereferences it, so none of them
     * may run before the pager is built.
     */
    SimpleFragmentsPagerAdapter pagerAdapter;

    /**
     * Index of the page on screen. Only showPage, advancePage and showPreviousPage change it, and
     * paging is disabled, so it stays in step with the pager.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_add;
    }

    @Override
    protected void initTitleBarVisibility() {
        super.initTitleBarVisibility();
        // createFragments runs here, so any subclass field it reads must already be set at this
        // point.
        List<Fragment> fs = createFragments();
        // Title order must match the fragment order returned by createFragments.
        String[] titles = {"客户信息", "费用信息", "行程信息"};
        pagerAdapter = new SimpleFragmentsPagerAdapter(getSupportFragmentManager(), titles, fs);
        mVpFragmentContainer.setAdapter(pagerAdapter);
        // Keeps every page's fragment alive, so the param builders can read input from pages that
        // are not on screen.
        mVpFragmentContainer.setOffscreenPageLimit(pagerAdapter.getFragmentCount());
        // Pages change only through showPage, never by swiping.
        mVpFragmentContainer.setPagingEnabled(false);
    }

    protected abstract List<Fragment> createFragments();

    /**
     * The end title action is shown only on page 0. Pages above 2 wrap modulo 3, so 3 becomes 0
     * and 4 becomes 1.
     */
    protected void showPage(int page) {
        if (page == 0) {
            mTitleView.setEndTitleVisibility(View.VISIBLE);
        } else {
            mTitleView.setEndTitleVisibility(View.GONE);
        }
        if (page > 2) {
            page = page % 3;
        }

        currentPage = page;
        mVpFragmentContainer.setCurrentItem(page, true);
    }

    /**
     * Steps back one page. Going below page 0 calls the base class onBackPressed directly, so a
     * subclass's own onBackPressed override (such as a confirm dialog) is not used on this path.
     */
    public void showPreviousPage() {
        //上一个页面
        currentPage = currentPage - 1;
        if (currentPage < 0) {
            super.onBackPressed();
        } else {
            showPage(currentPage);
        }
    }

    /**
     * Any argument may be null when the matching fragment lookup fails.
     */
    protected abstract void submitOrder(VmCustomerParams vmCustomerParams, VmFeeParams feeParams, VmTripsParams vmTripsParams);


    /**
     * The passed params are ignored; advancePage rebuilds them from the customer fragment.
     */
    @Override
    public void onSave(VmCustomerParams params) {
        advancePage();
    }

    /**
     * Submitting from the customer page does nothing here; only onSave moves the flow forward.
     */
    @Override
    public void onSubmit(VmCustomerParams params) {
    }

    /**
     * Fills all three pages from a loaded order; the trips page also receives the order detail
     * gid.
     */
    protected void showDetail(String vmOrderDetailGid, VmOrderDetailEntity detailEntity) {
        showCustomerDetail(detailEntity);
        showFeeDetail(detailEntity);
        showTripsDetail(vmOrderDetailGid, detailEntity);
    }

    private void showFeeDetail(VmOrderDetailEntity detailEntity) {
        if (getFeeFragment() != null) {
            getFeeFragment().fillOrderDetail(detailEntity);
        }
    }


    /**
     * Same as showDetail, but the trips page is updated without a gid.
     */
    protected void showOrderDetail(VmOrderDetailEntity detailEntity) {
        showCustomerDetail(detailEntity);
        showFeeDetail(detailEntity);
        showTripsDetail(detailEntity);
    }

    private void showTripsDetail(VmOrderDetailEntity detailEntity) {
        if (getTripsFragment() != null) {
            getTripsFragment().updateViews(detailEntity);
        }

    }

    /**
     * Moves to the next page. It then calls getCustomerParams, which rebuilds the customer params
     * on every call (here up to three times). If they carry a non-empty company gid, that gid is
     * passed to the trips fragment via setOrderGid.
     */
    private void advancePage() {
        currentPage = currentPage + 1;
        showPage(currentPage);
        if (getTripsFragment() != null && getCustomerParams() != null && !TextUtils.isEmpty(getCustomerParams().getCompany_gid())) {
            getTripsFragment().setOrderGid(getCustomerParams().getCompany_gid());
        }
    }


    @Override
    public void onSubmit(VmFeeParams vmFeeParams) {
    }

    @Override
    public void onSave(VmFeeParams feeParams) {
        advancePage();
    }

    /**
     * The passed trips params are ignored. All three param sets are rebuilt from their fragments,
     * and the order is submitted.
     */
    @Override
    public void onParamsSelected(VmTripsParams vmTripsParams) {
        LogUtils.logDebug(TAG, "onTripsParamsSubmit");

        submitOrder(getCustomerParams(), getFeeParams(), getTripsParams());
    }

    /**
     * Public so subclasses can forward customer changes. Expects a CustomerAbstractFragment at
     * position 0.
     */
    public CustomerAbstractFragment getCustomerFragment() {
        Fragment f = pagerAdapter.getFragment(0);
        if (f instanceof CustomerAbstractFragment) {
            return (CustomerAbstractFragment) f;
        } else {
            LogUtils.logDebug(TAG, "getCustomerFragment: CustomerAbstractFragment 查找失败");
            return null;
        }
    }

    private FeeFragment getFeeFragment() {
        Fragment feeFragment = pagerAdapter.getFragment(1);
        if (feeFragment instanceof FeeFragment) {
            return (FeeFragment) feeFragment;
        } else {
            LogUtils.logDebug(TAG, "getFeeFragment: FeeFragment 查找失败");
            return null;
        }
    }

    private TripsFragment getTripsFragment() {
        Fragment tripsFragment = pagerAdapter.getFragment(2);
        if (tripsFragment instanceof TripsFragment) {
            return (TripsFragment) tripsFragment;
        } else {
            LogUtils.logDebug(TAG, "getTripsFragment: tripsFragment 查找失败");
            return null;
        }
    }

    /**
     * Fee params are whatever FeeFragment.buildFeeParams returns. The result is null when the
     * fragment is missing.
     */
    private VmFeeParams getFeeParams() {
        if (getFeeFragment() != null) {
            return getFeeFragment().buildFeeParams();
        } else {
            return null;
        }
    }

    /**
     * Builds fresh trips params on each call; returns null when the fragment at position 2 is
     * missing.
     */
    private VmTripsParams getTripsParams() {
        if (getTripsFragment() != null) {
            return getTripsFragment().buildTripsParams();
        } else {
            return null;
        }
    }

    /**
     * Builds fresh customer params on each call; returns null when the fragment at position 0 is
     * missing.
     */
    private VmCustomerParams getCustomerParams() {
        if (getCustomerFragment() != null) {
            return getCustomerFragment().buildParams();
        } else {
            return null;
        }
    }

    /**
     * Stores the entity under OrderAddActivity's key, which both subclasses' getResultEntity read
     * back. It does not finish the activity; callers do that.
     */
    protected void setResultEntity(VmOrderAddResultEntity vmOrderAddResultEntity) {
        Intent data = new Intent();
        data.putExtra(OrderAddActivity.EXTRA_RESULT_ENTITY, vmOrderAddResultEntity);
        setResult(Activity.RESULT_OK, data);
    }

    /**
     * Returns false when the trips fragment is missing; otherwise returns the result of
     * checkAllVehicles.
     */
    public boolean isTripsValid() {
        TripsFragment tripsFragment = getTripsFragment();
        return tripsFragment != null && tripsFragment.checkAllVehicles();
    }

    /**
     * Returns true only when the fee fragment exists and its online-pay option is checked.
     */
    public boolean isFeeValid() {
        FeeFragment feeFragment = getFeeFragment();
        return feeFragment != null && feeFragment.isOnlinePayChecked();
    }

    public String getFeeInfo() {
        return getFeeFragment().buildFeeTipText();
    }

    private void showTripsDetail(String vmOrderDetailGid, VmOrderDetailEntity detailEntity) {
        if (getTripsFragment() != null) {
            getTripsFragment().updateViews(vmOrderDetailGid, detailEntity);
        }


    }

    /**
     * Despite the parameter name, this receives the whole order detail and forwards it to the
     * customer fragment.
     */
    public void showCustomerDetail(VmOrderDetailEntity vmCustomerParams) {
        if (getCustomerFragment() != null) {
            getCustomerFragment().fillFromOrder(vmCustomerParams);
        }
    }

}
