/*
 * Customer form for editing an existing order, identified by the vehicle demand GID that is passed
 * to newInstance and kept in vehicleDemandGid. Nothing in this class starts the lookup;
 * loadCustomer runs when applyCustomerInfo is called. A found customer fills the form silently. A
 * missing customer or a failed request switches to a temporary customer and shows the image
 * notice.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import www.lvchehui.com.carteam.entity.vm.CustomerDetailEntity;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;

public class CustomerEditFragment extends CustomerAbstractFragment {
    private static final String TAG = CustomerEditFragment.class.getSimpleName();

    /**
     * @param vehicleDemandGid 订单GID
     */
    public static CustomerEditFragment newInstance(String vehicleDemandGid) {

        Bundle args = new Bundle();

        args.putString("ARG_VEHICLE_DEMAND_GID", vehicleDemandGid);

        CustomerEditFragment fragment = new CustomerEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadCustomer(String phone, String companyGid) {
        // Unlike the add form, a found customer shows no notice.
        XbcClient.vmIsCustomerExist(phone, companyGid, new EntityObserver<CustomerDetailEntity>() {
            @Override
            protected void onGot(CustomerDetailEntity data, String msg, int code) {
                if (data != null) { // 客户存在，预填客户信息
                    fillFromDetail(data);
                } else { // 客户不存在
                    setTemporaryCustomer();
                    showImageDialog(true);
                    LogUtils.logDebug(TAG, msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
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
            // Only the order GID is read from the arguments.
            vehicleDemandGid = getArguments().getString("ARG_VEHICLE_DEMAND_GID");
        }
    }


    /**
     * The notice shows only while the fragment is visible; its dismissal is scheduled after 1000
     * ms on the main thread regardless.
     */
    private void showImageDialog(boolean isTemporaryPassenger) {
        // 通知用户当前处理状态

        final ImageDialogFragment imageDialogFragment = ImageDialogFragment.newInstance(isTemporaryPassenger);
        if (isVisible()) {
            imageDialogFragment.showDialog(Objects.requireNonNull(getFragmentManager()), ImageDialogFragment.TAG);
        }
        Observable.just(0l).doOnNext(aLong -> { }).
                delay(1000,
                        TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            imageDialogFragment.dismissDialog();
        });
    }
}
