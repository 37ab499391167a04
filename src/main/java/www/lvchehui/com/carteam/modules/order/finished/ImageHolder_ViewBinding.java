/*
 * Fills ImageHolder's mIvImage with the iv_image view found in the item view and nulls it on
 * unbind. After the first unbind the stored target is null, and a second unbind throws
 * IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ImageHolder_ViewBinding implements Unbinder {
    private ImageHolder target;

    public ImageHolder_ViewBinding(ImageHolder target, View source) {
        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
    }
}
