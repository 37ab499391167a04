/*
 * Connects a SingleChoiceDialogFragment to its layout. The constructor finds eight required views
 * by id and assigns them to the fragment's fields. It also sends clicks on the title and the three
 * buttons to the fragment's onViewClicked. unbind clears those fields and detaches the four
 * listeners, and a binding can be unbound only once.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class SingleChoiceDialogFragment_ViewBinding implements Unbinder {
    /**
     * Declared as a raw type, because only view fields and onViewClicked are touched and the
     * fragment's T is never needed.
     */
    private SingleChoiceDialogFragment target;

    /**
     * Each clickable view is also held here, so unbind can remove its listener after the
     * fragment's own field has been nulled.
     */
    private View viewTvTitle;

    private View viewBtnAffirm;

    private View viewBtnNegative;

    private View viewBtnPositive;

    public SingleChoiceDialogFragment_ViewBinding(final SingleChoiceDialogFragment target, View source) {
        this.target = target;
        View content;
        // The description names the field and method that need this id, and it is used in the
        // failure raised when the id is absent from source.
        content = Utils.findRequiredView(source, R.id.tv_title, "field \'mTvTitle\' and method \'onViewClicked\'");
        // castView checks that the found view is a TextView before storing it.
        target.mTvTitle = Utils.castView(content, R.id.tv_title, "field \'mTvTitle\'", TextView.class);
        viewTvTitle = content;
        // Routing title clicks to onViewClicked is what lets a tap on the title dismiss the
        // dialog.
        content.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The divider is stored as a plain View, so no cast is needed.
        target.mViewTitleDivider = Utils.findRequiredView(source, R.id.view_title_divider, "field \'mViewTitleDivider\'");
        // findRequiredViewAsType combines lookup and cast for views that get no click listener.
        target.mRcvChoices = Utils.findRequiredViewAsType(source, R.id.rcv_choices, "field \'mRcvChoices\'", RecyclerView.class);
        View content1;
        content1 = Utils.findRequiredView(source, R.id.btn_affirm, "field \'mBtnAffirm\' and method \'onViewClicked\'");
        target.mBtnAffirm = Utils.castView(content1, R.id.btn_affirm, "field \'mBtnAffirm\'", Button.class);
        viewBtnAffirm = content1;
        content1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View content2;
        content2 = Utils.findRequiredView(source, R.id.btn_negative, "field \'mBtnNegative\' and method \'onViewClicked\'");
        target.mBtnNegative = Utils.castView(content2, R.id.btn_negative, "field \'mBtnNegative\'", Button.class);
        viewBtnNegative = content2;
        content2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View content3;
        content3 = Utils.findRequiredView(source, R.id.btn_positive, "field \'mBtnPositive\' and method \'onViewClicked\'");
        target.mBtnPositive = Utils.castView(content3, R.id.btn_positive, "field \'mBtnPositive\'", Button.class);
        viewBtnPositive = content3;
        content3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBtnOptionals = Utils.findRequiredViewAsType(source, R.id.ll_btn_optionals, "field \'mLlBtnOptionals\'", LinearLayout.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field \'mLlRoot\'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SingleChoiceDialogFragment target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-null view fields
        // below.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        
        // Dropping the fragment's references keeps the old view hierarchy from being held alive
        // through the fragment.
        target.mTvTitle = null;
        target.mViewTitleDivider = null;
        target.mRcvChoices = null;
        target.mBtnAffirm = null;
        target.mBtnNegative = null;
        target.mBtnPositive = null;
        target.mLlBtnOptionals = null;
        target.mLlRoot = null;
        
        // Removing the listeners breaks the link from each view back to the fragment.
        viewTvTitle.setOnClickListener(null);
        viewTvTitle = null;
        viewBtnAffirm.setOnClickListener(null);
        viewBtnAffirm = null;
        viewBtnNegative.setOnClickListener(null);
        viewBtnNegative = null;
        viewBtnPositive.setOnClickListener(null);
        viewBtnPositive = null;
    }
}
