/*
 * Amount field filter that applies EditTextWatcher's rules unchanged to the given field.
 */
package www.lvchehui.com.carteam.view.et;

import android.widget.EditText;

/**
 * 金额输入框的输入限制，规则同 EditTextWatcher
 */
public class AmountTextWatcher extends EditTextWatcher {

    public AmountTextWatcher(EditText editText) {
        super(editText);
    }
}
