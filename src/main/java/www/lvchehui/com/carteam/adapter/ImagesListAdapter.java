/*
 * Backs an image picker grid whose rows show the chosen images followed by an add slot while fewer
 * than eight are held. Tapping the slot opens a camera-or-gallery dialog that launches
 * PictureSelector from the host activity; the picked media come back through that activity, which
 * passes them to addImages. Images are previewed by tapping and removed by their delete control,
 * and getImagePaths reports their compressed file paths. The images list is shared with the dialog
 * and the preview and is the single source of row positions.
 */
package www.lvchehui.com.carteam.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.PhotoOperateType;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;
import www.lvchehui.com.carteam.tools.DialogHelper;

public class ImagesListAdapter<T extends LocalMedia> extends RecyclerView.Adapter<ImagesListAdapter<T>.ImageHolder> {

    /**
     * Row order matches this list; the add slot, when present, sits at index size.
     */
    private List<LocalMedia> images;
    private Activity activity;
    /**
     * Passed to PictureSelector's forResult as the request code; the selectable count itself is
     * fixed at eight in both launchers.
     */
    private int maxSelectCount;

    public ImagesListAdapter(Activity activity, int maxSelect) {
        images = new ArrayList<>();
        this.activity = activity;
        this.maxSelectCount = maxSelect;
    }

    private int getImageCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Example: 3 images give 4 rows, the last being the add slot; 8 or more give exactly that many
     * rows and no slot.
     */
    @Override
    public int getItemCount() {
        if (images == null) return 0;
        if (images.size() < 8) return images.size() + 1;
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add slot and type 2 an image; with 8 images no position equals the count,
        // so every row is an image.
        if (position == getImageCount()) return 1;
        return 2;
    }

    /**
     * 显示图片源选择弹窗
     */
    private void showImageSourceDialog() {
        DialogHelper.selectPhotoOperate(activity, Arrays.asList(PhotoOperateType.TAKE_PHOTO, PhotoOperateType.SELECT_PHOTO), new DialogHelper.OnTypeSelectedListener<PhotoOperateType>() {
            @Override
            public void onSelected(int position, PhotoOperateType item) {
                switch (item) {
                    case TAKE_PHOTO:
                        takePhoto(activity, getMaxSelectCount());
                        break;
                    case SELECT_PHOTO:
                        selectPictures(activity, getImages(), getMaxSelectCount());
                        break;
                }
            }
        });
    }

    /**
     * Compressed paths are read, matching the compress(true) setting of both launchers; an
     * uncompressed item contributes whatever getCompressPath returns.
     */
    public List<String> getImagePaths() {
        List<String> imagePaths = new ArrayList<>();
        if (images == null) return imagePaths;
        for (LocalMedia localMedia : images) {
            imagePaths.add(localMedia.getCompressPath());
        }
        return imagePaths;
    }

    public int getMaxSelectCount() {
        return maxSelectCount;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share one layout; onBindViewHolder makes them differ.
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.list_item_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == 1) {
            holder.mLlDel.setVisibility(View.GONE);
            holder.mIvImage.setImageResource(R.mipmap.icon_photo);
            holder.mIvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImageSourceDialog();
                }
            });
        } else if (type == 2) {
            holder.mLlDel.setVisibility(View.VISIBLE);
            holder.mLlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current position rather than the bound one, since earlier
                    // deletions shift rows; NO_POSITION is skipped while a layout change is
                    // pending.
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        images.remove(position);
                        notifyItemRemoved(position);
                        // From eight images to seven the add slot comes back after them, so the
                        // row count stays eight: the slot is reported as inserted.
                        if (getImageCount() == 7) {
                            notifyItemInserted(getImageCount());
                        }
                        // Rebinds rows from the removed index on, so each image reloads from its
                        // new list index.
                        notifyItemRangeChanged(position, getImageCount());
                    }

                }
            });

            // Image rows load the compressed path with a placeholder, and a tap opens the preview
            // at the row's current position.
            ImageLoaderHelper.loadWithPlaceholder(activity, images.get(position).getCompressPath(), holder.mIvImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewImages(holder.getAdapterPosition(), images);
                }
            });
        }
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    /**
     * A null list is recreated and a null argument only refreshes the view. Items whose getPath() value
     * is already present are skipped, including repeats within the same batch, since each item is
     * added before the next is checked.
     */
    public void addImages(List<LocalMedia> images){
        if (this.images==null){
            this.images = new ArrayList<>();
        }

        if (images!=null){
            for (LocalMedia media :
                    images) {
                if (!containsImagePath(this.images,media.getPath())){
                    this.images.add(media);
                }
            }
        }

        // The whole list refreshes, which also recalculates whether the add slot appears.
        notifyDataSetChanged();

    }

    /**
     * Compares by getPath, the original file path, so a picture picked again counts as a duplicate
     * even after compression; a null or empty list contains nothing.
     */
    private boolean containsImagePath(List<LocalMedia> medias,String imagePath){
        if (medias==null || medias.size()==0){
            return  false;
        }

        List<String> imagePaths = new ArrayList<>();
        for (LocalMedia media :
                medias) {
            imagePaths.add(media.getPath());
        }

        return imagePaths.contains(imagePath);

    }

    /**
     * 打开预览列表
     */
    private void previewImages(int position, List<LocalMedia> images) {
        // Opens the library's full-screen preview over all current images, starting at the tapped
        // one.
        PictureSelector.create(activity).openExternalPreview(position, images);
    }

    /**
     * 从图片列表中选择图片
     */
    private void selectPictures(Activity activity, List<LocalMedia> selectList, int maxCount) {
        // The gallery preselects the current images through selectionMedia, allows up to eight in
        // multiple-choice mode and offers a camera entry; thumbnails are decoded at 160 by 160.
        PictureSelectionModel model = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage());
        model.maxSelectNum(8);
        model.minSelectNum(1);
        model.selectionMode(2);
        model.openClickSound(false);
        model.isGif(false);
        model.previewImage(true);
        model.glideOverride(160, 160);
        model.isCamera(true);
        model.compress(true);
        model.selectionMedia(selectList);
        model.forResult(maxCount);
    }

    /**
     * 调用照相机拍照
     */
    private void takePhoto(Activity activity, int maxCount) {
        // Camera capture uses single-choice mode and passes no current selection.
        PictureSelectionModel model = PictureSelector.create(activity).openCamera(PictureMimeType.ofImage());
        model.maxSelectNum(8);
        model.minSelectNum(1);
        model.selectionMode(1);
        model.isZoomAnim(true);
        model.openClickSound(true);
        model.isGif(false);
        model.previewImage(true);
        model.glideOverride(160, 160);
        model.compress(true);
        model.forResult(maxCount);
    }


    class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.ll_del)
        LinearLayout mLlDel;
        @BindView(R.id.tv_duration)
        TextView mTvDuration;

        ImageHolder(View view) {
            super(view);
            // ButterKnife.bind fills the three annotated fields through
            // ImagesListAdapter$ImageHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
