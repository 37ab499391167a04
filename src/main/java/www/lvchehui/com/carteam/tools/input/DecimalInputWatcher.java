/*
 * Keeps an EditText holding a plain decimal by rewriting its text from onTextChanged. Digits after
 * the point are cut to decimalDigits, a lone "." becomes "0.", and a leading 0 followed by
 * anything but "." is cut back to "0". Each rewrite calls setText, which runs this watcher again
 * on the new text.
 */
package www.lvchehui.com.carteam.tools.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 限制小数输入：最多两位小数，补全开头的"."，去掉多余的前导0
 */
public class DecimalInputWatcher implements TextWatcher {

    private int decimalDigits = 2;
    private EditText editText = null;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // For example, with "1.234" the check is 5 - 1 - 1 = 3 > 2, so the text is cut to
            // "1.23".
            if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + decimalDigits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
