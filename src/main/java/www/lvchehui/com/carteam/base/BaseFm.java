/*
 * Plain fragment whose view is built by xUtils annotation injection. It can also set up a custom
 * long toast and a loading dialog, but only when the view was not built by its own onCreateView.
 */
package www.lvchehui.com.carteam.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import org.xutils.x;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.dialog.LoadingDialog;

public class BaseFm extends Fragment {

    private View toastView;

    private Toast toast;

    /**
     * Set by onCreateView once xUtils has built the view, so that onViewCreated does not inject a
     * second time.
     */
    private boolean viewInjected = false;

    private LoadingDialog progressHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewInjected = true;
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only while viewInjected is still false, meaning this class's onCreateView did not
        // build the view. It then injects the existing view and creates the loading dialog and the
        // custom-layout toast.
        if (!viewInjected) {
            x.view().inject(this, this.getView());
            progressHelper = LoadingDialog.createDialog(getActivity());

            toastView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.view_toast_fm, null);

            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
            toast.setView(toastView);
        }
    }

}
