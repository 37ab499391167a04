/*
 * Binds the keyword fragment's views by id. The keyword list, the input box and the counter are
 * assigned to its fields, and the add button gets a debounced click listener that calls
 * onViewClicked. unbind clears those fields and the listener and may run only once; a second call
 * throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class TrusteeShipKeyWordFragment_ViewBinding implements Unbinder {
    private TrusteeShipKeyWordFragment target;

    /**
     * Kept so unbind can remove the listener from the add button.
     */
    private View viewBtnAdd;

    public TrusteeShipKeyWordFragment_ViewBinding(final TrusteeShipKeyWordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the view is missing or of another type, and the string
        // names the field in that error.
        target.mRvKeyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'mRvKeyword'", RecyclerView.class);
        target.mEtKeyWords = Utils.findRequiredViewAsType(source, R.id.et_key_words, "field 'mEtKeyWords'", EditText.class);
        target.mTvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_key_num, "field 'mTvKeyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        TrusteeShipKeyWordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvKeyword = null;
        target.mEtKeyWords = null;
        target.mTvKeyNum = null;

        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
