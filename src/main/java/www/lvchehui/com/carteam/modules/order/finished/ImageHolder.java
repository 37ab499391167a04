/*
 * Item holder for one image in a RecyclerView list. Its constructor binds mIvImage from the item
 * view through ButterKnife, so the field is usable as soon as the holder exists.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import www.lvchehui.com.carteam.R;

public class ImageHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image)
    ImageView mIvImage;

    public ImageHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
