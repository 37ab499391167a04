/*
 * Binds the assessment badge layout and its score and description text views onto the
 * after-booking activity, and sends assist button clicks to its onClick. Unbind clears all of it,
 * and only after that does the base class binding unbind its own views.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class XbcFOrdersAfterBookedManageActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    private XbcFOrdersAfterBookedManageActivity target;

    private View valuationAssistView;

    public XbcFOrdersAfterBookedManageActivity_ViewBinding(final XbcFOrdersAfterBookedManageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or the view is of another type.
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.float_layout, "field 'floatLayout'", RelativeLayout.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvEvaluationDesc = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_desc, "field 'tvEvaluationDesc'", TextView.class);
        // The assist button gets no field; its view is kept only so that unbind can detach the
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_valuation_assist, "method 'onClick'");
        valuationAssistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so that onClick can check its id.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        XbcFOrdersAfterBookedManageActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.floatLayout = null;
        target.tvScore = null;
        target.tvEvaluationDesc = null;

        valuationAssistView.setOnClickListener(null);
        valuationAssistView = null;

        super.unbind();
    }
}
