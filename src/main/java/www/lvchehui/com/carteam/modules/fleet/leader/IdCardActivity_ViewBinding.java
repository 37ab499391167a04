/*
 * Connects IdCardActivity to its layout. It fills the three view fields and sends clicks on the
 * photo, back and mark views to onViewClicked. unbind undoes each step. The base binding is set up
 * first in the constructor and torn down last in unbind.
 */
package www.lvchehui.com.carteam.modules.fleet.leader;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class IdCardActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private IdCardActivity target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener even when the activity
   * has no field for that view.
   */
  private View viewIvPhoto;

  private View viewBtnBack;

  private View viewBtnMark;

  public IdCardActivity_ViewBinding(final IdCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtIdCarNum = Utils.findRequiredViewAsType(source, R.id.et_id_car_num, "field 'mEtIdCarNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    viewIvPhoto = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    viewBtnMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity has a click handler for btn_back but no field, so only the view reference is
    // stored.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdCardActivity target = this.target;
    // A second unbind call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIdCarNum = null;
    target.mIvPhoto = null;
    target.mBtnMark = null;

    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewBtnMark.setOnClickListener(null);
    viewBtnMark = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;

    // The base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
