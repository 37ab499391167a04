/*
 * Adapts a list of strings to rows of the layout given to the constructor, writing each string
 * into that row's tv_item text view; all other behaviour comes from CommonAdapter.
 */
package www.lvchehui.com.carteam.adapter;

import android.content.Context;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.popwin.CommonAdapter;
import www.lvchehui.com.carteam.view.popwin.PopViewHolder;

public class PopAdapter extends CommonAdapter<String> {

    public PopAdapter(Context context, List<String> listDatas, int layoutId) {
        super(context, listDatas, layoutId);
    }

    @Override
    public void convert(PopViewHolder holder, String item) {
        holder.setText(R.id.tv_item, item);
    }
}
