/*
 * Shows a fragment's chosen LocalMedia images as RecyclerView rows, each with a delete button and
 * tap-to-preview, followed by an add slot. The add slot opens a two-item dialog, and that dialog
 * launches the PictureSelector camera or gallery with the fragment and requestCode. The adapter
 * never reads the picker's result, so the caller must pass the chosen items back through
 * addImages. Deleting edits images in place and sends fine-grained notifications, while addImages
 * refreshes every row. getPaths and getAllPaths read the current list back out.
 */
package www.lvchehui.com.carteam.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import www.lvchehui.com.carteam.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.entity.item.PhotoOperateType;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.tools.DialogHelper;

/**
 * RecyclerView adapter over a list of LocalMedia entries. It shows at most one add slot after the images,
 * and that slot opens a camera or gallery chooser.
 */
public class ImagesListForFragmentAdapter<T extends LocalMedia> extends RecyclerView.Adapter<ImagesListForFragmentAdapter<T>.ImageHolder> {

    /**
     * Backs both the rows and the gallery's preselection. getImages returns this same list object,
     * so changes made through that reference send no notifications.
     */
    private List<LocalMedia> images = new ArrayList<>();
    private Fragment fragment;
    /**
     * Passed unchanged to forResult by both the camera and the gallery launch.
     */
    private int requestCode;

    public ImagesListForFragmentAdapter(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    /**
     * The dialog lists TAKE_PHOTO then SELECT_PHOTO. The gallery branch passes the current list,
     * so images already shown start out selected there. Both branches use getFragment(), which
     * needs the fragment to have a context.
     */
    private void showPhotoChooser() {
        DialogHelper.selectPhotoOperate(getFragment().getContext(),
                Arrays.asList(PhotoOperateType.TAKE_PHOTO, PhotoOperateType.SELECT_PHOTO),
                new DialogHelper.OnTypeSelectedListener<PhotoOperateType>() {
                    @Override
                    public void onSelected(int position, PhotoOperateType item) {
                        switch (item) {
                            case TAKE_PHOTO:
                                openCamera(getFragment(), getRequestCode());
                                break;
                            case SELECT_PHOTO:
                                openPictureSelector(getFragment(), getImages(), getRequestCode());
                                break;

                        }
                    }
                });
    }

    /**
     * Null-safe count that places the add slot: position getImageCount() is the add row.
     */
    private int getImageCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Builds the app_name folder under the activity's external files directory and creates it if
     * it is missing. The path is returned whether or not mkdirs succeeds, because its boolean
     * result is not checked. null comes back only when an exception is caught. The fragment must
     * be attached for getActivity() to be non-null.
     */
    private String getImageDirectory() {
        String dir = getFragment().getActivity().getExternalFilesDir(null).getAbsolutePath() +
                "/" + getFragment().getActivity().getResources().getString(R.string.app_name);
        File file = new File(dir);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            return dir;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns one getPath() value per image, in list order. A null list gives an empty list rather than
     * null.
     */
    public List<String> getPaths() {
        List<String> ret = new ArrayList<>();
        if (images == null) {
            return ret;
        }
        for (LocalMedia b : images) {
            ret.add(b.getPath());
        }
        return ret;
    }

    public int getRequestCode() {
        return requestCode;
    }

    // Below 8 images an extra slot is shown for the add button
    @Override
    public int getItemCount() {
        if (images == null) {
            return 0;
        }
        // Example: 3 images give 4 rows, with images at 0 to 2 and the add slot at 3. 8 or more
        // images give exactly one row per image.
        if (images.size() < 8) {
            return images.size() + 1;
        }
        return images.size();
    }

    // 1: add button after the last image, 2: image
    @Override
    public int getItemViewType(int position) {
        // With 8 or more images no position equals the count, so every row is type 2.
        if (position == getImageCount()) {
            return 1;
        }
        return 2;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    @Override
    public ImagesListForFragmentAdapter<T>.ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder turns it into the add slot or
        // an image row by hiding or showing the delete area.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_picker_image_item, parent, false);
        return new ImageHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImagesListForFragmentAdapter<T>.ImageHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == 1) {
            // On the add slot only the icon tap does anything, and it opens the photo chooser.
            holder.mLlDel.setVisibility(View.GONE);
            holder.mIvImage.setImageResource(R.drawable.icon_add_pic_normal);
            holder.mIvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPhotoChooser();
                }
            });
        } else if (type == 2) {
            holder.mLlDel.setVisibility(View.VISIBLE);
            holder.mLlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not taken from the bind, because earlier
                    // removals shift rows without rebinding this holder. NO_POSITION means the row
                    // no longer maps to an adapter position, so the click is dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        images.remove(pos);
                        notifyItemRemoved(pos);
                        // From eight images to seven the add slot comes back after them, so the
                        // row count stays eight: the slot is reported as inserted.
                        if (getImageCount() == 7) {
                            notifyItemInserted(getImageCount());
                        }
                        // Rebinds the shifted rows so their listeners and images match the new
                        // indexes. Example: deleting index 2 of 6 images leaves 5 and marks 5 rows
                        // from position 2 as changed, which includes the add slot, now at 5.
                        notifyItemRangeChanged(pos, getImageCount());
                    }
                }
            });

            // Safe to index images here, because type 2 rows only occur below the image count.
            ImageLoaderHelper.loadEntity(fragment.getContext(), images.get(position), holder.mIvImage);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preview opens over the whole list at the row's current position, read when
                    // the tap happens.
                    previewImages(holder.getAdapterPosition(), images);
                }
            });
        }
    }

    /**
     * Same shape as getPaths, but collects getCompressPath() instead of getPath().
     */
    public List<String> getAllPaths() {
        List<String> strings = new ArrayList<>();
        if (images == null) {
            return strings;
        }
        for (LocalMedia b : images) {
            strings.add(b.getCompressPath());
        }
        return strings;
    }

    /**
     * Appends only entries whose getPath() value is not already present. The check runs against the
     * growing list, so duplicates inside the incoming list are dropped too. A null argument adds
     * nothing, but the view is refreshed in every case. Nothing caps the total; at eight or more
     * images the add slot simply disappears.
     */
    public void addImages(List<LocalMedia> list) {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (list != null) {
            for (LocalMedia b : list) {
                if (!containsPath(images, b.getPath())) {
                    images.add(b);
                }
            }
        }

        // Full refresh, because both the row count and the add slot's position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Uses List.contains, so matching is by String.equals, and a null path matches an existing
     * null path. The path list is rebuilt on every call.
     */
    private boolean containsPath(List<LocalMedia> images, String path) {
        if (images == null || images.size() == 0) {
            return false;
        }
        List<String> strings = new ArrayList<>();
        for (LocalMedia b : images) {
            strings.add(b.getPath());
        }
        return strings.contains(path);
    }

    /**
     * ButterKnife.bind fills these fields through
     * ImagesListForFragmentAdapter$ImageHolder_ViewBinding, which fails if the row layout lacks
     * any of the three ids.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.ll_del)
        LinearLayout mLlDel;
        @BindView(R.id.tv_duration)
        TextView mTvDuration;

        ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void previewImages(int pos, List<LocalMedia> images) {
        // The library's external preview receives this adapter's live list and the start index.
        com.luck.picture.lib.PictureSelector.create(getFragment()).openExternalPreview(pos, images);
    }

    /**
     * 调用相册
     */
    private void openPictureSelector(Fragment fragment, List<LocalMedia> list, int requestCode) {
        // Image-only gallery with up to 8 selections, the current list preselected, a camera entry
        // inside the gallery and compression on. The limit of 8 matches the count at which
        // getItemCount drops the add slot.
        com.luck.picture.lib.PictureSelectionModel selector = com.luck.picture.lib.PictureSelector
                .create(fragment)
                .openGallery(PictureMimeType.ofImage());
        selector.maxSelectNum(8);
        selector.minSelectNum(1);
        selector.selectionMode(2);
        selector.openClickSound(false);
        selector.isGif(false);
        selector.previewImage(true);
        selector.glideOverride(160, 160);
        selector.isCamera(true);
        selector.compress(true);
        selector.selectionMedia(list);
        // Photos taken from inside the gallery are saved to the folder from getImageDirectory, and
        // a null from it is passed on as is.
        selector.setOutputCameraPath(getImageDirectory());
        selector.synOrAsy(false);
        selector.forResult(requestCode);
    }

    /**
     * 调用相机
     */
    private void openCamera(Fragment fragment, int requestCode) {
        // Direct camera launch with image-only, compressed output into the same folder. Zoom
        // animation and click sound are turned on here. Its result comes back under the same
        // requestCode as the gallery's.
        com.luck.picture.lib.PictureSelectionModel selector = com.luck.picture.lib.PictureSelector
                .create(fragment)
                .openCamera(PictureMimeType.ofImage());
        selector.maxSelectNum(8);
        selector.minSelectNum(1);
        selector.selectionMode(1);
        selector.isZoomAnim(true);
        selector.openClickSound(true);
        selector.isGif(false);
        selector.previewImage(true);
        selector.glideOverride(160, 160);
        selector.compress(true);
        selector.setOutputCameraPath(getImageDirectory());
        selector.synOrAsy(false);
        selector.forResult(requestCode);
    }
}
