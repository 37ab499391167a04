/*
 * Shows AMap input-tip results (Tip) in an AdapterView, one row per tip with its name and, when
 * present, its address. Each row is inflated once from item_order_tip. Its two TextViews are
 * cached in a ViewHolder kept in the view's tag, so recycled rows are rebound without new lookups.
 * A null tip list is treated as empty.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.LogUtils;

public class TipListAdapter extends BaseAdapter {

    private static final String TAG = TipListAdapter.class.getSimpleName();
    private List<Tip> tips;
    private LayoutInflater inflater;
    public TipListAdapter(Context context, List<Tip> tips) {
        this.tips = tips;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any position.
        return tips != null ?tips.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tips != null ? tips.get(position) : null;
    }

    @Override
    public long getItemId(int id) {
        // The position doubles as the id, so ids follow position rather than identity.
        return id;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // Any Throwable from inflating or binding is logged and swallowed, and the method returns
        // whatever view it holds at that point.
        try {
            ViewHolder holder;

            if (view == null) {
                holder = new ViewHolder();

                view = inflater.inflate(R.layout.item_order_tip, null);
                holder.nameView = (TextView) view.findViewById(R.id.order_edit_address_name_view);
                holder.addressView = (TextView) view.findViewById(R.id.order_edit_address_view);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            if(tips == null)
                return view;

            holder.nameView.setText(tips.get(index).getName());

            String address = tips.get(index).getAddress();
            // Visibility is set both ways because a recycled row may still carry GONE from an
            // earlier tip with no address.
            if(TextUtils.isEmpty(address)) {
                holder.addressView.setVisibility(View.GONE);
            } else {
                holder.addressView.setVisibility(View.VISIBLE);
                holder.addressView.setText(address);
            }
        } catch (Throwable e) {
            LogUtils.logDebug(TAG, "getView: " + e.getLocalizedMessage());
        }

        return view;
    }

    class ViewHolder {
        TextView nameView;
        TextView addressView;
    }
}
