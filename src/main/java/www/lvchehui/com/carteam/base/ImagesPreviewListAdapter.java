/*
 * RecyclerView adapter that shows a list of image entities as thumbnails and opens a full-screen
 * preview on click. It is built from either an Activity or a Fragment, and that host supplies the
 * context for inflating and loading images. It also starts the PictureSelector preview. Binding
 * prefers the thumb URL over path. A click converts the whole list to LocalMedia entries by path
 * and opens the preview at the clicked position.
 */
package www.lvchehui.com.carteam.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.entity.ImageItemEntity;

public class ImagesPreviewListAdapter extends RecyclerView.Adapter<ImagesPreviewListAdapter.ImagePreviewHolder> {
    private List<ImageItemEntity> items;
    /**
     * Only one of activity and fragment is set, depending on which constructor was used.
     */
    private Activity              activity;
    private Fragment              fragment;

    public ImagesPreviewListAdapter(Activity activity, List<ImageItemEntity> items) {
        this.items = items;
        this.activity = activity;
    }

    public ImagesPreviewListAdapter(Fragment fragment, List<ImageItemEntity> items) {
        this.items = items;
        this.fragment = fragment;
    }

    /**
     * The activity is used when one is set. Otherwise the fragment's context is used, and the
     * result is null when neither host is set.
     */
    public Context getContext() {
        if (activity != null) {
            return activity;
        } else if (fragment != null) {
            return fragment.getContext();
        }
        return null;
    }

    public Activity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public ImagePreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_preview, parent, false);
        return new ImagePreviewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImagePreviewHolder holder, int position) {
        final ImageItemEntity entity = items.get(position);
        // A null entry clears the image and the click listener, then returns.
        if (entity == null) {
            holder.mIvImage.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
            return;
        }

        // The thumbnail is preferred. The full path is used only when there is no thumbnail. If
        // both are empty, the image is cleared.
        if (!TextUtils.isEmpty(entity.thumb)) {
            ImageLoaderHelper.loadWithPlaceholder(getContext(), entity.thumb, holder.mIvImage);
        } else if (!TextUtils.isEmpty(entity.path)) {
            ImageLoaderHelper.loadWithPlaceholder(getContext(), entity.path, holder.mIvImage);
        } else {
            holder.mIvImage.setImageDrawable(null);
        }

        // Each click rebuilds the preview list from every item, using full paths rather than
        // thumbnails. The list is rebuilt at click time, so the current contents of items are
        // used.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<LocalMedia> selectedList = toLocalMediaList(items);
                if (selectedList.size() == 0) {
                    return;
                }

                if (getActivity() != null) {
                    // getAdapterPosition() gives the holder's current position, and
                    // toLocalMediaList makes one entry per item, so the preview opens on the image
                    // that was tapped.
                    PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style).openExternalPreview(holder.getAdapterPosition(), selectedList);
                } else if (getFragment() != null) {
                    PictureSelector.create(getFragment()).themeStyle(R.style.picture_default_style).openExternalPreview(holder.getAdapterPosition(), selectedList);
                }
            }
        });
    }

    /**
     * Each item becomes a LocalMedia with its path, a duration of 0, PictureMimeType.ofAll() and
     * ".JPEG" as the picture type. A null or empty list gives an empty result, and the click then
     * does nothing.
     */
    private List<LocalMedia> toLocalMediaList(List<ImageItemEntity> items) {
        List<LocalMedia> selectedList = new ArrayList<>();

        if (items == null || items.size() == 0) {
            return selectedList;
        }
        for (ImageItemEntity item : items) {
            selectedList.add(new LocalMedia(item.path, 0, PictureMimeType.ofAll(), ".JPEG"));
        }

        return selectedList;
    }

    /**
     * Non-static holder whose mIvImage view is bound by ButterKnife in the constructor.
     */
    class ImagePreviewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;

        ImagePreviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
