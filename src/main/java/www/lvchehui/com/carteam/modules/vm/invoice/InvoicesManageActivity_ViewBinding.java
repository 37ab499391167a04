/*
 * ButterKnife binding for InvoicesManageActivity. The constructor looks up each required view in
 * source and stores it on the activity's fields. For the back, search and add views it also sets a
 * click listener that forwards to onViewClicked. unbind undoes this by clearing fields and
 * listeners, then lets the parent binding clear its own.
 */
package www.lvchehui.com.carteam.modules.vm.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class InvoicesManageActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private InvoicesManageActivity target;

  /**
   * Kept so that unbind can remove the click listener from this view.
   */
  private View viewIvBack;

  private View viewTvSearch;

  private View viewTvAddInvoice;

  public InvoicesManageActivity_ViewBinding(final InvoicesManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession after the
    // first, so a fast double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_invoice, "field 'mTvAddInvoice' and method 'onViewClicked'");
    target.mTvAddInvoice = Utils.castView(view, R.id.tv_add_invoice, "field 'mTvAddInvoice'", TextView.class);
    viewTvAddInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvUnPublishInvoicesMoney = Utils.findRequiredViewAsType(source, R.id.tv_un_publish_invoices_money, "field 'mTvUnPublishInvoicesMoney'", TextView.class);
    target.mTvPublishedInvoicesMoney = Utils.findRequiredViewAsType(source, R.id.tv_published_invoices_money, "field 'mTvPublishedInvoicesMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoicesManageActivity target = this.target;
    // A second unbind call fails here rather than touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvSearch = null;
    target.mTvAddInvoice = null;
    target.mTvUnPublishInvoicesMoney = null;
    target.mTvPublishedInvoicesMoney = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvAddInvoice.setOnClickListener(null);
    viewTvAddInvoice = null;

    super.unbind();
  }
}
