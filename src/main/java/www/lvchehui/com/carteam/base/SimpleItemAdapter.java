package www.lvchehui.com.carteam.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;

/**
 * 描述：A semi-universal ArrayAdapter. Its items and data is required to initialize.<p/>
 * see also ItemRenderer interface.
 */

@SuppressLint("ViewHolder")
public class SimpleItemAdapter<T> extends ArrayAdapter<T> {
  private ArrayList<T> items;
  private ItemRenderer<T> renderer;
  protected Context context;
  private int layoutId;

  /**
   * Initialization the simple item adapter .<p/>
   * the field {@code renderer} will make a link
   * between <em>ViewHolder</em> and <em>data</em>
   * @param items The data will be rendered
   * @param renderer The ItemRenderer correspond to the items(Datas)
   */
  public SimpleItemAdapter(Context con, ArrayList<T> items, ItemRenderer<T> renderer) {
    this(con, items, R.layout.base_simple_item, renderer);
  }

  /**
   * super gets only the layout id, and the data lives in items, so getCount and getItem are
   * overridden to read from that list.
   */
  public SimpleItemAdapter(Context con, ArrayList<T> items, int layoutId, ItemRenderer<T> renderer) {
    super(con,layoutId);
    this.context = con;
    this.items = items;
    this.renderer = renderer;
    this.layoutId = layoutId;
  }

  @Override
  public int getCount() {
    // A null list shows as an empty adapter rather than failing.
    return items == null ? 0 : items.size();
  }

  @Override
  public T getItem(int position) {
    return items == null ? null : items.get(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // convertView is ignored and a new row is inflated on every call, so the renderer always gets
    // a fresh view; the lint warning is suppressed on the class.
    convertView = LayoutInflater.from(context).inflate(layoutId,parent,false);
    renderer.render(position,convertView, getItem(position));
    return convertView;
  }

  /**
   * Just link data and its viewholder
   */
  public interface ItemRenderer<T> {
    /**
     * Initialization of the view , like setImageBitmap, setText.
     * @param position The current position of the data
     * @param convertView The layout of the item data can be displayed
     * @param item The data will be displayed
     */
    void render(int position, View convertView, T item);
  }
}
