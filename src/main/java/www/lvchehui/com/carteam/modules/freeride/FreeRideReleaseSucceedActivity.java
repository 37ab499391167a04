/*
 * Result screen shown after a free ride is released, whose toolbar end button simply closes it.
 */
package www.lvchehui.com.carteam.modules.freeride;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.view.CustomToolbar;

@ContentView(R.layout.activity_free_ride_release_succeed)
public class FreeRideReleaseSucceedActivity extends BaseActivity {

  @ViewInject(R.id.toolbar) private CustomToolbar toolbar;

  @Override protected void initToolbar() {
    super.initToolbar();

    setupToolbar(toolbar, "发布顺风车");
    endTitle.setText("返回首页");
  }

  /**
   * Closes only this screen. openSucceedPage already finished both release steps.
   */
  @Override protected void onEndClick() {
    super.onEndClick();
    finish();
  }
}
