package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ListView;

//限制列表最大高度为屏幕高度的一半
public class HalfHeightListView extends ListView {
    private int listHeight;

    public HalfHeightListView(Context context) {
        super(context);
        listHeight = 300;
        DisplayMetrics d = new DisplayMetrics();
        // Half the screen height in pixels, e.g. 1920 gives 960. This value replaces the 300 set
        // above.
        listHeight = context.getResources().getDisplayMetrics().heightPixels / 2;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST caps the list at listHeight whatever height the parent offers. Shorter content
        // still wraps.
        int heightSpec = MeasureSpec.makeMeasureSpec(listHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

}
