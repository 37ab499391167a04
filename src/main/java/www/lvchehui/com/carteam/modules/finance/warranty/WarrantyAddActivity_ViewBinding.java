/*
 * Binds the TextView and Button fields of WarrantyAddActivity to views in the source view and
 * nulls them on unbind. The SimpleActivity base binding runs first when binding and last when
 * unbinding.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class WarrantyAddActivity_ViewBinding extends SimpleActivity_ViewBinding
{
	private WarrantyAddActivity target;

	public WarrantyAddActivity_ViewBinding(WarrantyAddActivity target, View source)
	{
		super(target, source);

		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted string names the field in that error.
		target.mTvWarranty = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'mTvWarranty'", TextView.class);
		target.mBtnMark = Utils.findRequiredViewAsType(source, R.id.btn_mark, "field 'mBtnMark'", Button.class);
	}

	@Override
	public void unbind()
	{
		WarrantyAddActivity target = this.target;
		// Because target is cleared on the first call, a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mTvWarranty = null;
		target.mBtnMark = null;

		super.unbind();
	}
}
