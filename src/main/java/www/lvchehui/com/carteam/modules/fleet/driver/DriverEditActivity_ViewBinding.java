/*
 * Binds the driver edit screen's views to fields on DriverEditActivity and sends clicks on the
 * gender, ID card, driver licence and job licence fields and the mark button to the activity's one
 * onViewClicked handler. The constructor looks up each view by id through ButterKnife's
 * required-view helpers, which throw if a view is missing or has the wrong type. It keeps the
 * clickable views so that unbind can detach their listeners. unbind clears the activity's fields,
 * removes those listeners, then hands off to the superclass, and it works only once.
 */
package www.lvchehui.com.carteam.modules.fleet.driver;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class DriverEditActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; set to null on the first unbind and used as
     * the guard against a second call.
     */
    private DriverEditActivity target;

    /**
     * The clickable views are held only so unbind can remove the listeners set on them; the other
     * bound views need no such reference.
     */
    private View genderView;
    private View idCardView;
    private View driverLicenseView;
    private View jobLicenseView;
    private View markView;

    public DriverEditActivity_ViewBinding(DriverEditActivity target, View source) {
        // The superclass binds its own views first, so the base layout's fields are set before
        // this class binds the driver-specific ones.
        super(target, source);

        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name,
                "field 'mEtName'", ClearEditText.class);
        // One local is reused for every clickable view, because each needs both a field cast and a
        // listener from the same lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_gender,
                "field 'mTvGender' and method 'onViewClicked'");
        target.mTvGender = Utils.castView(view, R.id.tv_gender, "field 'mTvGender'",
                TextView.class);
        genderView = view;
        // ButterKnife's debouncing listener ignores a click that comes in before the previous
        // debounced click has been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The phone and WeChat inputs take no click handler, so they are bound as fields only and
        // need no retained view.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone,
                "field 'mEtPhone'", ClearEditText.class);
        target.mEtAbroadPhone = Utils.findRequiredViewAsType(source,
                R.id.et_abroad_phone, "field 'mEtAbroadPhone'", ClearEditText.class);
        target.mEtWeChat = Utils.findRequiredViewAsType(source, R.id.et_wechat,
                "field 'mEtWeChat'", ClearEditText.class);
        target.mEtPhoneBackup = Utils.findRequiredViewAsType(source,
                R.id.et_phone_backup, "field 'mEtPhoneBackup'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_id_card,
                "field 'mTvIdCard' and method 'onViewClicked'");
        target.mTvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'mTvIdCard'",
                TextView.class);
        idCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_driver_license,
                "field 'mTvDriverLicense' and method 'onViewClicked'");
        target.mTvDriverLicense = Utils.castView(view, R.id.tv_driver_license,
                "field 'mTvDriverLicense'", TextView.class);
        driverLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_job_license,
                "field 'mTvJobLicense' and method 'onViewClicked'");
        target.mTvJobLicense = Utils.castView(view, R.id.tv_job_license,
                "field 'mTvJobLicense'", TextView.class);
        jobLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark,
                "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'",
                Button.class);
        markView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The abroad section and submit row are bound as fields only; the activity decides what to
        // do with them.
        target.mLlAbroad = Utils.findRequiredViewAsType(source, R.id.ll_abroad,
                "field 'mLlAbroad'", LinearLayout.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit,
                "field 'mRlSubmit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DriverEditActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mTvGender = null;
        target.mEtPhone = null;
        target.mEtAbroadPhone = null;
        target.mEtWeChat = null;
        target.mEtPhoneBackup = null;
        target.mTvIdCard = null;
        target.mTvDriverLicense = null;
        target.mTvJobLicense = null;
        target.mBtnMark = null;
        target.mLlAbroad = null;
        target.mRlSubmit = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        genderView.setOnClickListener(null);
        genderView = null;
        idCardView.setOnClickListener(null);
        idCardView = null;
        driverLicenseView.setOnClickListener(null);
        driverLicenseView = null;
        jobLicenseView.setOnClickListener(null);
        jobLicenseView = null;
        markView.setOnClickListener(null);
        markView = null;

        // Called last so the base class clears its bindings only after this class has released its
        // own.
        super.unbind();
    }
}
