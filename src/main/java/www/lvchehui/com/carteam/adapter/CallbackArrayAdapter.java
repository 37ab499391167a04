/*
 * Shows an ArrayList in a list view by inflating a new row from the given layout for every
 * position and passing that row, the whole list and the position to a callback that fills the row
 * in.
 */
package www.lvchehui.com.carteam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import www.lvchehui.com.carteam.callback.ItemsCallback;

/**
 * 自定义适配器
 */

public class CallbackArrayAdapter<T> extends ArrayAdapter<T> {
    private Context context;
    private int layoutId;
    private ItemsCallback binder;
    private ArrayList<T> items;

    public CallbackArrayAdapter(Context context, int resource, ItemsCallback binder, ArrayList<T> items) {
        super(context, resource);
        this.layoutId = resource;
        this.context = context;
        this.binder = binder;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The superclass was given no data, so the row count comes from the list passed to the
        // constructor.
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, parent, false);

        binder.onItemClick(view, items, position);

        return view;
    }
}
