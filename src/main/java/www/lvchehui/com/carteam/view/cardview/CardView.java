package www.lvchehui.com.carteam.view.cardview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角阴影卡片
 */
public class CardView extends android.support.v7.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
