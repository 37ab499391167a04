/*
 * Adds the activity's long-press handler to the startIcon view on top of the base bindings, and
 * unbind detaches it again. Binding fails if the layout has no startIcon. unbind throws when
 * called a second time, and it clears this class's listener and references before the base class
 * unbinds its own.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.view.View;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;

public class VmTodoItemsTabFragmentsActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    private VmTodoItemsTabFragmentsActivity target;

    private View startIconView;

    public VmTodoItemsTabFragmentsActivity_ViewBinding(final VmTodoItemsTabFragmentsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.startIcon, "method 'onViewLongClicked'");
        startIconView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The handler's boolean result decides whether the long press is consumed.
                return target.onViewLongClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        startIconView.setOnLongClickListener(null);
        startIconView = null;

        super.unbind();
    }
}
