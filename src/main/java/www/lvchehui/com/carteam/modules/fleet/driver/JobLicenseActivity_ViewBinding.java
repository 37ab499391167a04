/*
 * Binds the license activity's number field, photo view and done button, and sends clicks on the
 * photo, done and cancel views to onViewClicked through debouncing listeners. The superclass
 * binding is built first and handles the views shared by the base activity. unbind clears the
 * fields, detaches the three listeners, then lets the superclass clean up.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class JobLicenseActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private JobLicenseActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners; btn_cancel has no field
   * in the activity, only this reference.
   */
  private View viewIvPhoto;

  private View viewBtnMark;

  private View viewBtnCancel;

  public JobLicenseActivity_ViewBinding(final JobLicenseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtJobLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_job_license_num, "field 'mEtJobLicenseNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    viewIvPhoto = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not run onViewClicked twice.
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
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    JobLicenseActivity target = this.target;
    // Like every Butter Knife binding, this one can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtJobLicenseNum = null;
    target.mIvPhoto = null;
    target.mBtnMark = null;

    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
    viewBtnMark.setOnClickListener(null);
    viewBtnMark = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    // The superclass clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
