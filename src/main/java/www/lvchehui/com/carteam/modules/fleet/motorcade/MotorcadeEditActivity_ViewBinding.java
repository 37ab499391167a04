/*
 * Binds the fleet edit screen's views to the given activity's fields and sends clicks on eight of
 * them to the activity's single onViewClicked handler. unbind then undoes all of it. The
 * constructor looks up each view by id in source, checks it against the field's type and stores it
 * on target. The clickable views are also kept in private fields, so unbind can detach their
 * listeners after the target's fields are nulled. The superclass binds first in the constructor
 * and unbinds last in unbind. unbind works only once, because it clears target and a second call
 * throws IllegalStateException.
 */
package www.lvchehui.com.carteam.modules.fleet.motorcade;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class MotorcadeEditActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone, and unbind uses that as its guard.
     */
    private MotorcadeEditActivity target;

    /**
     * Kept only so unbind can remove the listeners on these eight views; the matching target
     * fields are nulled first, so these are the last handles to them.
     */
    private View teamTypeView;
    private View areaView;
    private View businessLicPhotoView;
    private View roadPermitPhotoView;
    private View accountView;
    private View brandPicView;
    private View markView;
    private View hideView;

    /**
     * Each Butter Knife findRequired call throws if the id is missing from source or the view is
     * not of the expected class; the quoted string only names the field in that error message.
     */
    public MotorcadeEditActivity_ViewBinding(final MotorcadeEditActivity target, View source) {
        super(target, source);

        this.target = target;

        // Reused scratch reference for each view that needs both a field and a click listener.
        View view;
        target.mTvHintMotorcadeUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_hint_motorcade_upgrade, "field 'mTvHintMotorcadeUpgrade'", TextView.class);
        target.mFlHintMotorcadeUpgrade = Utils.findRequiredViewAsType(source, R.id.fl_hint_motorcade_upgrade, "field 'mFlHintMotorcadeUpgrade'", FrameLayout.class);
        // A plain find followed by castView means a single lookup serves both the field assignment
        // and the listener setup below.
        view = Utils.findRequiredView(source, R.id.tv_team_type, "field 'mTvTeamType' and method 'onViewClicked'");
        target.mTvTeamType = Utils.castView(view, R.id.tv_team_type, "field 'mTvTeamType'", TextView.class);
        teamTypeView = view;
        // Butter Knife's debouncing listener ignores further clicks on any view that uses it until
        // the current click has been handled and a reset is posted to the main thread, so a quick
        // double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view goes to the same handler, so the activity has to branch on
                // v's id; adding a new clickable view needs a new case there.
                target.onViewClicked(v);
            }
        });
        target.mEtTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'mEtTeamName'", ClearEditText.class);
        target.mEtRepresentative = Utils.findRequiredViewAsType(source, R.id.et_representative, "field 'mEtRepresentative'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
        target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
        areaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", ClearEditText.class);
        target.mTvBusinessLicHint = Utils.findRequiredViewAsType(source, R.id.tv_business_lic_hint, "field 'mTvBusinessLicHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_business_lic_photo, "field 'mTvBusinessLicPhoto' and method 'onViewClicked'");
        target.mTvBusinessLicPhoto = Utils.castView(view, R.id.tv_business_lic_photo, "field 'mTvBusinessLicPhoto'", TextView.class);
        businessLicPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRoadPermitHint = Utils.findRequiredViewAsType(source, R.id.tv_road_permit_hint, "field 'mTvRoadPermitHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_road_permit_photo, "field 'mTvRoadPermitPhoto' and method 'onViewClicked'");
        target.mTvRoadPermitPhoto = Utils.castView(view, R.id.tv_road_permit_photo, "field 'mTvRoadPermitPhoto'", TextView.class);
        roadPermitPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvAccountHint = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'mTvAccountHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onViewClicked'");
        target.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brand_pic, "field 'mTvBrandPic' and method 'onViewClicked'");
        target.mTvBrandPic = Utils.castView(view, R.id.tv_brand_pic, "field 'mTvBrandPic'", TextView.class);
        brandPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        markView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hide, "field 'mIvHide' and method 'onViewClicked'");
        target.mIvHide = Utils.castView(view, R.id.iv_hide, "field 'mIvHide'", ImageView.class);
        hideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These containers only fill fields and get no listener, so unbind nulls them but has
        // nothing to detach.
        target.mLlRoadPermitPhoto = Utils.findRequiredViewAsType(source, R.id.ll_road_permit_photo, "field 'mLlRoadPermitPhoto'", LinearLayout.class);
        target.mLlDomestic = Utils.findRequiredViewAsType(source, R.id.ll_domestic, "field 'mLlDomestic'", LinearLayout.class);
        target.mRlSubmit = Utils.findRequiredViewAsType(source, R.id.rl_submit, "field 'mRlSubmit'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy is taken so the field can be cleared at once, while the remaining steps
        // still reach the activity.
        MotorcadeEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so any repeat call to unbind fails at the check above.
        this.target = null;

        target.mTvHintMotorcadeUpgrade = null;
        target.mFlHintMotorcadeUpgrade = null;
        target.mTvTeamType = null;
        target.mEtTeamName = null;
        target.mEtRepresentative = null;
        target.mTvArea = null;
        target.mEtAddress = null;
        target.mTvBusinessLicHint = null;
        target.mTvBusinessLicPhoto = null;
        target.mTvRoadPermitHint = null;
        target.mTvRoadPermitPhoto = null;
        target.mTvAccountHint = null;
        target.mTvAccount = null;
        target.mTvBrandPic = null;
        target.mBtnMark = null;
        target.mIvHide = null;
        target.mLlRoadPermitPhoto = null;
        target.mLlDomestic = null;
        target.mRlSubmit = null;

        // Each anonymous listener holds the activity as target, so removing it stops the view from
        // keeping the activity reachable; the handle is then dropped as well.
        teamTypeView.setOnClickListener(null);
        teamTypeView = null;
        areaView.setOnClickListener(null);
        areaView = null;
        businessLicPhotoView.setOnClickListener(null);
        businessLicPhotoView = null;
        roadPermitPhotoView.setOnClickListener(null);
        roadPermitPhotoView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        brandPicView.setOnClickListener(null);
        brandPicView = null;
        markView.setOnClickListener(null);
        markView = null;
        hideView.setOnClickListener(null);
        hideView = null;

        // Runs last, in reverse of the constructor, where super ran first.
        super.unbind();
    }
}
