package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SelectCountryDialogFragment_ViewBinding implements Unbinder {
  private SelectCountryDialogFragment target;

  public SelectCountryDialogFragment_ViewBinding(SelectCountryDialogFragment target, View source) {
    this.target = target;

    target.mLvCounties = Utils.findRequiredViewAsType(source, R.id.lv_counties, "field 'mLvCounties'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectCountryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvCounties = null;
  }
}
