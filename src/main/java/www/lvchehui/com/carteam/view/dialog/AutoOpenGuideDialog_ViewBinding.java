/*
 * Generated binding for the auto-start guide dialog, where each of the three views is both a
 * stored field and a click target routed to onViewClicked. The constructor finds, casts and wires
 * every view; unbind, allowed once, nulls the fields, removes the listeners and releases the
 * target.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class AutoOpenGuideDialog_ViewBinding implements Unbinder {
  private AutoOpenGuideDialog target;

  private View view2131296503;

  private View view2131296501;

  private View view2131296933;

  public AutoOpenGuideDialog_ViewBinding(final AutoOpenGuideDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once and used twice: cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_to_open_auto, "field 'btnToOpenAuto' and method 'onViewClicked'");
    // castView fails with the field name if the found view is not a TextView.
    target.btnToOpenAuto = Utils.castView(view, R.id.btn_to_open_auto, "field 'btnToOpenAuto'", TextView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_close_auto, "field 'btnToCloseAuto' and method 'onViewClicked'");
    target.btnToCloseAuto = Utils.castView(view, R.id.btn_to_close_auto, "field 'btnToCloseAuto'", TextView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutoOpenGuideDialog target = this.target;
    // Fails fast on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnToOpenAuto = null;
    target.btnToCloseAuto = null;
    target.ivClose = null;

    // Removing the listeners drops their references to the dialog held inside each anonymous
    // listener.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
