/*
 * Butter Knife binder for the quote detail activity. After the base binding it finds btn_submit,
 * stores it as mBtnSubmit and sends its clicks to onViewClicked through a debouncing listener. It
 * keeps the view in submitView so unbind can remove that listener before clearing the base
 * bindings.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class XbcPOrderMotorcadeQuoteDetailActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {
  private XbcPOrderMotorcadeQuoteDetailActivity target;

  private View submitView;

  public XbcPOrderMotorcadeQuoteDetailActivity_ViewBinding(final XbcPOrderMotorcadeQuoteDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first click has been
    // handled, so a quick double tap does not start two confirm checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    XbcPOrderMotorcadeQuoteDetailActivity target = this.target;
    // Clearing target right after the check makes any later unbind throw rather than touch null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
