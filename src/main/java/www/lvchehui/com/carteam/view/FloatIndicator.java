/*
 * Inflates layout_float_indicator into itself and holds a backward image and a forward image whose
 * clicks and visibility callers control. The child lookups, and the forcing of the root layout to
 * title_default_height, happen in onFinishInflate.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import www.lvchehui.com.carteam.R;

public class FloatIndicator extends LinearLayout {

    private static final String TAG = FloatIndicator.class.getSimpleName();

    private RelativeLayout rootLayout;

    private ImageView backwardImg;

    private ImageView forwardImg;

    /**
     * Fires after this view's XML inflation completes, by which point the children inflated in the
     * constructor are already attached.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        backwardImg = (ImageView) findViewById(R.id.backwardImg);
        forwardImg = (ImageView) findViewById(R.id.forwardImg);

        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.title_default_height);
        rootLayout.setLayoutParams(layoutParams);
    }

    public FloatIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_float_indicator, this);
    }

    /**
     * These four setters dereference the image fields without a null check, so they depend on
     * onFinishInflate having already run.
     */
    public void setBackwardOnClickListener(View.OnClickListener listener) {
        backwardImg.setOnClickListener(listener);
    }

    public void setForwardOnClickListener(View.OnClickListener listener) {
        forwardImg.setOnClickListener(listener);
    }

    public void setForwardVisibility(int visible) {
        forwardImg.setVisibility(visible);
    }
    
    public void setBackwardVisibility(int visible) {
        backwardImg.setVisibility(visible);
    }
}
