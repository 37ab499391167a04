/*
 * Shows a list of image URLs as rows built from item_image_list, loading each non-empty URL into
 * the row's image view with a placeholder through ImageLoaderHelper. A null list counts as zero
 * rows.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.helper.ImageLoaderHelper;

class PhotoListAdapter extends RecyclerView.Adapter<ImageHolder> {
    private Context context;
    private List<String> items;
    private int layoutId;

    PhotoListAdapter(Context context, List<String> photos) {
        this.context = context;
        this.items = photos;
        this.layoutId = R.layout.item_image_list;

    }

    private Context getContext() {
        return context;
    }

    private List<String> getItems() {
        return items;
    }

    private int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        // A null or empty URL skips the load, so a recycled holder keeps whatever image it showed
        // before.
        if (!TextUtils.isEmpty(getItem(position))) {
            ImageLoaderHelper.loadWithPlaceholder(getContext(), getItem(position), holder.mIvImage);
        }
    }

    @Override
    public int getItemCount() {
        return getItems() == null ? 0 : getItems().size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    private String getItem(int position) {
        // A position past the end, or an empty or null list, gives null instead of an index error;
        // onBindViewHolder treats that null as empty.
        if (getItemCount() == 0 || position >= getItemCount()) {
            return null;
        }

        return getItems().get(position);
    }
}
