/*
 * Detail screen for one to-do item: it reads the filter type and gid from its intent and hosts
 * VmTodoItemDetailFragment for them. Two paths set RESULT_OK and finish, so the list that opened
 * it with request code 100 refreshes. In the first, onReset asks the server to refuse the order.
 * In the second, onTripSubmit opens OrderAddActivity and waits for it to return RESULT_OK.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderAdd.OrderAddActivity;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.request.VmTripParams;

public class VmTodoItemDetailActivity extends BaseFragmentActivity implements TripSubmitListener {
    private VmTodoItemFilterType filterType;
    private String todoGid;

    @Override
    public void onReset() {
        // The loading view is hidden in onFinished, so it goes away after both success and
        // failure.
        displayLoading();
        XbcClient.vmTodoItemRefuseReceiveOrder(todoGid, new EntityObserver<Object>() {
            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showMessage(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                hideLoading();
            }

            @Override
            protected void onGot(Object o, String message, int status) {
                // Any reply that reaches onGot, whatever its status, shows the server message and
                // closes the screen with RESULT_OK.
                showMessage(message);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected Fragment createFragment() {
        // Uses the values read in setupViews; if this ran before setupViews, both would still be
        // null.
        return VmTodoItemDetailFragment.newInstance(filterType, todoGid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code from onTripSubmit, so a completed order closes this screen
            // too and passes RESULT_OK back to the list.
            if (requestCode == 100) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.title_vmTodoItemDetail);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // These keys must match the ones newIntent writes, or both fields stay null.
        this.filterType = (VmTodoItemFilterType) getIntent().getSerializableExtra("EXTRA_FILTER_TYPE");
        this.todoGid = getIntent().getStringExtra("EXTRA_VEHICLE_TODO_GID");
    }

    public static Intent newIntent(Context context, VmTodoItemFilterType filterType, String todoGid) {
        Intent intent = new Intent(context, VmTodoItemDetailActivity.class);
        intent.putExtra("EXTRA_FILTER_TYPE", filterType);
        intent.putExtra("EXTRA_VEHICLE_TODO_GID", todoGid);
        return intent;
    }

    @Override
    public void onTripSubmit(String carNo, String phone, String content, VmTripParams params, int position) {
        // Trip params are wrapped by VmOrderHelper, and the to-do gid and position are passed
        // through, so the new order is linked to this to-do item.
        startActivityForResult(OrderAddActivity.createIntent(VmTodoItemDetailActivity.this, carNo, phone,
                content, VmOrderHelper.wrapTripParams(params), todoGid, position), 100);
    }
}
