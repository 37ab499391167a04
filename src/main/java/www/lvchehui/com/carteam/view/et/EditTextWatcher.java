/*
 * Text watcher that rewrites an amount after each edit. It adds a leading zero before a dot,
 * strips extra leading zeros and keeps at most two decimals, then puts the fixed text back with
 * the caret at its end.
 */
package www.lvchehui.com.carteam.view.et;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：最多两位小数，以“.”开头时补“0”，不允许多余的前导 0
 */
public class EditTextWatcher implements TextWatcher {

    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String fixed = text;
        // ".5" becomes "0.5".
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // For example, "007" becomes "7" and "00.5" becomes "0.5", while a lone "0" stays because
        // the length check stops there.
        while (fixed.length() > 1 && fixed.charAt(0) == '0' && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        // "3.14159" has five digits after the dot and is cut to "3.14".
        if (dot >= 0 && fixed.length() - dot - 1 > 2) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            // Replacing the text calls this watcher again, and the fixed text then passes unchanged.
            editText.setText(fixed);
            // Without this the caret would not follow the rewritten text to its end.
            editText.setSelection(fixed.length());
        }
    }
}
