/*
 * Shows a list of image address strings, one per row. The base adapter inflates the given layout
 * for each string, and convert loads that string into the row's iv_item image view through
 * ImageUtils.loadImage.
 */
package www.lvchehui.com.carteam.adapter.carManage;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.ImageUtils;

public class GralleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public GralleryAdapter(int layoutResId, List<String> data, Context mContext) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_item);

        ImageUtils.loadImage(imageView, item);
    }

    public void setImageListener(ImageListener imageListener){
    }

    public interface ImageListener{
    }
}
