package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;

/**
 * A TextView that shows left, top and right images at sizes taken from the width and height
 * fields, or at each image's own size where a field is 0. The bottom slot is always empty.
 */
public class TextDrawable extends AppCompatTextView {

    private Context context;

    //三个绘制图片的对象
    private Drawable drawableRight;
    private Drawable drawableLeft;
    private Drawable drawableTop;

    //如果需要改变图片的大小,就需要,设置图片的边界
    private int rightHeight;
    private int rightWidth;

    private int leftWidth;
    private int leftHeight;

    private int topWidth;
    private int topHeight;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置四个图片的位置
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // setCompoundDrawables uses each drawable's current bounds and does not size it, so the
        // bounds are set here. A width or height left at 0 uses the image's own size instead.
        if (drawableLeft != null) {
            //四个数字,分别代表了图片左上和右下的顶点.
            //左 上 右 下
            drawableLeft.setBounds(0, 0, leftWidth > 0 ? leftWidth : drawableLeft.getIntrinsicWidth(),
                    leftHeight > 0 ? leftHeight : drawableLeft.getIntrinsicHeight());
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, 0, rightWidth > 0 ? rightWidth : drawableRight.getIntrinsicWidth(),
                    rightHeight > 0 ? rightHeight : drawableRight.getIntrinsicHeight());
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, topWidth > 0 ? topWidth : drawableTop.getIntrinsicWidth(),
                    topHeight > 0 ? topHeight : drawableTop.getIntrinsicHeight());
        }
    }

    /**
     * 从xml中获取drawable,绘制
     * @param id 资源id标识,R.drawable..e
     */
    public void setDrawableLeft(int id) {
        // The image is attached on the next onDraw, not here.
        drawableLeft = context.getResources().getDrawable(id);
        invalidate();
    }

    public void setDrawableRight(int id) {
        drawableRight = context.getResources().getDrawable(id);
        invalidate();

    }
    public void setDrawableTop(int id) {
        drawableTop = context.getResources().getDrawable(id);
        invalidate();

    }

    /**
     * drawable,绘制
     * @param drawable Drawable对象
     */

    public void setDrawableLeft(Drawable drawable) {
        drawableLeft = drawable;
        invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        drawableRight = drawable;
        invalidate();
    }

    public void setDrawableTop(Drawable drawable) {
        drawableTop = drawable;
        invalidate();
    }

    protected TextDrawable(Context context) {
        super(context);
        this.context = context;
    }
}
