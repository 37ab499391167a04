/*
 * Screen that hosts the in-progress order list in the shared fragment container, with both titles
 * taken from string resources and a toolbar end action that opens the customer-service
 * consultation list. On creation it asks for external-storage write permission if that is not yet
 * granted. The matching result callback only warns the user when the first result comes back
 * denied, and nothing else in the screen waits on the permission.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.indriving;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.order.ondriving.OrdersDrivingListFragment;

/**
 * 行程中列表
 */

public class OrdersDrivingActivity extends BaseFragmentActivity {

    @Override
    protected String getDefaultTitle() {
        return getString(R.string.schedule_in);
    }

    @Override
    protected String getEndTitle() {
        return getString(R.string.consult_guest_service);
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        startActivity(ConsultServersListActivity.createIntent(this));
    }

    @Override
    protected Fragment createFragment() {
        return OrdersDrivingListFragment.newInstance();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, OrdersDrivingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 如果申请不成功在权限管理列表里手动开启权限
         */
        //储存权限申请
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Request code 300 is the value onRequestPermissionsResult compares against to
            // recognise this request, and the array holds exactly one permission.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",}, 300);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code reach the base class above and are otherwise ignored
        // here.
        if (requestCode == 300) {
            // if request is cancelled, result arrays are empty
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(OrdersDrivingActivity.this, "未开启文件权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
            }
        }
    }
}
