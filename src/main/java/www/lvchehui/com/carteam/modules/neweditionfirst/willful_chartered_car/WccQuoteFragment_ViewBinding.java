/*
 * Binds a quote fragment's layout views into the fragment's fields. It wires four of them to the
 * fragment's single onViewClicked handler: the back icon, the open-or-close row, the
 * select-position row and the mark button. The constructor must run against the inflated layout
 * before the fragment touches any bound field, and each lookup fails at once if its id is missing
 * or the view has another type. unbind reverses the work by clearing every field and detaching the
 * four listeners, and it may be called only once per binding.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.willful_chartered_car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class WccQuoteFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private WccQuoteFragment target;

  /**
   * Raw reference to the clickable back view, kept here rather than read back from the fragment so
   * unbind can remove its listener after the fragment's fields are cleared; the next three fields
   * play the same role for the other clickable views.
   */
  private View ivBackView;

  private View llytOpenOrCloseView;

  private View llytSelectPositionView;

  private View btnMarkView;

  public WccQuoteFragment_ViewBinding(final WccQuoteFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, a plain lookup and then a cast into the field, because the
    // same view object is also stored locally and given a listener; plain fields use the single
    // findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and all four listeners
    // pass the clicked view itself to the same onViewClicked method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.btnUseType = Utils.findRequiredViewAsType(source, R.id.btn_use_type, "field 'btnUseType'", Button.class);
    target.tvTravelDescription = Utils.findRequiredViewAsType(source, R.id.tv_travel_description, "field 'tvTravelDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_open_or_close, "field 'llytOpenOrClose' and method 'onViewClicked'");
    target.llytOpenOrClose = Utils.castView(view, R.id.llyt_open_or_close, "field 'llytOpenOrClose'", LinearLayout.class);
    llytOpenOrCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCostInclude = Utils.findRequiredViewAsType(source, R.id.tv_cost_include, "field 'tvCostInclude'", TextView.class);
    target.tvCostNoInclude = Utils.findRequiredViewAsType(source, R.id.tv_cost_no_include, "field 'tvCostNoInclude'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyt_select_position, "field 'llytSelectPosition' and method 'onViewClicked'");
    target.llytSelectPosition = Utils.castView(view, R.id.llyt_select_position, "field 'llytSelectPosition'", LinearLayout.class);
    llytSelectPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ryList, "field 'ryList'", RecyclerView.class);
    target.cbAcceptXbcAgreement = Utils.findRequiredViewAsType(source, R.id.cb_accept_xbc_agreement, "field 'cbAcceptXbcAgreement'", CheckBox.class);
    target.tvXbcAgreement = Utils.findRequiredViewAsType(source, R.id.tv_xbc_agreement, "field 'tvXbcAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'btnMark' and method 'onViewClicked'");
    target.btnMark = Utils.castView(view, R.id.btn_mark, "field 'btnMark'", Button.class);
    btnMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'llytContent'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvBeginAreaDes = Utils.findRequiredViewAsType(source, R.id.tv_begin_area_des, "field 'tvBeginAreaDes'", TextView.class);
    target.llytMain = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llytMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WccQuoteFragment target = this.target;
    // A second unbind throws instead of silently succeeding, since the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleName = null;
    target.btnUseType = null;
    target.tvTravelDescription = null;
    target.llytOpenOrClose = null;
    target.tvCostInclude = null;
    target.tvCostNoInclude = null;
    target.llytSelectPosition = null;
    target.ryList = null;
    target.cbAcceptXbcAgreement = null;
    target.tvXbcAgreement = null;
    target.btnMark = null;
    target.tvAddress = null;
    target.llytContent = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvBeginAreaDes = null;
    target.llytMain = null;

    // Listeners are removed after the fields are nulled; each anonymous listener captures the
    // fragment, so leaving one attached would keep the fragment reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llytOpenOrCloseView.setOnClickListener(null);
    llytOpenOrCloseView = null;
    llytSelectPositionView.setOnClickListener(null);
    llytSelectPositionView = null;
    btnMarkView.setOnClickListener(null);
    btnMarkView = null;
  }
}
