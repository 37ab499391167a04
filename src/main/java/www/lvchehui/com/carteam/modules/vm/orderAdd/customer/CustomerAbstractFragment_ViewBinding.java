/*
 * Binds the customer fragment's layout views to its fields, routes clicks on five views to
 * onViewClicked, and undoes both in unbind. The constructor looks up each view by id and fails if
 * one is missing. The five clickable views are also kept in fields of this class so unbind can
 * detach their listeners. A binding is single-use: after unbind clears target, a second unbind
 * throws.
 */
package www.lvchehui.com.carteam.modules.vm.orderAdd.customer;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CustomerAbstractFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private CustomerAbstractFragment target;

    /**
     * Views that received click listeners, held only so unbind can remove them.
     */
    private View view2131298358;
    private View view2131298359;
    private View view2131296477;
    private View view2131296443;
    private View view2131298841;

    public CustomerAbstractFragment_ViewBinding(final CustomerAbstractFragment target, View source) {
        this.target = target;

        View view;
        target.mLlCustomerType = Utils.findRequiredViewAsType(source, R.id.ll_customer_type, "field 'mLlCustomerType'", LinearLayout.class);
        target.mTvCustomerInfoHint = Utils.findRequiredViewAsType(source, R.id.tv_customer_info_hint, "field 'mTvCustomerInfoHint'", TextView.class);
        // The type and unit views are both fields and click targets, so each is found once, cast
        // to TextView, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_customer_type, "field 'mTvCustomerType' and method 'onViewClicked'");
        target.mTvCustomerType = Utils.castView(view, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
        view2131298358 = view;
        // DebouncingOnClickListener filters out near-simultaneous repeat clicks before calling
        // doClick, so one tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", ClearEditText.class);
        target.mEtCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'mEtCustomerPhone'", EditText.class);
        target.mEtCustomerLeaderName = Utils.findRequiredViewAsType(source, R.id.et_customer_leader_name, "field 'mEtCustomerLeaderName'", ClearEditText.class);
        target.mEtCustomerLeaderPhone = Utils.findRequiredViewAsType(source, R.id.et_customer_leader_phone, "field 'mEtCustomerLeaderPhone'", ClearEditText.class);
        target.mEtCustomerAmount = Utils.findRequiredViewAsType(source, R.id.et_customer_amount, "field 'mEtCustomerAmount'", ClearEditText.class);
        target.mEtTourNum = Utils.findRequiredViewAsType(source, R.id.et_tour_num, "field 'mEtTourNum'", ClearEditText.class);
        target.mEtCustomerImpression = Utils.findRequiredViewAsType(source, R.id.et_customer_impression, "field 'mEtCustomerImpression'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_customer_unit, "field 'mTvCustomerUnit' and method 'onViewClicked'");
        target.mTvCustomerUnit = Utils.castView(view, R.id.tv_customer_unit, "field 'mTvCustomerUnit'", TextView.class);
        view2131298359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'mLlUnit'", LinearLayout.class);
        target.mTvSwitchPrivacyHint = Utils.findRequiredViewAsType(source, R.id.tv_switch_privacy_hint, "field 'mTvSwitchPrivacyHint'", TextView.class);
        target.mSwitchPrivacy = Utils.findRequiredViewAsType(source, R.id.switch_privacy, "field 'mSwitchPrivacy'", SwitchCompat.class);
        // Submit, save and help views are click targets only, so no fragment field is set for
        // them.
        view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temporary_customer, "method 'onViewClicked'");
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_privacy_help, "method 'onViewClicked'");
        view2131298841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields, then the listeners, so neither the fragment nor this
     * binding keeps view references once unbound.
     */
    @Override
    public void unbind() {
        CustomerAbstractFragment target = this.target;
        // Throws on a second call instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlCustomerType = null;
        target.mTvCustomerInfoHint = null;
        target.mTvCustomerType = null;
        target.mEtCustomerName = null;
        target.mEtCustomerPhone = null;
        target.mEtCustomerLeaderName = null;
        target.mEtCustomerLeaderPhone = null;
        target.mEtCustomerAmount = null;
        target.mEtTourNum = null;
        target.mEtCustomerImpression = null;
        target.mTvCustomerUnit = null;
        target.mLlUnit = null;
        target.mTvSwitchPrivacyHint = null;
        target.mSwitchPrivacy = null;

        view2131298358.setOnClickListener(null);
        view2131298358 = null;
        view2131298359.setOnClickListener(null);
        view2131298359 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131298841.setOnClickListener(null);
        view2131298841 = null;
    }
}
