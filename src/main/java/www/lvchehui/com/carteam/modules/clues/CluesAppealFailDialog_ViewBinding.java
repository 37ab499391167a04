/*
 * Connects CluesAppealFailDialog to its layout. The constructor looks up four required text views
 * and two buttons in the source view, assigns the text views to the dialog's fields and routes
 * both button clicks to onViewClicked. unbind undoes this once, clearing the fields and listeners,
 * and throws if called again.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class CluesAppealFailDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CluesAppealFailDialog target;

  /**
   * The buttons are kept only so unbind can remove their listeners.
   */
  private View consultButton;

  private View closeButton;

  public CluesAppealFailDialog_ViewBinding(CluesAppealFailDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with the quoted field
    // description.
    target.tv_reject_reason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tv_reject_reason'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.tv_my_appeal_reason = Utils.findRequiredViewAsType(source, R.id.tv_my_appeal_reason, "field 'tv_my_appeal_reason'", TextView.class);
    target.tv_appeal_time = Utils.findRequiredViewAsType(source, R.id.tv_appeal_time, "field 'tv_appeal_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_service, "method 'onViewClicked'");
    consultButton = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start the consultant list twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CluesAppealFailDialog target = this.target;
    // A second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reject_reason = null;
    target.tv_check_time = null;
    target.tv_my_appeal_reason = null;
    target.tv_appeal_time = null;

    // The listeners are cleared so the buttons no longer hold a reference back to the dialog.
    consultButton.setOnClickListener(null);
    consultButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
