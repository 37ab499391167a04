/*
 * Binds the tracer dialog's seven views by id. Clicks on tv_phone, tv_affirm and ll_root go
 * through debounced listeners to a single onViewClicked, which branches on the clicked view's id.
 * unbind clears the fields and removes the three listeners; the class implements Unbinder
 * directly, so there is no base binding to chain to. A second unbind throws because target is
 * already null.
 */
package www.lvchehui.com.carteam.modules.vm.xbcorder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;

public class TracerDialogFragment_ViewBinding implements Unbinder {
    private TracerDialogFragment target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View phoneView;
    private View affirmView;
    private View rootView;

    /**
     * Any id missing from the layout throws here, with the description string naming the field or
     * method that needed it.
     */
    public TracerDialogFragment_ViewBinding(final TracerDialogFragment target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
        target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // Uses findRequiredView and then castView because this view is both a field and a click
        // source, and the listener is set on the plain View.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view; its id picks the branch in onViewClicked.
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
        target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
        affirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.ll_root, "field 'mLlRoot' and method 'onViewClicked'");
        target.mLlRoot = Utils.castView(view, R.id.ll_root, "field 'mLlRoot'", RelativeLayout.class);
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        TracerDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvMsg = null;
        target.mCivAvatar = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAffirm = null;
        target.mLlRoot = null;

        // Removing the listeners drops the anonymous listeners, which capture target and so refer
        // back to the dialog.
        phoneView.setOnClickListener(null);
        phoneView = null;
        affirmView.setOnClickListener(null);
        affirmView = null;
        rootView.setOnClickListener(null);
        rootView = null;

    }
}
