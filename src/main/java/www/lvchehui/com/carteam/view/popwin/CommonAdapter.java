/*
 * Base ListView adapter over a list that may be null. Each getView reuses or inflates a row
 * through PopViewHolder and hands the holder and its item to the subclass's convert to fill.
 */
package www.lvchehui.com.carteam.view.popwin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter for popup lists: every row is inflated from layoutId and filled by convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> listDatas;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> listDatas, int layoutId) {
        this.context = context;
        this.listDatas = listDatas;
        this.layoutId = layoutId;
    }

    public abstract void convert(PopViewHolder holder, T item);

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return listDatas == null ? 0 : listDatas.size();
    }

    @Override
    public T getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings back its holder, so convert must set every view again to clear the
        // old item's values.
        PopViewHolder holder = PopViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
