/*
 * Connects a QuotationDialogFragment to its inflated layout. The constructor looks up seven
 * required views by id, stores them in the fragment's fields, and sends clicks on the affirm,
 * negative and positive buttons to the fragment's onViewClicked. unbind reverses both steps: it
 * clears the fields and detaches the listeners. The source passed in must contain every id, since
 * each lookup is required, and unbind may run only once per binding.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class QuotationDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private QuotationDialogFragment target;

    /**
     * The affirm, negative and positive button views are also held here, so unbind can still
     * detach their listeners after the fragment's own fields have been nulled.
     */
    private View viewBtnAffirm;

    private View viewBtnNegative;

    private View viewBtnPositive;

    public QuotationDialogFragment_ViewBinding(final QuotationDialogFragment target, View source) {
        this.target = target;
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        View content;
        content = Utils.findRequiredView(source, R.id.btn_affirm, "field \'mBtnAffirm\' and method \'onViewClicked\'");
        target.mBtnAffirm = Utils.castView(content, R.id.btn_affirm, "field \'mBtnAffirm\'", Button.class);
        viewBtnAffirm = content;
        // DebouncingOnClickListener ignores a repeat click that arrives before the first one has
        // been handled, so a double tap reaches onViewClicked once.
        content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three buttons share this handler, and the fragment tells them apart by the
                // clicked view's id.
                target.onViewClicked(v);
            }
        });
        target.mLlBtnOptionals = Utils.findRequiredViewAsType(source, R.id.ll_btn_optionals, "field \'mLlBtnOptionals\'", LinearLayout.class);
        View content1;
        content1 = Utils.findRequiredView(source, R.id.btn_negative, "field \'mBtnNegative\' and method \'onViewClicked\'");
        target.mBtnNegative = Utils.castView(content1, R.id.btn_negative, "field \'mBtnNegative\'", Button.class);
        viewBtnNegative = content1;
        content1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View content2;
        content2 = Utils.findRequiredView(source, R.id.btn_positive, "field \'mBtnPositive\' and method \'onViewClicked\'");
        target.mBtnPositive = Utils.castView(content2, R.id.btn_positive, "field \'mBtnPositive\'", Button.class);
        viewBtnPositive = content2;
        content2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuotationDialogFragment target = this.target;
        // A second call fails here instead of dereferencing the already-cleared view fields below.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        
        // Dropping the fragment's view references lets the old view hierarchy be collected while
        // the fragment object lives on.
        target.mLlRoot = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnAffirm = null;
        target.mLlBtnOptionals = null;
        target.mBtnNegative = null;
        target.mBtnPositive = null;
        
        // Each listener holds the fragment, so it is removed to break the link from any view that
        // outlives this binding.
        viewBtnAffirm.setOnClickListener(null);
        viewBtnAffirm = null;
        viewBtnNegative.setOnClickListener(null);
        viewBtnNegative = null;
        viewBtnPositive.setOnClickListener(null);
        viewBtnPositive = null;
    }
}
