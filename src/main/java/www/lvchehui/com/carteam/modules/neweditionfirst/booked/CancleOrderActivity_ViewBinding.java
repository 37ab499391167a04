/*
 * Connects CancleOrderActivity's annotated fields to views found in the given source view, and
 * routes clicks on five of them to onViewClicked. For each field, the constructor finds the
 * required view and casts it to the field's type. For the clickable views it also keeps the view
 * in its own field and attaches a debouncing listener. unbind reverses all of this exactly once:
 * it clears the activity's fields, detaches each stored listener and then lets the base binding
 * clean up.
 */
package www.lvchehui.com.carteam.modules.neweditionfirst.booked;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.NewBaseActivity_ViewBinding;

public class CancleOrderActivity_ViewBinding extends NewBaseActivity_ViewBinding {
    /**
     * Cleared in unbind, where a null value means the binding has already been released.
     */
    private CancleOrderActivity target;
    /**
     * These fields hold the five clickable views so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view2131297653;
    private View view2131297617;
    private View view2131297626;
    private View view2131298115;
    private View view2131297648;

    public CancleOrderActivity_ViewBinding(final CancleOrderActivity target, View source) {
        // The base binding is set up before this class binds its own fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if source lacks the id, and the description string goes into that
        // error.
        view = Utils.findRequiredView(source, R.id.llyt_triple, "field 'llytTriple' and method 'onViewClicked'");
        target.llytTriple = Utils.castView(view, R.id.llyt_triple, "field 'llytTriple'", LinearLayout.class);
        view2131297653 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_irresistible, "field 'llytIrresistible' and method 'onViewClicked'");
        target.llytIrresistible = Utils.castView(view, R.id.llyt_irresistible, "field 'llytIrresistible'", LinearLayout.class);
        view2131297617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_other_reason, "field 'llytOtherReason' and method 'onViewClicked'");
        target.llytOtherReason = Utils.castView(view, R.id.llyt_other_reason, "field 'llytOtherReason'", LinearLayout.class);
        view2131297626 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handling are found and cast in one step.
        target.tv_triple = Utils.findRequiredViewAsType(source, R.id.tv_triple, "field 'tv_triple'", TextView.class);
        target.tv_irresistible = Utils.findRequiredViewAsType(source, R.id.tv_irresistible, "field 'tv_irresistible'", TextView.class);
        target.tv_other_reason = Utils.findRequiredViewAsType(source, R.id.tv_other_reason, "field 'tv_other_reason'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
        target.llyt_input_text_photo = Utils.findRequiredViewAsType(source, R.id.llyt_input_text_photo, "field 'llyt_input_text_photo'", LinearLayout.class);
        target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
        target.iv_picture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_picture, "field 'tv_add_picture' and method 'onViewClicked'");
        target.tv_add_picture = Utils.castView(view, R.id.tv_add_picture, "field 'tv_add_picture'", TextView.class);
        view2131298115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_sure, "field 'llyt_sure' and method 'onViewClicked'");
        target.llyt_sure = Utils.castView(view, R.id.llyt_sure, "field 'llyt_sure'", LinearLayout.class);
        view2131297648 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ryImg = Utils.findRequiredViewAsType(source, R.id.ryImg, "field 'ryImg'", RecyclerView.class);
        target.llyt_main = Utils.findRequiredViewAsType(source, R.id.llyt_main, "field 'llyt_main'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CancleOrderActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the bound views.
        target.llytTriple = null;
        target.llytIrresistible = null;
        target.llytOtherReason = null;
        target.tv_triple = null;
        target.tv_irresistible = null;
        target.tv_other_reason = null;
        target.tvMsg = null;
        target.llyt_input_text_photo = null;
        target.edtReason = null;
        target.iv_picture = null;
        target.tv_add_picture = null;
        target.llyt_sure = null;
        target.ryImg = null;
        target.llyt_main = null;
        // Listeners are removed through the stored views, because the activity's fields are
        // already null at this point.
        view2131297653.setOnClickListener(null);
        view2131297653 = null;
        view2131297617.setOnClickListener(null);
        view2131297617 = null;
        view2131297626.setOnClickListener(null);
        view2131297626 = null;
        view2131298115.setOnClickListener(null);
        view2131298115 = null;
        view2131297648.setOnClickListener(null);
        view2131297648 = null;

        // The base cleanup runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
