/*
 * Wires the views of BaseListDetailFragment's layout into its fields. It also routes clicks on the
 * select-all toggle and the send-SMS button to onViewClicked. The constructor looks up each
 * required view and installs the click listeners, keeping the two clickable views so unbind can
 * detach them. unbind then nulls every field and listener, and a second call fails.
 */
package www.lvchehui.com.carteam.modules.customer.associate;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class BaseListDetailFragment_ViewBinding implements Unbinder {
    private BaseListDetailFragment target;

    private View viewAllChecked;
    private View viewSendSms;

    public BaseListDetailFragment_ViewBinding(final BaseListDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the id is missing from the layout or has the wrong
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recnote, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        // This view is both a bound field and a click target, so it is kept for unbind.
        view = Utils.findRequiredView(source, R.id.ctv_all_checked, "field 'mCtvAllChecked' and method 'onViewClicked'");
        target.mCtvAllChecked = Utils.castView(view, R.id.ctv_all_checked, "field 'mCtvAllChecked'", CheckedTextView.class);
        viewAllChecked = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, avoiding a double
        // toggle of select-all.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectLabel = Utils.findRequiredViewAsType(source, R.id.tv_select_label, "field 'mTvSelectLabel'", TextView.class);
        target.mTvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'mTvSelectCount'", TextView.class);
        // The send-SMS view has no field on the fragment; it is kept only so its listener can be
        // removed.
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "method 'onViewClicked'");
        viewSendSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BaseListDetailFragment target = this.target;
        // A null target means unbind already ran; the check runs before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mTvCount = null;
        target.mViewLine = null;
        target.mLlBottom = null;
        target.mCtvAllChecked = null;
        target.mTvSelectLabel = null;
        target.mTvSelectCount = null;

        // Listeners are removed so the released views no longer call onViewClicked.
        viewAllChecked.setOnClickListener(null);
        viewAllChecked = null;
        viewSendSms.setOnClickListener(null);
        viewSendSms = null;
    }
}
