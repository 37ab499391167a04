/*
 * ButterKnife-style binder for ImagePreviewHolder. It finds the required ImageView with the id
 * iv_image and assigns it to mIvImage. unbind() clears the field and the target, so calling it a
 * second time throws IllegalStateException.
 */
package www.lvchehui.com.carteam.base;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class ImagesPreviewListAdapter$ImagePreviewHolder_ViewBinding implements Unbinder {

    private ImagesPreviewListAdapter.ImagePreviewHolder target;

    public ImagesPreviewListAdapter$ImagePreviewHolder_ViewBinding(ImagesPreviewListAdapter.ImagePreviewHolder target, View source) {
        this.target = target;

        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImagesPreviewListAdapter.ImagePreviewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
    }
}
