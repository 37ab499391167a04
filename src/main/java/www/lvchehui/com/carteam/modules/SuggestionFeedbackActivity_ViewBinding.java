/*
 * Butter Knife-style binding for the feedback screen. The constructor finds the content field, the
 * phone field and the submit button in the source view. It stores the two fields on the activity
 * and routes submit clicks through a debouncing listener to onViewClicked. unbind clears the
 * activity's fields, detaches the listener and calls the parent binding's unbind last.
 */
package www.lvchehui.com.carteam.modules;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class SuggestionFeedbackActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private SuggestionFeedbackActivity target;

  private View viewSubmit;

  public SuggestionFeedbackActivity_ViewBinding(final SuggestionFeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionFeedbackActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mEtPhone = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    super.unbind();
  }
}
