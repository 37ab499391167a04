/*
 * Binds the views of an order-quotes list fragment's layout to the fragment's fields and wires
 * click handling, then undoes it all on unbind. The constructor lets the base binding run first,
 * then looks up each required view by id in the source view and assigns it to the target. Two
 * clickable views are kept in this object's own fields so that unbind can detach their listeners.
 * unbind must come after construction and may run only once.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.AbstractListFragment_ViewBinding;

public class XbcPOrderQuotesListFragment_ViewBinding extends AbstractListFragment_ViewBinding {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private XbcPOrderQuotesListFragment target;

  private View viewBtnScheduler;

  private View viewTvQuoteResultDes;

  public XbcPOrderQuotesListFragment_ViewBinding(final XbcPOrderQuotesListFragment target,
      View source) {
    // The base binding sets up the inherited list-fragment fields before this class fills its own.
    super(target, source);

    this.target = target;

    View view;
    target.mFlCountDown = Utils.findRequiredViewAsType(source, R.id.fl_count_down, "field 'mFlCountDown'", FrameLayout.class);
    target.mCdvTime = Utils.findRequiredViewAsType(source, R.id.cdv_time, "field 'mCdvTime'", CountdownView.class);
    target.tvWaitQuoting = Utils.findRequiredViewAsType(source, R.id.tv_wait_quoting, "field 'tvWaitQuoting'", TextView.class);
    target.mIvQuoteStatus = Utils.findRequiredViewAsType(source, R.id.iv_quote_status, "field 'mIvQuoteStatus'", ImageView.class);
    // The description string names both the field and the method, so a lookup failure can say
    // which binding needed the missing view.
    view = Utils.findRequiredView(source, R.id.btn_scheduler, "field 'mBtnScheduler' and method 'onViewClicked'");
    target.mBtnScheduler = Utils.castView(view, R.id.btn_scheduler, "field 'mBtnScheduler'", Button.class);
    viewBtnScheduler = view;
    // Both clickable views call the same onViewClicked, so the fragment must tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlQuoteEndOperator = Utils.findRequiredViewAsType(source, R.id.ll_quote_end_operator, "field 'mLlQuoteEndOperator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quote_result_des, "field 'mTvQuoteResultDes' and method 'onViewClicked'");
    target.mTvQuoteResultDes = Utils.castView(view, R.id.tv_quote_result_des, "field 'mTvQuoteResultDes'", TextView.class);
    viewTvQuoteResultDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    XbcPOrderQuotesListFragment target = this.target;
    // Guards against double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlCountDown = null;
    target.mCdvTime = null;
    target.tvWaitQuoting = null;
    target.mIvQuoteStatus = null;
    target.mBtnScheduler = null;
    target.mLlQuoteEndOperator = null;
    target.mTvQuoteResultDes = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    viewBtnScheduler.setOnClickListener(null);
    viewBtnScheduler = null;
    viewTvQuoteResultDes.setOnClickListener(null);
    viewTvQuoteResultDes = null;

    super.unbind();
  }
}
