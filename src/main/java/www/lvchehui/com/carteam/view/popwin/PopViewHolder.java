package www.lvchehui.com.carteam.view.popwin;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of {@link CommonAdapter}: kept as the row's tag, it caches the child views it looked up.
 */
public class PopViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private PopViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Reuses the holder of a recycled row, or inflates a new row.
     */
    public static PopViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new PopViewHolder(context, parent, layoutId);
        }
        return (PopViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }
}
