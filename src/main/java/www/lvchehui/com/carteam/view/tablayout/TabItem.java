package www.lvchehui.com.carteam.view.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Holds the title, icon and index of a single tab.
 */
public final class TabItem extends View {
    CharSequence title;
    Drawable icon;
    int index;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
