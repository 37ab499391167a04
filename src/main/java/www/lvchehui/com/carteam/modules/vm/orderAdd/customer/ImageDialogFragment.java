/*
 * Shows a dialog holding one hint image whose drawable depends on a boolean passed at creation.
 * newInstance stores the flag in the argument bundle, initEventAndData reads it back into
 * isNewCustomer, and onViewCreated picks the add or edit drawable from it, so the image reflects
 * the flag only if initEventAndData has run by then.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;

public class ImageDialogFragment extends BaseDialogFragment {

    public static final String TAG = ImageDialogFragment.class.getSimpleName();
    private static final String ARG_IS_NEW_CUSTOMER = "ARG_IS_NEW_CUSTOMER";
    @BindView(R.id.iv_hint)
    ImageView mIvHint;
    private boolean isNewCustomer;


    public static ImageDialogFragment newInstance(boolean isNewCustomer) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_NEW_CUSTOMER, isNewCustomer);
        ImageDialogFragment fragment = new ImageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_customer_hint;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            // A missing key falls back to false, which selects the edit drawable.
            isNewCustomer = getArguments().getBoolean(ARG_IS_NEW_CUSTOMER, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvHint.setBackgroundResource(isNewCustomer ? R.drawable.add_booker_icon : R.drawable.edit_booker_icon);
    }
}
