/*
 * A dialog that shows dialog_fragment_x_level and closes itself through dismissDialog when
 * tv_level_close is tapped.
 */
package www.lvchehui.com.carteam.modules.xlevel;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class XLevelDialogfragment extends BaseDialogFragment {

  /**
   * XLevelActivity passes this as the fragment-manager tag when it shows the dialog.
   */
  public static final String TAG = XLevelDialogfragment.class.getSimpleName();

  public static XLevelDialogfragment newInstance() {
    Bundle args = new Bundle();
    XLevelDialogfragment fragment = new XLevelDialogfragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_fragment_x_level;
  }

  @OnClick(R.id.tv_level_close)
  public void onViewClicked(View view) {
    // The id check keeps any other view bound to this method from closing the dialog.
    if(view.getId() == R.id.tv_level_close){
      dismissDialog();
    }
  }
}
