/*
 * Connects the layout's views to GrabOrderResultActivity's fields and routes the mark button's
 * clicks to onViewClicked, after the parent binding has bound the base activity's views. unbind
 * undoes this in reverse order: it clears this class's fields and listener first, then lets the
 * parent clean up its own.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;

public class GrabOrderResultActivity_ViewBinding extends SimpleActivity_ViewBinding {
    private GrabOrderResultActivity target;

    /**
     * Kept so unbind can detach the listener it set on this view.
     */
    private View mBtnMarkView;

    public GrabOrderResultActivity_ViewBinding(final GrabOrderResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvResultDes = Utils.findRequiredViewAsType(source, R.id.tv_result_des, "field 'mTvResultDes'", TextView.class);
        // Found as a plain View because the same view both fills mBtnMark and receives the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        mBtnMarkView = view;
        // A debouncing listener, so a quick burst of taps does not call onViewClicked several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GrabOrderResultActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvResult = null;
        target.mTvResult = null;
        target.mTvResultDes = null;
        target.mBtnMark = null;

        mBtnMarkView.setOnClickListener(null);
        mBtnMarkView = null;

        super.unbind();
    }
}
