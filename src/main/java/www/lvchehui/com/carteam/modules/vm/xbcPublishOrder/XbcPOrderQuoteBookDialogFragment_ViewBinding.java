/*
 * Butter Knife binder for the booking dialog. It has no base binder, so it implements Unbinder
 * directly. The constructor binds the title, message and description text views, then binds
 * cancel, confirm and the root layout and sends each one's clicks to the single
 * onViewClicked(View), which tells them apart by id. The three clickable views are kept in fields
 * so unbind can detach their listeners after nulling the target's fields, and a second unbind
 * throws.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class XbcPOrderQuoteBookDialogFragment_ViewBinding implements Unbinder {
  private XbcPOrderQuoteBookDialogFragment target;

  private View cancelView;

  private View confirmView;

  private View rootView;

  public XbcPOrderQuoteBookDialogFragment_ViewBinding(final XbcPOrderQuoteBookDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    // Required lookups throw if an id is absent, so the dialog layout must contain all six ids
    // with the expected view types.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    // Each click passes the clicked view through so the handler can switch on its id. Debouncing
    // drops repeat clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onViewClicked'");
    target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XbcPOrderQuoteBookDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mTvDes = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mLlRoot = null;

    // Removing the listeners keeps late clicks from reaching a fragment whose view fields are
    // already null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
