/*
 * Connects DownloadSelectedDialog's layout to its onViewClicked handler. The constructor finds the
 * three type options and the cancel view by id and gives each a debounced listener that forwards
 * the clicked view. No view is stored into the dialog itself, so only the listener holders are
 * kept here. unbind detaches all four listeners and may be called once.
 */
package www.lvchehui.com.carteam.view.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

public class DownloadSelectedDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null also serves as the
     * already-unbound flag.
     */
    private DownloadSelectedDialog target;

    private View viewTypeOne;
    private View viewTypeTwo;
    private View viewTypeThree;
    private View viewClose;

    public DownloadSelectedDialog_ViewBinding(final DownloadSelectedDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails fast when the id is missing, so a layout lacking any of these
        // four views cannot be bound.
        view = Utils.findRequiredView(source, R.id.tv_download_type1, "method 'onViewClicked'");
        viewTypeOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_type2, "method 'onViewClicked'");
        viewTypeTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_type3, "method 'onViewClicked'");
        viewTypeThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_download, "method 'onViewClicked'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // No dialog fields need clearing here, because the constructor assigned none.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewTypeOne.setOnClickListener(null);
        viewTypeOne = null;
        viewTypeTwo.setOnClickListener(null);
        viewTypeTwo = null;
        viewTypeThree.setOnClickListener(null);
        viewTypeThree = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
