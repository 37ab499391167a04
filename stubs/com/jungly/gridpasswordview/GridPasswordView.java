// Stand-in for GridPasswordView (com.jungly.gridpasswordview): a row of boxes over a hidden numeric password field.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GridPasswordView extends FrameLayout {
    private static final int LENGTH = 6;
    private final EditText input;
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores attrs, so the box count stays fixed at 6 and nothing can be set from XML,
     * while the library reads its own attributes (password length, colours and so on) from the
     * layout.
     */
    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setBackground(null);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout row = new LinearLayout(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(2, 0xFFCCCCCC);
        border.setColor(Color.WHITE);
        row.setBackground(border);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable cell = new GradientDrawable();
            cell.setStroke(1, 0xFFCCCCCC);
            box.setBackground(cell);
            row.addView(box, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                for (int i = 0; i < LENGTH; i++) {
                    boxes[i].setText(i < psw.length() ? "\u25CF" : "");
                }
                if (listener != null) {
                    listener.onTextChanged(psw);
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    public void clearPassword() {
        input.setText("");
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
