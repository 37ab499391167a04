/*
 * Wires both buttons of WarrantyDelApplyActivity to its onViewClicked method through ButterKnife's
 * DebouncingOnClickListener. The binding keeps the two views so that unbind can detach their
 * listeners before the base binding is released.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class WarrantyDelApplyActivity_ViewBinding extends SimpleActivity_ViewBinding
{
	private WarrantyDelApplyActivity target;

	/**
	 * Kept only so that unbind can remove this view's listener.
	 */
	private View markView;

	private View cancelView;

	public WarrantyDelApplyActivity_ViewBinding(final WarrantyDelApplyActivity target, View source)
	{
		super(target, source);

		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.btn_mark, "method 'onViewClicked'");
		markView = view;
		// The debouncing listener ignores clicks that arrive in quick succession, so a fast double
		// tap on mark sends a single delete request.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clicked)
			{
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind()
	{
		// Throws on a second call because target is nulled below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target = null;

		// Each listener is detached before its reference is dropped, so later clicks no longer
		// reach the activity.
		markView.setOnClickListener(null);
		markView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;

		super.unbind();
	}
}
