/*
 * Draws a horizontal tab strip from TypeItem entries. Each tab shows its type description, and the
 * selected tab also gets the selected state, bold text and a visible underline. Every tab's width
 * is set to the screen width divided by the item count plus one.
 */
package www.lvchehui.com.carteam.adapter.carManage.ov;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.entity.item.TypeItem;
import www.lvchehui.com.carteam.tools.ScreenUtils;

public class SimpleTabsAdapter<T extends TypeItem> extends BaseAdapter<T, BaseViewHolder> {

    public SimpleTabsAdapter(List<T> datas) {
        super(R.layout.item_simple_tabs, datas);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, T item) {
        // The base convert runs first, so any binding the project's BaseAdapter does happens
        // before the tab fields are set.
        super.convert(baseViewHolder, item);
        LinearLayout llTab = baseViewHolder.getView(R.id.llTab);
        TextView itemTabName = baseViewHolder.getView(R.id.itemTabName);
        View itemUnderline = baseViewHolder.getView(R.id.itemUnderline);
        itemTabName.setText(item.getType().getDes());
        itemTabName.setSelected(item.isSelected());
        itemTabName.setTypeface(item.isSelected()?Typeface.DEFAULT_BOLD:Typeface.DEFAULT);
        itemUnderline.setVisibility(item.isSelected()?View.VISIBLE:View.GONE);

        ViewGroup.LayoutParams layoutParams = llTab.getLayoutParams();
        // Width is the screen width over count plus one: a 1080-pixel screen with 3 tabs gives 270
        // each, which leaves one slot's width free. The zero check skips the resize when there are
        // no items.
        if(getItemCount()!=0){
            layoutParams.width = ScreenUtils.getScreenWidth(mContext) / (getItemCount() + 1);
        }
        llTab.setLayoutParams(layoutParams);
    }
}
