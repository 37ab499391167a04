/*
 * Customer form for a new order, started from a phone number plus an optional name, leader and
 * unit GID. newInstance stores these as arguments, initEventAndData copies them into the inherited
 * fields, and onViewCreated writes them to the views and starts the lookup. The lookup either
 * fills in an existing customer or switches to a temporary customer. A short image notice reports
 * which case applies.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

public class CustomerAddFragment extends CustomerAbstractFragment {
    private static final String TAG = CustomerAddFragment.class.getSimpleName();

    /**
     * @param phone       客户手机号
     * @param name        客户名称
     * @param leaderName  车队长名称
     * @param leaderPhone 车队长电话
     * @param companyGid  单位GID，可以为空
     */
    public static CustomerAddFragment newInstance(String phone, String name, String leaderName, String leaderPhone, String companyGid) {

        Bundle args = new Bundle();

        // These keys must match the reads in initEventAndData.
        args.putString("ARG_PHONE", phone);
        args.putString("ARG_NAME", name);
        args.putString("ARG_LEADER_NAME", leaderName);
        args.putString("ARG_LEADER_PHONE", leaderPhone);
        args.putString("ARG_COMPANY_GID", companyGid);

        CustomerAddFragment fragment = new CustomerAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadCustomer(String phone, String companyGid) {
        XbcClient.vmIsCustomerExist(phone, companyGid, new EntityObserver<CustomerDetailEntity>() {
            @Override
            protected void onGot(CustomerDetailEntity data, String msg, int code) {
                // The response may arrive after the fragment has left its activity; then nothing
                // is touched.
                if (getActivity() == null) return;
                if (data != null) { // 客户存在，预填客户信息
                    showImageDialog(false);
                    fillFromDetail(data);
                } else { // 客户不存在
                    // A null entity means no customer exists for this phone and unit, so the form
                    // becomes a temporary customer.
                    setTemporaryCustomer();
                    showImageDialog(true);
                    LogUtils.logDebug(TAG, msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                if (getActivity() == null) return;
                LogUtils.logDebug(TAG, msg);
                setTemporaryCustomer();
                showImageDialog(true);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        if (getArguments() != null) {
            phone = getArguments().getString("ARG_PHONE");
            name = getArguments().getString("ARG_NAME");
            leaderName = getArguments().getString("ARG_LEADER_NAME");
            leaderPhone = getArguments().getString("ARG_LEADER_PHONE");
            companyGid = getArguments().getString("ARG_COMPANY_GID");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Phone is always written, even when null; the other values are written only when
        // non-empty.
        mEtCustomerPhone.setText(phone);
        if (!TextUtils.isEmpty(name)) {
            mEtCustomerName.setText(name);
        }
        if (!TextUtils.isEmpty(leaderName)) {
            mEtCustomerLeaderName.setText(leaderName);
        }
        if (!TextUtils.isEmpty(leaderPhone)) {
            mEtCustomerLeaderPhone.setText(leaderPhone);
        }

        loadCustomer(phone, companyGid);
    }

    /**
     * Shows the notice only while the fragment is visible, and schedules its dismissal after 1000
     * ms on the main thread either way.
     */
    private void showImageDialog(boolean isTemporaryPassenger) {
        // 通知用户当前处理状态
        if (getFragmentManager() == null) return;

        final ImageDialogFragment imageDialogFragment = ImageDialogFragment.newInstance(isTemporaryPassenger);
        if (isVisible()) {
            imageDialogFragment.showDialog(getFragmentManager(), ImageDialogFragment.TAG);
        }
        Observable.just(0l).doOnNext(aLong -> { }).
                delay(1000,
                        TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (imageDialogFragment != null) imageDialogFragment.dismissDialog();
        });
    }
}
