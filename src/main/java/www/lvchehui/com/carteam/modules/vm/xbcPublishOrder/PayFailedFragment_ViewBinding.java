/*
 * Finds each of the fragment's views by id, stores it in the fragment's fields, and wires four
 * clickable views to onViewClicked through debouncing listeners. Those four views are also kept
 * here, so unbind can detach their listeners after clearing the fragment's fields. unbind may run
 * only once; a second call throws.
 */
package www.lvchehui.com.carteam.modules.vm.xbcPublishOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;

public class PayFailedFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private PayFailedFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View chargeView;
    private View phoneView;
    private View copyView;
    private View qrcodeView;

    public PayFailedFragment_ViewBinding(final PayFailedFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is missing from the layout; the quoted string
        // names the field in that error.
        target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_charge, "field 'mBtnCharge' and method 'onViewClicked'");
        target.mBtnCharge = Utils.castView(view, R.id.btn_charge, "field 'mBtnCharge'", Button.class);
        chargeView = view;
        // The debouncing listener drops rapid repeat taps before forwarding the click to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
        target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvWechatNumber = Utils.findRequiredViewAsType(source, R.id.tv_wechat_number, "field 'mTvWechatNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_copy, "field 'mBtnCopy' and method 'onViewClicked'");
        target.mBtnCopy = Utils.castView(view, R.id.btn_copy, "field 'mBtnCopy'", Button.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQrcode' and method 'onViewClicked'");
        target.mIvQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
        qrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The error-message view is bound without a click listener.
        target.tv_error_msg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tv_error_msg'", TextView.class);
    }

    @Override
    public void unbind() {
        PayFailedFragment target = this.target;
        // Clearing target first makes any later unbind fail fast.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mTvPayStatus = null;
        target.mBtnCharge = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvWechatNumber = null;
        target.mBtnCopy = null;
        target.mIvQrcode = null;
        target.tv_error_msg = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        chargeView.setOnClickListener(null);
        chargeView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        qrcodeView.setOnClickListener(null);
        qrcodeView = null;
    }
}
