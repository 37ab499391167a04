/*
 * Shows the booked-orders screen by hosting the fragment from OrdersBookedListFragment.newInstance
 * inside the base fragment activity, with this class supplying the titles and the end action. On
 * creation it asks for storage write access if that has not been granted yet. The answer comes
 * back to onRequestPermissionsResult under the same request code, which logs a grant and otherwise
 * tells the user to enable the permission in settings. The end button opens the customer-service
 * list.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.booked;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import www.lvchehui.com.carteam.base.BaseFragmentActivity;
import www.lvchehui.com.carteam.modules.ConsultServersListActivity;
import www.lvchehui.com.carteam.modules.order.booked.OrdersBookedListFragment;
import www.lvchehui.com.carteam.tools.LogUtils;

public class BookedActivity extends BaseFragmentActivity {


    @Override
    protected Fragment createFragment() {
        return OrdersBookedListFragment.newInstance();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is made only when the check fails, so users who already granted write access
        // see no dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 300);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 300, the code passed to requestPermissions in onCreate, is handled
        // here.
        switch (requestCode) {
            case 300:
                // An empty grantResults array is treated the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.logDebug("同意");
                } else {
                    Toast.makeText(this, "未开启文件权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onEndClick() {
        super.onEndClick();
        // The end action opens the screen named by getEndTitle.
        startActivity(ConsultServersListActivity.createIntent(this));
    }


    @Override
    protected String getEndTitle() {
        return "咨询客服";
    }

    @Override
    protected String getDefaultTitle() {
        return "已预订";
    }

    /**
     * The intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, BookedActivity.class);
    }

}
