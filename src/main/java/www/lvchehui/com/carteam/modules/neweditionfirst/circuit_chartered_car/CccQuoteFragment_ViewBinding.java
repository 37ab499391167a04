/*
 * Binds the fragment's views and click handlers for ButterKnife. The constructor looks up each
 * view by id and assigns it to the matching fragment field. The back arrow, the expand toggle and
 * the submit button each get a debouncing listener that forwards to onViewClicked. Their view
 * references are kept so that unbind can detach those listeners after clearing every field. unbind
 * also clears target, so a second call throws.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.circuit_chartered_car;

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

public class CccQuoteFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private CccQuoteFragment target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the two fields below.
   */
  private View ivBackView;

  private View llytOpenOrCloseView;

  private View btnMarkView;

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and the
   * message names the field. The layout and the fragment's fields must therefore stay in step.
   */
  public CccQuoteFragment_ViewBinding(final CccQuoteFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts to the
    // main thread has run.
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
    target.llytSelectPosition = Utils.findRequiredViewAsType(source, R.id.llyt_select_position, "field 'llytSelectPosition'", LinearLayout.class);
    target.ryList = Utils.findRequiredViewAsType(source, R.id.ry_list, "field 'ryList'", RecyclerView.class);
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
    target.tvBeginAreaDes = Utils.findRequiredViewAsType(source, R.id.tv_begin_area_des, "field 'tvBeginAreaDes'", TextView.class);
    target.llytContent = Utils.findRequiredViewAsType(source, R.id.llyt_content, "field 'llytContent'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.mCbAcceptXbcAgreement = Utils.findRequiredViewAsType(source, R.id.cb_accept_xbc_agreement, "field 'mCbAcceptXbcAgreement'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CccQuoteFragment target = this.target;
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
    target.tvXbcAgreement = null;
    target.btnMark = null;
    target.tvBeginAreaDes = null;
    target.llytContent = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.mCbAcceptXbcAgreement = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llytOpenOrCloseView.setOnClickListener(null);
    llytOpenOrCloseView = null;
    btnMarkView.setOnClickListener(null);
    btnMarkView = null;
  }
}
