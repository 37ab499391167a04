/*
 * Connects the annotated fields and click handler of ModifyPriceActivity to views in a layout and
 * later disconnects them. The constructor looks up each required view by id and type, assigns it
 * to the activity, and routes clicks on the save and delete views to the activity's onClick
 * through a debouncing listener. unbind reverses this exactly once, clearing the fields and the
 * listeners before handing off to the parent binding.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.modify_price;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class ModifyPriceActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private ModifyPriceActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity fields have been cleared.
   */
  private View deleteQuoteView;

  private View saveView;

  public ModifyPriceActivity_ViewBinding(final ModifyPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type, so layout changes must keep these ids and types.
    target.tvLicensePlate = Utils.findRequiredViewAsType(source, R.id.tv_licensePlate, "field 'tvLicensePlate'", TextView.class);
    target.llytFleetQuotation = Utils.findRequiredViewAsType(source, R.id.llyt_fleetQuotation, "field 'llytFleetQuotation'", LinearLayout.class);
    target.edtFleetQuotation = Utils.findRequiredViewAsType(source, R.id.edt_fleetQuotation, "field 'edtFleetQuotation'", EditText.class);
    target.llytOvertimeCharges = Utils.findRequiredViewAsType(source, R.id.llyt_overtimeCharges, "field 'llytOvertimeCharges'", LinearLayout.class);
    target.edtOvertimeCharges = Utils.findRequiredViewAsType(source, R.id.edt_overtimeCharges, "field 'edtOvertimeCharges'", EditText.class);
    target.llytOverKilometreCost = Utils.findRequiredViewAsType(source, R.id.llyt_overKilometreCost, "field 'llytOverKilometreCost'", LinearLayout.class);
    target.edtOverKilometreCost = Utils.findRequiredViewAsType(source, R.id.edt_overKilometreCost, "field 'edtOverKilometreCost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_quote, "field 'tvDeleteQuote' and method 'onClick'");
    target.tvDeleteQuote = Utils.castView(view, R.id.tv_delete_quote, "field 'tvDeleteQuote'", TextView.class);
    deleteQuoteView = view;
    // Both listeners call the same onClick, which tells save from delete by view id, and the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPriceActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLicensePlate = null;
    target.llytFleetQuotation = null;
    target.edtFleetQuotation = null;
    target.llytOvertimeCharges = null;
    target.edtOvertimeCharges = null;
    target.llytOverKilometreCost = null;
    target.edtOverKilometreCost = null;
    target.tvDeleteQuote = null;
    target.tvSave = null;

    deleteQuoteView.setOnClickListener(null);
    deleteQuoteView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // The parent binding is released last, after this class has released its own views and
    // listeners.
    super.unbind();
  }
}
