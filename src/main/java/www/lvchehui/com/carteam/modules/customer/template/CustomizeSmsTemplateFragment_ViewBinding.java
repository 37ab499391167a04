/*
 * Extends the base binding with click handling. After the base assigns the view fields, the
 * add-template and send views get debounced listeners that both call onViewClicked, which tells
 * them apart by id. unbind removes those listeners and then lets the base null the fields; a
 * second call throws.
 */
package www.lvchehui.com.carteam.modules.customer.template;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class CustomizeSmsTemplateFragment_ViewBinding extends BaseTemplateListFragment_ViewBinding {
  private CustomizeSmsTemplateFragment target;

  private View viewAddTemplate;

  private View viewSend;

  @UiThread
  public CustomizeSmsTemplateFragment_ViewBinding(final CustomizeSmsTemplateFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fl_add_template, "method 'onViewClicked'");
    viewAddTemplate = view;
    // DebouncingOnClickListener ignores a click that follows too soon after the previous one, so a
    // quick double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewAddTemplate.setOnClickListener(null);
    viewAddTemplate = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    super.unbind();
  }
}
