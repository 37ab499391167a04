/*
 * Wires the dialog to its views. The content TextView field is assigned, and both buttons route
 * clicks into onViewClicked, which tells them apart by view id. The two button views are kept so
 * unbind can remove their listeners.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class BookCarNotSetDialogFragment_ViewBinding implements Unbinder {
  private BookCarNotSetDialogFragment target;

  private View viewToSetting;

  private View viewIKnow;

  public BookCarNotSetDialogFragment_ViewBinding(final BookCarNotSetDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_setting, "method 'onViewClicked'");
    viewToSetting = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onViewClicked'");
    viewIKnow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookCarNotSetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;

    // Removing the listeners stops the button views from keeping a reference to the released
    // fragment through the anonymous listeners.
    viewToSetting.setOnClickListener(null);
    viewToSetting = null;
    viewIKnow.setOnClickListener(null);
    viewIKnow = null;
  }
}
