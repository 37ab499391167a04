/*
 * Edit text that shows a clear icon on its right only while enabled, focused and non-empty. The
 * icon is refreshed from focus changes and from its own text watcher. A tap released over the icon
 * empties the text, and that text change hides the icon again.
 */
package www.lvchehui.com.carteam.view.et;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import www.lvchehui.com.carteam.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时在右侧显示清除图标，点击图标清空内容
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // setCompoundDrawables draws a drawable with its own bounds, so the bounds are set here to
        // the icon's intrinsic size.
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_city_delete);
        if (clearDrawable != null) {
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // The view watches itself, so every text change, including clearing, re-evaluates the
        // icon.
        addTextChangedListener(this);
        // At construction the view is not focused yet, so this leaves the right slot empty.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] ds = getCompoundDrawables();
        boolean show = isEnabled() && isFocused() && !TextUtils.isEmpty(getText());
        // Only the right slot is swapped; the left, top and bottom drawables are passed back as
        // they were.
        setCompoundDrawables(ds[0], ds[1], show ? clearDrawable : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit area is the icon's width inside the right padding, checked on release. For
        // example, with width 400, right padding 10 and a 40 px icon, x of 350 or more clears the
        // text. Consuming the event keeps the cursor from moving.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Clearing fires afterTextChanged, which hides the icon because the text is now empty.
            setText(null);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Called after super so that isFocused already reports the new focus state.
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called from the super constructor path before clearDrawable is set.
        if (clearDrawable != null) {
            updateClearIcon();
        }
    }
}
