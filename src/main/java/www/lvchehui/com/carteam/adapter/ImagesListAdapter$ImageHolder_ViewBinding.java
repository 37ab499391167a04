/*
 * Looks up the three views of an image row and stores them in the holder's fields; unbind clears
 * them so the holder no longer references the views. Each instance unbinds once, and a second call
 * throws.
 */
package www.lvchehui.com.carteam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ImagesListAdapter$ImageHolder_ViewBinding implements Unbinder {

    private ImagesListAdapter.ImageHolder holder;

    public ImagesListAdapter$ImageHolder_ViewBinding(ImagesListAdapter.ImageHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, naming
        // the field in the message.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mLlDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'mLlDel'", LinearLayout.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        ImagesListAdapter.ImageHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call hits the already-cleared check.
        this.holder = null;

        holder.mIvImage = null;
        holder.mLlDel = null;
        holder.mTvDuration = null;
    }

}
