/*
 * Binds BrandActivity's photo and confirm views by id and connects taps on the photo, the confirm
 * button and the cancel text to onViewClicked. The three clicked views are kept so that unbind can
 * remove their listeners after nulling the activity's fields. unbind works once, and a repeat call
 * throws.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class BrandActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private BrandActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View viewPhoto;

  private View viewMark;

  private View viewCancel;

  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto' and method 'onViewClicked'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    viewPhoto = view;
    // The debouncing listener ignores taps that follow too closely, so a fast double tap is
    // delivered once.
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
    // The cancel view has a click handler but no activity field, so only this binding holds a
    // reference to it.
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
    BrandActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
    target.mBtnMark = null;

    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    // The superclass is released last, after this class's own views.
    super.unbind();
  }
}
