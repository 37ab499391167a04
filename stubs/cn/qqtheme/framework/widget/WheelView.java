// Stand-in for AndroidPicker (cn.qqtheme.framework) widget.WheelView: a vertical wheel of text items.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker tracker;
    private OnItemSelectListener listener;
    private int selectedIndex;
    private int offset = 2;
    private float textSizeSp = 16;
    private int textColor = Color.GRAY;
    private int focusColor = Color.BLACK;
    private int lineColor = 0xFFDDDDDD;
    private float scrollY;
    private float lastY;

    public WheelView(Context context) {
        super(context);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        scrollY = 0;
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> list) {
        setItems(list, 0);
    }

    public void setSelectedIndex(int index) {
        setItems(new ArrayList<>(items), index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setTextSize(float sp) {
        this.textSizeSp = sp;
        requestLayout();
    }

    public void setTextColor(int normal, int focus) {
        this.textColor = normal;
        this.focusColor = focus;
        invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float h = itemHeight();
        float w = 0;
        for (String s : items) {
            w = Math.max(w, paint.measureText(s));
        }
        int width = resolveSize((int) (w + h * 2), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (h * (offset * 2 + 1)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(lineColor);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selectedIndex) * h - scrollY;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            paint.setColor(Math.abs(y - centerY) < h / 2 ? focusColor : textColor);
            canvas.drawText(items.get(i), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                dragBy(lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float vy = tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                float h = itemHeight();
                int target = selectedIndex + Math.round((scrollY - vy / 4) / h);
                target = Math.max(0, Math.min(items.size() - 1, target));
                scroller.startScroll(0, (int) scrollY, 0, (int) ((target - selectedIndex) * h - scrollY), 300);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private void dragBy(float dy) {
        float h = itemHeight();
        scrollY += dy;
        float min = -selectedIndex * h;
        float max = (items.size() - 1 - selectedIndex) * h;
        scrollY = Math.max(min, Math.min(max, scrollY));
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            invalidate();
        }
        if (scroller.isFinished()) {
            int moved = Math.round(scrollY / itemHeight());
            scrollY = 0;
            int index = Math.max(0, Math.min(items.size() - 1, selectedIndex + moved));
            selectedIndex = index;
            invalidate();
            if (listener != null) {
                listener.onSelected(index);
            }
        }
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }
}
