/*
 * Lists ShiftSortType entries with their descriptions, marking selected ones with a check drawable
 * on the right and hiding the divider under the final row. Views are reused through a ViewHolder
 * kept in each row's tag.
 */
package www.lvchehui.com.carteam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.item.ShiftSortType;

public class ShiftSortTypeAdapter extends BaseAdapter {
    private static final String TAG = ShiftSortTypeAdapter.class.getSimpleName();

    private LayoutInflater inflater;

    private List<ShiftSortType> items;

    public ShiftSortTypeAdapter(Context context, List<ShiftSortType> items) {
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        if(items != null)
        return items.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(items != null)
        return items.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id, so an entry's id changes if it moves in the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All Throwables from inflation or binding are caught and ignored; the view as it stood is
        // returned.
        try {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // 获取list_item布局文件的视图
                convertView = inflater.inflate(R.layout.item_sort_type, null);
                holder.textView = (TextView) convertView.findViewById(R.id.tv);
                holder.divider = convertView.findViewById(R.id.divider_item_name);
                convertView.setTag(holder);
            } else {
                // The holder was stored in the tag when this view was first inflated, so the
                // findViewById lookups are not repeated.
                holder = (ViewHolder) convertView.getTag();
            }

            if (items == null) return convertView;

            //设置控件值
            holder.textView.setText(items.get(position).getDes());

            // 是否显示选中
            if (items.get(position).isSelected()) {
                // Clearing the drawable in the else branch matters because convertView may come
                // from a row that was selected.
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selection, 0);
            } else {
                holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // Only the row at getCount() - 1 loses its divider; for a single entry that is
            // position 0.
            if(position == getCount()-1){
                holder.divider.setVisibility(View.GONE);
            } else{
                holder.divider.setVisibility(View.VISIBLE);
            }

        } catch (Throwable t) {

        }

        //返回一个布局对象
        return convertView;
    }

    class ViewHolder {
        TextView textView;
        View divider;
    }
}
