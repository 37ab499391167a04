/*
 * Wires the kilometre dialog's views: it looks up the input field and the message text by id and
 * attaches click listeners to the cancel and sure buttons. Both listeners forward to
 * onViewClicked, and the button views are kept so unbind can detach them.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TrusteeShipKilometerLimiterDialogFragment_ViewBinding implements Unbinder {
  private TrusteeShipKilometerLimiterDialogFragment target;

  private View viewCancel;

  private View viewSure;

  public TrusteeShipKilometerLimiterDialogFragment_ViewBinding(
      final TrusteeShipKilometerLimiterDialogFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or if the view has another type.
    target.etKiloMeter = Utils.findRequiredViewAsType(source, R.id.et_km, "field 'etKiloMeter'", EditText.class);
    target.TvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'TvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrusteeShipKilometerLimiterDialogFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of running twice; the
    // listeners are then removed so the buttons no longer reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKiloMeter = null;
    target.TvMsg = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
