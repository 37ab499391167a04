/*
 * Shows visit photo URLs as rounded thumbnails loaded with Glide, and on a tap opens a full-screen
 * preview of all of them. The preview gets the whole data list wrapped as LocalMedia and starts at
 * the tapped position, so the user can swipe to the others.
 */
package www.lvchehui.com.carteam.modules.customer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.tools.ScreenUtils;
import www.lvchehui.com.carteam.view.RoundedCornerTransform;

/**
 * 回访实拍图适配器
 */
public class VisitPicAdapter extends BaseAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    public VisitPicAdapter() {
        super(R.layout.item_layout_visit_pic);
        // Registering itself routes taps on the image id added in convert to onItemChildClick.
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        super.convert(helper, item);

        ImageView imageView = helper.getView(R.id.iv_visit_pic);
        // The corner radius is 5 dp converted to pixels for the current screen density.
        Glide.with(mContext)
                .load(item)
                .apply(RequestOptions.bitmapTransform(new RoundedCornerTransform(ScreenUtils.dpToPx(mContext, 5.0F))))
                .into(imageView);
        helper.addOnClickListener(R.id.iv_visit_pic);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_visit_pic:
                // Every URL in the adapter is wrapped, not just the tapped one, so position
                // indexes the same list the preview receives.
                List<String> urlList = getData();
                List<LocalMedia> picList = new ArrayList<>();
                for (String url : urlList) {
                    // Each URL becomes the LocalMedia path, with duration 0,
                    // PictureMimeType.ofAll() and ".JPEG" as its picture type.
                    LocalMedia media = new LocalMedia(url, 0L, PictureMimeType.ofAll(), ".JPEG");
                    picList.add(media);
                }
                // 打开图片预览
                PictureSelector.create((Activity) mContext)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, picList);
                // The context is cast to Activity, so this adapter must be attached within an
                // Activity, or a tap throws ClassCastException.
                break;
            default:
        }
    }
}
