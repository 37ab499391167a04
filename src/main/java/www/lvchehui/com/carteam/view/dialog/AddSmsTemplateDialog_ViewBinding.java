/*
 * Generated binding that fills the SMS template dialog's four view fields from the inflated layout
 * and routes its close and submit clicks to onViewClicked. The constructor runs all lookups before
 * the dialog uses them, and unbind must be called once to null those fields, detach both listeners
 * and drop the target.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class AddSmsTemplateDialog_ViewBinding implements Unbinder {
  private AddSmsTemplateDialog target;

  private View view2131296933;

  private View view2131296494;

  public AddSmsTemplateDialog_ViewBinding(final AddSmsTemplateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts the view, failing with the field name if it
    // is missing or of another type.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRvQuick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'mRvQuick'", RecyclerView.class);
    target.mTvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'mTvInputCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_check, "method 'onViewClicked'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the dialog reachable for clearing its fields after this.target has been
    // set to null.
    AddSmsTemplateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtContent = null;
    target.mRvQuick = null;
    target.mTvInputCount = null;

    // Only the two clickable views are kept, since the four bound fields are cleared through the
    // target instead.
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
