/*
 * Binds BusinessLicenseActivity's number field, photo and confirm button by id and connects taps
 * on the photo, the confirm button and the cancel text to onViewClicked. The three clickable views
 * are also kept in fields. unbind first nulls the activity's fields and then uses those kept views
 * to detach the listeners. unbind can succeed only once, because a second call finds target null
 * and throws.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class BusinessLicenseActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Null after unbind, which is what the double-unbind check tests.
   */
  private BusinessLicenseActivity target;

  private View viewPhoto;

  private View viewMark;

  private View viewCancel;

  public BusinessLicenseActivity_ViewBinding(final BusinessLicenseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The number field has no click handler, so it is looked up and cast in a single step, and a
    // missing id throws.
    target.mEtBusinessLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_business_license_num, "field 'mEtBusinessLicenseNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    viewPhoto = view;
    // The debouncing listener ignores taps that follow too closely, so a quick double tap on
    // confirm is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_affirm, "field 'mBtnMark'", Button.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel view is bound only for its click handler and has no matching activity field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessLicenseActivity target = this.target;
    // Nulling target first makes any later unbind call fail fast instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBusinessLicenseNum = null;
    target.mIvPhoto = null;
    target.mBtnMark = null;

    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // The superclass releases its own bindings after this class's views are detached.
    super.unbind();
  }
}
