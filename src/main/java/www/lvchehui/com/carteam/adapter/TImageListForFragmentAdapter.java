/*
 * Shows TImage items as RecyclerView rows with a delete button on each and a trailing add slot.
 * The add slot only calls the OnAddClickListener supplied by the caller, so that caller must
 * obtain new images and pass them to addImages. Every image is identified and displayed by
 * getCompressPath: duplicates are detected by it, thumbnails load from it, and both path getters
 * return it. Deletion edits the list in place with fine-grained notifications, while addImages
 * refreshes all rows.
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

import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;

public class TImageListForFragmentAdapter<T extends TImage> extends RecyclerView.Adapter<TImageListForFragmentAdapter<T>.ImageHolder> {

    private List<TImage> images = new ArrayList<>();
    private Fragment fragment;
    /**
     * May be null, in which case handleAddClick ignores taps on the add slot.
     */
    private OnAddClickListener listener;

    public TImageListForFragmentAdapter(Fragment fragment, OnAddClickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    private int getImageCount() {
        return images == null ? 0 : images.size();
    }

    // Below 8 images an extra slot is shown for the add button
    @Override
    public int getItemCount() {
        if (images == null) {
            return 0;
        }
        // Example: 7 images give 8 rows with the add slot at 7. 8 images also give 8 rows, but
        // none of them is the add slot.
        if (images.size() < 8) {
            return images.size() + 1;
        }
        return images.size();
    }

    // 1: add button after the last image, 2: image
    @Override
    public int getItemViewType(int position) {
        if (position == getImageCount()) {
            return 1;
        }
        return 2;
    }

    /**
     * The add slot's icon click comes through here.
     */
    private void handleAddClick() {
        if (listener != null) {
            listener.onAddClick();
        }
    }

    @Override
    public void onBindViewHolder(final TImageListForFragmentAdapter<T>.ImageHolder holder, int position) {
        int type = getItemViewType(position);

        if (type == 1) {
            holder.mLlDel.setVisibility(View.GONE);
            holder.mIvImage.setImageResource(R.drawable.icon_add_pic_normal);
            holder.mIvImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAddClick();
                }
            });
        } else if (type == 2) {
            holder.mLlDel.setVisibility(View.VISIBLE);
            holder.mLlDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, because earlier deletions shift rows without rebinding
                    // this holder. NO_POSITION clicks are ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        images.remove(pos);
                        notifyItemRemoved(pos);
                        // From eight images to seven the add slot comes back after them, so the
                        // row count stays eight: the slot is reported as inserted.
                        if (getImageCount() == 7) {
                            notifyItemInserted(getImageCount());
                        }
                        // Example: deleting index 0 of 4 leaves 3 images and marks 3 rows from
                        // position 0 as changed, so the remaining images rebind at their new
                        // indexes.
                        notifyItemRangeChanged(pos, getImageCount());
                    }
                }
            });

            // Thumbnails load from the compressed path with a placeholder; the uncompressed path
            // is not read in this adapter.
            ImageLoaderHelper.loadWithPlaceholder(fragment.getContext(), images.get(position).getCompressPath(), holder.mIvImage);
        }
    }

    /**
     * Compressed path of each image in list order, or an empty list when images is null.
     */
    public List<String> getCompressPaths() {
        List<String> ret = new ArrayList<>();
        if (images == null) {
            return ret;
        }
        for (TImage b : images) {
            ret.add(b.getCompressPath());
        }
        return ret;
    }

    @Override
    public TImageListForFragmentAdapter<T>.ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_picker_image_item, parent, false);
        return new ImageHolder(v);
    }

    /**
     * Returns the same content as getCompressPaths: the compressed path of each image.
     */
    public List<String> getAllPaths() {
        List<String> strings = new ArrayList<>();
        if (images == null) {
            return strings;
        }
        for (TImage b : images) {
            strings.add(b.getCompressPath());
        }
        return strings;
    }

    /**
     * Duplicates are dropped by compressed path, checked against the growing list, so repeats
     * inside the argument are dropped too. A null argument adds nothing but still refreshes all
     * rows, and the total is not capped.
     */
    public void addImages(List<TImage> list) {
        if (images == null) {
            images = new ArrayList<>();
        }
        if (list != null) {
            for (TImage b : list) {
                if (!containsPath(images, b.getCompressPath())) {
                    images.add(b);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Matches with List.contains on compressed paths, which compares with String.equals and lets
     * null match null.
     */
    private boolean containsPath(List<TImage> images, String path) {
        if (images == null || images.size() == 0) {
            return false;
        }
        List<String> strings = new ArrayList<>();
        for (TImage b : images) {
            strings.add(b.getCompressPath());
        }
        return strings.contains(path);
    }

    /**
     * ButterKnife.bind fills these fields through
     * TImageListForFragmentAdapter$ImageHolder_ViewBinding, which fails if the layout lacks one of
     * the ids.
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

    /**
     * Called with no arguments each time the add slot's icon is tapped.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }
}
