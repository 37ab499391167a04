/*
 * Connects DrivingLicenseActivity's views to its fields and sends clicks on five views to its
 * onViewClicked. The constructor looks up each required view, casts it into a field where one
 * exists, and attaches a debouncing click listener. It keeps a reference to every clicked view so
 * that unbind can detach the listeners. unbind clears the fields and listeners, and it works only
 * once.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DrivingLicenseActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DrivingLicenseActivity target;

  /**
   * These references exist only so unbind can remove the click listeners it attached.
   */
  private View frontPhotoView;
  private View backPhotoView;
  private View markButtonView;
  private View takeFrontPhotoView;
  private View takeBackPhotoView;

  public DrivingLicenseActivity_ViewBinding(final DrivingLicenseActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Utils.findRequiredView and its typed form throw if the id is missing from the layout or the
    // view has the wrong type.
    target.mEtDrivingLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_driving_license_num, "field 'mEtDrivingLicenseNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_front, "field 'mIvPhotoFront' and method 'onViewClicked'");
    target.mIvPhotoFront = Utils.castView(view, R.id.iv_photo_front, "field 'mIvPhotoFront'", ImageView.class);
    frontPhotoView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_back, "field 'mIvPhotoBack' and method 'onViewClicked'");
    target.mIvPhotoBack = Utils.castView(view, R.id.iv_photo_back, "field 'mIvPhotoBack'", ImageView.class);
    backPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    markButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The take-photo views have no field in the activity; they are looked up only to receive
    // clicks.
    view = Utils.findRequiredView(source, R.id.take_front_photo, "method 'onViewClicked'");
    takeFrontPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_back_photo, "method 'onViewClicked'");
    takeBackPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local variable so the field can be nulled before the activity's
    // fields are cleared.
    DrivingLicenseActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind call throw the IllegalStateException above.
    this.target = null;

    target.mEtDrivingLicenseNum = null;
    target.mIvPhotoFront = null;
    target.mIvPhotoBack = null;
    target.mBtnMark = null;

    // Each listener is detached before its reference is dropped, so the views no longer point back
    // to the activity.
    frontPhotoView.setOnClickListener(null);
    frontPhotoView = null;
    backPhotoView.setOnClickListener(null);
    backPhotoView = null;
    markButtonView.setOnClickListener(null);
    markButtonView = null;
    takeFrontPhotoView.setOnClickListener(null);
    takeFrontPhotoView = null;
    takeBackPhotoView.setOnClickListener(null);
    takeBackPhotoView = null;

    // The superclass unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
