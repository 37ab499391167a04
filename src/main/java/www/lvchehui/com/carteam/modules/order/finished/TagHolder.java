/*
 * Holds the text view of one tag row, filling mTvTag from the item view at construction so
 * TagListAdapter can set its text.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import www.lvchehui.com.carteam.R;

public class TagHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    public TagHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
