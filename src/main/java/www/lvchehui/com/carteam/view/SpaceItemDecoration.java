package www.lvchehui.com.carteam.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.bottom = spacing;

            // When parent.getChildAdapterPosition(view) is 0, 3, 6 and so on, the left gap is dropped; all other items
            // keep a left gap of spacing.
            if(parent.getChildAdapterPosition(view) % 3 == 0){   //表示是第一列
                outRect.left = 0;
            }
    }

}
