/*
 * Wires the batch date screen for ButterKnife: the constructor looks up each required view, stores
 * the three the activity reads as its fields, and gives four views debouncing click listeners that
 * all call the activity's single onClick. Those four clickable views are also kept here so unbind
 * can detach them.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class CarStockBatchDateSetActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  private CarStockBatchDateSetActivity target;

  private View viewStartTime;

  private View viewEndTime;

  private View viewConfirm;

  private View viewConfirmAll;

  public CarStockBatchDateSetActivity_ViewBinding(final CarStockBatchDateSetActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time, not at first use.
    target.mEtStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'mEtStock'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'mTvStartTime' and method 'onClick'");
    target.mTvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'mTvEndTime' and method 'onClick'");
    target.mTvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both save controls reach the same handler, where btn_save and ll_save share one case.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onClick'");
    viewConfirmAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarStockBatchDateSetActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtStock = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;

    // Detaching each listener stops the views from calling back into the activity after unbind.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewConfirmAll.setOnClickListener(null);
    viewConfirmAll = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
