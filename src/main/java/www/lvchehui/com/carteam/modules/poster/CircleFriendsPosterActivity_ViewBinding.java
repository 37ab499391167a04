/*
 * Generated ButterKnife binding for the poster activity. It binds tv_all and rv_label into the
 * activity's fields and routes taps on tv_all to onViewClicked. It keeps that view so the listener
 * can be removed on unbind. Inherited views are bound and released by
 * BaseFragmentActivity_ViewBinding.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragmentActivity_ViewBinding;

public class CircleFriendsPosterActivity_ViewBinding extends BaseFragmentActivity_ViewBinding {

    private CircleFriendsPosterActivity target;

    private View viewClickListener;

    public CircleFriendsPosterActivity_ViewBinding(CircleFriendsPosterActivity target, View source) {
        super(target, source);

        this.target = target;

        // A single lookup serves both the field and the click binding. The description string
        // names both for the error raised when the view is missing.
        View viewTvAll = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(viewTvAll, R.id.tv_all, "field 'mTvAll'", TextView.class);
        // The view is kept because unbind must detach the listener after the target's fields are
        // nulled.
        viewClickListener = viewTvAll;
        // DebouncingOnClickListener drops taps that arrive in rapid succession, so double taps do
        // not run onViewClicked twice.
        viewTvAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mRvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'mRvLabel'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        CircleFriendsPosterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAll = null;
        target.mRvLabel = null;

        // Removing the listener releases the anonymous class, which holds on to the activity
        // through its captured target.
        viewClickListener.setOnClickListener(null);
        viewClickListener = null;

        super.unbind();
    }
}
