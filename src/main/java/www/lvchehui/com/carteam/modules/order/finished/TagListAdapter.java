/*
 * Lists tag strings, one per item_assess_tag row, through TagHolder. A null list gives zero rows,
 * and empty or out-of-range entries leave the row text untouched.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import www.lvchehui.com.carteam.R;

class TagListAdapter extends RecyclerView.Adapter<TagHolder> {
    private int layoutId;
    private List<String> items;

    TagListAdapter(List<String> tags) {
        this.items = tags;
        this.layoutId = R.layout.item_assess_tag;
    }

    private List<String> getItems() {
        return items;
    }
    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        // An empty tag skips setText, so a recycled holder keeps the text it showed before.
        if (!TextUtils.isEmpty(getItem(position))) {
            holder.mTvTag.setText(getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        return getItems() == null ? 0 : getItems().size();
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    private String getItem(int position) {
        // Out-of-range positions and empty lists return null; TextUtils.isEmpty treats that null
        // as empty, so nothing is set.
        if (getItemCount() == 0 || position >= getItemCount()) {
            return null;
        }

        return getItems().get(position);
    }

    public int getLayoutId() {
        return layoutId;
    }
}
