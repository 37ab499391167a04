/*
 * Wires WebsiteCopyDialogFragment's views and clicks. The constructor looks up each required view
 * by id and assigns it to the fragment's fields, then routes both buttons' clicks to
 * target.onViewClicked. unbind reverses all of this and may run only once.
 */
package www.lvchehui.com.carteam.modules.vm;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class WebsiteCopyDialogFragment_ViewBinding implements Unbinder {
    private WebsiteCopyDialogFragment target;

    /**
     * The button views are kept here so unbind can remove their listeners after the fragment's
     * fields have been nulled.
     */
    private View copyWebsiteView;
    private View affirmView;

    public WebsiteCopyDialogFragment_ViewBinding(WebsiteCopyDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted string names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_copy_website, "field 'mBtnCopyWebsite' and method 'onViewClicked'");
        target.mBtnCopyWebsite = Utils.castView(view, R.id.btn_copy_website, "field 'mBtnCopyWebsite'", Button.class);
        copyWebsiteView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_affirm, "field 'mBtnAffirm' and method 'onViewClicked'");
        target.mBtnAffirm = Utils.castView(view, R.id.btn_affirm, "field 'mBtnAffirm'", Button.class);
        affirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WebsiteCopyDialogFragment target = this.target;
        // target is cleared before the fields, so a second unbind reaches this check and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnCopyWebsite = null;
        target.mBtnAffirm = null;

        copyWebsiteView.setOnClickListener(null);
        copyWebsiteView = null;

        affirmView.setOnClickListener(null);
        affirmView = null;

    }
}
