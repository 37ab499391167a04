/*
 * Binds the single mBtnMark Button of WarrantyDelApplySubmittedActivity from the source view and
 * nulls it on unbind. The SimpleActivity base binding runs first when binding and last when
 * unbinding.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class WarrantyDelApplySubmittedActivity_ViewBinding extends SimpleActivity_ViewBinding
{
	private WarrantyDelApplySubmittedActivity target;

	public WarrantyDelApplySubmittedActivity_ViewBinding(WarrantyDelApplySubmittedActivity target,
			View source)
	{
		super(target, source);

		this.target = target;

		target.mBtnMark = Utils.findRequiredViewAsType(source, R.id.btn_mark, "field 'mBtnMark'", Button.class);
	}

	@Override
	public void unbind()
	{
		WarrantyDelApplySubmittedActivity target = this.target;
		// Guards against unbinding twice, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.mBtnMark = null;

		super.unbind();
	}
}
