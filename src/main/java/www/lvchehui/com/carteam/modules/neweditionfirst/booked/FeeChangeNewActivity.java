/*
 * Shows the activity_consult_client_service layout through xUtils' @ContentView and closes itself
 * when the toolbar area is tapped; onCreate adds nothing beyond the base setup.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.booked;

import android.os.Bundle;
import android.view.View;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;

@ContentView(R.layout.activity_consult_client_service)
public class FeeChangeNewActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * xUtils binds this handler by id, and the switch handles only llyt_toolbar.
     */
    @Event(value = {R.id.llyt_toolbar})
    private void Onclick(View view) {
        switch (view.getId()) {
            case R.id.llyt_toolbar:
                finish();
                break;
        }
    }
}
